package com.melvarex.im.utils;

import com.melvarex.base.utils.StatusBarUtil;

/**
 * The IM module's name for the base library's StatusBarUtil.
 */
public class ImStatusBarUtil extends StatusBarUtil {
}
