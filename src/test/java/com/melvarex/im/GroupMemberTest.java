/*
 * Checks the group members screen against canned backend answers: the section header counts, the
 * doctor grid, and the private chat that a tap starts. Both tests show that only doctors with a
 * mobile number are listed. In the first test, two doctors become one; in the second, three
 * doctors become one.
 */
package com.melvarex.im;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.melvarex.im.bean.ImConversation;
import com.obdavia.hospital.patient.App;
import com.obdavia.hospital.patient.ui.im.GroupMemberActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;

/** The group option of a group chat: the members from the backend, a tap opens a private chat. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class GroupMemberTest extends ImTestBase {

    @Test
    public void listsTheMembersAndOpensAChatWithOne() throws Exception {
        // Two doctors, one of them without a mobile, and one user. The doctor header is expected
        // to count 1, so the doctor without a phone is dropped.
        backend.answer("/rongYun/groupMember", "{\"doctorList\":[{\"imUserId\":\"d1\",\"trueName\":\"Dr. Li\",\"mobile\":\"13800000001\"},"
                + "{\"imUserId\":\"d2\",\"trueName\":\"No phone\"}],\"userList\":[{\"imUserId\":\"p2\",\"trueName\":\"Ann\",\"mobile\":\"13800000002\"}]}");
        login("p1");

        GroupMemberActivity members = start(GroupMemberActivity.class, new Intent().putExtra("groupId", "g1"));
        // The screen is expected to request the members with groupType 1.
        assertEquals("1", backend.request("/rongYun/groupMember").getRequestUrl().queryParameter("groupType"));
        TextView doctors = members.findViewById(com.obdavia.hospital.patient.R.id.zr_doctor).findViewById(com.obdavia.hospital.patient.R.id.tv_title);
        // The header text changes only once the backend answer has been handled, so the test waits
        // on it instead of asserting at once.
        waitFor(() -> doctors.getText().toString().equals("医生（1）"));
        RecyclerView grid = members.findViewById(com.obdavia.hospital.patient.R.id.rv_doctor);
        waitFor(() -> grid.getChildCount() == 1);

        tapRow(grid, 0);
        // The tap starts a chat whose conversation, under BUNDLE_CONVERSATION, takes to and
        // otherName from the member's imUserId and trueName.
        ImConversation chat = (ImConversation) started(members).getSerializableExtra("BUNDLE_CONVERSATION");
        assertEquals("d1", chat.to);
        assertEquals("Dr. Li", chat.otherName);
    }

    @Test
    public void aGroupOfDoctorsOnlyListsThoseWithAPhone() throws Exception {
        // There is no userList here, yet the user header still shows a zero count.
        backend.answer("/rongYun/groupMember", "{\"doctorList\":[{\"imUserId\":\"d1\",\"trueName\":\"No phone\"},{\"imUserId\":\"d2\",\"trueName\":\"Nor this one\"},"
                + "{\"imUserId\":\"d3\",\"trueName\":\"Dr. Li\",\"mobile\":\"13800000001\"}]}");
        login("p1");

        GroupMemberActivity members = start(GroupMemberActivity.class, new Intent().putExtra("groupId", "g1"));
        TextView doctors = members.findViewById(com.obdavia.hospital.patient.R.id.zr_doctor).findViewById(com.obdavia.hospital.patient.R.id.tv_title);
        TextView users = members.findViewById(com.obdavia.hospital.patient.R.id.zr_user).findViewById(com.obdavia.hospital.patient.R.id.tv_title);
        waitFor(() -> doctors.getText().toString().equals("医生（1）"));
        // The doctor header is waited on first, so the user header is read only after the answer
        // is handled.
        assertEquals("用户（0）", users.getText().toString());
    }
}
