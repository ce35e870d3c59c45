/*
 * Fills a consultation row from the ConsultBean held in consultBean: a CircleImageView avatar
 * through ImageAdapter.setImage and three TextViews through TextViewBindingAdapter. mapBindings
 * places views in seven slots; slots 0 to 4 are found by their binding tags, and slots 5 and 6
 * come from the id table. executeBindings runs its reads and writes when bit 1 or 2 of dirtyFlags
 * is set, and invalidateAll sets bit 2. setVariable accepts no id, so the bean is read from the
 * inherited field as it stands.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.bean.ConsultBean;
import com.melvarex.base.adapter.ImageAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

public class ConsultItemBindingImpl extends ConsultItemBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Only the two consult type ids are mapped here; the other slots are located by their binding
     * tags.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.iv_consult_type, 5);
        viewsWithIds.put(R.id.tv_consult_type, 6);
    }

    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final CircleImageView headImage;
    @NonNull
    private final TextView nameText2;
    private long dirtyFlags = -1L;

    public ConsultItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven slots: 0 is the root, 1 the avatar, 2 to 4 TextViews, and 5 and 6 the consult type
        // icon and text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }

    private ConsultItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[5], (TextView) bindings[6],
                (TextView) bindings[3], (TextView) bindings[4]);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag((Object) null);
        headImage = (CircleImageView) bindings[1];
        headImage.setTag((Object) null);
        nameText2 = (TextView) bindings[2];
        nameText2.setTag((Object) null);
        nameText.setTag((Object) null);
        departmentText.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }

        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    protected void executeBindings() {
        long flags = 0L;
        String trueName = null;
        String positionaltitlesName = null;
        String thumbnailIcon = null;
        String departmentsName = null;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }

        ConsultBean bean = this.consultBean;
        // Mask 3 catches both bits. The four strings are read once per pass and stay null when the
        // bean is null, so the texts are emptied rather than left over from an earlier row.
        if ((flags & 3L) != 0L) {
            if (bean != null) {
                trueName = bean.trueName;
                positionaltitlesName = bean.positionaltitlesName;
                thumbnailIcon = bean.thumbnailIcon;
                departmentsName = bean.departmentsName;
            }
        }
        if ((flags & 3L) != 0L) {
            ImageAdapter.setImage(this.headImage, thumbnailIcon);
            TextViewBindingAdapter.setText(this.nameText2, trueName);
            TextViewBindingAdapter.setText(this.nameText, departmentsName);
            TextViewBindingAdapter.setText(this.departmentText, positionaltitlesName);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
