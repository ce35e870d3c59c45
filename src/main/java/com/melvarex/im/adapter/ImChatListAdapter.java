/*
 * RecyclerView adapter for the conversation list. Each row shows a title, a friendly timestamp,
 * the last message with emoji rendered, a pin-dependent background and an unread badge. For groups
 * it shows either a single group image or a grid of member avatars built with a nested
 * NineImageAdapter. Because holders are recycled, every branch in onBindViewHolder sets both the
 * background and the visibility of both avatar views. Taps and long presses are forwarded to an
 * optional OnChatListListener.
 */
package com.melvarex.im.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melvarex.im.IMConstant;
import com.melvarex.im.R;
import com.melvarex.im.bean.ImConversation;
import com.melvarex.im.utils.ImUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ImChatListAdapter extends RecyclerView.Adapter<ImChatListAdapter.ImChatListHolder> {
    private Context mContext;
    private List<ImConversation> mDatas;
    private LayoutInflater mInflater;
    private OnChatListListener mOnChatListListener;

    public void setOnChatListListener(OnChatListListener onChatListListener) {
        mOnChatListListener = onChatListListener;
    }

    public ImChatListAdapter(Context context, List<ImConversation> datas) {
        mContext = context;
        // A null list becomes an empty one, so getItemCount returns 0.
        mDatas = datas == null ? new ArrayList<ImConversation>() : datas;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public ImChatListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_im_chat_list, parent, false);
        return new ImChatListHolder(view);
    }

    @Override
    public void onBindViewHolder(final ImChatListHolder holder, int position) {
        final ImConversation conversation = mDatas.get(position);
        int chatType = conversation.chatType;
        String url = conversation.otherAvatar;
        String avatars = conversation.menberAvatars;
        holder.mTitle.setText(conversation.otherName);
        holder.mTime.setText(ImUtils.getFriendlyTime(conversation.createTime));
       ImUtils.textWithEmoji(holder.mContent,conversation.content);
        int msgCount = conversation.msgCount;
        // Both branches set a background so that a recycled row does not keep a pinned look from a
        // previous conversation.
        if (conversation.isTop) {
            holder.mLayout.setBackgroundResource(R.drawable.im_selector_dark_bg);
        } else {
            holder.mLayout.setBackgroundResource(R.drawable.im_selector_bg);
        }
        // A zero count hides the badge; any other count is shown, capped at 99, so 7 shows "7" and
        // 150 shows "99".
        if (msgCount == 0) {
            holder.mUnRead.setVisibility(View.GONE);
        } else {
            holder.mUnRead.setVisibility(View.VISIBLE);
            int count = msgCount > 99 ? 99 : msgCount;
            // Concatenating with "" turns the number into text; setText(int) would treat the value
            // as a string resource id.
            holder.mUnRead.setText(count + "");
        }

        // Each branch sets both mIcon and mRecyclerView visibility, because a holder can move
        // between group and private rows.
        if (chatType == IMConstant.CONVERSATION_TYPE_GROUP) {
            if (!TextUtils.isEmpty(url)) {//群头像
                holder.mIcon.setVisibility(View.VISIBLE);
                holder.mRecyclerView.setVisibility(View.INVISIBLE);
                ImUtils.show(mContext, holder.mIcon, url, R.drawable.group_chat);
            } else if (!TextUtils.isEmpty(avatars)) {// 群没有自定义图片，使用用户的
                holder.mIcon.setVisibility(View.INVISIBLE);
                holder.mRecyclerView.setVisibility(View.VISIBLE);
                // The column count follows the avatar count. One to three avatars give that many
                // columns, four give 2 columns (a 2 x 2 grid), and five or more give 3. For
                // example, "a,b,c,d,e" has length 5 and gets 3 columns, filling two rows.
                String[] imgs = avatars.split(",");
                int length = imgs.length;
                if (length > 3) {
                    if (length == 4) {
                        length = 2;
                    } else {
                        length = 3;
                    }
                }
                // A new layout manager and NineImageAdapter are created on every bind, so the grid
                // always reflects this row's avatars.
                holder.mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, length));
                NineImageAdapter adapter = new NineImageAdapter(mContext, Arrays.asList(imgs));
                holder.mRecyclerView.setAdapter(adapter);
            } else {//默认群头像
                holder.mIcon.setVisibility(View.VISIBLE);
                holder.mRecyclerView.setVisibility(View.INVISIBLE);
                holder.mIcon.setImageResource(R.drawable.group_chat);
            }
        } else {
            holder.mIcon.setVisibility(View.VISIBLE);
            holder.mRecyclerView.setVisibility(View.INVISIBLE);
            // Private rows always use the single image, passing the conversation's otherAvatar URL
            // together with R.drawable.group_chat to ImUtils.show.
            ImUtils.show(mContext, holder.mIcon, url, R.drawable.group_chat);
        }

        holder.mLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnChatListListener != null) {
                    mOnChatListListener.onItemClick(conversation);
                }
            }
        });

        holder.mLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mOnChatListListener != null) {
                    mOnChatListListener.onItemLongClick(conversation);
                }
                // Returning true consumes the long press, so a normal click is not also delivered
                // when the finger lifts.
                return true;
            }
        });

    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * Caches the row's views by id from item_im_chat_list, including the nested rv_image grid used
     * for group avatars.
     */
    public static class ImChatListHolder extends RecyclerView.ViewHolder {
        public RecyclerView mRecyclerView;
        public RelativeLayout mLayout;
        public ImageView mIcon;
        public TextView mTitle;
        public TextView mContent;
        public TextView mTime;
        public TextView mUnRead;

        public ImChatListHolder(View itemView) {
            super(itemView);
            mLayout = (RelativeLayout) itemView.findViewById(R.id.ll_wrapper);
            mIcon = (ImageView) itemView.findViewById(R.id.iv);
            mTitle = (TextView) itemView.findViewById(R.id.tv_title);
            mTime = (TextView) itemView.findViewById(R.id.tv_time);
            mContent = (TextView) itemView.findViewById(R.id.tv_content);
            mUnRead = (TextView) itemView.findViewById(R.id.tv_unread);
            mRecyclerView = (RecyclerView) itemView.findViewById(R.id.rv_image);
        }
    }

    /**
     * Callbacks for tap and long press, each receiving the bound ImConversation.
     */
    public interface OnChatListListener {
        void onItemClick(ImConversation conversation);

        void onItemLongClick(ImConversation conversation);
    }

}
