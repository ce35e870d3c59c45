/*
 * Declares an annotation with no elements, kept for runtime reflection.
 */
package com.melvarex.base.scope;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ActivityScope {
}
