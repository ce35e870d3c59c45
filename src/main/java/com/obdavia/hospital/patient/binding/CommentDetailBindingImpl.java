/*
 * Builds a CommentDetailBinding from an inflated view tree. The public constructor has mapBindings
 * walk the tree once, filing each view whose ID appears in views_id into a 13-slot array, and the
 * private constructor casts those slots into the base class fields. The layout declares no
 * variables and no observed fields. The binding's only state is therefore the dirty flag word,
 * which invalidateAll() sets, hasPendingBindings() reads and executeBindings() clears, each under
 * the instance lock.
 */
package com.obdavia.hospital.patient.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obdavia.hospital.patient.R;
import com.melvarex.base.widget.BubbleView;
import com.melvarex.base.widget.TitleBar;
import com.melvarex.base.widget.Zebra;
import com.melvarex.base.widget.rv.ZRecyclerView;

public class CommentDetailBindingImpl extends CommentDetailBinding {

    private static final IncludedLayouts includes = null;

    /**
     * Maps each layout view ID to its slot in the bindings array. Slot 0 is left for the root, so
     * the IDs run from 1 to 12.
     */
    private static final SparseIntArray views_id = new SparseIntArray();
    private long dirtyFields = -1;
    private final RelativeLayout rootLayout;

    static {
        views_id.put(R.id.title_bar,1);
        views_id.put(R.id.tv_coment_title,2);
        views_id.put(R.id.ll_content,3);
        views_id.put(R.id.tv_content,4);
        views_id.put(R.id.rv,5);
        views_id.put(R.id.zr_all_comment,6);
        views_id.put(R.id.rv_comment,7);
        views_id.put(R.id.ll_flower,8);
        views_id.put(R.id.iv_flower,9);
        views_id.put(R.id.tv_flower,10);
        views_id.put(R.id.tv_comment,11);
        views_id.put(R.id.bb,12);
    }
    public CommentDetailBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The slot count of 13 is the 12 mapped IDs plus the root at index 0. A smaller count
        // would leave no room for the highest index, 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, includes, views_id));
    }
    private CommentDetailBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,(BubbleView) bindings[12], (ImageView) bindings[9], (LinearLayout) bindings[3], (LinearLayout) bindings[8]
        ,(ZRecyclerView) bindings[5], (ZRecyclerView) bindings[7], (TitleBar) bindings[1], (TextView) bindings[2]
        , (TextView) bindings[11], (TextView) bindings[4], (TextView) bindings[10], (Zebra) bindings[6]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root, then setRootTag links the root
        // view back to this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            dirtyFields = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFields != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFields = 0;
        synchronized(this) {
            dirtyFields = this.dirtyFields;
            this.dirtyFields = 0;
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
