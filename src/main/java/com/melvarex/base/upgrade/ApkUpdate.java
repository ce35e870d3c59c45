/*
 * Serializable record of string fields describing an offered app update.
 */
package com.melvarex.base.upgrade;

import java.io.Serializable;

public class ApkUpdate implements Serializable {
    public String code;
    public String name;
    public String hint;
    public String url;
    public String appName;
    public String content;
    public String mandatory;
}
