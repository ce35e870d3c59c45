/*
 * Emits a TextView's current text on subscribe, then each new text reported by a TextWatcher
 * attached for that subscriber. Disposing the subscription detaches the watcher, and
 * MainThreadDisposable runs that removal on the main thread.
 */
package com.d.observable.textview;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import com.d.observable.InitialValueObservable;

import io.reactivex.Observer;
import io.reactivex.android.MainThreadDisposable;

final class TextViewTextChangesObservable extends InitialValueObservable {

    @Override
    protected Object getInitialValue() {
        return getText();
    }

    TextViewTextChangesObservable(TextView view) {
        this.view = view;
    }

    protected void addListener(Observer observer) {
        TextChangeListener listener = new TextChangeListener(view, observer);
        // onSubscribe comes before the watcher is attached and before the base class emits the
        // initial value, so the observer can dispose before any text arrives.
        observer.onSubscribe(listener);
        view.addTextChangedListener(listener);
    }

    protected CharSequence getText() {
        return view.getText();
    }

    private final TextView view;

    static final class TextChangeListener extends MainThreadDisposable implements TextWatcher {

        TextChangeListener(TextView view, Observer<? super CharSequence> observer) {
            this.view = view;
            this.observer = observer;
        }

        public void afterTextChanged(Editable editable) {
        }

        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        }

        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            // Edits that land after disposal but before the watcher is removed are dropped.
            if (!isDisposed())
                observer.onNext(charSequence);
        }

        protected void onDispose() {
            view.removeTextChangedListener(this);
        }

        private final TextView view;
        private final Observer<? super CharSequence> observer;
    }
}
