/*
 * Abstract popup that lists the strings a subclass returns from getDatas and toggles itself next
 * to an anchor view. Each showPopWindow call rebuilds the content and adapter, then sizes the
 * window from the anchor in setting. It then either dismisses an open window or opens it: below
 * the anchor when the estimated height fits within 90% of the screen height, otherwise above it. A
 * tapped row's position goes to the registered listener, and the popup then closes.
 */
package com.melvarex.base.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melvarex.base.R;

import java.util.List;

public abstract class ListPopWindow extends PopupWindow {
    private int mItemHeight;
    private LayoutInflater mInflater;
    private View mView;
    private View mItemView;
    private ListView mListView;
    private int mHeight;
    private int[] location = new int[2];
    private int mTotalHeight;
    private ListPopWindow.OnListPopWindowListener mOnListPopWindowListener;

    public void setOnListPopWindowListener(ListPopWindow.OnListPopWindowListener onListPopWindowListener) {
        this.mOnListPopWindowListener = onListPopWindowListener;
    }

    public void showPopWindow(Context context, View parent) {
        mTotalHeight = context.getResources().getDisplayMetrics().heightPixels;

        mInflater = LayoutInflater.from(context);
        mView = mInflater.inflate(R.layout.pop_list, null);
        setContentView(mView);
        mItemView = mInflater.inflate(R.layout.item_pop_list, null);
        TextView tv = ((TextView) mItemView.findViewById(R.id.tv));
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tv.getLayoutParams();
        // The row height comes from the TextView's layout height in item_pop_list, so that layout
        // must give it a fixed pixel height for the height estimate below.
        mItemHeight = params.height;
        mListView = (ListView) mView.findViewById(R.id.lv);
        mListView.setAdapter(new ArrayAdapter<String>(context, R.layout.item_pop_list, R.id.tv, getDatas()));

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The dismiss is inside the null check, so with no listener set a tap neither
                // reports nor closes the popup.
                if (mOnListPopWindowListener != null) {
                    mOnListPopWindowListener.onItemClick(position);
                    ListPopWindow.this.dismiss();
                }

            }
        });
        // setting must run before the placement below, because it fills location with the anchor's
        // screen position.
        setting(parent);
        if (!isShowing()) {
            int total = getDatas().size();
            // At most 8 rows are counted, matching the fixed height setting applies from 8 items.
            // With 5 rows of 100 px on a 1920 px screen, an anchor top at 1000 gives 1500 < 1728,
            // so the popup drops down 10 px; at 1400 it gives 1900, so it is placed at y 1400 -
            // 500 - 10 = 890.
            total = total > 8 ? 8 : total;
            mHeight = mItemHeight * total;
            if (location[1] + mHeight < (mTotalHeight * 9 / 10)) {
                showAsDropDown(parent, 0, 10);
            } else {
                showAtLocation(parent, Gravity.NO_GRAVITY, location[0], location[1] - mHeight - 10);
            }
        } else {
            this.dismiss();
        }
    }

    private void setting(View p) {
        p.getLocationOnScreen(location);
        // The anchor's params are cast, so it must sit in a RelativeLayout; the popup takes the
        // anchor's declared width.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) p.getLayoutParams();
        setWidth(params.width);
        if (getDatas().size() < 8) {
            setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            setHeight(p.getContext().getResources().getDimensionPixelOffset(R.dimen.list_pop_max_height));
        }
        setFocusable(true);
        setOutsideTouchable(true);
        update();
        // A background drawable together with outside touchability lets a touch outside the popup
        // dismiss it.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * the implements class need return a not null data
     *
     * @return list data
     */
    public abstract List<String> getDatas();

    /**
     * The position passed here matches the index in the getDatas list, because the adapter is
     * built from that list.
     */
    public interface OnListPopWindowListener {
        void onItemClick(int itemIndex);
    }
}
