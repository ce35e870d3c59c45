package com.melvarex.im.bean;

import java.io.Serializable;

/**
 * Holds an emoji's name, a resource id and an integer code.
 */
public class Emoji implements Serializable{
    public String name;
    public int res;
    public int code;
}
