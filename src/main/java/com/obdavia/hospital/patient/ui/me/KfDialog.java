/*
 * Shows a dialog with a phone row and a flowing set of agent tags, each coloured by whether that
 * agent is online, and reports taps to a listener. A subclass supplies the agents through
 * getKfList, which the constructor calls once. The constructor inflates the layout, wires both
 * click handlers, sizes the window and shows the dialog, so creating an instance is enough to
 * display it. The listener is set only after construction and is read when a tap happens, so both
 * handlers check it for null.
 */
package com.obdavia.hospital.patient.ui.me;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.bean.KFisOnlineBean;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public abstract class KfDialog extends Dialog {

    private TextView telView;
    private TagFlowLayout tagLayout;
    private LayoutInflater inflater;

    /**
     * Copy of the agents taken at construction. Tag clicks index into it by position, which
     * matches the adapter's order because both come from the same getKfList result.
     */
    private List<KFisOnlineBean> kfList = new ArrayList<>();

    public KfDialog(Context context) {
        this(context, R.style.CustomDialog);
    }

    public KfDialog(Context context, int themeResId) {
        super(context, themeResId);
        inflater = LayoutInflater.from(context);
        setContentView(R.layout.dialog_kf);
        telView = (TextView) findViewById(R.id.tv_tel);
        telView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onTelClick();
                }
            }
        });
        tagLayout = (TagFlowLayout) findViewById(R.id.tfl);
        // This runs inside the KfDialog constructor, before a subclass's own constructor body, so
        // an implementation must return its list without relying on state set there.
        final List<KFisOnlineBean> kfList = getKfList();

        this.kfList.addAll(kfList);

        // Online agents get the accent colour and border; every other agent gets the subtitle
        // colour and black border.
        TagAdapter<KFisOnlineBean> tagAdapter = new TagAdapter<KFisOnlineBean>(kfList) {
            @Override
            public View getView(FlowLayout parent, int position, KFisOnlineBean kfBean) {
                View view = inflater.inflate(R.layout.item_dialog_kf, tagLayout, false);
                TextView textView = (TextView) view.findViewById(R.id.tv);
                if(kfBean.isOnline){
                    textView.setTextColor(context.getResources().getColor(R.color.colorAccent));
                    textView.setBackgroundResource(R.drawable.shap_border_accent);
                }else{
                    textView.setTextColor(context.getResources().getColor(R.color.colorSubTitleText));
                    textView.setBackgroundResource(R.drawable.shap_border_black);
                }
                textView.setText(kfBean.name);
                return view;
            }
        };


        tagLayout.setAdapter(tagAdapter);
        tagLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                if (listener != null) {
                    listener.onKfClick(KfDialog.this.kfList.get(position));
                }
                return false;
            }
        });

        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // The width is four fifths of the screen width in pixels, using integer arithmetic: a
        // 1080-pixel-wide screen gives 864.
        layoutParams.width = context.getResources().getDisplayMetrics().widthPixels * 4 / 5;
        window.setAttributes(layoutParams);
        show();
    }

    public interface KfDialogListener {
        void onTelClick();

        void onKfClick(KFisOnlineBean kfBean);
    }

    private KfDialogListener listener;

    public void setListener(KfDialogListener listener) {
        this.listener = listener;
    }

    /**
     * Package-private hook that returns the agents to show. An empty list yields a dialog with
     * only the phone row and no tags.
     */
    abstract List<KFisOnlineBean> getKfList();
}
