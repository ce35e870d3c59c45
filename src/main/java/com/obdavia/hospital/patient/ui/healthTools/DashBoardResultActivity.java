/*
 * Shows a gauge and a text verdict for one health tool. It reads a type code and a HealthToolsBean
 * from the launching intent, then sets the title, gauge maximum and unit for that type.
 * calculateResult applies that type's formula to the bean's string inputs, and the result is
 * rounded, floored at 0 and capped at the gauge maximum before it is animated and described. The
 * type must be read before calculateResult runs, because the formula is chosen by the type.
 */
package com.obdavia.hospital.patient.ui.healthTools;

import android.os.Bundle;

import com.obdavia.hospital.patient.BaseActivity;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.binding.DashBoardBaseBinding;
import com.obdavia.hospital.patient.bean.HealthToolsBean;
import com.obdavia.hospital.patient.bean.SportStyleBean;
import com.melvarex.base.utils.LogUtils;

public class DashBoardResultActivity extends BaseActivity<DashBoardBaseBinding> {

    /**
     * Starts at 1 but is always replaced in onCreate by the BUNDLE_TYPE extra.
     */
    private int type=1;
    private HealthToolsBean bean;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both extras are read from this bundle, and calculateResult reads the bean's fields
        // directly.
        Bundle bundle = getIntent().getExtras();
        type = bundle.getInt("BUNDLE_TYPE");
        bean = (HealthToolsBean) bundle.getSerializable("bean");

        mBinding.titleBar.setOnTitleBarListener(this);
        // Types without a case here, such as 6, keep the gauge's layout defaults for maximum and
        // unit.
        switch (type) {
            case 1:
                mBinding.titleBar.setTitle("基础代谢");
                mBinding.dashBoard.setMax(3000);
                mBinding.dashBoard.setUnit("千卡");
                break;
            case 2:
                mBinding.titleBar.setTitle("体重指数");
                mBinding.dashBoard.setMax(50);
                mBinding.dashBoard.setUnit(" ");
                break;
            case 3:
                mBinding.titleBar.setTitle("每日能量");
                mBinding.dashBoard.setMax(3000);
                mBinding.dashBoard.setUnit("千卡");
                break;
            case 4:
                mBinding.titleBar.setTitle("运动耗能");
                mBinding.dashBoard.setMax(500);
                mBinding.dashBoard.setUnit("千卡");
                break;
            case 5:
                mBinding.titleBar.setTitle("燃脂心率");
                mBinding.dashBoard.setMax(200);
                mBinding.dashBoard.setUnit("次/分钟");
                break;
            case 7:
                mBinding.titleBar.setTitle("理想体重");
                mBinding.dashBoard.setMax(200);
                mBinding.dashBoard.setUnit("kg");
                break;
            case 8:
                mBinding.titleBar.setTitle("腰臀比");
                mBinding.dashBoard.setMax(10);
                mBinding.dashBoard.setUnit(" ");
                break;
        }

        float result = calculateResult();
        // Rounds to one decimal place, for example 1523.46 becomes 15234.6, rounds to 15235 and
        // divides back to 1523.5.
        result = Math.round(result * 10)/10f;
        if (result<0){
            result = 0;
        }
        float currentValue = 0;
        // Each cap equals the maximum set on the gauge above, so the needle never passes the end
        // of the scale; any other type is passed through unclamped.
        switch (type) {
            case 1:
                currentValue = (result>3000) ? 3000:result;
                break;
            case 2:
                currentValue = (result>50) ? 50:result;
                break;
            case 3:
                currentValue = (result>3000) ? 3000:result;
                break;
            case 4:
                currentValue = (result>500) ? 500:result;
                break;
            case 5:
                currentValue = (result>200) ? 200:result;
                break;
            case 7:
                currentValue = (result>200) ? 200:result;
                break;
            case 8:
                currentValue = (result>10) ? 10:result;
                break;
            default:
                currentValue = result;
                break;
        }

        mBinding.dashBoard.setCreditValueWithAnim(currentValue);
        switch (type) {
            case 1:
                // Only values above 900 count as normal, so exactly 900 falls into the low branch.
                if (currentValue>900){
                    mBinding.tvValue.setText("您的基础代谢率："+currentValue+"千卡（正常）");
                    mBinding.tvTips.setText("贴心小建议：继续保持呦");
                } else {
                    mBinding.tvValue.setText("您的基础代谢率："+currentValue+"千卡（偏低）");
                    mBinding.tvTips.setText("温馨小建议：1、增肌减脂    2.高蛋白饮食   3.增加饮水  4规律进食  5.作息规律，不要熬夜");
                }
                break;
            case 2:
                // The bounds are inclusive: 15 reads as underweight and 30 as obese. For example,
                // 70 kg at 175 cm gives 22.857, which rounds to 22.9 and reads as normal.
                if (currentValue==15||currentValue<15){
                    mBinding.tvValue.setText("您BMI为："+currentValue+"（过轻）");
                    mBinding.tvTips.setText("温馨建议:1、每餐多吃一碗饭 2、每天多吃一两肉  3、精米粗粮要搭配 4每晚睡前一杯奶");
                } else if (currentValue==30||currentValue>30){
                    mBinding.tvValue.setText("您BMI为："+currentValue+"（肥胖）");
                    mBinding.tvTips.setText("温馨建议：1、 多吃含纤维多的粮食，蔬菜、水果。2、 多饮清水。多吃水份多的水果，比如西瓜、梨、橙之类。3、 保持适量运动。30分钟快步走能消耗至少300大卡热量");
                } else {
                    mBinding.tvValue.setText("您BMI为："+currentValue+"（正常）");
                    mBinding.tvTips.setText("贴心小建议：继续保持呦");
                }
                break;
            case 3:
                mBinding.tvValue.setText("您一天的能量摄入需求："+currentValue+"千卡");
                mBinding.tvTips.setText("贴心小建议：吃健康的食物才有棒棒的身体呦");
                break;
            case 4:
                mBinding.tvValue.setText("您的运动总消耗能量"+currentValue+"千卡");
                mBinding.tvTips.setText("贴心小建议：继续保持呦~ 每次运动只有持续10分钟以上才是有效运动哦");
                break;
            case 5:
                mBinding.tvValue.setText("您的燃脂心率"+currentValue+"次/分钟");
                mBinding.tvTips.setText("贴心小建议：很久没运动或者是一直都没运动过的，不能一下过猛，生病特别是感冒期间不要做剧烈运动，免得得病毒性心肌炎，在此刚开始锻炼的人听好了，你的运动心率保持在60～65％MHR即可！ ");
                break;
            // Only the tips are set here, because the weight range text was already written to
            // tvValue inside calculateResult.
            case 7:
                mBinding.tvTips.setText("贴心小建议：1、少食多餐;2、营养均衡;3、适当锻炼; 4、保持充足的睡眠 ;5、少食用垃圾食品;6、保持积极乐观的心境 。都是维持正常体重的重要建议呦~ ");
                break;
            case 8:
                // The ratio is calculated and rounded again so the text shows the value before the
                // 10 cap that the gauge uses.
                float r = calculateResult();
                r = Math.round(r * 10)/10f;
                mBinding.tvValue.setText("您的腰臀比是:"+r);
                mBinding.tvTips.setText("贴心小建议：腰臀比是早期研究中预测肥胖的指标。比值越小，说明越健康。这是预测一个人是否肥胖及是否面临患心脏病风险的较佳方法，比当代普遍使用的测量体重指数（体重除以身高的平方）的方法要准确3倍。");
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_dash_board_result;
    }

    /**
     * Returns 0 when parsing fails, because each case catches the exception and leaves result at
     * its initial value. It also returns 0 when the sex is neither "男" nor "女".
     */
    private float calculateResult() {
        float result =0;
        String sex = bean.sex;
        String height = bean.height;
        String weight = bean.weight;
        String age = bean.age;
        SportStyleBean sportStyle = bean.sportStyle;
        String sportTime = bean.sportTime;
        String rate = bean.rate;
        String yw = bean.yw;
        String tw = bean.tw;
        float h,w,a;
        switch (type) {
            case 1://基础代谢计算
                try {//男：66+（13.7*体重）+5*身高-6.8*年龄  女：655+（9.6*体重）+1.8*身高-4.7*年龄
                    h = Float.parseFloat(height);
                    w = Float.parseFloat(weight);
                    a = Float.parseFloat(age);
                    // For a man of 70 kg, 175 cm and age 30: 66 + 959 + 875 - 204 = 1696. For a
                    // woman with the same inputs: 655 + 672 + 315 - 141 = 1501.
                    if (sex.equals("男")){
                        result = (float) (66 + (13.7 * w) + 5 * h - 6.8 * a);
                    } else if (sex.equals("女")){
                        result = (float) (655 + (9.6 * w) + 1.8 * h - 4.7 * a);
                    }
                } catch (Exception e) {
                    LogUtils.logInfo(e.getMessage());
                }
                break;
            case 2://体重指数
                try {//体重（千克）/[身高（米）的平方]
                    h = Float.parseFloat(height);
                    w = Float.parseFloat(weight);
                    // Height is entered in centimetres and divided by 100 to get metres.
                    result = w / ((h/100) * (h/100));
                } catch (Exception e) {
                    LogUtils.logInfo(e.getMessage());
                }
                break;
            case 3://每日能量计算
                // Type 3 uses the same formula as type 1, so both tools give the same number for
                // the same inputs.
                try {//男：66+（13.7*体重）+5*身高-6.8*年龄  女：655+（9.6*体重）+1.8*身高-4.7*年龄
                    h = Float.parseFloat(height);
                    w = Float.parseFloat(weight);
                    a = Float.parseFloat(age);
                    if (sex.equals("男")){
                        result = (float) (66 + (13.7 * w) + 5 * h - 6.8 * a);
                    } else if (sex.equals("女")){
                        result = (float) (655 + (9.6 * w) + 1.8 * h - 4.7 * a);
                    }
                } catch (Exception e) {
                    LogUtils.logInfo(e.getMessage());
                }
                break;

            case 4://运动耗能
                try {//体重千克数*运动时间（5分钟）*类型系数*3.5ml/kg/min/1000
                    w = Float.parseFloat(weight);
                    float t = Float.parseFloat(sportTime);
                    float xx = sportStyle.value;
                    // For example, a coefficient of 8, 60 kg and a time of 6 give 8 × 3.5 / 1000 ×
                    // 60 × 6 × 5 = 50.4. A null sportStyle throws inside the try, so the result
                    // stays 0.
                    result = (float) (xx * 3.5 / 1000 * w * t * 5);
                } catch (Exception e) {
                    LogUtils.logInfo(e.getMessage());
                }
                break;

            case 5://燃脂心率
                try {//（220-年龄-运动前心率）*70％+运动前心率=靶心率（次/分钟）
                    a = Float.parseFloat(age);
                    h = Float.parseFloat(rate);
                    // For example, age 30 and a resting rate of 70 give (220 - 30 - 70) × 0.7 + 70
                    // = 154.
                    result = (float) ((220 - a-h) * 0.7 + h);
                } catch (Exception e) {
                    LogUtils.logInfo(e.getMessage());
                }
                break;

            case 7://理想体重
                float min=0,max=0;
                try {
                    h = Float.parseFloat(height);

                    float bmi = 0;
                    if (sex.equals("男")){
                        // For a man of 175 cm: (175 - 80) × 0.7 = 66.5, giving a range of 59.85 to
                        // 73.15 that is shown as 60~73kg. Heights under 80 are floored to 0.
                        bmi = (float) ((h-80)*0.7);
                        if (bmi<0){
                            bmi=0;
                        }
                        max = (float) (bmi + bmi*0.1);
                        min = (float) (bmi - bmi*0.1);

                    } else if (sex.equals("女")){
                        bmi = (float) ((h-70)*0.6);
                        if (bmi<0){
                            bmi=0;
                        }
                        max = (float) (bmi + bmi*0.1);
                        min = (float) (bmi - bmi*0.1);
                    }
                } catch (Exception e) {
                    // 输入无效时范围按 0 显示
                }
                // This is written even when parsing fails, in which case both bounds are 0 and the
                // text reads 0~0kg.
                mBinding.tvValue.setText("您的正常体重范围:"+String.format("%.0f",min)+ "~" + String.format("%.0f",max)+"kg");
                // The midpoint of the range is what the gauge shows, and it equals the unadjusted
                // base value, for example 66.5.
                result = min+(max-min)/2;
                break;

            case 8://腰臀比
                //腰围/臀围
                h = 0;
                a = 0;
                try {
                    h = Float.parseFloat(yw);
                    a = Float.parseFloat(tw);
                } catch (Exception e) {
                    // 输入无效时保留已解析的值
                }
                // Float division by zero does not throw: a zero or unparsed hip value gives NaN or
                // Infinity. onCreate's Math.round then turns NaN into 0.
                result = h/a;
                break;
        }
        return result;
    }
}
