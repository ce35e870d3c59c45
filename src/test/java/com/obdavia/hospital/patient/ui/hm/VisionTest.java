/*
 * Exercises the pages of the vision check. The acuity chart is answered by the direction buttons
 * or by swiping: right answers move up the scale and misses end the test. The colour plates are
 * answered with two digit wheels, and the astigmatism page needs a choice before it shows its
 * dialog. Helpers switch the pager page, map the chart's direction code to a button or a swipe,
 * and read the first plate's answer by reflection.
 */
package com.obdavia.hospital.patient.ui.hm;

import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.aigestudio.wheelpicker.WheelPicker;
import com.obdavia.hospital.patient.LoggedInTest;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.bean.CbBean;
import com.melvarex.base.widget.VisionView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VisionTest extends LoggedInTest {

    @Test
    public void acuityRisesWithRightAnswersAndEndsAfterFourMisses() {
        VisionActivity activity = open(1);
        VisionView chart = activity.findViewById(R.id.vv);
        // Each click reads the chart's current direction anew, since a right answer shows a new
        // letter that may point elsewhere.
        for (int i = 0; i < 3; i++) activity.findViewById(buttonFor(chart.getDir())).performClick();
        // Three right answers move the large reading to 4.1.
        assertEquals("4.1", ((TextView) activity.findViewById(R.id.tv_big)).getText().toString());
        // Four wrong answers in a row end the chart and start the result screen.
        for (int i = 0; i < 4; i++) activity.findViewById(buttonBesides(chart.getDir())).performClick();

        VisionCheckResultActivity result = follow(activity, VisionCheckResultActivity.class);
        assertEquals("0.1", ((TextView) result.findViewById(R.id.tv1)).getText().toString());
        assertEquals("您的视力有点惨不忍睹,建议带上眼镜测试下矫正后的视力", ((TextView) result.findViewById(R.id.tv_des)).getText().toString());
    }

    @Test
    public void theChartIsAnsweredBySwipingTheWayItPoints() {
        VisionActivity activity = open(1);
        VisionView chart = activity.findViewById(R.id.vv);
        for (int i = 0; i < 3; i++) swipe(chart, chart.getDir());
        assertEquals("4.1", ((TextView) activity.findViewById(R.id.tv_big)).getText().toString());
    }

    @Test
    public void colourPlatesAreScored() throws Exception {
        VisionActivity activity = open(2);
        VisionColorBlindCheckFragment fragment = null;
        // The pager creates the fragment and no reference to it is kept, so it is found by type
        // among the activity's fragments.
        for (android.support.v4.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof VisionColorBlindCheckFragment) fragment = (VisionColorBlindCheckFragment) f;
        }
        // The two-digit answer is split across the wheels, tens on wp1 and units on wp2; for 74
        // that would be positions 7 and 4.
        int answer = firstPlateAnswer(fragment);
        ((WheelPicker) activity.findViewById(R.id.wp1)).setSelectedItemPosition(answer / 10);
        ((WheelPicker) activity.findViewById(R.id.wp2)).setSelectedItemPosition(answer % 10);
        activity.findViewById(R.id.tv_sure).performClick();
        // Every remaining plate is answered with tv_no, so only the first can count as right.
        for (int i = 0; i < 4; i++) activity.findViewById(R.id.tv_no).performClick();

        CbResultActivity result = follow(activity, CbResultActivity.class);
        // The scored plates reach the result screen as a serializable list extra.
        List<CbBean> scored = (ArrayList<CbBean>) result.getIntent().getSerializableExtra("list");
        assertTrue(scored.get(0).isRight);
        assertEquals("20", ((TextView) result.findViewById(R.id.tv_df)).getText().toString());
        assertEquals("您有很大概率是色盲患者", ((TextView) result.findViewById(R.id.tv_des)).getText().toString());
    }

    @Test
    public void astigmatismAnswer() {
        VisionActivity activity = open(3);
        activity.findViewById(R.id.bt).performClick();
        // Submitting with no option checked gives a toast and no dialog.
        assertTrue(toasted("请选择答案"));
        ((RadioButton) activity.findViewById(R.id.rb1)).setChecked(true);
        activity.findViewById(R.id.bt).performClick();
        Dialog dialog = dialog();
        assertTrue(dialog.isShowing());
        assertEquals("您疑是有散光", ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
    }

    /**
     * Starts the activity, moves the pager to the page and runs pending main-looper work, so that
     * page's views exist before the caller looks them up.
     */
    private VisionActivity open(int page) {
        VisionActivity activity = start(VisionActivity.class);
        ((ViewPager) activity.findViewById(R.id.vp)).setCurrentItem(page);
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** A finger's swipe across the chart, as its parent hands it on: 0 right, 1 down, 2 left, 3 up. */
    private static void swipe(View chart, int dir) {
        // The events go to the parent so they pass through its dispatch and any interception it
        // does, as a real touch would.
        ViewGroup parent = (ViewGroup) chart.getParent();
        float x = chart.getLeft() + chart.getWidth() / 2f;
        float y = chart.getTop() + chart.getHeight() / 2f;
        // The offsets follow the direction code; for dir 2 the finger ends 100 px left of centre
        // with no vertical move.
        float toX = x + new int[]{100, 0, -100, 0}[dir];
        float toY = y + new int[]{0, 100, 0, -100}[dir];
        // All three events share one down time; the move and the up come 20 and 40 ms after it.
        long down = SystemClock.uptimeMillis();
        parent.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        parent.dispatchTouchEvent(MotionEvent.obtain(down, down + 20, MotionEvent.ACTION_MOVE, toX, toY, 0));
        parent.dispatchTouchEvent(MotionEvent.obtain(down, down + 40, MotionEvent.ACTION_UP, toX, toY, 0));
        // Runs the work the gesture posted, such as scoring the answer and showing the next
        // letter.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The button the chart's direction asks for: 0 right, 1 bottom, 2 left, 3 top. */
    private static int buttonFor(int dir) {
        return new int[]{R.id.right, R.id.bottom, R.id.left, R.id.top}[dir];
    }

    /**
     * Picks the next direction in code order, which always differs from dir; for dir 3 that is 0,
     * the right button.
     */
    private static int buttonBesides(int dir) {
        return buttonFor((dir + 1) % 4);
    }

    /**
     * Reads the fragment's private plates list and the private answer of its first item; a renamed
     * field fails with NoSuchFieldException instead of giving a wrong answer.
     */
    private static int firstPlateAnswer(VisionColorBlindCheckFragment fragment) throws Exception {
        Field plates = VisionColorBlindCheckFragment.class.getDeclaredField("plates");
        plates.setAccessible(true);
        Object plate = ((List<?>) plates.get(fragment)).get(0);
        Field answer = plate.getClass().getDeclaredField("answer");
        answer.setAccessible(true);
        return answer.getInt(plate);
    }
}
