/*
 * Shows a tappable frame that opens QyListActivity through goNeedLogin, with its height set by the
 * host.
 */
package com.obdavia.hospital.patient.ui.module;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.ui.frfd.QyListActivity;

public class Module1301010 extends ModuleView {
    private ImageView mImageView;
    private FrameLayout mLayout;

    public Module1301010(Context context) {
        super(context);
    }

    @Override
    public View getContentView() {
        View mView = mInflater.inflate(R.layout.module_1301010, null);
        mLayout = ((FrameLayout) mView.findViewById(R.id.fr));


        mLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goNeedLogin(QyListActivity.class);


            }
        });

        return mView;
    }

    /**
     * The cast holds only when the frame's parent is a FrameLayout, since layout params take their
     * type from the parent. getContentView must also have run first.
     */
    @Override
    public void setModuleHeight(int height) {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mLayout.getLayoutParams();
        layoutParams.height = height;
        mLayout.setLayoutParams(layoutParams);
    }
}
