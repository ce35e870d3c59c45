package com.obdavia.hospital.patient.ui.comment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.obdavia.hospital.patient.Backend;
import com.obdavia.hospital.patient.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.obdavia.hospital.patient.ui.doctor.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** J30: reach customer service by phone (asking for the call permission first) or the VIP booking service. */
@RunWith(RobolectricTestRunner.class)
public class ContactKfTest {
    @Rule public Backend backend = new Backend();

    @Test
    public void callOrOpenTheBookingService() {
        login();
        ContactKfActivity contact = Robolectric.buildActivity(ContactKfActivity.class).setup().get();
        contact.findViewById(R.id.tv_tel).performClick();
        assertNotEquals(Intent.ACTION_CALL, started(contact).getAction());
        assertArrayEquals(new String[]{Manifest.permission.CALL_PHONE},
                shadowOf(contact).getLastRequestedPermission().requestedPermissions);
        contact.onRequestPermissionsResult(100, new String[]{Manifest.permission.CALL_PHONE}, new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue(toasted("没有开启拨打电话的权限"));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        contact.findViewById(R.id.tv_tel).performClick();
        Intent call = started(contact);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:000-0000-0000", call.getDataString());

        contact.findViewById(R.id.tv_kf).performClick();
        assertEquals("com.obdavia.hospital.patient.ui.me.VipServiceActivity", started(contact).getComponent().getClassName());
    }
}
