/*
 * Binds an AddDrugBean's drugName to an editable text field in both directions. setDrug stores the
 * bean, sets bit 0x1 and requests a rebind. executeBindings then copies drugName into the edit box
 * and, on a full rebind only, installs a text watcher. When the user edits, drugNameListener
 * writes the new text back into the bean bound at that moment, so the bean follows what is typed.
 */
package com.obdavia.hospital.patient.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.bean.AddDrugBean;
import com.melvarex.base.BR;

public class DrugBinding extends DrugBaseBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    // 0x1: drug changed, 0x2: full rebind pending
    private long mDirtyFlags = -1L;
    private final LinearLayout rootLayout;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_phone, 2);
        sViewsWithIds.put(R.id.view_line, 3);
        // The edit box at slot 1 has no id entry, so mapBindings finds it by its binding tag,
        // which the constructor clears afterwards.
        sViewsWithIds.put(R.id.iv_delete, 4);
    }

    public DrugBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DrugBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (EditText) bindings[1]
            , (ImageView) bindings[4]
            , (ImageView) bindings[2]
            , (View) bindings[3]
            );
        this.nameEdit.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setDrug(AddDrugBean drug) {
        // The bean is stored before the bit is raised, so any executeBindings that sees 0x1 also
        // sees the new bean.
        this.drug = drug;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14 );
        super.requestRebind();
    }

    @Override
    protected void executeBindings(){
        long dirtyFlags = 0;
        String drugDrugName = null;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AddDrugBean drug = this.drug;
        // Mask 0x3 covers both a drug change and a full rebind; with no drug bound the edit box is
        // given null text.
        if ((dirtyFlags & 0x3L) != 0) {

                if (drug != null) {
                    drugDrugName = drug.drugName;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameEdit, drugDrugName);
        }
        // Only a full rebind (0x2) installs the watcher. After setDrug alone the flags are 0x1,
        // this block is skipped, and the watcher set at construction is not added again.
        if ((dirtyFlags & 0x2L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nameEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, drugNameListener);
        }
    }
    // writes the edited text back into drug.drugName
    private android.databinding.InverseBindingListener drugNameListener = new android.databinding.InverseBindingListener(){
        @Override
        public void onChange() {
            // Runs on each text change, reads the current text and drops it if no bean is bound.
            // It never raises a dirty bit, so typing does not schedule another executeBindings
            // pass.
            String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(nameEdit);
            AddDrugBean drug = DrugBinding.this.drug;
            boolean drugJavaLangObjectNull = false;

            drugJavaLangObjectNull = (drug) != (null);
            if (drugJavaLangObjectNull) {

                drug.drugName = callbackArg_0;
            }
        }
    };

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.name is routed to setDrug; the cast throws ClassCastException if the value is
        // not an AddDrugBean.
        if (BR.name == variableId) {
            setDrug((AddDrugBean) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
