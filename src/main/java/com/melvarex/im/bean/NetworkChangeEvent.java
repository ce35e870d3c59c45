package com.melvarex.im.bean;

import java.io.Serializable;

/**
 * 网络切换事件
 */
@SuppressWarnings("all")
public class NetworkChangeEvent implements Serializable {
}
