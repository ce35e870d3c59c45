/*
 * Binds an AddSportsBean's duration and spotrsName to two edit boxes in both directions. setSports
 * stores the bean, sets bit 0x1 and requests a rebind. executeBindings copies both strings into
 * the boxes and, on a full rebind, also installs one text watcher per box. Each watcher's listener
 * reads its box and writes the text straight into the bean bound at that moment. The lock guards
 * only the flags; the bean field is shared unguarded between the setter, executeBindings and the
 * listeners.
 */
package com.obdavia.hospital.patient.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.bean.AddSportsBean;
import com.melvarex.base.BR;

public class SportsBinding extends SportsBaseBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    // 0x1: sports changed, 0x2: full rebind pending
    private long mDirtyFlags = -1L;
    private final RelativeLayout rootLayout;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the delete icon has an id entry. The two edit boxes at slots 1 and 2 are found by
        // their binding tags, which the constructor clears.
        sViewsWithIds.put(R.id.iv_delete, 3);
    }

    public SportsBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SportsBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 goes to durationEdit and slot 1 to nameEdit, following the base constructor's
        // parameter order rather than slot order.
        super(bindingComponent, root, 0
            , (EditText) bindings[2]
            , (EditText) bindings[1]
            , (ImageView) bindings[3]
            );
        this.durationEdit.setTag(null);
        this.nameEdit.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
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
    public void setSports(AddSportsBean sports) {
        // The bean is stored before the bit is raised, so any pass that sees 0x1 also sees this
        // bean.
        this.sports = sports;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5 );
        super.requestRebind();
    }

    @Override
    protected void executeBindings(){
        long dirtyFlags = 0;
        String sportsDuration = null;
        String sportsSpotrsName = null;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AddSportsBean sports = this.sports;
        // Either a new bean or a full rebind refreshes both boxes; a null bean gives both of them
        // null text.
        if ((dirtyFlags & 0x3L) != 0) {

                if (sports != null) {
                    sportsDuration = sports.duration;
                    sportsSpotrsName = sports.spotrsName;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.durationEdit, sportsDuration);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameEdit, sportsSpotrsName);
        }
        // Watchers are installed only on 0x2, so after setSports alone (flags 0x1) they are not
        // added a second time.
        if ((dirtyFlags & 0x2L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.durationEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, durationListener);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nameEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, nameListener);
        }
    }
    // writes the edited text back into sports.duration
    private android.databinding.InverseBindingListener durationListener = new android.databinding.InverseBindingListener(){
        @Override
        public void onChange() {
            // Reads the box on each change and drops the text when no bean is bound. The bean is
            // read at change time, so after setSports the edits go to the new bean.
            String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(durationEdit);
            boolean sportsJavaLangObjectNull = false;
            AddSportsBean sports = SportsBinding.this.sports;

            sportsJavaLangObjectNull = (sports) != (null);
            if (sportsJavaLangObjectNull) {

                sports.duration = callbackArg_0;
            }
        }
    };
    // writes the edited text back into sports.spotrsName
    private android.databinding.InverseBindingListener nameListener = new android.databinding.InverseBindingListener(){
        @Override
        public void onChange() {
            // Like durationListener, it never touches mDirtyFlags, so typing does not schedule an
            // executeBindings pass that would rewrite the box.
            String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(nameEdit);
            boolean sportsJavaLangObjectNull = false;
            AddSportsBean sports = SportsBinding.this.sports;

            sportsJavaLangObjectNull = (sports) != (null);
            if (sportsJavaLangObjectNull) {

                sports.spotrsName = callbackArg_0;
            }
        }
    };

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.sports is routed to setSports; the cast throws ClassCastException for any other
        // value type.
        if (BR.sports == variableId) {
            setSports((AddSportsBean) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
