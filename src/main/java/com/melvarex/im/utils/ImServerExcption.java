package com.melvarex.im.utils;

import com.melvarex.base.net.ServerExcption;

/**
 * An IM server answer whose code is not "200", carrying the server's message.
 */
public class ImServerExcption extends ServerExcption {

    public ImServerExcption(String msg) {
        super(msg);
    }
}
