/*
 * Builds the nutrient calculator screen, type 6: the user picks one food from a fixed list and
 * types a weight. On submit, the base class sends the current food, carrying that weight, to
 * IngredientActivity. initFoods builds the list, its names feed a SimpleListDialog, and the
 * position the dialog reports selects the Food to use.
 */
package com.obdavia.hospital.patient.ui.healthTools;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.bean.Food;
import com.melvarex.base.widget.dialog.SimpleListDialog;

import java.util.ArrayList;
import java.util.List;

public class Nutrient extends HealthToolsActivity {
    private TextView foodNameView;
    private EditText foodWeightInput;
    /**
     * Filled by initFoods. Dialog positions index this list, because the names shown are built
     * from it in the same order.
     */
    private List<Food> foods = new ArrayList<>();//食物列表

    @Override
    protected String getToolTitle() {
        // initFoods appends to foods, and its only caller here is getToolTitle, which onCreate
        // calls once, so the list is filled once per screen. Any extra call would append all 20
        // foods again.
        initFoods();
        return "营养素计算";
    }

    private void initFoods() {
        // Each entry is a name followed by 13 numbers. IngredientActivity treats the Food's
        // nutrient fields as amounts per 100 grams and scales them by the chosen weight.
        foods.add(new Food("米饭", 2.6, 0.3, 25.9, 0.3, 0.0, 0.0, 1.9, 0.0, 0.0, 0.0, 7.0, 1.3,
                0.9));
        foods.add(new Food("饺子", 8.8, 12.3, 26.6, 3.2, 0.1, 0.1, 1.7, 0.0, 0.0, 1.1, 22.0, 1.3,
                0.6));
        foods.add(new Food("挂面", 10.3, 0.6, 75.6, 0.7, 0.2, 0.0, 2.5, 0.0, 0.0, 1.0, 17.0, 3.0,
                0.9));

        foods.add(new Food("小米粥", 1.4, 0.7, 8.4, 0.0, 0.0, 0.1, 0.9, 0.0, 0.0, 0.3, 10.0, 1.0,
                0.4));
        foods.add(new Food("肉包子", 7.3, 10.0, 28.6, 1.7, 0.1, 0.1, 2.0, 0.0, 0.0, 1.0, 13.0,
                1.1,
                0.7));
        foods.add(new Food("玉米", 8.0, 0.8, 79.2, 14.4, 0.0, 0.0, 0.6, 17.0, 0.0, 0.4, 0.0, 0.0,
                0.0));


        foods.add(new Food("牛奶", 3.0, 3.2, 3.4, 0.0, 0.0, 0.1, 0.1, 24.0, 1.0, 0.2, 104.0, 0.3,
                0.4));
        foods.add(new Food("饼干", 9.0, 12.7, 71.7, 1.1, 0.1, 0.0, 4.7, 37.0, 3.0, 4.6, 73.0, 1.9,
                0.9));
        foods.add(new Food("蛋糕", 8.6, 5.1, 67.1, 0.4, 0.1, 0.1, 0.8, 86.0, 0.0, 2.8, 39.0, 2.5,
                1.0));
        foods.add(new Food("面包", 8.3, 5.1, 58.6, 0.5, 0.0, 0.1, 1.7, 0.0, 0.0, 1.7, 49.0, 2.0,
                0.8));

        foods.add(new Food("猪肉", 13.2, 37.0, 2.4, 0.0, 0.2, 0.2, 3.5, 18.0, 0.0, 0.3, 6.0, 1.6,
                2.1));
        foods.add(new Food("牛肉", 19.9, 4.2, 2.0, 0.0, 0.0, 0.1, 5.6, 7.0, 0.0, 0.6, 23.0, 3.3,
                4.7));
        foods.add(new Food("草鱼", 17.7, 2.6, 0.5, 0.0, 0.0, 0.0, 2.5, 0.0, 0.0, 0.0, 17.0, 1.3,
                0.4));

        foods.add(new Food("大白菜", 1.5, 0.1, 3.2, 0.8, 0.0, 0.1, 0.6, 20.0, 31.0, 31.0, 0.4,
                11.0, 0.7));
        foods.add(new Food("豆腐", 5.7, 5.8, 3.9, 1.6, 0.1, 0.0, 0.0, 0.0, 0.0, 5.7, 113.0, 1.2,
                0.4));
        foods.add(new Food("冬瓜", 0.3, 0.2, 2.4, 1.1, 0.0, 0.0, 0.2, 0.0, 16.0, 0.0, 12.0, 0.1,
                0.1));

        foods.add(new Food("苹果", 0.2, 0.2, 13.5, 1.2, 0.1, 0.0, 0.2, 3.0, 4.0, 2.1, 4.0, 0.6, 0.2));
        foods.add(new Food("梨子", 0.4, 0.2, 13.3, 3.1, 0.0, 0.1, 0.3, 6.0, 6.0, 1.3, 9.0, 0.5, 0.5));
        foods.add(new Food("柑橘", 0.7, 0.2, 11.9, 0.4, 0.1, 0.0, 0.4, 148.0, 28.0, 0.9, 35.0, 0.2,
                0.1));
        foods.add(new Food("葡萄", 0.5, 0.2, 10.3, 0.4, 0.0, 0.0, 0.2, 8.0, 25.0, 0.7, 5.0, 0.4,
                0.2));

    }


    @Override
    protected View createExtraView() {
        View view = inflater.inflate(R.layout.view_nutrient, null);
        foodWeightInput = (EditText) view.findViewById(R.id.food_weight);
        foodNameView = (TextView) view.findViewById(R.id.tv_food);
        // Code 6 parses the typed text into the weight of whatever food is current when the edit
        // happens, even if a later pick replaces it.
        bindInputField(foodWeightInput, 6);
        LinearLayout llFood = (LinearLayout) view.findViewById(R.id.ll_food);
        llFood.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The names are rebuilt from foods on every click.
                final List<String> names = new ArrayList<>();
                for (Food item : foods) {
                    names.add(item.name);
                }
                new SimpleListDialog(Nutrient.this) {

                    @Override
                    public List<String> getContents() {
                        return names;
                    }
                }.setOnSimpleListListener(new SimpleListDialog.OnSimpleListListener() {
                    @Override
                    public void onItemClick(String content, int position) {
                        // The weight may be typed before a food is chosen, so it is copied onto
                        // the picked item. The list entry itself becomes food and is changed in
                        // place.
                        float weight = food.weight;
                        food = foods.get(position);
                        food.weight = weight;
                        foodNameView.setText(content);
                    }
                });
            }
        });
        return view;
    }

    @Override
    protected String getDescription() {
        return "营养素是指食物中可给人体提供能量、构成机体和组织修复以及具有生理调节功能的化学成分。" +
                "营养计算器为您提供了食物所含营养素的查询功能，现在开始计算吧~";
    }

    @Override
    protected int getType() {
        return 6;
    }

}
