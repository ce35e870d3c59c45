/*
 * Runtime-visible field marker that RvHelper reads to decide item identity.
 */
package com.melvarex.base.widget.rv;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
public @interface RvId {
}
