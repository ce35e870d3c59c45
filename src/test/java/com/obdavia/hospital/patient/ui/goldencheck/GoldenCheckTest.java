package com.obdavia.hospital.patient.ui.goldencheck;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.ui.me.LoggedInTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** J71: the golden check list, its search and a row's detail page. */
@RunWith(RobolectricTestRunner.class)
public class GoldenCheckTest extends LoggedInTest {

    @Test
    public void listSearchAndDetail() {
        GoldenCheckActivity list = start(GoldenCheckActivity.class);
        list.findViewById(R.id.tv_search).performClick();
        assertEquals("getdata1", ShadowToast.getTextOfLatestToast());
        RecyclerView rows = list.findViewById(R.id.rv);
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        assertEquals(1, rows.getChildCount());
        tapRow(rows, 0);
        Intent detail = started(list);
        assertEquals(GoldenCheckDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertNotNull(detail.getSerializableExtra("bean"));
        assertNotNull(Robolectric.buildActivity(GoldenCheckDetailActivity.class, detail).setup().get().findViewById(R.id.title_bar));
    }
}
