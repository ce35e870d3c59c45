/*
 * Shows a sectioned list of doctors from one flat MyDocBean list, where header entries and doctor
 * entries are told apart by isGroup. getItemViewType maps headers to type 1 and doctors to type 2.
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills it, loading the
 * avatar through GlideUtils. Follow, unfollow and row taps go to an optional DocActionListener
 * with the bean; follow actions also pass its bound position.
 */
package com.obdavia.hospital.patient.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.bean.MyDocBean;
import com.melvarex.base.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class MyDocAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * The backing list is kept by reference. A null argument is replaced by an empty list, so
     * getItemCount and getItemViewType always have a list to read.
     */
    private List<MyDocBean> docs;
    private LayoutInflater inflater;

    /**
     * Callbacks for the caller, who is left to change the data and refresh the list. This adapter
     * never changes isFocus itself.
     */
    public interface DocActionListener {
        void onFocus(MyDocBean doc, int position);
        void onUnfocus(MyDocBean doc, int position);
        void onDocClick(MyDocBean doc);
    }

    private DocActionListener listener;

    public void setListener(DocActionListener listener) {
        this.listener = listener;
    }

    public MyDocAdapter(Context context, List<MyDocBean> docs) {
        if(docs==null){
            docs=new ArrayList<>();
        }
        this.context = context;
        this.docs = docs;
        inflater = LayoutInflater.from(this.context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = null;
        RecyclerView.ViewHolder viewHolder = null;
        // getItemViewType only produces 1 or 2, so the default branch, which would return a null
        // holder, does not arise.
        switch (viewType) {
            case 1:
                itemView = inflater.inflate(R.layout.item_mydoc_group, parent, false);
                viewHolder = new DocGroupViewHolder(itemView);
                break;
            case 2:
                itemView = inflater.inflate(R.layout.item_my_doc_content, parent, false);
                viewHolder = new DocContentViewHolder(itemView);
                break;
            default:
                //Do nothing
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final MyDocBean bean = docs.get(position);
        // The type is computed again from the same bean, so the holder cast matches the layout
        // inflated for that type.
        switch (getItemViewType(position)) {
            case 1:
                ((DocGroupViewHolder) holder).groupTitle.setText(bean.groupName);
                break;
            case 2:
                DocContentViewHolder docHolder = (DocContentViewHolder) holder;
                // Loads thumbnailIcon into the avatar, with head_portrait02 as the placeholder
                // image.
                GlideUtils.show(context,docHolder.avatar,bean.thumbnailIcon,R.mipmap.head_portrait02);
                docHolder.name.setText(bean.trueName);
                docHolder.department.setText(bean.departmentsName);
                docHolder.position.setText(bean.positionaltitlesName);
                // isFocus 0 means the doctor is not followed, so the button offers 关注. Any other
                // value counts as followed and offers 取消关注.
                final int isFocus=bean.isFocus;
                if(isFocus==0) {
                    docHolder.focus.setText("关注");
                }else{
                    docHolder.focus.setText("取消关注");
                }
                docHolder.focus.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener == null) {
                            return;
                        }
                        // Decides from the flag captured at bind time, so for one binding the
                        // label and the callback always agree.
                        if(isFocus==0) {
                            listener.onFocus(bean,position);
                        }else{
                            listener.onUnfocus(bean,position);
                        }
                    }
                });

                docHolder.wrapper.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(listener==null){
                            return;
                        }
                        listener.onDocClick(bean);
                    }
                });
                break;
            default:
        }
    }

    @Override
    public int getItemCount() {
        return docs.size();
    }

    @Override
    public int getItemViewType(int position) {
        // isGroup true gives type 1 (header) and false gives type 2 (doctor). onCreateViewHolder
        // and onBindViewHolder switch on these numbers.
        return docs.get(position).isGroup ? 1 : 2;
    }

    /**
     * Holder for section headers, which show only the group title from tv_group.
     */
    static class DocGroupViewHolder extends RecyclerView.ViewHolder {

        public TextView groupTitle;

        public DocGroupViewHolder(View itemView) {
            super(itemView);
            groupTitle = (TextView) itemView.findViewById(R.id.tv_group);
        }
    }

    /**
     * Holder for a doctor row. wrapper is the tappable row container, and focus is the follow
     * toggle text.
     */
    static class DocContentViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout wrapper;
        public ImageView avatar;
        public TextView name;
        public TextView department;
        public TextView position;
        public TextView focus;

        public DocContentViewHolder(View itemView) {
            super(itemView);
            wrapper= (LinearLayout) itemView.findViewById(R.id.ll_wrapper);
            avatar=itemView.findViewById(R.id.iv);
            name=itemView.findViewById(R.id.tv_name);
            department=itemView.findViewById(R.id.tv_department);
            position=itemView.findViewById(R.id.tv_position);
            focus=itemView.findViewById(R.id.tv_focus);
        }
    }
}
