/*
 * Tests reading a hospital's reviews and writing one with a video. Before each test the review
 * list opens with type 2, its first-page request and its content are checked, and the floating
 * button's intent is used to start the write screen. That screen is kept in `write`, so every test
 * starts from an empty form. Video tests either return an empty cache file through the camera
 * result or drive the camera screen itself.
 */
package com.obdavia.hospital.patient.ui.comment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.View;
import android.widget.EditText;

import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.obdavia.hospital.patient.LoggedInTest;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.ui.common.CameraActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Read a hospital's reviews and write one with a recorded video. */
@RunWith(RobolectricTestRunner.class)
public class CommentTest extends LoggedInTest {

    private CommentActivity write;

    @Before
    public void openReviews() {
        // One review with a total count of 1, which the list must show as the review count
        // heading.
        backend.answer("/evaluate/listEvaluateForHospital/v1", "{\"evaluateHospitalCount\":1,\"listEvaluateForHospital\":"
                + "[{\"trueName\":\"刘女士\",\"evaluateContent\":\"挂号很快\",\"star\":\"4\"}]}");
        CommentListActivity reviews = start(CommentListActivity.class, new Intent().putExtra("type", 2));
        assertTrue(shows(reviews, "挂号很快"));
        assertTrue(shows(reviews, "评论(1)"));
        assertTrue(sent("/evaluate/listEvaluateForHospital/v1", "hospitalId=h1", "page=1"));
        reviews.findViewById(R.id.fab).performClick();
        Intent next = started(reviews);
        // Type 2 must travel from the list to the write screen unchanged.
        assertEquals(2, next.getIntExtra("type", 0));
        write = start(CommentActivity.class, next);
    }

    @Test
    public void turningThePhoneBeforeAnyVideoKeepsTheForm() {
        // Copied from the current configuration so only the orientation differs.
        Configuration landscape = new Configuration(write.getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        write.onConfigurationChanged(landscape);
        // With no video recorded yet, rotating must not close the form.
        assertFalse(write.isFinishing());
    }

    @Test
    public void reviewWithAVideoIsUploadedAndPosted() throws Exception {
        write.findViewById(R.id.iv_click_video).performClick();
        Intent camera = started(write);
        assertEquals(CameraActivity.class.getName(), camera.getComponent().getClassName());
        // An empty file in the app cache is returned as the recording through the fileUrl extra;
        // the video view must then become visible.
        File video = new File(app.getCacheDir(), "review.mp4");
        new FileOutputStream(video).close();
        shadowOf(write).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("fileUrl", video.getPath()));
        assertEquals(View.VISIBLE, write.findViewById(R.id.videoView).getVisibility());

        // The upload reply's accessUrl is what must appear as videoUrl in the review post, so both
        // replies are scripted before the commit.
        backend.answer("/image/upload", "[{\"uploadId\":\"v1\",\"accessUrl\":\"http://media.example/v1.mp4\"}]");
        backend.answer("/evaluate/addEvaluateForHospital/v1", "null");
        ((SimpleRatingBar) write.findViewById(R.id.rb_a)).setRating(5);
        ((EditText) write.findViewById(R.id.et_content)).setText("医生很耐心");
        write.findViewById(R.id.bt_commit).performClick();
        // A rating of 5 on rb_a is expected as equipmentStar=5.
        assertTrue(sent("/evaluate/addEvaluateForHospital/v1", "hospitalId=h1", "evaluateContent=医生很耐心",
                "equipmentStar=5", "videoUrl=http://media.example/v1.mp4"));
        // The body is cloned so reading it does not use up the recorded buffer. The uploaded part
        // is named comment.mp4, not after the returned review.mp4.
        assertTrue(backend.request("/image/upload").getBody().clone().readUtf8().contains("comment.mp4"));
        assertTrue(toasted("评价成功"));
        assertTrue(write.isFinishing());
    }

    @Test
    public void leavingTheCameraGivesNoVideo() {
        write.findViewById(R.id.iv_click_video).performClick();
        CameraActivity camera = follow(write, CameraActivity.class);
        assertTrue(shows(camera, "长按摄像"));
        click(camera, "返回");
        assertTrue(camera.isFinishing());
        // Leaving through the back label must finish the camera with RESULT_CANCELED, so the form
        // gets no video.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(camera).getResultCode());
    }

    @Test
    public void theCameraAsksToWriteTheVideoToStorage() {
        write.findViewById(R.id.iv_click_video).performClick();
        CameraActivity camera = follow(write, CameraActivity.class);
        // Opening the camera must ask for write access to external storage, among whatever else it
        // requests.
        assertTrue(Arrays.asList(shadowOf(camera).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.WRITE_EXTERNAL_STORAGE));
    }

    @Test
    public void aReviewNeedsText() {
        // An empty review is stopped with a toast before any request is made.
        write.findViewById(R.id.bt_commit).performClick();
        assertTrue(toasted("请输入评论内容"));
    }
}
