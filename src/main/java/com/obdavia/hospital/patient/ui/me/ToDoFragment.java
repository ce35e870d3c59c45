package com.obdavia.hospital.patient.ui.me;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.obdavia.hospital.patient.BaseFragment;
import com.obdavia.hospital.patient.BaseWebActivity;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.adapter.ToDoAdapter;
import com.obdavia.hospital.patient.binding.BaseSwipeRefreshBinding;
import com.obdavia.hospital.patient.bean.PatientDocumentUrlBean;
import com.obdavia.hospital.patient.bean.ToDoItem;
import com.obdavia.hospital.patient.bean.TodoExtraBean;
import com.obdavia.hospital.patient.bean.User;
import com.obdavia.hospital.patient.bean.WebParamBean;
import com.obdavia.hospital.patient.ui.doctor.IndividuationActivity;
import com.google.gson.Gson;
import com.melvarex.base.RxObserver;
import com.melvarex.base.widget.rv.ZRecyclerView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//待办
public class ToDoFragment extends BaseFragment<BaseSwipeRefreshBinding> {

  /**
   * Current page, counted from 1; pages above 1 are appended rather than replacing the list.
   */
  private int page = 1;

  /**
   * The same list instance is handed to the adapter, so later updates clear and refill it rather
   * than reassign it.
   */
  private List<ToDoItem> items;
  private ToDoAdapter adapter;
  /**
   * Read from the cache when the layout id is requested, which happens before onViewCreated first
   * uses user.userId.
   */
  private User user;
  private int todoType;
  private Gson gson;

  @Override public int getLayoutId() {
    user = mCacheUtils.getModel(User.class);
    return R.layout.fragment_to_do;
  }

  @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    gson = new Gson();
    Bundle arguments = getArguments();
    todoType = arguments.getInt("TODOTYPE");
    items = new ArrayList<>();
    adapter = new ToDoAdapter(mActivity, items, todoType);
    binding.swipeRefresh.setColorSchemeResources(R.color.colorAccent);
    binding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override public void onRefresh() {
        page = 1;
        loadItems(user.userId, todoType, page);
      }
    });
    binding.recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
    binding.recyclerView.setAdapter(adapter);

    binding.recyclerView.setZTouchListener(new ZRecyclerView.ZTouchAdapter() {

      @Override public void onItemClick(final RecyclerView.ViewHolder vh) {
        super.onItemClick(vh);
        int adapterPosition = vh.getAdapterPosition();
        // The adapter position indexes the same items list that the adapter displays.
        final ToDoItem toDoItem = items.get(adapterPosition);

        final String forwordId = toDoItem.forwordId;

        // For "D0005" items, extraPara holds JSON whose toItemId selects a patient document; its
        // URL is fetched and opened in a web page.
        if (!TextUtils.isEmpty(forwordId) && forwordId.equals("D0005")) {
          String extraPara = toDoItem.extraPara;
          if (!TextUtils.isEmpty(extraPara)) {
            String toItemId = new Gson().fromJson(extraPara, TodoExtraBean.class).toItemId;
            api.getPatientDocumentUrl("" + toItemId).compose(mRxHelper.apply()).subscribe(new RxObserver() {

              @Override public void next(Object o) {
                handleDocument((PatientDocumentUrlBean) o);
              }

              public void handleDocument(PatientDocumentUrlBean urlBean) {

                WebParamBean bean = new WebParamBean();
                bean.url = urlBean.patientDocumentUrl;
                bean.title = "代办事项";
                Bundle bundle = new Bundle();
                bundle.putSerializable("bean", bean);
                navigateWithArgs(BaseWebActivity.class, bundle);


              }

              @Override public void subscribe(Disposable d) {
                mCompositeDisposable.add(d);
              }

              @Override public void error(String msg) {
                showToast(msg);
              }

              // Marking done happens in complete(), not in next or error.
              @Override
              public void complete() {
                super.complete();
                markDone(toDoItem.toDoId);
              }
            });
          }
        } else if(!TextUtils.isEmpty(forwordId) && forwordId.equals("D0006")) {
          String extraPara = toDoItem.extraPara;
          if (!TextUtils.isEmpty(extraPara)) {
            String toItemId = new Gson().fromJson(extraPara, TodoExtraBean.class).toItemId;
            Bundle bundle = new Bundle();
            bundle.putString("toItemId", toItemId);
            navigateWithArgsIfLoggedIn(IndividuationActivity.class, bundle);
            markDone(toDoItem.toDoId);
          }
        } else {
          // Any other forwordId, including an empty one, is only marked done. An empty extraPara
          // in the two branches above does nothing, not even mark done.
          markDone(toDoItem.toDoId);
        }
      }

      @Override public void pullToRefresh(RecyclerView rv) {
        super.pullToRefresh(rv);
        page = 1;
        loadItems(user.userId, todoType, page);
      }

      @Override public void loadMore() {
        super.loadMore();
        page++;
        loadItems(user.userId, todoType, page);
      }
    });
    loadItems(user.userId, todoType, page);
  }

  public void showToast2(String msg) {
    showToast(msg);
  }

  /**
   * Refills the list in place and redraws everything; used for page 1.
   */
  public void setItems(List<ToDoItem> ps) {
    items.clear();
    items.addAll(ps);
    adapter.notifyDataSetChanged();
  }

  public void appendItems(List<ToDoItem> ps) {
    // An empty page still shows a toast and sends a zero-length insert notification, leaving the
    // list unchanged.
    if (ps.size() == 0) {
      showToast("暂无更多数据");
    }
    int positionStart = items.size();
    int itemCount = ps.size();
    items.addAll(ps);
    // Inserting at the old size animates only the new rows: with 10 rows shown and 10 arriving,
    // rows 10 to 19 are added.
    adapter.notifyItemRangeInserted(positionStart, itemCount);
  }

  public void stopRefreshing() {
    binding.swipeRefresh.setRefreshing(false);
  }

  /**
   * Builds the request with a page size of 10. Page 1 stops the spinner and replaces the list,
   * while later pages append.
   */
  public void loadItems(String userId, int todoType, final int pageNum) {
    Map<String, Object> params = new HashMap<>();
    params.put("userOrDoctorId", userId);
    params.put("toDoType", todoType);
    params.put("page", pageNum);
    params.put("pSize", 10);

    api.listToDoItems(params).compose(mRxHelper.apply()).subscribe(new RxObserver() {

      @Override public void next(Object o) {
        handleItems((List) o);
      }

      public void handleItems(List<ToDoItem> items) {
        if (pageNum > 1) {
          appendItems(items);
        } else {
          stopRefreshing();
          setItems(items);
        }
      }

      @Override public void subscribe(Disposable d) {
        mCompositeDisposable.add(d);
      }

      @Override public void error(String msg) {
        stopRefreshing();
        if (pageNum > 1) {
          // Undoes the increment from loadMore so a retry asks for the same page: a failed page 3
          // leaves page at 2, and the next loadMore requests 3 again.
          page--;
        }
        showToast2(msg);
      }

      @Override public void onComplete() {
        super.onComplete();
        stopRefreshing();
      }
    });

  }

  /**
   * Reports the item finished. The reply is ignored, only errors are shown, and the local list is
   * not changed.
   */
  public void markDone(String toDoId) {

    Map<String, Object> params = new HashMap<>();
    params.put("toDoId", toDoId);

    api.finishToDoItem(params).compose(mRxHelper.apply()).subscribe(new RxObserver() {

      @Override public void subscribe(Disposable d) {
        mCompositeDisposable.add(d);
      }

      @Override public void error(String msg) {
        showToast2(msg);
      }

      @Override public void complete() {
        super.complete();
      }

      @Override public void next(Object o) {
      }
    });
  }
}
