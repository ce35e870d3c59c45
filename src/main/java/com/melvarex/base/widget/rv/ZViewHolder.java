/*
 * RecyclerView holder whose item view is the root of the data binding it keeps in binding.
 */
package com.melvarex.base.widget.rv;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;

public class ZViewHolder<V extends ViewDataBinding> extends RecyclerView.ViewHolder {
    public V binding;

    public ZViewHolder(V binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
