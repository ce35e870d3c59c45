/*
 * Offers a support phone call from two views and a login-gated link to VipServiceActivity. A call
 * needs CALL_PHONE: if it is missing, the click asks for it with request code 100 and returns, and
 * onRequestPermissionsResult places the call once it is granted or shows a toast if it is refused.
 */
package com.obdavia.hospital.patient.ui.comment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;

import com.obdavia.hospital.patient.BaseActivity;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.binding.ContactInfoBaseBinding;
import com.obdavia.hospital.patient.ui.me.VipServiceActivity;
import com.melvarex.base.utils.PermissionUtil;

import java.util.ArrayList;
import java.util.List;

public class ContactKfActivity extends BaseActivity<ContactInfoBaseBinding> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding.titleBar.setOnTitleBarListener(this);

        mBinding.icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The permission is checked on every click, because it can be revoked between
                // clicks.
                if (ActivityCompat.checkSelfPermission(ContactKfActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    List<String> permissions=new ArrayList<>();
                    permissions.add(Manifest.permission.CALL_PHONE);
                    // Request code 100 must match the case in onRequestPermissionsResult, which
                    // places the call after the user grants the permission.
                    PermissionUtil.requestPermissions(ContactKfActivity.this,100,permissions);
                    return;
                }
                // ACTION_CALL dials at once without a dialer confirmation, which is why CALL_PHONE
                // is required first.
                Intent intent=new Intent(Intent.ACTION_CALL);
                intent.setData(Uri.parse("tel:000-0000-0000"));
                ContactKfActivity.this.startActivity(intent);
            }
        });

        // Same flow as the icon click, so either view starts the same call.
        mBinding.tvTel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ActivityCompat.checkSelfPermission(ContactKfActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    List<String> permissions=new ArrayList<>();
                    permissions.add(Manifest.permission.CALL_PHONE);
                    PermissionUtil.requestPermissions(ContactKfActivity.this,100,permissions);
                    return;
                }
                Intent intent=new Intent(Intent.ACTION_CALL);
                intent.setData(Uri.parse("tel:000-0000-0000"));
                ContactKfActivity.this.startActivity(intent);
            }
        });

        mBinding.tvKf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // goNeedLogin gates the service screen behind login.
                goNeedLogin(VipServiceActivity.class);
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode){
            case 100:
                // An empty grantResults array, which occurs when the request is interrupted, is
                // treated as a refusal and shows the toast.
                if(grantResults.length>0&&grantResults[0]==PackageManager.PERMISSION_GRANTED){
                    Intent intent=new Intent(Intent.ACTION_CALL);
                    intent.setData(Uri.parse("tel:000-0000-0000"));
                    startActivity(intent);
                }else {
                    toast("没有开启拨打电话的权限");
                }
                break;
            default:
                // Other request codes go to the superclass so its permission requests still get
                // their results.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_contact_kf;
    }
}
