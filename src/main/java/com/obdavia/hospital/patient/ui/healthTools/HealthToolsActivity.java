/*
 * Runs the shared screen for a family of health calculators. Each subclass supplies a title, a
 * description, an input view and a type code, and wires its inputs through bindInputField and
 * bindSexPicker, so every edit is copied into toolsBean or food. onCreate builds the page from
 * those hooks and makes firstText the submit button. On a click, validateInput checks the fields
 * the current type needs. Type 6 then sends food to IngredientActivity; other types send toolsBean
 * to DashBoardResultActivity, with a BUNDLE_TYPE for known codes. Apart from the food weight,
 * inputs are kept as typed strings and are only checked for being empty.
 */
package com.obdavia.hospital.patient.ui.healthTools;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.obdavia.hospital.patient.BaseActivity;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.binding.ScrollTextBase;
import com.obdavia.hospital.patient.bean.Food;
import com.obdavia.hospital.patient.bean.HealthToolsBean;
import com.obdavia.hospital.patient.bean.SportStyleBean;
import com.melvarex.base.widget.dialog.SimpleListDialog;

import java.util.Arrays;
import java.util.List;

public abstract class HealthToolsActivity extends BaseActivity<ScrollTextBase> {
    protected LayoutInflater inflater;
    /**
     * Holds the calculator inputs as strings. The listeners from bindInputField and bindSexPicker
     * fill it, and it is sent whole to DashBoardResultActivity.
     */
    protected HealthToolsBean toolsBean = new HealthToolsBean();
    /**
     * Nutrient replaces this reference with the food picked from its list. The weight listener and
     * validateInput read the field when they run, so they see whichever Food is current.
     */
    protected Food food = new Food();//仅用于营养计算

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflater = LayoutInflater.from(this);
        mBinding.titleBar.setOnTitleBarListener(this);
        mBinding.thirdText.setText(getToolTitle());
        mBinding.secondText.setText(getDescription());
        // createExtraView is called twice here, once for the test and once for the view that is
        // added. A subclass therefore inflates and binds its view twice, and the widget fields it
        // keeps point at the second, visible view.
        if (createExtraView() != null) {
            mBinding.contentLayout.addView(createExtraView());
        }
        mBinding.firstText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // On failure validateInput has already shown a toast naming the first missing
                // field, so nothing more is done.
                if (!validateInput()) {
                    return;
                }
                Bundle bundle = new Bundle();
                // These cases only tag the result screen with the type code. Case 6 alone returns
                // early, with a different screen and payload. An unknown type falls to default and
                // sends the bean with no BUNDLE_TYPE.
                switch (getType()) {
                    case 1:
                        bundle.putInt("BUNDLE_TYPE", 1);
                        break;
                    //BMI
                    case 2:
                        bundle.putInt("BUNDLE_TYPE", 2);
                        break;
                    case 3:
                        bundle.putInt("BUNDLE_TYPE", 3);
                        break;
                    //运动
                    case 4:
                        bundle.putInt("BUNDLE_TYPE", 4);
                        break;
                    //燃脂心率
                    case 5:
                        bundle.putInt("BUNDLE_TYPE", 5);
                        break;
                    //营养
                    case 6:
                        bundle.putSerializable("BUNDLE_FOOD", food);
                        go(IngredientActivity.class, bundle);
                        return;
                    case 7:
                        bundle.putInt("BUNDLE_TYPE", 7);
                        break;
                    //腰臀
                    case 8:
                        bundle.putInt("BUNDLE_TYPE", 8);
                        break;
                    default:
                        break;
                }
                // Reached by every type except 6.
                bundle.putSerializable("bean", toolsBean);
                go(DashBoardResultActivity.class, bundle);
            }
        });
    }

    /**
     * 验证输入信息
     */
    private boolean validateInput() {
        String sex = toolsBean.sex;
        String height = toolsBean.height;
        String weight = toolsBean.weight;
        String age = toolsBean.age;
        String rate = toolsBean.rate;
        String yw = toolsBean.yw;
        String tw = toolsBean.tw;
        SportStyleBean sportStyle = toolsBean.sportStyle;
        String sportTime = toolsBean.sportTime;
        // Each case checks only the fields its calculator uses, in the order written, and stops at
        // the first empty one. For example, type 5 with a rate but no age gets the age toast and
        // false. Types outside 1 to 8 pass unchecked.
        switch (getType()) {
            case 1:
                if (TextUtils.isEmpty(sex)) {
                    toast("请选择性别");
                    return false;
                } else if (TextUtils.isEmpty(weight)) {
                    toast("请填写体重");
                    return false;
                } else if (TextUtils.isEmpty(height)) {
                    toast("请填写身高");
                    return false;
                } else if (TextUtils.isEmpty(age)) {
                    toast("请填写年龄");
                    return false;
                }
                break;
            //BMI
            case 2:
                if (TextUtils.isEmpty(weight)) {
                    toast("请填写体重");
                    return false;
                } else if (TextUtils.isEmpty(height)) {
                    toast("请填写身高");
                    return false;
                }
                break;
            case 3:
                if (TextUtils.isEmpty(sex)) {
                    toast("请选择性别");
                    return false;
                } else if (TextUtils.isEmpty(weight)) {
                    toast("请填写体重");
                    return false;
                } else if (TextUtils.isEmpty(height)) {
                    toast("请填写身高");
                    return false;
                } else if (TextUtils.isEmpty(age)) {
                    toast("请填写年龄");
                    return false;
                }
                break;
            //运动
            case 4:
                if (TextUtils.isEmpty(weight)) {
                    toast("请填写体重");
                    return false;
                } else if (sportStyle == null) {
                    toast("请选择运动方式");
                    return false;
                } else if (TextUtils.isEmpty(sportTime)) {
                    toast("请选择运动时间");
                    return false;
                }
                break;
            //燃脂心率
            case 5:
                if (TextUtils.isEmpty(rate)) {
                    toast("请填写心率");
                    return false;
                } else if (TextUtils.isEmpty(age)) {
                    toast("请填写年龄");
                    return false;
                }
                break;
            //营养
            case 6:
                // Type 6 checks food instead of toolsBean. A name shows that a list item was
                // picked, and a weight of 0 covers both a typed zero and no number typed yet.
                if (TextUtils.isEmpty(food.name)) {
                    toast("请选择食物");
                    return false;
                } else if (food.weight == 0) {
                    toast("请填写食物重量");
                    return false;
                }
                break;
            //理想体重
            case 7:
                if (TextUtils.isEmpty(sex)) {
                    toast("请选择性别");
                    return false;
                } else if (TextUtils.isEmpty(height)) {
                    toast("请填写身高");
                    return false;
                }
                break;
            //腰臀
            case 8:
                if (TextUtils.isEmpty(yw)) {
                    toast("请填写腰围");
                    return false;
                } else if (TextUtils.isEmpty(tw)) {
                    toast("请填写臀围");
                    return false;
                }
                break;
            default:
                break;
        }
        return true;
    }

    protected abstract String getToolTitle();

    protected abstract String getDescription();

    @Override
    public int getLayoutId() {
        return R.layout.activity_health_tools;
    }

    protected abstract View createExtraView();

    protected abstract int getType();


    /**
     * 绑定性别选择
     */
    protected void bindSexPicker(View view, final TextView tv) {
        // A click on view offers the two sex choices. The chosen string goes to tv for display and
        // to toolsBean.sex, which types 1, 3 and 7 require.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new SimpleListDialog(HealthToolsActivity.this) {

                    @Override
                    public List<String> getContents() {
                        return Arrays.asList("男", "女");
                    }
                }.setOnSimpleListListener(new SimpleListDialog.OnSimpleListListener() {
                    @Override
                    public void onItemClick(String content, int position) {
                        tv.setText(content);
                        toolsBean.sex = content;
                    }
                });
            }
        });
    }

    /**
     * Field codes are separate from the type codes of getType: 1 weight, 2 height, 3 age, 4
     * sportTime, 5 rate, 6 food weight, 7 yw, 8 tw. Any other code makes the watcher do nothing.
     */
    protected void bindInputField(EditText editText, final int field) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, so a string field always holds the whole current text,
                // including an empty string once the box is cleared.
                String newS = s.toString();
                switch (field) {
                    case 1:
                        toolsBean.weight = newS;
                        break;
                    case 2:
                        toolsBean.height = newS;
                        break;
                    case 3:
                        toolsBean.age = newS;
                        break;
                    case 4:
                        toolsBean.sportTime = newS;
                        break;
                    case 5:
                        toolsBean.rate = newS;
                        break;
                    case 6:
                        // Only the food weight is parsed. An empty box leaves the previous value
                        // in place, so clearing the box after typing 150 still submits 150.
                        if (!TextUtils.isEmpty(newS)) {
                            food.weight = Float.parseFloat(newS);
                        }
                        break;
                    case 7:
                        toolsBean.yw = newS;
                        break;
                    case 8:
                        toolsBean.tw = newS;
                        break;
                    default:
                        break;
                }
            }
        });
    }

}
