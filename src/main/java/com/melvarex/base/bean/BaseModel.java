package com.melvarex.base.bean;

import java.io.Serializable;

/**
 * Base of the beans: they are cached, put in bundles and cloned, so it is Serializable.
 */
public class BaseModel implements Serializable {
}
