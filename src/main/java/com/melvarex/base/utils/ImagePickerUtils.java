/*
 * Opens the image picker's preview-and-delete screen for the given items, starting at position.
 * The result comes back to the activity's onActivityResult under ImagePicker.REQUEST_CODE_PREVIEW.
 */
package com.melvarex.base.utils;

import android.app.Activity;
import android.content.Intent;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;

import java.util.ArrayList;

/**
 * description : 图片选取相关
 */
public class ImagePickerUtils {
    public static void preview(Activity activity, int position, ArrayList<ImageItem> items) {
        Intent intent = new Intent(activity, ImagePreviewDelActivity.class);
        // These extra keys are literals that must match the names the preview activity reads.
        intent.putExtra("selected_image_position", position);
        intent.putExtra("extra_from_items", true);
        intent.putExtra("extra_image_items", items);
        activity.startActivityForResult(intent, ImagePicker.REQUEST_CODE_PREVIEW);
    }
}
