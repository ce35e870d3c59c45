/*
 * A dialog that lists strings supplied by the subclass, reports the tapped item and its position,
 * then closes. The constructor builds the list, sets the window to three quarters of the screen
 * width and shows it at once.
 */
package com.melvarex.im.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;

import com.melvarex.im.R;
import com.melvarex.im.adapter.ImSimpleListAdapter;

import java.util.List;

public abstract class ImSimpleListDialog extends Dialog{
    private OnSimpleListListener mOnSimpleListListener;
    private ListView mListView;
    private ImSimpleListAdapter mAdapter;

    public void setOnSimpleListListener(OnSimpleListListener onSimpleListListener) {
        mOnSimpleListListener = onSimpleListListener;
    }

    public ImSimpleListDialog(Context context) {
        this(context,R.style.CustomDialog);
    }

    public ImSimpleListDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.im_dialog_simple_list);
        mListView = (ListView) findViewById(R.id.lv);

        // getContents is called here, during the superclass constructor, and again on each tap. It
        // should return the same list both times so positions match.
        mAdapter = new ImSimpleListAdapter(getContents(),context);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // With no listener set, a tap does nothing, not even dismiss.
                if (mOnSimpleListListener != null){
                    mOnSimpleListListener.onItemClick(getContents().get(position),position);
                    dismiss();
                }
            }
        });

        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        int mScreenWidth = context.getResources().getDisplayMetrics().widthPixels;
        // For example, a 1080 px wide screen gives an 810 px dialog.
        lp.width = 3 * mScreenWidth / 4;
        window.setAttributes(lp);
        show();
    }

    public interface OnSimpleListListener{
        void onItemClick(String content,int position);
    }

    public abstract List<String> getContents();
}
