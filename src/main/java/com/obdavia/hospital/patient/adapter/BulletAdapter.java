/*
 * Binds each Bullet to an item_bullet row through its data binding. It forces every row to half of
 * the given item height, and writes a label chosen from the bullet's numeric type into the type
 * view.
 */
package com.obdavia.hospital.patient.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.binding.BulletItemBinding;
import com.obdavia.hospital.patient.bean.Bullet;
import com.melvarex.base.widget.rv.ZAdapter;

import java.util.List;

/**
 * @文件名: BulletAdapter.java
 */
public class BulletAdapter extends ZAdapter<Bullet, BulletItemBinding> {

    private int itemHeight;

    public BulletAdapter(Context context, List<Bullet> mDatas, int itemHeight) {
        super(context, mDatas);
        this.itemHeight = itemHeight;
    }

    /**
     * Only rows bound after this call pick up the new height; nothing here asks the list to
     * rebind.
     */
    public void setItemHeight(int itemHeight) {
        this.itemHeight = itemHeight;
    }

    @Override
    public void onBind(BulletItemBinding binding, int position) {
        Bullet item = mDatas.get(position);
        binding.setBullet(item);

        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) binding.root.getLayoutParams();
        // Halving lets two rows fill one itemHeight. For example, 300 gives rows 150 pixels tall,
        // and integer division drops any odd pixel.
        params.height = itemHeight / 2;
        binding.root.setLayoutParams(params);

        // Codes 1 to 4 each pick a fixed label, and any other code keeps the empty string, so a
        // recycled row never keeps the previous row's label.
        String type = "";
        switch (item.type) {
            case 1:
                type = "医生";
                break;
            case 2:
                type = "门诊";
                break;
            case 3:
                type = "专家";
                break;

            case 4:
                type = "用户";
                break;
        }

        binding.typeView.setText(type);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_bullet;
    }
}
