/*
 * Base RecyclerView adapter that inflates one data-binding layout per item and lets a subclass
 * fill the binding. onCreateViewHolder wraps the binding from getLayoutId() in a ZViewHolder. Both
 * onBindViewHolder overloads then route to onBind, unless partial binding is switched on through
 * isAdvance() and onAdvanceBind().
 */
package com.melvarex.base.widget.rv;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Binding BaseAdapter
 * holder.getAdapterPosition()是真正的位置
 *
 * @param <T> javabean
 * @param <V> binding
 */
public abstract class ZAdapter<T, V extends ViewDataBinding> extends RecyclerView.Adapter<ZViewHolder> {

    protected Context mContext;
    protected LayoutInflater mInflater;
    protected List<T> mDatas;

    public ZAdapter(Context context, List<T> datas) {
        // A null list becomes an empty one, so getItemCount() reports zero instead of failing.
        List<T> d = datas == null ? new ArrayList() : datas;
        this.mContext = context;
        this.mDatas = d;
        this.mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemViewType(int position) {
        // Keeps the default, so all items share one view type and the single layout.
        return super.getItemViewType(position);
    }

    /**
     * 提供layout资源
     *
     * @return layout
     */
    public abstract int getLayoutId();

    /**
     * 绑定数据
     *
     * @param binding Binding
     * @param position contentView index
     */
    public abstract void onBind(V binding, int position);

    @Override
    public ZViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        V binding = DataBindingUtil.inflate(mInflater, getLayoutId(), parent, false);
        return new ZViewHolder<>(binding);
    }

    /**
     * 执行bind
     *
     * @param holder ZViewHolder
     * @param position contentView index
     */
    @Override
    public void onBindViewHolder(ZViewHolder holder, int position) {
        V binding = (V) holder.binding;
        onBind(binding, position);
        // Applies the binding immediately rather than on the next frame, so the view is current
        // before RecyclerView measures it.
        binding.executePendingBindings();
    }

    /**
     * isAdvance() 为 true 且有 payload 时走局部刷新.
     *
     * @param holder ZViewHolder
     * @param position contentView index
     * @param payloads 需要局部刷新的数据
     */
    @Override
    public void onBindViewHolder(ZViewHolder holder, int position, List<Object> payloads) {
        if (isAdvance()) {
            if (payloads.isEmpty()) {
                onBindViewHolder(holder, position);
            } else {
                // Only the first payload is used, and it must be a Map<String, Object> or the cast
                // throws.
                Map<String, Object> map = (Map<String, Object>) payloads.get(0);
                onAdvanceBind(map, holder, position);
            }
        } else {
            onBindViewHolder(holder, position);
        }
    }

    /**
     * False by default, so payloads are ignored and every bind is a full onBind.
     */
    public boolean isAdvance() {
        return false;
    }

    public void onAdvanceBind(Map<String, Object> map, ZViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }
}
