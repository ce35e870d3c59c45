package com.melvarex.im.bean;

import java.io.Serializable;

/**
 * 更新用户的信息
 */
public class ImRefreshUserInfoEvent implements Serializable {
}
