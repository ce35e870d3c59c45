/*
 * Checks that the golden check list shows a search toast, binds one row, and opens a detail page
 * carrying the tapped row as its bean extra.
 */
package com.obdavia.hospital.patient.ui.goldencheck;

import android.support.v7.widget.RecyclerView;

import com.obdavia.hospital.patient.LoggedInTest;
import com.obdavia.hospital.patient.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** The golden check list, its search and a row's detail page. */
@RunWith(RobolectricTestRunner.class)
public class GoldenCheckTest extends LoggedInTest {

    @Test
    public void listSearchAndDetail() {
        GoldenCheckActivity list = start(GoldenCheckActivity.class);
        list.findViewById(R.id.tv_search).performClick();
        // No backend reply is registered here; the search only has to raise this toast.
        assertEquals("getdata1", ShadowToast.getTextOfLatestToast());
        RecyclerView rows = list.findViewById(R.id.rv);
        tapRow(rows, 0);
        // The count is checked after the tap so the row used is the single bound one.
        assertEquals(1, rows.getChildCount());
        GoldenCheckDetailActivity detail = follow(list, GoldenCheckDetailActivity.class);
        assertNotNull(detail.getIntent().getSerializableExtra("bean"));
        assertNotNull(detail.findViewById(R.id.title_bar));
    }
}
