package com.melvarex.im.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.melvarex.im.BaseImFragment;
import com.melvarex.im.IM;
import com.melvarex.im.IMConstant;
import com.melvarex.im.R;
import com.melvarex.im.adapter.ImChatListAdapter;
import com.melvarex.im.bean.ConnectStateEvent;
import com.melvarex.im.bean.ImConversation;
import com.melvarex.im.bean.ImEvent;
import com.melvarex.im.bean.ImResponseModel;
import com.melvarex.im.bean.ImUser;
import com.melvarex.im.bean.MessageReciveEvent;
import com.melvarex.im.bean.NetworkChangeEvent;
import com.melvarex.im.db.ConversationDao;
import com.melvarex.im.db.IMDb;
import com.melvarex.im.db.MessageDao;
import com.melvarex.im.listener.ImListener;
import com.melvarex.im.utils.ImLogUtils;
import com.melvarex.im.utils.ImRxObserver;
import com.melvarex.im.utils.ImServerExcption;
import com.melvarex.im.utils.ImUtils;
import com.melvarex.im.widget.ImAlertDialog;
import com.melvarex.im.widget.ImSimpleListDialog;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Conversation list screen. It shows local conversations first, then replaces them with the server
 * list, and reacts to connection, network and message events posted through EventBus.
 */
public class ImChatListFragment extends BaseImFragment {

    private SwipeRefreshLayout mSwipeRefreshLayout;
    private RecyclerView mRecyclerView;
    private List<ImConversation> mList = new ArrayList<ImConversation>();
    /**
     * Scratch buckets for sorting. mList is rebuilt as all pinned entries followed by all unpinned
     * ones, and the adapter holds mList itself.
     */
    private List<ImConversation> mTopList = new ArrayList<ImConversation>();
    private List<ImConversation> mUnTopList = new ArrayList<ImConversation>();

    private ImChatListAdapter mAdapter;
    private RelativeLayout mEmptyLayout;

    private RelativeLayout mLayout;
    private TextView mTvTips;
    private TextView mTvNoNet;
    private TextView mTvLogin;
    private RelativeLayout mRlTitleBar;

    private ConversationDao mConversationDao;
    private MessageDao mMessageDao;
    private IMDb mIMDb;

    /**
     * Positions are shared with OPTIONS1 and with the switch in onItemLongClick: 0 marks unread, 1
     * toggles pinning, 2 deletes. Keep the order in both arrays.
     */
    private static final String[] OPTIONS = new String[]{"标为未读", "置顶", "删除"};
    private static final String[] OPTIONS1 = new String[]{"标为未读", "取消置顶", "删除"};

    /**
     * A new message only rereads the local database. Nothing is requested from the server here.
     */
    @Subscribe
    public void onEvent(MessageReciveEvent event) {
        getData(true);
    }

    /**
     * Events can arrive off the main thread, so the state is moved to the main thread before views
     * are touched. State 1 hides the tip and does a full reload, -1 re-evaluates login, network
     * and socket, and any other value is ignored.
     */
    @Subscribe
    public void onEvent(ConnectStateEvent event) {
        if (event == null) return;
        Observable.just(event.state).observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Consumer<Integer>() {
                @Override
                public void accept(Integer i) throws Exception {
                    if (i == 1) {
                        // Registration lasts from onCreate to onDestroy, longer than the view, so
                        // an event can arrive before onViewCreated has assigned mLayout.
                        if (mLayout != null) mLayout.setVisibility(View.GONE);
                        getData(false);
                    } else if (i == -1) {
                        safeHand();
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    ImLogUtils.logInfo("ConnectStateEvent: " + throwable.getMessage());
                }
            });
    }

    @Subscribe
    public void onEvent(NetworkChangeEvent event) {
        if (!ImUtils.isNetAvaliable(mContext)) {
            mTvNoNet.setVisibility(View.VISIBLE);
        } else {
            mTvNoNet.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mIMDb = IMDb.getInstance(getContext());
        mConversationDao = mIMDb.getConversationDao();
        mMessageDao = mIMDb.getMessageDao();

        // Registering in onCreate rather than onViewCreated means a recreated view does not
        // register twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_im_chat_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRlTitleBar = (RelativeLayout) view.findViewById(R.id.rl_tilte_bar);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The title bar is made visible only when the "showTitle" argument is true. Otherwise
            // it keeps its layout visibility.
            boolean showTitle = bundle.getBoolean("showTitle");
            if (showTitle) mRlTitleBar.setVisibility(View.VISIBLE);
        }
        mLayout = (RelativeLayout) view.findViewById(R.id.rl_tip);
        mEmptyLayout = (RelativeLayout) view.findViewById(R.id.rl_empty);
        mTvTips = (TextView) view.findViewById(R.id.tv_tips);
        mTvNoNet = (TextView) view.findViewById(R.id.tv_no_net);
        mTvLogin = (TextView) view.findViewById(R.id.tv_login);
        mTvLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ImListener listener = IM.getInstance().getImListener();
                // With no ImListener set, tapping login does nothing.
                if (listener != null) listener.onNeedLogin();
            }
        });

        mSwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.srl);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData(false);
            }
        });
        mRecyclerView = (RecyclerView) view.findViewById(R.id.rv);
        mRecyclerView.setFocusable(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mAdapter = new ImChatListAdapter(getContext(), mList);
        mAdapter.setOnChatListListener(new ImChatListAdapter.OnChatListListener() {
            @Override
            public void onItemClick(ImConversation conversation) {
                if (conversation == null) return;
                Intent intentChat = new Intent(getContext(), ImChatActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("BUNDLE_CONVERSATION", conversation);

                intentChat.putExtras(bundle);
                startActivity(intentChat);
            }

            @Override
            public void onItemLongClick(final ImConversation conversation) {
                final boolean isTop = conversation.isTop;
                final ImSimpleListDialog dialog = new ImSimpleListDialog(getContext()) {
                    @Override
                    public List<String> getContents() {
                        if (isTop) {
                            return Arrays.asList(OPTIONS1);
                        } else {
                            return Arrays.asList(OPTIONS);
                        }
                    }
                };
                dialog.setOnSimpleListListener(new ImSimpleListDialog.OnSimpleListListener() {
                    @Override
                    public void onItemClick(String content, int position) {
                        switch (position) {
                            case 0:
                                // Marking unread sets the count to 1, saves it, and posts ImEvent
                                // for other subscribers to refresh their totals.
                                conversation.msgCount = 1;
                                mAdapter.notifyDataSetChanged();
                                mConversationDao.save(conversation);
                                EventBus.getDefault().post(new ImEvent());
                                break;
                            case 1:
                                if (isTop) {
                                    conversation.isTop = false;
                                } else {
                                    conversation.isTop = true;
                                }
                                mConversationDao.save(conversation);
                                // Reloading from the database, rather than calling
                                // notifyDataSetChanged, re-sorts the list so the toggled entry
                                // moves between the pinned and unpinned groups.
                                getData(true);
                                break;
                            case 2:
                                final ImAlertDialog alertDialog = new ImAlertDialog(mContext) {
                                    @Override
                                    public String getContent() {
                                        return "删除后该会话聊天数据不可恢复，是否确认删除？";
                                    }
                                };
                                alertDialog.setOnAlertListener(new ImAlertDialog.OnAlertListener() {
                                    @Override
                                    public void onSure() {
                                        alertDialog.dismiss();
                                        String id = "";
                                        String user = "";

                                        // chatType 2 is keyed by the peer in `to`, and every other
                                        // type by group_id. If either that key or `from` is empty,
                                        // the delete is dropped silently after the dialog closes.
                                        if (conversation.chatType == IMConstant.CONVERSATION_TYPE_PRIVATE) {
                                            id = conversation.to;
                                        } else {
                                            id = conversation.group_id;
                                        }

                                        user = conversation.from;
                                        if (TextUtils.isEmpty(id) || TextUtils.isEmpty(user)) return;
                                        mImApi.deleteSession(user, id, conversation.chatType)
                                            .flatMap(new Function<ImResponseModel<Void>, ObservableSource<Void>>() {
                                                @Override
                                                public ObservableSource<Void> apply(ImResponseModel<Void> voidImResponseModel) throws Exception {
                                                    // On code "200" the stream completes without
                                                    // emitting, so next() is never called. All success
                                                    // handling lives in complete().
                                                    if (voidImResponseModel.code.equals("200")) {
                                                        return Observable.create(new ObservableOnSubscribe<Void>() {
                                                            @Override
                                                            public void subscribe(ObservableEmitter<Void> e) throws Exception {
                                                                e.onComplete();
                                                            }
                                                        });
                                                    } else {
                                                        return Observable.error(new ImServerExcption(voidImResponseModel.message));
                                                    }
                                                }
                                            })
                                            .subscribeOn(Schedulers.io())
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe(new ImRxObserver<Void>() {
                                                @Override
                                                public void subscribe(Disposable d) {

                                                }

                                                @Override
                                                public void error(String msg) {
                                                    Toast.makeText(mContext, "删除失败" + msg, Toast.LENGTH_SHORT).show();
                                                }

                                                @Override
                                                public void next(Void aVoid) {

                                                }

                                                @Override
                                                public void complete() {
                                                    super.complete();
                                                    Toast.makeText(mContext, "删除成功", Toast.LENGTH_SHORT).show();
                                                    // Local removal happens only after the server
                                                    // confirms. On failure the row stays and a toast
                                                    // shows the message.
                                                    mList.remove(conversation);
                                                    mAdapter.notifyDataSetChanged();

                                                    IM.getInstance().deleteConversation(conversation);
                                                    if (mList.size() == 0) {
                                                        mEmptyLayout.setVisibility(View.VISIBLE);
                                                    } else {
                                                        mEmptyLayout.setVisibility(View.GONE);
                                                    }
                                                }
                                            });
                                    }

                                    @Override
                                    public void onCancel() {
                                        alertDialog.dismiss();
                                    }
                                });
                                break;
                        }
                    }
                });

            }
        });
        mRecyclerView.setAdapter(mAdapter);

    }

    /**
     * Decides which banner to show and whether to load. With no user or an incomplete user, the
     * tip layout is shown. With no network, the no-network text is shown and loading still runs.
     * With network but no socket, "connecting" is shown and no load runs. When connected, the data
     * loads.
     */
    private void safeHand() {
        final ImUser user = IM.getInstance().getImUser();
        if (user == null || TextUtils.isEmpty(user.imUserId) || TextUtils.isEmpty(user.userId)) {
            mLayout.setVisibility(View.VISIBLE);
            mTvTips.setVisibility(View.GONE);
            mTvTips.setText("请登录!");
        } else {
            // 用户信息完整
            if (!ImUtils.isNetAvaliable(mContext)) {
                mTvNoNet.setVisibility(View.VISIBLE);
                mLayout.setVisibility(View.GONE);
                getData(false);
            } else {
                mTvNoNet.setVisibility(View.GONE);
                // While the socket is down, the list is not loaded here. A later ConnectStateEvent
                // with state 1 triggers the load.
                if (!IM.getInstance().websocketIsConnect()) {
                    mLayout.setVisibility(View.VISIBLE);
                    mTvLogin.setVisibility(View.GONE);
                    mTvTips.setVisibility(View.VISIBLE);
                    mTvTips.setText("聊天服务器连接中...");
                } else {
                    mLayout.setVisibility(View.GONE);
                    getData(false);
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the screen, so banners and data follow any change made while the
        // screen was away.
        safeHand();
    }

    /**
     * Fetches the session list, rewrites ids into the local form, carries over local-only fields,
     * saves the result under userId, and emits it. A null data payload completes without emitting.
     */
    private void getFromServer(final String userId) {
        mImApi.listSession(IM.getInstance().getImUser().imUserId, null, null, "0", "10000")
            .flatMap(new Function<ImResponseModel<List<ImConversation>>, ObservableSource<List<ImConversation>>>() {
                @Override
                public ObservableSource<List<ImConversation>> apply(ImResponseModel<List<ImConversation>> conversationListImResponseModel) throws Exception {
                    final List<ImConversation> data = conversationListImResponseModel.data;
                    if (!conversationListImResponseModel.code.equals("200")) {
                        return Observable.error(new ImServerExcption(conversationListImResponseModel.message));
                    } else {
                        return Observable.create(new ObservableOnSubscribe<List<ImConversation>>() {
                            @Override
                            public void subscribe(ObservableEmitter<List<ImConversation>> e) throws Exception {
                                if (data != null) {
                                    final String imUserId = IM.getInstance().getImUser().imUserId;
                                    for (ImConversation con : data) {
                                        int chatType = con.chatType;
                                        String from = con.from;
                                        String to = con.to;
                                        String groupId = con.group_id;

                                        // For chatType 2, `from` always becomes the current user
                                        // and `to` the other party. The id is then derived from
                                        // imUserId plus the peer, whichever side sent. Example:
                                        // with imUserId "a", a session from "b" to "a" and one
                                        // from "a" to "b" both end up with from "a", to "b" and id
                                        // getEncryption("ab").
                                        if (chatType == IMConstant.CONVERSATION_TYPE_PRIVATE) {
                                            if (!TextUtils.isEmpty(from) && !TextUtils.isEmpty(to)) {
                                                if (imUserId.equals(from)) {
                                                    con.id = ImUtils.getEncryption(imUserId + to);
                                                    con.from = imUserId;
                                                    con.to = to;
                                                } else {
                                                    con.id = ImUtils.getEncryption(imUserId + from);
                                                    con.from = imUserId;
                                                    con.to = from;
                                                }
                                            }
                                        } else if (chatType == IMConstant.CONVERSATION_TYPE_GROUP && !TextUtils.isEmpty(groupId)) {
                                            con.id = groupId;
                                            con.from = imUserId;
                                            con.group_id = groupId;
                                        }

                                        // 获取本地会话，重新赋值
                                        try {
                                            // Pin state, unread count and member avatars are
                                            // copied from the shown entry with the same id, so a
                                            // server refresh does not reset them.
                                            for (ImConversation conversation1 : mList) {
                                                if (!TextUtils.isEmpty(conversation1.id) && conversation1.id.equals(con.id)) {
                                                    con.isTop = conversation1.isTop;
                                                    con.msgCount = conversation1.msgCount;
                                                    con.menberAvatars = conversation1.menberAvatars;
                                                }
                                            }
                                        } catch (Exception e1) {
                                        }

                                        // getAll(userId) reads rows by this tag, so without it
                                        // saved rows would not come back on the next local load.
                                        con.dbUserId = userId;
                                    }

                                    mConversationDao.save(data); // 保存会话table
                                    // 这里没存消息table
                                    e.onNext(data);
                                }
                                e.onComplete();
                            }
                        });
                    }

                }
            })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new ImRxObserver<List<ImConversation>>() {
                @Override
                public void subscribe(Disposable d) {

                }

                @Override
                public void error(final String msg) {
                    Toast.makeText(mContext, msg + "", Toast.LENGTH_SHORT).show();
                    mSwipeRefreshLayout.setRefreshing(false);
                }

                @Override
                public void complete() {
                    super.complete();
                    mSwipeRefreshLayout.setRefreshing(false);
                }

                @Override
                public void next(List<ImConversation> data) {
                    mSwipeRefreshLayout.setRefreshing(false);
                    // An empty server list never clears the screen; the local rows stay.
                    if (data.size() == 0) return;
                    // The shown list is replaced only when nothing is shown or the server returns
                    // an entry that mList.equals does not match. In that case every entry goes
                    // into the unpinned group in server order.
                    boolean contained = mList.containsAll(data);
                    if (mList.size() == 0 || !contained) {
                        mTopList.clear();
                        mUnTopList.clear();
                        mList.clear();
                        mUnTopList.addAll(data);
                        mList.addAll(mUnTopList);
                        mAdapter.notifyDataSetChanged();
                        mConversationDao.save(data);
                        if (mList.size() == 0) {
                            mEmptyLayout.setVisibility(View.VISIBLE);
                        } else {
                            mEmptyLayout.setVisibility(View.GONE);
                        }
                    }
                }
            });
    }

    /**
     * Loads local rows first. Only after that completes, and only when isOnlyLoadLocaldata is
     * false, does it ask the server, so the server pass can see the local fields it copies over.
     * Without a user or a userId, nothing happens.
     */
    private void getData(boolean isOnlyLoadLocaldata) {
        final ImUser imUser = IM.getInstance().getImUser();
        if (imUser == null) return;

        final String userId = imUser.userId;
        if (TextUtils.isEmpty(userId)) return;

        //从本地数据库获取
        Observable.timer(1, TimeUnit.MILLISECONDS).map(new Function<Long, List<ImConversation>>() {
            @Override
            public List<ImConversation> apply(Long aLong) throws Exception {
                return mConversationDao.getAll(userId);
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new ImRxObserver<List<ImConversation>>() {
            @Override
            public void subscribe(Disposable d) {
            }

            @Override
            public void error(String msg) {
                Toast.makeText(mContext, msg + "", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void next(List<ImConversation> data) {
                // 分置顶，非置顶
                mTopList.clear();
                mUnTopList.clear();
                mList.clear();

                // Pinned rows are placed first. Each group keeps the order getAll returned.
                for (ImConversation con : data) {
                    if (con.isTop) mTopList.add(con);
                    else mUnTopList.add(con);
                }

                mList.addAll(mTopList);
                mList.addAll(mUnTopList);
                mAdapter.notifyDataSetChanged();

                if (mList.size() == 0) {
                    mEmptyLayout.setVisibility(View.VISIBLE);
                } else {
                    mEmptyLayout.setVisibility(View.GONE);
                }

            }

            @Override
            public void complete() {
                super.complete();
                if (!isOnlyLoadLocaldata) getFromServer(userId);
            }
        });

    }
}
