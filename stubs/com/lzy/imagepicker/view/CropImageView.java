// Stand-in for jeasonlzy ImagePicker 0.6.x (com.lzy.imagepicker.view.CropImageView): only its crop-frame Style.
package com.lzy.imagepicker.view;

public class CropImageView {

    public enum Style {
        RECTANGLE, CIRCLE
    }
}
