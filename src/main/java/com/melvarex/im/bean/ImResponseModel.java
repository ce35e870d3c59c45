package com.melvarex.im.bean;

import java.io.Serializable;

/**
 * Generic response wrapper pairing a typed data payload with a message and a code string.
 */
public class ImResponseModel<T> implements Serializable {
    public T data;
    public String message;
    public String code;
}
