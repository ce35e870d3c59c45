/*
 * Runs three health calculators from input to the shared result screen: BMI reached from the tool
 * list, exercise energy with a style chosen on a second screen, and the nutrients of a weighed
 * food. Each test types values, clicks calculate, follows the started result activity and compares
 * its text exactly, so any change in rounding or wording breaks them.
 */
package com.obdavia.hospital.patient.ui.healthTools;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.obdavia.hospital.patient.LoggedInTest;
import com.obdavia.hospital.patient.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CalculatorsTest extends LoggedInTest {

    @Test
    public void bmiFromTheToolList() {
        ToolListActivity tools = start(ToolListActivity.class);
        // Row 1 of the tool list is expected to open the BMI screen.
        tapRow((RecyclerView) tools.findViewById(R.id.rv), 1);
        Weight weight = follow(tools, Weight.class);
        ((EditText) weight.findViewById(R.id.weight)).setText("65");
        weight.findViewById(R.id.tv_caculate).performClick();
        // Calculating with only a weight is refused with a toast, and no result screen is started.
        assertTrue(toasted("请填写身高"));
        ((EditText) weight.findViewById(R.id.height)).setText("170");
        weight.findViewById(R.id.tv_caculate).performClick();

        DashBoardResultActivity result = follow(weight, DashBoardResultActivity.class);
        // 65 kg over 1.70 m squared is 65 / 2.89 = 22.49, shown rounded to one decimal as 22.5.
        assertEquals("您BMI为：22.5（正常）", text(result, R.id.tv_value));
    }

    @Test
    public void sportEnergyUsesTheChosenStyle() {
        Sport sport = start(Sport.class);
        sport.findViewById(R.id.ll_style).performClick();
        SportStyleListActivity styles = follow(sport, SportStyleListActivity.class);
        tapRow((RecyclerView) styles.findViewById(R.id.rv), 12);   // 跑步、冬季运动, factor 7
        // The style list finishes with a result, but Robolectric does not deliver it to the
        // calling screen on its own, so the result code and intent are handed to sport by hand.
        shadowOf(sport).receiveResult(styles.getIntent(), shadowOf(styles).getResultCode(), shadowOf(styles).getResultIntent());
        assertEquals("跑步、冬季运动", text(sport, R.id.tv_style));

        ((EditText) sport.findViewById(R.id.weight)).setText("60");
        ((EditText) sport.findViewById(R.id.sport_time)).setText("6");
        sport.findViewById(R.id.tv_caculate).performClick();
        DashBoardResultActivity result = follow(sport, DashBoardResultActivity.class);
        // Expected from 60 kg, a time of 6 and the factor of the chosen style.
        assertEquals("您的运动总消耗能量44.1千卡", text(result, R.id.tv_value));
    }

    @Test
    public void nutrientsOfAWeighedFood() {
        Nutrient nutrient = start(Nutrient.class);
        nutrient.findViewById(R.id.ll_food).performClick();
        // The food row opens a picker, and its first item is taken.
        pick(0);   // 米饭
        ((EditText) nutrient.findViewById(R.id.food_weight)).setText("250");
        nutrient.findViewById(R.id.tv_caculate).performClick();

        IngredientActivity ingredient = follow(nutrient, IngredientActivity.class);
        assertEquals("每250克米饭所含营养素", text(ingredient, R.id.tv_des));
        // The figure is for the whole 250 g typed above, as tv_des states.
        assertEquals("6.50克", text(ingredient, R.id.tv_dbz));
    }

    /**
     * Reads the shown text of a view by id; it casts to TextView, so the id must name one.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
