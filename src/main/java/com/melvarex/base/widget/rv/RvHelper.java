/*
 * Computes a DiffUtil diff between two lists of one bean type and sends the resulting insert,
 * remove, move and change notifications to a RecyclerView adapter. Items are compared by
 * reflection. Public fields marked @RvId decide whether two entries are the same item, and fields
 * marked @RvContent decide whether its contents changed, each value compared through toString().
 * The caller builds the helper with both lists and the adapter, then calls setDataNotifyChange().
 * The four list fields are scratch state that each DiffUtil callback fills and then clears.
 */
package com.melvarex.base.widget.rv;

import android.support.v7.util.DiffUtil;
import android.support.v7.widget.RecyclerView;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * 通过 {@link RvId} 和 {@link RvContent} 标注的 public 字段比较新老数据，并把差异分发给 Adapter
 */
public class RvHelper<T> {
    private List<T> oldDatas;//老数据
    private List<T> newDatas;//新数据
    private RecyclerView.Adapter mAdapter;
    /**
     * Annotated values for the pair being compared. Each callback rebuilds them at its start, and
     * relesae() sets them to null at its end.
     */
    private List oldIdList;
    private List newIdList;
    private List oldContentList;
    private List newContentList;


    public RvHelper(List<T> oldDatas, List<T> newDatas, RecyclerView.Adapter adapter) {
        // A null list is treated as empty, so a null old list reports every new item as inserted.
        this.oldDatas = oldDatas != null ? oldDatas : new ArrayList<T>();
        this.newDatas = newDatas != null ? newDatas : new ArrayList<T>();
        this.mAdapter = adapter;
    }

    /**
     * 局部刷新
     */
    public void setDataNotifyChange() {
        // The diff runs on the calling thread and its updates go straight to mAdapter, so the
        // adapter should already show the new list when this runs.
        DiffUtil.calculateDiff(new DiffUtil.Callback() {
            @Override
            public int getOldListSize() {
                return oldDatas.size();
            }

            @Override
            public int getNewListSize() {
                return newDatas.size();
            }

            @Override
            public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                T oldData = oldDatas.get(oldItemPosition);
                T newData = newDatas.get(newItemPosition);
                oldIdList = new ArrayList();
                newIdList = new ArrayList();
                oldContentList = new ArrayList();
                newContentList = new ArrayList();
                try {
                    collectAnnotatedValues(oldData, oldIdList, oldContentList);
                    collectAnnotatedValues(newData, newIdList, newContentList);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                // Values are paired by index, so both objects must yield the same number of @RvId
                // values. With no @RvId fields the loop never runs and every pair is the same
                // item. Two nulls are skipped, and a single null throws and is caught as a
                // mismatch. Otherwise the strings are compared, e.g. Integer 7 and String "7" both
                // give "7" and match.
                boolean isSame = true;
                for (int i = 0; i < oldIdList.size(); i++) {
                    Object oldObj = oldIdList.get(i);
                    Object newObj = newIdList.get(i);
                    if (oldObj != null || newObj != null) {
                        try {
                            String oldStr = oldObj.toString();
                            String newStr = newObj.toString();
                            if (!oldStr.equals(newStr)) {
                                isSame = false;
                            }
                        } catch (NullPointerException e) {
                            isSame = false;
                        }
                    }
                }
                relesae();
                return isSame;
            }

            @Override
            public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                T oldData = oldDatas.get(oldItemPosition);
                T newData = newDatas.get(newItemPosition);
                oldIdList = new ArrayList();
                newIdList = new ArrayList();
                oldContentList = new ArrayList();
                newContentList = new ArrayList();
                try {
                    collectAnnotatedValues(oldData, oldIdList, oldContentList);
                    collectAnnotatedValues(newData, newIdList, newContentList);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                // Same rule as the id check, applied to the @RvContent values. DiffUtil only asks
                // this for pairs that areItemsTheSame matched.
                boolean isSame = true;
                for (int i = 0; i < oldContentList.size(); i++) {
                    Object oldObj = oldContentList.get(i);
                    Object newObj = newContentList.get(i);
                    if (oldObj != null || newObj != null) {
                        try {
                            String oldStr = oldObj.toString();
                            String newStr = newObj.toString();
                            if (!oldStr.equals(newStr)) {
                                isSame = false;
                            }
                        } catch (NullPointerException e) {
                            isSame = false;
                        }
                    }
                }
                relesae();
                return isSame;
            }
        }).dispatchUpdatesTo(mAdapter);
    }

    private void relesae() {
        oldIdList = null;
        newIdList = null;
        oldContentList = null;
        newContentList = null;
    }

    /**
     * Reads fields in getFields() order, which includes inherited public fields. A field carrying
     * both annotations goes into both lists, and the caller passes whichever lists belong to obj.
     */
    private void collectAnnotatedValues(T obj, List oldIdList, List oldContentList) throws IllegalAccessException {
        Field[] fields = obj.getClass().getFields();
        for (int i = 0; i < fields.length; i++) {
            Field field = fields[i];
            field.setAccessible(true);
            Object value = field.get(obj);
            Annotation[] annotations = field.getAnnotations();
            for (int j = 0; j < annotations.length; j++) {
                Annotation an = annotations[j];
                if (an.annotationType().equals(RvId.class)) {
                    oldIdList.add(value);
                } else if (an.annotationType().equals(RvContent.class)) {
                    oldContentList.add(value);
                }
            }
        }
    }


}
