/*
 * Throws a NullPointerException with the given message when obj is null, otherwise returns.
 */
package com.d.observable.util;

public final class Preconditions {

    public static void checkNotNull(Object obj, String message) {
        if (obj == null)
            throw new NullPointerException(message);
        else
            return;
    }
}
