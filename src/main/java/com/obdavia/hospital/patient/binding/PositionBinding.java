/*
 * Shows a PositionBean's title in one text view and colours it by its isCheck state. The bean is
 * read from the protected field inherited from the base type. Each executeBindings pass takes and
 * clears the flags under the lock, then rewrites the text, text colour and background together.
 */
package com.obdavia.hospital.patient.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.bean.PositionBean;

public class PositionBinding extends PositionBaseBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    // 0x1: position changed, 0x2: full rebind pending
    private long mDirtyFlags = -1L;
    private final LinearLayout rootLayout;

    static {
        sIncludes = null;
        // No ids are mapped; with two slots, slot 0 is the root and slot 1 the name view. Both are
        // found by binding tags and cleared in the constructor.
        sViewsWithIds = null;
    }

    public PositionBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private PositionBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only 0x2, which executeBindings() handles the same as a position change because both fall under the
     * 0x3 mask.
     */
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
    protected void executeBindings(){
        long dirtyFlags = 0;
        // These zero defaults survive only when neither 0x1 nor 0x2 is set, and then the block
        // that applies them is skipped too.
        int positionTextColor = 0;
        int positionBackgroundColor = 0;
        boolean positionIsCheck = false;
        String positionPositionaltitlesName = null;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PositionBean position = this.position;
        // With a null bean isCheck stays false and the title null, so the view gets the title-text
        // colour on a white background and empty text.
        if ((dirtyFlags & 0x3L) != 0) {

                if (position != null) {
                    positionIsCheck = position.isCheck;
                    positionPositionaltitlesName = position.positionaltitlesName;
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(positionIsCheck) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }

                // checked items get the accent text color and the darker background
                positionTextColor = ((positionIsCheck) ? (getColorFromResource(nameText, R.color.colorAccent)) : (getColorFromResource(nameText, R.color.colorTitleText)));
                positionBackgroundColor = ((positionIsCheck) ? (getColorFromResource(nameText, R.color.colorWhiteDark)) : (getColorFromResource(nameText, R.color.colorWhite)));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Background, colour and text are written in one block under the same 0x3 mask, so
            // after each pass all three describe the same bean.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.nameText , android.databinding.adapters.Converters.convertColorToDrawable(positionBackgroundColor));
            this.nameText.setTextColor(positionTextColor);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, positionPositionaltitlesName);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so no layout variable reaches this binding through
        // setVariable.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
