/*
 * Shows the strings from getContents as a list in a dialog three quarters of the screen wide, and
 * reports the tapped row to a listener. The constructor builds the adapter and shows the dialog at
 * once, so the listener is set afterwards.
 */
package com.melvarex.base.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;

import com.melvarex.base.R;
import com.melvarex.base.adapter.SimpleListAdapter;

import java.util.List;

public abstract class SimpleListDialog extends Dialog {
    private ListView mListView;
    private OnSimpleListListener mOnSimpleListListener;
    private SimpleListAdapter mAdapter;

    public void setOnSimpleListListener(OnSimpleListListener onSimpleListListener) {
        this.mOnSimpleListListener = onSimpleListListener;
    }

    public SimpleListDialog(Context context) {
        this(context, R.style.CustomDialog);
    }

    public SimpleListDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_simple_list);
        mListView = (ListView) findViewById(R.id.lv);
        // getContents is called here and again on every tap, so each call must return the same
        // items in the same order, or the reported string will not match the row that was shown.
        mAdapter = new SimpleListAdapter(getContents(), context);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Without a listener, a tap does nothing and the dialog stays open.
                if (mOnSimpleListListener != null) {
                    mOnSimpleListListener.onItemClick(getContents().get(position), position);
                    dismiss();
                }
            }
        });
        Window window = getWindow();
        WindowManager.LayoutParams p = window.getAttributes();
        p.width = context.getResources().getDisplayMetrics().widthPixels * 3 / 4;
        window.setAttributes(p);
        show();
    }

    public interface OnSimpleListListener {
        void onItemClick(String code, int position);
    }

    public abstract List<String> getContents();
}
