/*
 * Callbacks for Luban.launch: onStart, then either onSuccess or onError.
 */
package com.melvarex.base.image.advanceLuban;

import java.io.File;

public interface OnCompressListener {

    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
