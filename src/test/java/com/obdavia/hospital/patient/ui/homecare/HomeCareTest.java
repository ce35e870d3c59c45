/*
 * Runs the home-care ordering flows against canned backend replies. Both start from the service
 * list, which must be requested with the session's hospital id. One fills the injection form field
 * by field, picks a combo and a time, submits, then pays from the order list. The other places a
 * quick order whose only content is a photo, uploaded first and referenced by its upload id. The
 * image picker's selection lives in a singleton that persists between tests, so it is cleared
 * after each one.
 */
package com.obdavia.hospital.patient.ui.homecare;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;

import com.aigestudio.wheelpicker.WheelPicker;
import com.ccb.ccbnetpay.CcbMorePay;
import com.lzy.imagepicker.ImagePicker;
import com.obdavia.hospital.patient.LoggedInTest;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.ui.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Order home care, an injection with its combo or a quick order with a photo, and pay for it. */
@RunWith(RobolectricTestRunner.class)
public class HomeCareTest extends LoggedInTest {

    @After
    public void unpick() {
        // Without this, a photo picked in one test would still be selected in the next.
        ImagePicker.getInstance().clearSelectedImages();
    }

    private HomeCareActivity open() {
        // The service's type "1" is expected to come back in the order as type=1.
        backend.answer("/user/visitingService", "[{\"serviceId\":\"s1\",\"title\":\"上门打针\",\"type\":\"1\",\"digest\":\"护士上门\","
                + "\"image\":\"\",\"serviceIntroduce\":\"http://intro.example/\"}]");
        HomeCareActivity services = start(HomeCareActivity.class);
        assertEquals("h1", backend.request("/user/visitingService").getRequestUrl().queryParameter("hospitalId"));
        return services;
    }

    @Test
    public void orderAnInjectionAndPayForIt() {
        HomeCareActivity services = open();
        // The list sits inside the ar view, so it is looked up there.
        RecyclerView rows = services.findViewById(R.id.ar).findViewById(R.id.rv);
        tapRow(rows, 0);
        InjectionActivity form = follow(services, InjectionActivity.class);

        form.findViewById(R.id.bt_commit).performClick();
        // Submitting the empty form names the first unfilled field, the name.
        assertTrue(toasted("未填写姓名"));
        form.findViewById(R.id.zr_name).performClick();
        // Each field opens an input or picker dialog, and input and pick answer the one that is
        // showing.
        input("张三");
        form.findViewById(R.id.zr_address).performClick();
        input("麓山路1号");
        form.findViewById(R.id.zr_gender).performClick();
        // Gender choice 0 is expected to be sent as gender=1.
        pick(0);
        form.findViewById(R.id.zr_age).performClick();
        input("30");
        form.findViewById(R.id.zr_description).performClick();
        input("需要注射胰岛素");
        form.findViewById(R.id.zr_tool).performClick();
        // Tool choice 1 is expected to be sent as isTool=1.
        pick(1);
        backend.answer("/user/comboList", "[{\"comboId\":\"c1\",\"options\":\"单次\",\"serviceDesc\":\"一次上门\"}]");
        form.findViewById(R.id.zr_tc).performClick();
        // The combo dialog fills its list only after the combo reply arrives, so the test waits
        // for it.
        waitFor(() -> dialog().findViewById(R.id.rv) != null);
        Dialog combos = dialog();
        RecyclerView comboRows = combos.findViewById(R.id.rv);
        tapRow(comboRows, 0);
        combos.findViewById(R.id.tv_sure).performClick();
        form.findViewById(R.id.zr_time).performClick();
        WheelPicker year = dialog().findViewById(R.id.year);
        // The year wheel is moved one step from its current position before confirming.
        year.setSelectedItemPosition(year.getCurrentItemPosition() + 1);
        dialog().findViewById(R.id.tv_sure).performClick();

        backend.answer("/user/userService", "{\"serviceId\":\"o1\",\"orderNumber\":\"N9\"}");
        // The order list reply is set before submitting, since submitting finishes the form and
        // the order list loads right away.
        backend.answer("/user/listMyUserService/v1", "[{\"orderNumber\":\"N9\",\"payAmount\":\"80.00\",\"serviceType\":\"上门打针\","
                + "\"type\":\"1\",\"orderState\":\"5\"}]");
        form.findViewById(R.id.bt_commit).performClick();
        String order = form(backend.request("/user/userService"));
        assertTrue(order, order.contains("patientName=张三") && order.contains("gender=1") && order.contains("age=30")
                && order.contains("comboId=c1") && order.contains("isTool=1") && order.contains("type=1") && order.contains("hospitalId=h1"));
        waitFor(form::isFinishing);
        OrderListActivity orders = follow(form, OrderListActivity.class);

        // The payment SDK's singleton is set to report a paid result.
        CcbMorePay.getInstance().setPaid(true);
        backend.answer("/pay/payWay", "{\"payInfo\":\"ORDERID=N9\"}");
        backend.answer("/pay/payState", "{\"state\":\"2\"}");
        // The pay button on the first order row sends that row's order number and amount from the
        // list reply.
        row(orders.findViewById(R.id.rv), 0).findViewById(R.id.tv_go).performClick();
        String pay = form(backend.request("/pay/payWay"));
        assertTrue(pay, pay.contains("orderNumber=N9") && pay.contains("orderSum=80.00"));
        assertTrue(toasted("支付成功"));
        // A successful payment ends on the main screen.
        assertEquals(MainActivity.class.getName(), started(orders).getComponent().getClassName());
    }

    @Test
    public void quickOrderWithAPhoto() throws Exception {
        // With no true name cached, the quick order is expected to send the mobile number as
        // patientName.
        user.trueName = null;
        cache.putModel(user);
        HomeCareActivity services = open();
        services.findViewById(R.id.tv_order).performClick();
        QuickOrderActivity quick = follow(services, QuickOrderActivity.class);
        quick.findViewById(R.id.bt_sure).performClick();
        // An order with neither a voice clip nor a picture is refused.
        assertTrue(toasted("请至少上传一段语音或者一张图片"));

        // The first cell of the media grid opens the image picker.
        row(quick.findViewById(R.id.rv), 0).findViewById(R.id.iv).performClick();
        answerImagePicker(quick);

        backend.answer("/image/upload", "[{\"uploadId\":\"up1\"}]");
        backend.answer("/user/userService", "{\"serviceId\":\"o2\"}");
        quick.findViewById(R.id.bt_sure).performClick();
        // The image is uploaded before the order, and the upload body names userService.
        assertTrue(backend.request("/image/upload").getBody().readUtf8().contains("userService"));
        String order = form(backend.request("/user/userService"));
        // imageFile carries up1, the uploadId from the upload reply, which ties the picture to the
        // order.
        assertTrue(order, order.contains("type=0") && order.contains("imageFile=up1") && order.contains("patientName=13800000000"));
        assertTrue(toasted("预约成功"));
        // A successful quick order closes the screen at once.
        assertTrue(quick.isFinishing());
    }
}
