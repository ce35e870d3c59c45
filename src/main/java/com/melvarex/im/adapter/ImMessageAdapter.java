/*
 * Shows a chat conversation in a RecyclerView, with one row for each ImMessage in the caller's
 * list. getItemViewType turns each message's msgType and sender into a signed view type: positive
 * for the current user's messages and negative for others'. onCreateViewHolder inflates the
 * matching layout into one of four holder classes. onBindViewHolder fills the avatar, time header,
 * group nickname and send-state icon, and fetches missing image, voice and video files; each
 * finished download is saved with IM.saveMessage and followed by notifyItemChanged, so the row is
 * bound again from the local file. Taps go to an optional OnMessageListener with the message and
 * its bind-time position.
 */
package com.melvarex.im.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.melvarex.im.IM;
import com.melvarex.im.IMConstant;
import com.melvarex.im.ImApi;
import com.melvarex.im.R;
import com.melvarex.im.bean.ExtStrBean;
import com.melvarex.im.bean.ImMessage;
import com.melvarex.im.bean.ImUser;
import com.melvarex.im.listener.ImFileDownloadListener;
import com.melvarex.im.utils.ImUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows are chosen by getItemViewType, built by onCreateViewHolder and filled by onBindViewHolder,
 * and all three index the same mMessageList. The caller must therefore call the RecyclerView
 * notify methods after changing that list, or positions and row counts drift apart.
 */
public class ImMessageAdapter extends RecyclerView.Adapter {
    /**
     * Held by reference, not copied, so entries the caller adds or removes show up here after a
     * notify call. The constructor makes sure it is never null.
     */
    private List<ImMessage> mMessageList;
    private Context mContext;
    private LayoutInflater mInflater;
    private ImUser mImUser;

    /**
     * Display width and height in pixels, read once in the constructor. They are passed to
     * ImUtils.adjust and adjustImage whenever an image or video cover is sized.
     */
    private int mScreentWidht;
    private int mScreenHeight;
    private Resources mResources;

    /**
     * One Animation instance, loaded once in the constructor. It is started on the send-state icon
     * of every row in the sending state, except outgoing voice rows, which load their own copy.
     */
    private Animation loadingAnimation;

    /**
     * Optional. Every click path checks it for null at tap time, so when no listener is set, taps
     * do nothing and no voice or video download is started by a tap.
     */
    private OnMessageListener mOnMessageListener;
    private ImApi mImApi;
    private Gson mGson;

    /**
     * Can be set or replaced at any time. The click listeners created during binding read this
     * field when tapped, so rows bound earlier also use the newest value.
     */
    public void setOnMessageListener(OnMessageListener onMessageListener) {
        mOnMessageListener = onMessageListener;
    }

    /**
     * A null list is replaced by an empty ArrayList, so getItemCount returns 0 instead of
     * throwing. The current IM user, resources, screen size, Gson instance and loading animation
     * are each captured here once and shared by every bind.
     */
    public ImMessageAdapter(Context context, ImApi imApi, List<ImMessage> messageList) {
        mContext = context;
        mImApi = imApi;
        mMessageList = messageList;
        if (mMessageList == null)
            mMessageList = new ArrayList<>();
        mInflater = LayoutInflater.from(mContext);
        // Outgoing rows take their avatar from this user's thumbnailIcon, fetched once here. isMe
        // instead asks IM for the user again on every call.
        mImUser = IM.getInstance().getImUser();
        mResources = mContext.getResources();
        mScreentWidht = mResources.getDisplayMetrics().widthPixels;
        mScreenHeight = mResources.getDisplayMetrics().heightPixels;
        mGson = new Gson();
        loadingAnimation = AnimationUtils.loadAnimation(mContext, R.anim.im_loading);
    }

    /**
     * Maps a view type to a layout. 0, 1, 2 and 3 are the current user's text, image, voice and
     * video rows, and -999, -1, -2 and -3 are the same kinds from others; -1000 is the loading
     * row. Each outgoing and incoming pair shares one holder class, whose constructor looks up the
     * same ids in both layouts. The outgoing bind branches never read mTvName.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == -1000) {
            View view = mInflater.inflate(R.layout.item_im_type_loading, parent, false);
            return new TypeLoadingHolder(view);
        } else if (viewType == 0) {
            View view = mInflater.inflate(R.layout.item_im_type_text, parent, false);
            return new TypeTextHolder(view);
        } else if (viewType == -999) {
            View view = mInflater.inflate(R.layout.item_im_type_text_target, parent, false);
            return new TypeTextHolder(view);
        } else if (viewType == 1) {
            View view = mInflater.inflate(R.layout.item_im_type_image, parent, false);
            return new TypeImageHolder(view);
        } else if (viewType == -1) {
            View view = mInflater.inflate(R.layout.item_im_type_image_target, parent, false);
            return new TypeImageHolder(view);
        } else if (viewType == 2) {
            View view = mInflater.inflate(R.layout.item_im_type_voice, parent, false);
            return new TypeVoiceHolder(view);
        } else if (viewType == -2) {
            View view = mInflater.inflate(R.layout.item_im_type_voice_target, parent, false);
            return new TypeVoiceHolder(view);
        } else if (viewType == 3) {
            View view = mInflater.inflate(R.layout.item_im_type_video, parent, false);
            return new TypeVideoHolder(view);
        } else if (viewType == -3) {
            View view = mInflater.inflate(R.layout.item_im_type_video_target, parent, false);
            return new TypeVideoHolder(view);
        }
        return null;
    }

    /**
     * Dispatches on the same view type that created the holder, so each cast below matches the
     * class onCreateViewHolder returned for it. position is final because every click and download
     * callback below captures it; those callbacks report the index the row had at bind time, not
     * its current one.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // 根据不同类型，绑定不同的 viewHolder
        final ImMessage imMessage = mMessageList.get(position);
        final String content = imMessage.content;
        String thumbnail = imMessage.thumbnail;
        String extStr = imMessage.extStr;
        int chatType = imMessage.chatType;
        String localFilePath = imMessage.localFilePath;

        // Recomputed from the message at this position, using the same rules that chose the holder
        // class in onCreateViewHolder.
        int itemViewType = getItemViewType(position);

        // The loading row has nothing to fill; its holder keeps the inflated layout unchanged.
        if (itemViewType == -1000) {
            // -1000 loading
            TypeLoadingHolder loadingHolder = (TypeLoadingHolder) holder;

        } else
        if (itemViewType == 0) {
            // 0 文字
            TypeTextHolder textHolder = (TypeTextHolder) holder;
            ImUtils.textWithEmoji(textHolder.mTextView, content);
            // Outgoing text shows the current user's thumbnailIcon as the avatar, with man_icon
            // passed as the fallback resource.
            ImUtils.show(mContext, textHolder.mIvHead, mImUser.thumbnailIcon, R.drawable.man_icon);
            // time
            long tipsTime = imMessage.tipsTime;
            // A tipsTime of 0 means no time header above this row; any other value is formatted by
            // getFriendlyTimeAccurate. Both branches set visibility because holders are recycled
            // and could still show a header from another message.
            if (tipsTime != 0L) {
                textHolder.mTvTime.setVisibility(View.VISIBLE);
                textHolder.mTvTime.setText(ImUtils.getFriendlyTimeAccurate(tipsTime));
            } else {
                textHolder.mTvTime.setVisibility(View.GONE);
            }
            // The send-state icon is driven by three states: success hides it, failure shows a
            // warning, and sending shows the spinning loading animation.
            ImageView ivSendState = textHolder.mIvSendState;
            int sendState = imMessage.sendState;
            switch (sendState) {
                case IMConstant.MESSAGE_SEND_STATE_SEND_SUCCESS:
                    ivSendState.setVisibility(View.GONE);
                    break;
                case IMConstant.MESSAGE_SEND_STATE_SENDED_FAILED:
                    ivSendState.setVisibility(View.VISIBLE);
                    ivSendState.setBackgroundResource(R.drawable.im_notice_wraning);
                    // Only failed outgoing messages get this tap handler. It asks the listener to
                    // resend this message, passing the bind-time position with it.
                    ivSendState.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mOnMessageListener != null)
                                mOnMessageListener.onResendMsg(imMessage, position);
                        }
                    });
                    break;
                case IMConstant.MESSAGE_SEND_STATE_SENDEDING:
                    ivSendState.setVisibility(View.VISIBLE);
                    // Starts the shared loadingAnimation field loaded in the constructor.
                    ivSendState.startAnimation(loadingAnimation);
                    break;
            }
            // 用户头像点击事件
            textHolder.mIvHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnMessageListener != null) {
                        mOnMessageListener.onAvatarClick(imMessage, position);
                    }
                }
            });

        } else
        if (itemViewType == -999) {
            // -999 文字
            TypeTextHolder textHolder = (TypeTextHolder) holder;
            // Incoming text differs from outgoing in three ways: the avatar comes from the
            // message's fromUserAvatar, the sender's name is shown in group chats, and a failed
            // state shows only the warning icon, with no resend tap.
            ImUtils.textWithEmoji(textHolder.mTextView, content);
            ImUtils.show(mContext, textHolder.mIvHead, imMessage.fromUserAvatar, R.drawable.man_icon);
            // time
            long tipsTime = imMessage.tipsTime;
            if (tipsTime != 0L) {
                textHolder.mTvTime.setVisibility(View.VISIBLE);
                textHolder.mTvTime.setText(ImUtils.getFriendlyTimeAccurate(tipsTime));
            } else {
                textHolder.mTvTime.setVisibility(View.GONE);
            }
            // 群聊，显示昵称

            if (chatType == IMConstant.CONVERSATION_TYPE_GROUP) {
                // Only group conversations show fromName. For other chat types the name view is
                // hidden, so a recycled holder does not keep a previous sender's name.
                textHolder.mTvName.setVisibility(View.VISIBLE);
                textHolder.mTvName.setText(imMessage.fromName);
            } else {
                textHolder.mTvName.setVisibility(View.GONE);
            }

            ImageView ivSendState = textHolder.mIvSendState;
            int sendState = imMessage.sendState;
            switch (sendState) {
                case IMConstant.MESSAGE_SEND_STATE_SEND_SUCCESS:
                    ivSendState.setVisibility(View.GONE);
                    break;
                case IMConstant.MESSAGE_SEND_STATE_SENDED_FAILED:
                    ivSendState.setVisibility(View.VISIBLE);
                    ivSendState.setBackgroundResource(R.drawable.im_notice_wraning);
                    break;
                case IMConstant.MESSAGE_SEND_STATE_SENDEDING:
                    ivSendState.setVisibility(View.VISIBLE);
                    ivSendState.startAnimation(loadingAnimation);

                    break;
            }
            // 用户头像点击事件
            textHolder.mIvHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnMessageListener != null) {
                        mOnMessageListener.onAvatarClick(imMessage, position);
                    }
                }
            });
        } else
        if (itemViewType == 1) {
            // 1 图片
            TypeImageHolder imageHolder = (TypeImageHolder) holder;
            // Outgoing image row, with the current user's avatar.
            ImUtils.show(mContext, imageHolder.mIvHead, mImUser.thumbnailIcon, R.drawable.man_icon);
            // content 是图片路径
            if (!ImUtils.isFileAvalibel(localFilePath)) {
                // 展示缩略图
                if (!TextUtils.isEmpty(thumbnail))
                    localFilePath = thumbnail;
                else
                    localFilePath = ImUtils.fileAddress("http://im.example/") + content;

                // 下载大图
                String url = ImUtils.fileAddress("http://im.example/") + content;
                // When no usable local file exists, the row first shows the thumbnail if the
                // message has one, or else the remote address built from content. It also
                // downloads the full image as type 1. On completion the path is stored on the
                // message, saved through IM and the row is rebound. The next bind finds the local
                // file, skips this block and shows the full image.
                ImUtils.downloadFile(mContext, url, 1, new ImFileDownloadListener() {
                    @Override
                    protected void completed(BaseDownloadTask task) {
                        String localPath = task.getTargetFilePath();
                        imMessage.localFilePath = localPath;
                        IM.getInstance().saveMessage(imMessage);
                        notifyItemChanged(position); // 图片下载完成，刷新图片
                    }
                });

            }
            // 图片 imageView 布局参数
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imageHolder.mIvContent.getLayoutParams();
            // extStr holds JSON, and a null extStr gives a null bean. Width and height of 0 count
            // as unknown. For example, a bean with imageWidth 800 and imageHeight 0 falls back to
            // adjustImage, which is given the displayed path: the local file, the thumbnail or the
            // remote address.
            ExtStrBean extStrBean = mGson.fromJson(extStr, ExtStrBean.class);
            if (extStrBean != null && extStrBean.imageWidth != 0 && extStrBean.imageHeight != 0) { // extStr 有宽高信息
                // ImUtils.adjust takes the height before the width, the same order the video cover
                // uses with bitmap.getHeight() and getWidth().
                ImUtils.adjust((int)extStrBean.imageHeight, (int)extStrBean.imageWidth, mScreentWidht, mScreenHeight, imageHolder.mIvContent, layoutParams);
            } else {
                ImUtils.adjustImage(imageHolder.mIvContent, layoutParams, localFilePath, mScreentWidht, mScreenHeight);
            }
            // Loaded after the layout params have been adjusted. Depending on the block above, the
            // path is a local file, a thumbnail or a remote address.
            ImUtils.show(mContext, imageHolder.mIvContent, localFilePath, R.drawable.im_image_error);
            // time
            long tipsTime = imMessage.tipsTime;
            if (tipsTime != 0L) {
                imageHolder.mTvTime.setVisibility(View.VISIBLE);
                imageHolder.mTvTime.setText(ImUtils.getFriendlyTimeAccurate(tipsTime));
            } else {
                imageHolder.mTvTime.setVisibility(View.GONE);
            }

            ImageView ivSendState = imageHolder.mIvSendState;
            int sendState = imMessage.sendState;
            switch (sendState) {
                case IMConstant.MESSAGE_SEND_STATE_SEND_SUCCESS:
                    ivSendState.setVisibility(View.GONE);
                    break;
                case IMConstant.MESSAGE_SEND_STATE_SENDED_FAILED:
                    ivSendState.setVisibility(View.VISIBLE);
                    ivSendState.setBackgroundResource(R.drawable.im_notice_wraning);
                    // The resend handler is the same as for outgoing text: the message and its
                    // bind-time position go to onResendMsg.
                    ivSendState.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mOnMessageListener != null)
                                mOnMessageListener.onResendMsg(imMessage, position);
                        }
                    });
                    break;
                case IMConstant.MESSAGE_SEND_STATE_SENDEDING:
                    ivSendState.setVisibility(View.VISIBLE);
                    ivSendState.startAnimation(loadingAnimation);

                    break;
            }
            // 用户头像点击事件
            imageHolder.mIvHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnMessageListener != null) {
                        mOnMessageListener.onAvatarClick(imMessage, position);
                    }
                }
            });
            // 图片点击事件
            imageHolder.mIvContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnMessageListener != null) {
                        mOnMessageListener.onContentClick(imMessage, position);
                    }
                }
            });

        } else
        if (itemViewType == -1) {
            // -1 图片
            TypeImageHolder imageHolder = (TypeImageHolder) holder;
            // Incoming image row. It follows the same download and sizing steps as the outgoing
            // one, but with the sender's avatar, a group nickname and no resend tap.
            ImUtils.show(mContext, imageHolder.mIvHead, imMessage.fromUserAvatar, R.drawable.man_icon);
            // content 是图片路径
            if (!ImUtils.isFileAvalibel(localFilePath)) {

                if (!TextUtils.isEmpty(thumbnail))
                    localFilePath = thumbnail;
                else
                    localFilePath = ImUtils.fileAddress("http://im.example/") + content;

                // 下载大图
                String url = ImUtils.fileAddress("http://im.example/") + content;

                // Completion only persists the path and requests a rebind. Until then the row
                // keeps showing the thumbnail or remote address chosen above.
                ImUtils.downloadFile(mContext, url, 1, new ImFileDownloadListener() {
                    @Override
                    protected void completed(BaseDownloadTask task) {

                        String localPath = task.getTargetFilePath();
                        imMessage.localFilePath = localPath;
                        IM.getInstance().saveMessage(imMessage);
                        notifyItemChanged(position); // 图片下载完成，刷新图片
                    }
                });

            }
            // 图片 imageView 布局参数
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imageHolder.mIvContent.getLayoutParams();
            ExtStrBean extStrBean = mGson.fromJson(extStr, ExtStrBean.class);
            if (extStrBean != null && extStrBean.imageWidth != 0 && extStrBean.imageHeight != 0) { // extStr 有宽高信息
                ImUtils.adjust((int)extStrBean.imageHeight, (int)extStrBean.imageWidth, mScreentWidht, mScreenHeight, imageHolder.mIvContent, layoutParams);
            } else {
                ImUtils.adjustImage(imageHolder.mIvContent, layoutParams, localFilePath, mScreentWidht, mScreenHeight);
            }
            ImUtils.show(mContext, imageHolder.mIvContent, localFilePath, R.drawable.im_image_error);
            // time
            long tipsTime = imMessage.tipsTime;
            if (tipsTime != 0L) {
                imageHolder.mTvTime.setVisibility(View.VISIBLE);
                imageHolder.mTvTime.setText(ImUtils.getFriendlyTimeAccurate(tipsTime));
            } else {
                imageHolder.mTvTime.setVisibility(View.GONE);
            }
            // 群聊，显示昵称

            if (chatType == IMConstant.CONVERSATION_TYPE_GROUP) {
                // The same group-only nickname rule as for incoming text.
                imageHolder.mTvName.setVisibility(View.VISIBLE);
                imageHolder.mTvName.setText(imMessage.fromName);
            } else {
                imageHolder.mTvName.setVisibility(View.GONE);
            }
            ImageView ivSendState = imageHolder.mIvSendState;
            int sendState = imMessage.sendState;
            switch (sendState) {
                case IMConstant.MESSAGE_SEND_STATE_SEND_SUCCESS:
                    ivSendState.setVisibility(View.GONE);
                    break;
                case IMConstant.MESSAGE_SEND_STATE_SENDED_FAILED:
                    ivSendState.setVisibility(View.VISIBLE);
                    ivSendState.setBackgroundResource(R.drawable.im_notice_wraning);
                    break;
                case IMConstant.MESSAGE_SEND_STATE_SENDEDING:
                    ivSendState.setVisibility(View.VISIBLE);
                    ivSendState.startAnimation(loadingAnimation);

                    break;
            }
            // 用户头像点击事件
            imageHolder.mIvHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnMessageListener != null) {
                        mOnMessageListener.onAvatarClick(imMessage, position);
                    }
                }
            });
            // 图片点击事件
            imageHolder.mIvContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnMessageListener != null) {
                        mOnMessageListener.onContentClick(imMessage, position);
                    }
                }
            });

        } else
        if (itemViewType == 2) {
            // 2 语音
            final TypeVoiceHolder voiceHolder = (TypeVoiceHolder) holder;
            ImUtils.show(mContext, voiceHolder.mIvHead, mImUser.thumbnailIcon, R.drawable.man_icon);
            // 语音长度
            ExtStrBean extStrBean = mGson.fromJson(extStr, ExtStrBean.class);
            if (extStrBean != null) {
                // The int cast drops any fractional part before the length is bucketed and
                // labelled.
                int voiceLength = (int) extStrBean.voiceLength;
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) voiceHolder.mRlVoice.getLayoutParams();
                // Picks the bubble width from the length. Up to 10 uses voice_length_10, 11 to 20
                // uses voice_length_20, 21 to 30 uses voice_length_30, and anything above 30 uses
                // voice_length_other. For example, 15 gives voice_length_20 and 45 gives
                // voice_length_other.
                if (voiceLength <= 10) {
                    layoutParams.width = mResources.getDimensionPixelOffset(R.dimen.voice_length_10);
                } else if (voiceLength > 10 && voiceLength <= 20) {
                    layoutParams.width = mResources.getDimensionPixelOffset(R.dimen.voice_length_20);
                } else if (voiceLength > 20 && voiceLength <= 30) {
                    layoutParams.width = mResources.getDimensionPixelOffset(R.dimen.voice_length_30);
                } else {
                    layoutParams.width = mResources.getDimensionPixelOffset(R.dimen.voice_length_other);
                }
                // The changed params are set back on the view so that the new width is applied.
                voiceHolder.mRlVoice.setLayoutParams(layoutParams);
                // The label is the integer length followed by an apostrophe, for example 15'.
                voiceHolder.mTvVoiceLength.setText(voiceLength + "'");
            }
            // time
            long tipsTime = imMessage.tipsTime;
            if (tipsTime != 0L) {
                voiceHolder.mTvTime.setVisibility(View.VISIBLE);
                voiceHolder.mTvTime.setText(ImUtils.getFriendlyTimeAccurate(tipsTime));
            } else {
                voiceHolder.mTvTime.setVisibility(View.GONE);
            }
            ImageView ivSendState = voiceHolder.mIvSendState;
            int sendState = imMessage.sendState;
            switch (sendState) {
                case IMConstant.MESSAGE_SEND_STATE_SEND_SUCCESS:
                    ivSendState.setVisibility(View.GONE);
                    break;
                case IMConstant.MESSAGE_SEND_STATE_SENDED_FAILED:
                    ivSendState.setVisibility(View.VISIBLE);
                    ivSendState.setBackgroundResource(R.drawable.im_notice_wraning);
                    ivSendState.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mOnMessageListener != null)
                                mOnMessageListener.onResendMsg(imMessage, position);
                        }
                    });
                    break;
                case IMConstant.MESSAGE_SEND_STATE_SENDEDING:
                    ivSendState.setVisibility(View.VISIBLE);
                    // Unlike every other row, outgoing voice loads a fresh Animation here. It
                    // shadows the shared field for the rest of this case.
                    Animation loadingAnimation = AnimationUtils.loadAnimation(mContext, R.anim.im_loading);
                    ivSendState.startAnimation(loadingAnimation);

                    break;
            }
            // 用户头像点击事件
            voiceHolder.mIvHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnMessageListener != null) {
                        mOnMessageListener.onAvatarClick(imMessage, position);
                    }
                }
            });
            // 播放语音点击事件
            final AnimationDrawable animDrawable = (AnimationDrawable) voiceHolder.mIvVoice.getDrawable();
            // Captured at bind time. After a download, the rebind creates a new listener holding
            // the new path; this copy is never updated in place. The voice icon's drawable must be
            // an AnimationDrawable, or the cast just above throws.
            final String filePath = localFilePath;

            // Tapping the bubble plays a local file at once through onVoiceClick. Otherwise, if
            // content names a remote file, the tap reports onContentClick and downloads the file
            // as type 2. Once the download completes, the path is saved, the row is rebound and
            // onVoiceClick is called. With no local file and empty content, the tap does nothing.
            voiceHolder.mRlVoice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnMessageListener != null) {
                        if (ImUtils.isFileAvalibel(filePath)) {
                            mOnMessageListener.onVoiceClick(imMessage, animDrawable, position);

                        } else {
                            // 声音未下载下来
                            if (!TextUtils.isEmpty(content)) {

                                String s = ImUtils.fileAddress("http://im.example/") + content;

                                mOnMessageListener.onContentClick(imMessage, position);
                                ImUtils.downloadFile(mContext, s, 2, new ImFileDownloadListener() {
                                    @Override
                                    protected void completed(BaseDownloadTask task) {
                                        String localpath = task.getTargetFilePath();
                                        imMessage.localFilePath = localpath;
                                        IM.getInstance().saveMessage(imMessage);
                                        notifyItemChanged(position);
                                        // Called after the rebind has been requested. It passes
                                        // the AnimationDrawable taken from the holder when this
                                        // listener was created.
                                        mOnMessageListener.onVoiceClick(imMessage, animDrawable, position);
                                    }
                                });

                            }
                        }

                    }
                }
            });

        } else
        if (itemViewType == -2) {
            // -2 语音
            final TypeVoiceHolder voiceHolder = (TypeVoiceHolder) holder;
            // Incoming voice row, with the sender's avatar and the same length bucketing as the
            // outgoing row.
            ImUtils.show(mContext, voiceHolder.mIvHead, imMessage.fromUserAvatar, R.drawable.man_icon);
            // 语音长度
            ExtStrBean extStrBean = mGson.fromJson(extStr, ExtStrBean.class);
            if (extStrBean != null) {
                int voiceLength = (int) extStrBean.voiceLength;
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) voiceHolder.mRlVoice.getLayoutParams();
                if (voiceLength <= 10) {
                    layoutParams.width = mResources.getDimensionPixelOffset(R.dimen.voice_length_10);
                } else if (voiceLength > 10 && voiceLength <= 20) {
                    layoutParams.width = mResources.getDimensionPixelOffset(R.dimen.voice_length_20);
                } else if (voiceLength > 20 && voiceLength <= 30) {
                    layoutParams.width = mResources.getDimensionPixelOffset(R.dimen.voice_length_30);
                } else {
                    layoutParams.width = mResources.getDimensionPixelOffset(R.dimen.voice_length_other);
                }
                voiceHolder.mRlVoice.setLayoutParams(layoutParams);
                voiceHolder.mTvVoiceLength.setText(voiceLength + "'");
            }
            // time
            long tipsTime = imMessage.tipsTime;
            if (tipsTime != 0L) {
                voiceHolder.mTvTime.setVisibility(View.VISIBLE);
                voiceHolder.mTvTime.setText(ImUtils.getFriendlyTimeAccurate(tipsTime));
            } else {
                voiceHolder.mTvTime.setVisibility(View.GONE);
            }

            // 群聊，显示昵称
            if (chatType == IMConstant.CONVERSATION_TYPE_GROUP) {
                // The same group-only nickname rule as the other incoming rows.
                voiceHolder.mTvName.setVisibility(View.VISIBLE);
                voiceHolder.mTvName.setText(imMessage.fromName);
            } else {
                voiceHolder.mTvName.setVisibility(View.GONE);
            }

            ImageView ivSendState = voiceHolder.mIvSendState;
            int sendState = imMessage.sendState;
            switch (sendState) {
                case IMConstant.MESSAGE_SEND_STATE_SEND_SUCCESS:
                    ivSendState.setVisibility(View.GONE);
                    break;
                case IMConstant.MESSAGE_SEND_STATE_SENDED_FAILED:
                    ivSendState.setVisibility(View.VISIBLE);
                    ivSendState.setBackgroundResource(R.drawable.im_notice_wraning);
                    break;
                case IMConstant.MESSAGE_SEND_STATE_SENDEDING:
                    ivSendState.setVisibility(View.VISIBLE);
                    ivSendState.startAnimation(loadingAnimation);

                    break;
            }

            // 用户头像点击事件
            voiceHolder.mIvHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnMessageListener != null) {
                        mOnMessageListener.onAvatarClick(imMessage, position);
                    }
                }
            });

            // 播放语音点击事件
            final AnimationDrawable animDrawable = (AnimationDrawable) voiceHolder.mIvVoice.getDrawable();
            final String filePath = localFilePath;

            // Incoming taps differ from outgoing ones. Before downloading a missing file they call
            // onVoiceClick rather than onContentClick, so the listener gets onVoiceClick both at
            // tap time and again after the download. A failed download shows its error message in
            // a Toast.
            voiceHolder.mRlVoice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnMessageListener != null) {
                        if (ImUtils.isFileAvalibel(filePath)) {
                            mOnMessageListener.onVoiceClick(imMessage, animDrawable, position);
                        } else {
                            // 声音未下载下来
                            if (!TextUtils.isEmpty(content)) {

                                String s = ImUtils.fileAddress("http://im.example/") + content;

                                mOnMessageListener.onVoiceClick(imMessage, animDrawable, position);
                                ImUtils.downloadFile(mContext, s, 2, new ImFileDownloadListener() {
                                    @Override
                                    protected void completed(BaseDownloadTask task) {
                                        String localpath = task.getTargetFilePath();
                                        imMessage.localFilePath = localpath;
                                        IM.getInstance().saveMessage(imMessage);
                                        notifyItemChanged(position);
                                        mOnMessageListener.onVoiceClick(imMessage, animDrawable, position);

                                    }

                                    @Override
                                    protected void error(BaseDownloadTask task, Throwable e) {
                                        super.error(task, e);
                                        // Concatenating with an empty string turns a null message
                                        // into the text "null" instead of throwing.
                                        Toast.makeText(mContext, ""+e.getMessage(), Toast.LENGTH_SHORT).show();
                                    }
                                });

                            }
                        }

                    }
                }
            });

        } else
        if (itemViewType == 3) {
            // 3 视频
            TypeVideoHolder videoHolder = (TypeVideoHolder) holder;
            // ivContent and layoutParams are final because the thumbnail Observer below uses them
            // when the cover arrives, which can be after this method has returned.
            final ImageView ivContent = videoHolder.mIvContent;
            final RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivContent.getLayoutParams();

            ImUtils.show(mContext, videoHolder.mIvHead, mImUser.thumbnailIcon, R.drawable.man_icon);

            // 视频封面
            String url = "";
            boolean isUrl = true;
            // The cover source is chosen in order: an existing local file (isUrl false), then the
            // remote address built from content (isUrl true), and otherwise no source, which
            // paints the view gray.
            if (ImUtils.isFileAvalibel(localFilePath)) {
                isUrl = false;
                url = localFilePath;
            } else if (!TextUtils.isEmpty(content)) {
                url = ImUtils.fileAddress("http://im.example/") + content;
            }
            if (TextUtils.isEmpty(url)) {
                ivContent.setBackgroundColor(mResources.getColor(R.color.colorGray));
            } else {
                // onNext sets the bitmap and resizes the view from the bitmap's own size. For
                // example, a frame 1280 wide and 720 high is passed as 720, 1280. A null bitmap
                // leaves the view unchanged, and an error paints it gray, the same as a missing
                // source.
                ImUtils.setVideoThumbnail(mContext, isUrl, url, new Observer<Bitmap>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(Bitmap bitmap) {
                        if (bitmap == null)
                            return;
                        ivContent.setImageBitmap(bitmap);
                        // Uses the same screen size fields as the image rows, so covers and images
                        // are limited the same way.
                        ImUtils.adjust(bitmap.getHeight(), bitmap.getWidth(), mScreentWidht, mScreenHeight, ivContent, layoutParams);
                    }

                    @Override
                    public void onError(Throwable throwable) {// 无法获得封面图
                        ivContent.setBackgroundColor(mResources.getColor(R.color.colorGray));
                    }

                    @Override
                    public void onComplete() {

                    }
                });

            }
            // time
            long tipsTime = imMessage.tipsTime;
            if (tipsTime != 0L) {
                videoHolder.mTvTime.setVisibility(View.VISIBLE);
                videoHolder.mTvTime.setText(ImUtils.getFriendlyTimeAccurate(tipsTime));
            } else {
                videoHolder.mTvTime.setVisibility(View.GONE);
            }
            ImageView ivSendState = videoHolder.mIvSendState;
            int sendState = imMessage.sendState;
            switch (sendState) {
                case IMConstant.MESSAGE_SEND_STATE_SEND_SUCCESS:
                    ivSendState.setVisibility(View.GONE);
                    break;
                case IMConstant.MESSAGE_SEND_STATE_SENDED_FAILED:
                    ivSendState.setVisibility(View.VISIBLE);
                    ivSendState.setBackgroundResource(R.drawable.im_notice_wraning);
                    ivSendState.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mOnMessageListener != null)
                                mOnMessageListener.onResendMsg(imMessage, position);
                        }
                    });
                    break;
                case IMConstant.MESSAGE_SEND_STATE_SENDEDING:
                    ivSendState.setVisibility(View.VISIBLE);
                    ivSendState.startAnimation(loadingAnimation);

                    break;
            }
            videoHolder.mIvHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnMessageListener != null) {
                        mOnMessageListener.onAvatarClick(imMessage, position);
                    }
                }
            });

            final String filePath = localFilePath;
            // Every tap first reports onContentClick, whether or not the file is local. If the
            // file is missing and content is not empty, the video is also downloaded as type 3.
            // Completion saves the path and requests a rebind, which switches the cover source to
            // the local file.
            videoHolder.mConentWrapper.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnMessageListener != null) {
                        if (ImUtils.isFileAvalibel(filePath)) {
                            mOnMessageListener.onContentClick(imMessage, position);
                        } else {
                            // 视频未下载，开始下载
                            mOnMessageListener.onContentClick(imMessage, position);
                            if (!TextUtils.isEmpty(content)) {
                                String s = ImUtils.fileAddress("http://im.example/") + content;
                                // Type 3 marks a video download, alongside 1 for images and 2 for
                                // voice in the other rows.
                                ImUtils.downloadFile(mContext, s, 3, new ImFileDownloadListener() {
                                    @Override
                                    protected void completed(BaseDownloadTask task) {
                                        String localpath = task.getTargetFilePath();
                                        imMessage.localFilePath = localpath;
                                        IM.getInstance().saveMessage(imMessage);
                                        notifyItemChanged(position);
                                    }
                                });

                            }

                        }
                    }
                }
            });

        } else
        if (itemViewType == -3) {
            // -3 视频
            TypeVideoHolder videoHolder = (TypeVideoHolder) holder;
            // Incoming video row. It follows the same cover and download flow as outgoing, with
            // the sender's avatar, a group nickname and no resend tap.
            final ImageView ivContent = videoHolder.mIvContent;
            final RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivContent.getLayoutParams();
            ImUtils.show(mContext, videoHolder.mIvHead, imMessage.fromUserAvatar, R.drawable.man_icon);

            // 视频封面
            String url = "";
            boolean isUrl = true;
            if (ImUtils.isFileAvalibel(localFilePath)) {
                isUrl = false;
                url = localFilePath;
            } else if (!TextUtils.isEmpty(content)) {
                url = ImUtils.fileAddress("http://im.example/") + content;
            }
            if (TextUtils.isEmpty(url)) {
                ivContent.setBackgroundColor(mResources.getColor(R.color.colorGray));
            } else {
                // The same Observer handling as the outgoing cover: a bitmap sizes the view, and
                // an error paints it gray.
                ImUtils.setVideoThumbnail(mContext, isUrl, url, new Observer<Bitmap>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(Bitmap bitmap) {
                        if (bitmap == null)
                            return;
                        ivContent.setImageBitmap(bitmap);
                        ImUtils.adjust(bitmap.getHeight(), bitmap.getWidth(), mScreentWidht, mScreenHeight, ivContent, layoutParams);
                    }

                    @Override
                    public void onError(Throwable throwable) {// 无法获得封面图
                        ivContent.setBackgroundColor(mResources.getColor(R.color.colorGray));
                    }

                    @Override
                    public void onComplete() {

                    }
                });

            }
            // time
            long tipsTime = imMessage.tipsTime;
            if (tipsTime != 0L) {
                videoHolder.mTvTime.setVisibility(View.VISIBLE);
                videoHolder.mTvTime.setText(ImUtils.getFriendlyTimeAccurate(tipsTime));
            } else {
                videoHolder.mTvTime.setVisibility(View.GONE);
            }

            // 群聊，显示昵称
            if (chatType == IMConstant.CONVERSATION_TYPE_GROUP) {
                videoHolder.mTvName.setVisibility(View.VISIBLE);
                videoHolder.mTvName.setText(imMessage.fromName);
            } else {
                videoHolder.mTvName.setVisibility(View.GONE);
            }

            ImageView ivSendState = videoHolder.mIvSendState;
            int sendState = imMessage.sendState;
            switch (sendState) {
                case IMConstant.MESSAGE_SEND_STATE_SEND_SUCCESS:
                    ivSendState.setVisibility(View.GONE);
                    break;
                case IMConstant.MESSAGE_SEND_STATE_SENDED_FAILED:
                    ivSendState.setVisibility(View.VISIBLE);
                    ivSendState.setBackgroundResource(R.drawable.im_notice_wraning);
                    break;
                case IMConstant.MESSAGE_SEND_STATE_SENDEDING:
                    ivSendState.setVisibility(View.VISIBLE);
                    ivSendState.startAnimation(loadingAnimation);

                    break;
            }

            videoHolder.mIvHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnMessageListener != null) {
                        mOnMessageListener.onAvatarClick(imMessage, position);
                    }
                }
            });
            final String filePath = localFilePath;
            // The same tap rule as outgoing video: onContentClick always, plus a type 3 download
            // when no local file exists and content is set.
            videoHolder.mConentWrapper.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnMessageListener != null) {
                        if (ImUtils.isFileAvalibel(filePath)) {
                            mOnMessageListener.onContentClick(imMessage, position);
                        } else {
                            // 视频未下载，开始下载
                            mOnMessageListener.onContentClick(imMessage, position);
                            if (!TextUtils.isEmpty(content)) {
                                String s = ImUtils.fileAddress("http://im.example/") + content;
                                ImUtils.downloadFile(mContext, s, 3, new ImFileDownloadListener() {
                                    @Override
                                    protected void completed(BaseDownloadTask task) {
                                        String localpath = task.getTargetFilePath();
                                        imMessage.localFilePath = localpath;
                                        IM.getInstance().saveMessage(imMessage);
                                        notifyItemChanged(position);
                                    }
                                });

                            }

                        }
                    }
                }
            });

        }


    }

    @Override
    public int getItemCount() {
        // Includes loading rows, because they are ImMessage entries in the same list.
        return mMessageList.size();
    }

    @Override
    public int getItemViewType(int position) {

        // Example: a message with msgType 2 from the current user gives 2, which
        // onCreateViewHolder inflates as item_im_type_voice. The same message from someone else
        // gives -2 and item_im_type_voice_target. Incoming non-text types are negated at the end,
        // so 1 becomes -1.
        ImMessage imMessage = mMessageList.get(position);
        int msgType = imMessage.msgType;
        // loading
        if (msgType == IMConstant.MESSAGE_TYPE_LODING) {
            // Returned before the sender is checked, so loading entries never need a from value.
            // onCreateViewHolder recognises the loading row only as -1000.
            return msgType;
        }
        // 自己发送 正数
        if (isMe(imMessage)) {
            return msgType;
        }
        // 文字类型为 0，取负无区分，单独用 -999
        if (msgType == IMConstant.MESSAGE_TYPE_TEXT) {
            // onCreateViewHolder uses 0 for outgoing text, and negating 0 would give 0 again. A
            // fixed -999 keeps incoming text on its own layout.
            return -999;
        }
        // 对方发送 负数

        return msgType * -1;
    }

    /**
     * Compares the message's from with the current user's imUserId, which is fetched from IM on
     * each call. from must be non-null, or equals throws.
     */
    private boolean isMe(ImMessage imMessage) {
        return imMessage.from.equals(IM.getInstance().getImUser().imUserId);
    }

    /**
     * Looks up tv and fl in the loading layout. onBindViewHolder writes nothing into either of
     * them.
     */
    public static class TypeLoadingHolder extends RecyclerView.ViewHolder {
        public TextView mTextView;
        private RelativeLayout mLayout;

        public TypeLoadingHolder(View itemView) {
            super(itemView);
            mTextView = (TextView) itemView.findViewById(R.id.tv);
            mLayout = (RelativeLayout) itemView.findViewById(R.id.fl);
        }
    }
    /**
     * Shared by the outgoing and incoming text layouts. mTvName is read only when binding incoming
     * rows.
     */
    public static class TypeTextHolder extends RecyclerView.ViewHolder {

        public TextView mTvTime;
        public ImageView mIvHead;
        public TextView mTextView;
        public TextView mTvName;
        public ImageView mIvSendState;

        public TypeTextHolder(View itemView) {
            super(itemView);
            mTextView = (TextView) itemView.findViewById(R.id.tv);
            mIvHead = (ImageView) itemView.findViewById(R.id.iv);
            mTvName = (TextView) itemView.findViewById(R.id.tv_name);
            mTvTime = (TextView) itemView.findViewById(R.id.tv_time);
            mIvSendState = (ImageView) itemView.findViewById(R.id.iv_send_state);
        }
    }
    /**
     * Shared by both image layouts. mIvContent is both the displayed image and the tap target that
     * reports onContentClick.
     */
    public static class TypeImageHolder extends RecyclerView.ViewHolder {

        public TextView mTvTime;
        public ImageView mIvHead;
        public ImageView mIvContent;
        public TextView mTvName;
        public ImageView mIvSendState;

        public TypeImageHolder(View itemView) {
            super(itemView);
            mIvContent = (ImageView) itemView.findViewById(R.id.iv_content);
            mIvHead = (ImageView) itemView.findViewById(R.id.iv);
            mTvName = (TextView) itemView.findViewById(R.id.tv_name);
            mTvTime = (TextView) itemView.findViewById(R.id.tv_time);
            mIvSendState = (ImageView) itemView.findViewById(R.id.iv_send_state);
        }
    }
    /**
     * Shared by both video layouts. Taps are attached to mConentWrapper rather than to mIvContent,
     * while mIvContent receives the cover bitmap.
     */
    public static class TypeVideoHolder extends RecyclerView.ViewHolder {

        public ImageView mIvContent;
        public ImageView mIvPlay;
        public ImageView mIvHead;
        public TextView mTvTime;
        public TextView mTvName;
        public RelativeLayout mConentWrapper;
        public ImageView mIvSendState;

        public TypeVideoHolder(View itemView) {
            super(itemView);
            mIvContent = (ImageView) itemView.findViewById(R.id.iv_content);
            mIvHead = (ImageView) itemView.findViewById(R.id.iv);
            mTvName = (TextView) itemView.findViewById(R.id.tv_name);
            mTvTime = (TextView) itemView.findViewById(R.id.tv_time);
            mIvSendState = (ImageView) itemView.findViewById(R.id.iv_send_state);
            mIvPlay = (ImageView) itemView.findViewById(R.id.iv_play_video);
            mConentWrapper = (RelativeLayout) itemView.findViewById(R.id.rl_content_wrapper);
        }
    }
    /**
     * Shared by both voice layouts. mRlVoice is both the tap target and the view whose width shows
     * the message length.
     */
    public static class TypeVoiceHolder extends RecyclerView.ViewHolder {

        public RelativeLayout mRlVoice;
        public ImageView mIvHead;
        public TextView mTvName;
        public TextView mTvTime;
        public ImageView mIvSendState;
        /**
         * Its drawable is cast to AnimationDrawable on every bind and handed to onVoiceClick.
         */
        public ImageView mIvVoice;
        public TextView mTvVoiceLength;

        public TypeVoiceHolder(View itemView) {
            super(itemView);
            mIvHead = (ImageView) itemView.findViewById(R.id.iv);
            mTvName = (TextView) itemView.findViewById(R.id.tv_name);
            mTvTime = (TextView) itemView.findViewById(R.id.tv_time);
            mTvVoiceLength = (TextView) itemView.findViewById(R.id.tv_voice_length);
            mIvSendState = (ImageView) itemView.findViewById(R.id.iv_send_state);
            mIvVoice = (ImageView) itemView.findViewById(R.id.iv_voice);
            mRlVoice = (RelativeLayout) itemView.findViewById(R.id.rl_voice);
        }
    }

    /**
     * Callbacks for taps on rows. The adapter calls them only when a listener is set at tap time.
     */
    public interface OnMessageListener {

        /**
         * Sent when the avatar of any text, image, voice or video row is tapped.
         */
        void onAvatarClick(ImMessage message, int position);

        /**
         * Sent for image taps, for every video tap, and for outgoing voice taps whose file must be
         * downloaded first.
         */
        void onContentClick(ImMessage message, int position);

        /**
         * Sent only from the warning icon of a failed outgoing row.
         */
        void onResendMsg(ImMessage imMessage, int position);

        void onContentLongClick(ImMessage message, int position);

        /**
         * Receives the voice icon's AnimationDrawable from the tapped row. When the file is
         * missing, it arrives after the download completes, and for incoming rows also at tap
         * time.
         */
        void onVoiceClick(ImMessage message, AnimationDrawable animDrawable, int position);

    }
}
