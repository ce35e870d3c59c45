package com.melvarex.im.bean;

import java.io.Serializable;

/**
 * Empty serializable type that carries no fields.
 */
public class ImEvent implements Serializable {
}
