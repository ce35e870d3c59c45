/*
 * A marker annotation for fields, kept at runtime so reflection can find it.
 */
package com.melvarex.base.widget.rv;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface RvContent {
    //标注rv item内容的字段
}
