package com.melvarex.im.bean;

import java.io.Serializable;

/**
 * Carries one file path string, such as a camera image path on external storage.
 */
public class FilePathBean implements Serializable {

    /**
     * filePath : /storage/emulated/0/DCIM/Camera/IMG_20181025_221931.jpg
     */

    public String filePath;
}
