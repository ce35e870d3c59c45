/*
 * Builds an invitation SMS naming the current user and the cached hospital, and lets the user edit
 * it before sending. Pressing the button saves the text and opens the system contact picker. When
 * a contact comes back, its phone number is looked up and the SMS app is opened with that number
 * and the saved text.
 */
package com.obdavia.hospital.patient.ui.index;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.View;

import com.obdavia.hospital.patient.BaseActivity;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.binding.ButtonEditTitleBinding;
import com.obdavia.hospital.patient.bean.Hospital;
import com.obdavia.hospital.patient.bean.User;
import com.melvarex.base.utils.LogUtils;

public class AppSmsShareActivity extends BaseActivity<ButtonEditTitleBinding> {

    private User user;
    private Hospital hospital;
    /**
     * The text as it was when the button was pressed. It is kept in a field because it is only
     * sent later, in onActivityResult, after the contact picker returns.
     */
    private String smsText;
    private String defaultSmsText = "您的朋友用户名邀请您下载云诊通，关注青禾诊所，好医院（诊所）与世界共享，搭乘健康直通车。http://dl.hospital-app.example/";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        user = mCacheUtils.getModel(User.class);
        hospital = mCacheUtils.getModel(Hospital.class);

        mBinding.titleBar.setOnTitleBarListener(this);
        mBinding.titleBar.setTitle(hospital.hospitalName);

        StringBuffer sms = new StringBuffer();
        // The user's real name is used when present, and their mobile number otherwise.
        sms.append("您的朋友")
                .append(TextUtils.isEmpty(user.trueName) ? user.mobile : user.trueName)
                .append("邀请您下载云诊通，关注")
                .append(hospital.hospitalName)
                .append("，好医院（诊所）与世界共享，搭乘健康直通车。")
                .append("http://dl.hospital-app.example/");

        // The prefilled text is editable, and whatever the field holds when the button is pressed
        // is what gets sent.
        mBinding.editText.setText(sms.toString());

        mBinding.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                smsText = mBinding.editText.getText().toString();
                // An empty message stops here, before the contact picker opens.
                if (TextUtils.isEmpty(smsText)) {
                    toast("请输入短信内容");
                    return;
                }
                pickContact();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 1 matches the one used in pickContact.
        if (resultCode == RESULT_OK && requestCode == 1) {
            if (data != null) {
                //获得联系人的URI对象
                Uri uri = data.getData();
                LogUtils.logInfo("uri:　" + uri.toString());
                //查询联系人数据库
                Cursor cursor = getContentResolver().query(uri, null, null, null, null);
                String phoneNumber = getPhoneNumber(cursor);
                sendSms(phoneNumber, smsText);
            }
        }
    }

    /**
     * Resolves a picked contact to a phone number in two queries: the contact row gives the _ID,
     * which then selects that contact's phone rows. It returns "" when the contact cursor is empty
     * or the contact has no phone rows, and closes both cursors before returning a number.
     */
    private String getPhoneNumber(Cursor cursor) {
        if (!cursor.moveToFirst()) {
            return "";
        }
        String contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
        String number = "";
        Cursor phone = getContentResolver().query(
                ContactsContract.CommonDataKinds.Phone.CONTENT_URI, new String[]{
                        ContactsContract.CommonDataKinds.Phone.NUMBER,
                        ContactsContract.CommonDataKinds.Phone.TYPE
                },
                ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=?",
                new String[]{contactId},
                null);
        // Each row overwrites number, so the last row returned wins. For a contact with two
        // numbers, the second row's number is the one used.
        while (phone.moveToNext()) {
            int index = phone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
            //得到电话号码
            number = phone.getString(index);
        }
        if (!phone.isClosed()) {
            phone.close();
        }
        if (!cursor.isClosed()) {
            cursor.close();
        }
        return number;
    }

    // 跳转联系人界面
    private void pickContact() {
        // ACTION_PICK on Contacts.CONTENT_URI lets the user choose a contact, and the contact's
        // URI comes back in the result intent's data.
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_PICK);
        intent.setData(ContactsContract.Contacts.CONTENT_URI);
        startActivityForResult(intent, 1);
    }

    private void sendSms(String phoneNumber,String sms) {
        // The smsto: URI carries the recipient, and the "sms_body" extra prefills the message text
        // in the SMS app.
        Uri uri = Uri.parse("smsto:" + phoneNumber);
        Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
        intent.putExtra("sms_body", sms);
        startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_app_sms_share;
    }
}
