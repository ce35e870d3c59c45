// Stand-in for jeasonlzy ImagePicker 0.6.x (com.lzy.imagepicker.ui.ImageGridActivity): a grid of the images in MediaStore to pick from.
package com.lzy.imagepicker.ui;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.util.ArrayList;

public class ImageGridActivity extends AppCompatActivity implements AdapterView.OnItemClickListener {

    private ImagePicker imagePicker;
    private final ArrayList<ImageItem> mImages = new ArrayList<>();
    private Button mBtnOk;
    private BaseAdapter mAdapter;
    private int mImageSize;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        imagePicker = ImagePicker.getInstance();
        imagePicker.clearSelectedImages();
        mImageSize = getResources().getDisplayMetrics().widthPixels / 3;

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        mBtnOk = new Button(this);
        mBtnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWithResult();
            }
        });
        root.addView(mBtnOk, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        GridView gridView = new GridView(this);
        gridView.setNumColumns(3);
        mAdapter = new ImageGridAdapter();
        gridView.setAdapter(mAdapter);
        gridView.setOnItemClickListener(this);
        root.addView(gridView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);

        loadImages();
        refreshButton();
    }

    private void loadImages() {
        String[] projection = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.WIDTH, MediaStore.Images.Media.HEIGHT};
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection,
                null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor == null) {
            return;
        }
        try {
            while (cursor.moveToNext()) {
                ImageItem item = new ImageItem();
                item.path = cursor.getString(0);
                item.width = cursor.getInt(1);
                item.height = cursor.getInt(2);
                mImages.add(item);
            }
        } finally {
            cursor.close();
        }
        mAdapter.notifyDataSetChanged();
    }

    private void refreshButton() {
        int count = imagePicker.getSelectedImages().size();
        mBtnOk.setText(imagePicker.isMultiMode() ? "完成(" + count + "/" + imagePicker.getSelectLimit() + ")" : "完成");
        mBtnOk.setEnabled(count > 0);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ImageItem item = mImages.get(position);
        imagePicker.addSelectedImageItem(item, !imagePicker.isSelect(item));
        if (!imagePicker.isMultiMode()) {
            finishWithResult();
            return;
        }
        refreshButton();
        mAdapter.notifyDataSetChanged();
    }

    private void finishWithResult() {
        Intent data = new Intent();
        data.putExtra(ImagePicker.EXTRA_RESULT_ITEMS, imagePicker.getSelectedImages());
        setResult(ImagePicker.RESULT_CODE_ITEMS, data);
        finish();
    }

    private class ImageGridAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mImages.size();
        }

        @Override
        public ImageItem getItem(int position) {
            return mImages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ImageView imageView = (ImageView) convertView;
            if (imageView == null) {
                imageView = new ImageView(ImageGridActivity.this);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setLayoutParams(new AbsListView.LayoutParams(mImageSize, mImageSize));
            }
            ImageItem item = getItem(position);
            boolean selected = imagePicker.isSelect(item);
            int padding = selected ? mImageSize / 12 : 0;
            imageView.setPadding(padding, padding, padding, padding);
            imageView.setBackgroundColor(selected ? Color.parseColor("#1AAD19") : Color.TRANSPARENT);
            if (imagePicker.getImageLoader() != null) {
                imagePicker.getImageLoader().displayImage(ImageGridActivity.this, item.path, imageView, mImageSize, mImageSize);
            }
            return imageView;
        }
    }
}
