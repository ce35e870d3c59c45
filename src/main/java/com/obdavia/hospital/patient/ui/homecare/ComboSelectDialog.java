/*
 * Shows a two-column grid of combos loaded through the abstract loadCombos while the dialog is
 * being built, and reports the chosen one to an OnComboSelectListener. Each tap flips the tapped
 * item's isChecked flag, clears the flag on the other checked items and shows or hides that item's
 * description. The sure button passes the listener the last tapped combo if its flag is still set,
 * and null otherwise. selectCombo lets a caller check a combo by comboId before the user taps, and
 * the constructor sizes the window to three quarters of the screen width and shows it.
 */
package com.obdavia.hospital.patient.ui.homecare;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.adapter.TcAdapter;
import com.obdavia.hospital.patient.bean.TcBean;
import com.melvarex.base.widget.rv.ZRecyclerView;

import java.util.List;

public abstract class ComboSelectDialog extends Dialog {
    private TextView sureView;
    private TextView descView;
    private ZRecyclerView recyclerView;
    private TcAdapter adapter;
    /**
     * Filled once from loadCombos and handed to the adapter; item taps change isChecked on these
     * elements and then notify the adapter so the rows redraw.
     */
    private List<TcBean>combos;
    /**
     * The combo last tapped or passed to selectCombo; it stays set after being unchecked, which is
     * why the sure button also tests isChecked.
     */
    private TcBean selectedCombo;

    private OnComboSelectListener listener;

    public void setOnComboSelectListener(OnComboSelectListener listener) {
        this.listener = listener;
    }

    public interface OnComboSelectListener {
        void onSelected(TcBean bean);
    }

    public ComboSelectDialog(Context context) {
        this(context, R.style.CustomDialog);

    }

    /**
     * Builds the whole dialog and calls show at the end, so creating an instance is enough to
     * display it.
     */
    public ComboSelectDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_tc);
        sureView=(TextView)findViewById(R.id.tv_sure);
        descView=(TextView)findViewById(R.id.tv_des);
        sureView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Null reaches the listener both when nothing was tapped and when the last
                    // tapped combo was toggled off again.
                    if (selectedCombo != null) {
                        if (selectedCombo.isChecked) {
                            listener.onSelected(selectedCombo);
                        } else {
                            listener.onSelected(null);
                        }
                    } else {
                        listener.onSelected(null);
                    }

                }
            }
        });
        recyclerView=(ZRecyclerView)findViewById(R.id.rv);
        recyclerView.setLayoutManager(new GridLayoutManager(context,2));
        combos = loadCombos();
        adapter=new TcAdapter(context,combos);
        recyclerView.setAdapter(adapter);
        recyclerView.setZTouchListener(new ZRecyclerView.ZTouchAdapter() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                super.onItemClick(vh);
                // The adapter position is used directly as an index into combos, since the adapter
                // was built from that list.
                int index = vh.getAdapterPosition();
                selectedCombo = combos.get(index);
                int size = combos.size();
                for (int i = 0; i < size; i++) {
                    TcBean tcBean = combos.get(i);
                    if (i == index) {
                        // Tapping a checked item again unchecks it, so the dialog can end with
                        // nothing checked; the description is hidden in that case.
                        tcBean.isChecked = !tcBean.isChecked;
                        adapter.notifyItemChanged(index);
                        descView.setText(tcBean.serviceDesc);
                        descView.setVisibility(tcBean.isChecked?View.VISIBLE:View.INVISIBLE);
                    } else {
                        // Only items that were checked are cleared and redrawn; unchecked rows are
                        // left alone.
                        if (tcBean.isChecked) {
                            tcBean.isChecked = false;
                            adapter.notifyItemChanged(i);
                        }
                    }
                }
            }
        });
        Window window = getWindow();
        WindowManager.LayoutParams lp= window.getAttributes();
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        int width = displayMetrics.widthPixels;
        // The multiply happens before the integer divide: a 1080-pixel-wide screen gives 1080 * 3
        // = 3240, then 3240 / 4 = 810 pixels.
        lp.width=width*3/4;
        window.setAttributes(lp);
        show();
    }

    /**
     * Runs inside this class's constructor, before any field initialiser of a subclass has run, so
     * an implementation can only rely on state available at that point.
     */
    public abstract List<TcBean> loadCombos();

    /**
     * 展示已选套餐
     */
    public void selectCombo(TcBean tcBean) {
        // selectedCombo becomes the passed object itself, not the matching list element, so the
        // sure button reads that object's own isChecked flag.
        selectedCombo = tcBean;
        for (TcBean bean : combos) {
            if (bean.comboId.equals(tcBean.comboId)) {
                bean.isChecked = true;
                adapter.notifyDataSetChanged();
                descView.setText(bean.serviceDesc);
                descView.setVisibility(View.VISIBLE);
            }
        }
    }
}
