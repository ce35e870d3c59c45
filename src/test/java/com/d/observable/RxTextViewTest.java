package com.d.observable;

import android.widget.EditText;

import com.d.observable.textview.RxTextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;

import static org.junit.Assert.assertEquals;

/** The hospital search box's text changes: the text at subscription, each change, and none after disposal. */
@RunWith(RobolectricTestRunner.class)
public class RxTextViewTest {

    @Test
    public void emitsCurrentTextThenChangesUntilDisposed() {
        EditText search = new EditText(RuntimeEnvironment.getApplication());
        search.setText("协");
        List<String> seen = new ArrayList<>();
        Disposable subscription = RxTextView.textChanges(search).subscribe(text -> seen.add(text.toString()));
        search.setText("协和");
        subscription.dispose();
        search.setText("协和医院");
        assertEquals("[协, 协和]", seen.toString());
    }
}
