/*
 * Serializable pair of counts; ApkDownloadObserver fills both with byte counts.
 */
package com.melvarex.base.upgrade;

import java.io.Serializable;

public class ApkDownloadData implements Serializable {
    public int max;
    public int progress;
}
