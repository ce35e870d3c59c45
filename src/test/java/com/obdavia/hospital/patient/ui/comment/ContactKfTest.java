/*
 * Walks the contact screen in one test. Without the call permission, tapping the number asks for
 * CALL_PHONE instead of dialing, and a denied result for request code 100 shows a toast. Once the
 * permission is granted, the same tap starts ACTION_CALL with a tel: URI. The other row opens the
 * VIP service screen, which is checked by its class name.
 */
package com.obdavia.hospital.patient.ui.comment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.obdavia.hospital.patient.LoggedInTest;
import com.obdavia.hospital.patient.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Reach customer service by phone (asking for the call permission first) or the VIP booking service. */
@RunWith(RobolectricTestRunner.class)
public class ContactKfTest extends LoggedInTest {

    @Test
    public void callOrOpenTheBookingService() {
        ContactKfActivity contact = start(ContactKfActivity.class);
        contact.findViewById(R.id.tv_tel).performClick();
        // Without the permission, whatever was started must not be a call.
        assertNotEquals(Intent.ACTION_CALL, started(contact).getAction());
        assertArrayEquals(new String[]{Manifest.permission.CALL_PHONE},
                shadowOf(contact).getLastRequestedPermission().requestedPermissions);
        // Delivered by hand with request code 100, the code the screen answers with the permission
        // toast.
        contact.onRequestPermissionsResult(100, new String[]{Manifest.permission.CALL_PHONE}, new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue(toasted("没有开启拨打电话的权限"));

        // Granted at app level so the next tap passes the permission check and dials.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        contact.findViewById(R.id.tv_tel).performClick();
        Intent call = started(contact);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:000-0000-0000", call.getDataString());

        contact.findViewById(R.id.tv_kf).performClick();
        // Checked by its class name string, since that screen's class is not imported here.
        assertEquals("com.obdavia.hospital.patient.ui.me.VipServiceActivity", started(contact).getComponent().getClassName());
    }
}
