/*
 * Factory that rejects a null TextView and wraps it in an observable emitting its current text and
 * every later change.
 */
package com.d.observable.textview;

import android.widget.TextView;

import com.d.observable.InitialValueObservable;
import com.d.observable.util.Preconditions;

public final class RxTextView {

    public static InitialValueObservable<CharSequence> textChanges(TextView view) {

        //不可为空
        Preconditions.checkNotNull(view, "view == null");

        return new TextViewTextChangesObservable(view);
    }
}
