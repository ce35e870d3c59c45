package com.melvarex.im.utils;

import com.melvarex.base.utils.PermissionUtil;

/**
 * The IM module's name for the base library's PermissionUtil.
 */
public class ImPermissionUtil extends PermissionUtil {
}
