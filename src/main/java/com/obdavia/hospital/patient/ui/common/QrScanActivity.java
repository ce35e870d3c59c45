/*
 * Runs a QR scanning screen and decides what to do with each decoded string based on its prefix
 * and two launch flags. onCreate reads the flags from the intent extras, wires the scan view's
 * result delegate and its permission callback, and requests camera permission under request code
 * 100. onStart and onStop start and stop the camera while the screen is visible.
 * onScanQRCodeSuccess then does one of four things: returns the raw text to the caller, offers a
 * hospital switch posted on the default EventBus, returns or submits an invite code, or opens a
 * web page. Every branch reads the two boolean fields set at creation.
 */
package com.obdavia.hospital.patient.ui.common;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.provider.Settings;

import com.obdavia.hospital.patient.BaseActivity;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.binding.ScanBinding;
import com.obdavia.hospital.patient.bean.ChangeHospitalEvent;
import com.obdavia.hospital.patient.bean.Hospital;
import com.obdavia.hospital.patient.bean.User;
import com.obdavia.hospital.patient.bean.WebParamBean;
import com.melvarex.base.RxObserver;
import com.melvarex.base.qr.core.QRCodeView;
import com.melvarex.base.utils.LogUtils;
import com.melvarex.base.utils.Md5Utils;
import com.melvarex.base.utils.PermissionUtil;
import com.melvarex.base.widget.dialog.AlertDialog;
import com.melvarex.base.widget.dialog.HoldOnDialog;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Implementing the scan view's Delegate is how decoded text reaches onScanQRCodeSuccess and camera
 * failures reach onScanQRCodeOpenCameraError.
 */
public class QrScanActivity extends BaseActivity<ScanBinding> implements QRCodeView.Delegate {
    /**
     * Read from the isRegister extra. When true, invite codes go back to the caller instead of
     * being submitted, and hospital or web codes only produce a confirm-only dialog.
     */
    private boolean isRegister;
    /**
     * Read from the isVaccineAddBaby extra. When true it overrides every prefix check, and any
     * scanned text is returned unchanged.
     */
    private boolean isVaccineAddBaby;

    @Override
    public int getLayoutId() {
        return R.layout.activity_qr_scan;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Extras may be null, and a missing key also reads as false, so without extras both flags
        // stay false and the hospital, invite-join and web flows apply.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            isRegister = extras.getBoolean("isRegister");
            isVaccineAddBaby = extras.getBoolean("isVaccineAddBaby");
        }
        mBinding.titleBar.setOnTitleBarListener(this);
        // Without this registration no decode result would arrive in onScanQRCodeSuccess.
        mBinding.scanView.setDelegate(this);
        // Called by the scan view when it reports the camera permission as unusable. The dialog
        // offers system settings (sure) or leaving the screen (cancel).
        mBinding.scanView.setOnPermisionListener(new QRCodeView.OnPermisionListener() {
            @Override
            public void onPermissionBad() {
                AlertDialog alert = new AlertDialog(QrScanActivity.this) {

                    @Override
                    public String getContent() {
                        return "\u626B\u4E00\u626B\u6743\u9650\u7533\u8BF7  \u5728\u7CFB\u7EDF\u8BBE\u7F6E-\u5E94\u7528-\u793A\u4F8B\u5065\u5EB7(\u7528\u6237\u7248)-\u6743\u9650\u7BA1\u7406\u4E2D\u5F00\u542F\u76F8\u673A\u6743\u9650,\u4EE5\u6B63\u5E38\u4F7F\u7528\u626B\u4E00\u626B\u529F\u80FD";
                    }
                };
                alert.setOnAlertListener(new AlertDialog.OnAlertListener() {
                    @Override
                    public void onSure() {
                        Intent localIntent = new Intent();
                        // NEW_TASK opens the settings page in its own task. The scanner then calls
                        // finish, so the user has to reopen scanning after changing the
                        // permission.
                        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        localIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        // A package URI built from this app's package name selects this app's own
                        // details page in system settings.
                        localIntent.setData(Uri.fromParts("package", getPackageName(), null));
                        startActivity(localIntent);
                        alert.dismiss();
                        finish();
                    }

                    @Override
                    public void onCancel() {
                        // Cancelling leaves the screen with no camera access; the toast is shown
                        // before finishLayout closes it.
                        toast("\u4E8C\u7EF4\u7801\u626B\u63CF\u9700\u8981\u6253\u5F00\u76F8\u673A\u6743\u9650");
                        alert.dismiss();
                        finishLayout();
                    }
                });
            }
        });
        // Only the camera permission is requested. Code 100 must stay in step with the case
        // handled in onRequestPermissionsResult.
        List<String> permiss = new ArrayList<>();
        permiss.add(Manifest.permission.CAMERA);
        PermissionUtil.requestPermissions(this, 100, permiss);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 100:
                // An empty grantResults array, which happens when the request is interrupted,
                // counts as denied. Since only one permission was requested, index 0 is the camera
                // result.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Even when permission is granted, the screen closes after a toast instead of
                    // starting the preview here, so the user opens the scanner again.
                    toast("\u5DF2\u91CD\u542F\u76F8\u673A\u6743\u9650\uFF0C\u91CD\u65B0\u8FDB\u5165\u626B\u63CF\u5373\u53EF");
                    finishLayout();
                } else {
                    // A denial shows the same settings-or-cancel dialog as the scan view's
                    // permission callback, with the same sure and cancel handling.
                    AlertDialog alert = new AlertDialog(this) {

                        @Override
                        public String getContent() {
                            return "\u626B\u4E00\u626B\u6743\u9650\u7533\u8BF7  \u5728\u7CFB\u7EDF\u8BBE\u7F6E-\u5E94\u7528-\u793A\u4F8B\u5065\u5EB7(\u7528\u6237\u7248)-\u6743\u9650\u7BA1\u7406\u4E2D\u5F00\u542F\u76F8\u673A\u6743\u9650,\u4EE5\u6B63\u5E38\u4F7F\u7528\u626B\u4E00\u626B\u529F\u80FD";
                        }
                    };
                    alert.setOnAlertListener(new AlertDialog.OnAlertListener() {
                        @Override
                        public void onSure() {
                            Intent localIntent = new Intent();
                            localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            localIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            localIntent.setData(Uri.fromParts("package", getPackageName(), null));
                            startActivity(localIntent);
                            alert.dismiss();
                            finish();
                        }

                        @Override
                        public void onCancel() {
                            toast("\u4E8C\u7EF4\u7801\u626B\u63CF\u9700\u8981\u6253\u5F00\u76F8\u673A\u6743\u9650");
                            alert.dismiss();
                            finishLayout();
                        }
                    });
                }
                break;
            default:
                // Request codes other than 100 are passed to the superclass unchanged.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Preview starts first and recognition second. Both run again each time the activity
        // becomes visible, so returning from settings or the background resumes scanning.
        mBinding.scanView.startCamera();
        mBinding.scanView.startSpot();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stopping the camera in onStop releases it whenever the screen is hidden, pairing with
        // the start in onStart.
        mBinding.scanView.stopCamera();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The scan view's own teardown runs after the activity's, once the screen is being
        // destroyed.
        mBinding.scanView.onDestroy();
    }

    /**
     * Gives tactile feedback for a successful decode with a 300 ms vibration.
     */
    private void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        vibrator.vibrate(300);
    }

    @Override
    public void onScanQRCodeSuccess(final String result) {
        // Feedback comes first for every decoded result, before any branch decides what to do with
        // it, including results that are then ignored.
        vibrate();
        // The vaccine flow puts the raw text under the code extra with RESULT_OK and skips all
        // prefix checks, so a caller that started this screen for a result gets exactly what was
        // scanned.
        if (isVaccineAddBaby) {
            Intent intent = new Intent();
            intent.putExtra("code", result);
            setResult(RESULT_OK, intent);
            finishLayout();
            return;
        }
        // Dispatch is by case-sensitive prefix, checked in this order: YYGL for a hospital code,
        // invitecode for an invite, http: or https: for a web link. Anything else closes the
        // screen.
        if (result.startsWith("YYGL")) {
            // In registration mode a hospital code is not acted on; the confirm-only dialog and
            // its listeners all lead out of the screen.
            if (isRegister) {
                final AlertDialog alert = new AlertDialog(this) {
                    @Override
                    public String getContent() {
                        return "\u8BF7\u786E\u8BA4\u662F\u5426\u4E3A \u9080\u8BF7\u7801 \u7684\u4E8C\u7EF4\u7801";
                    }

                    @Override
                    public boolean isOnlySure() {
                        return true;
                    }
                };
                alert.setOnAlertListener(new AlertDialog.OnAlertListener() {

                    @Override
                    public void onSure() {
                        alert.dismiss();
                        finishLayout();
                    }

                    @Override
                    public void onCancel() {
                        alert.dismiss();
                        finishLayout();
                    }
                });

                // Closing the dialog by any route, not only its buttons, also runs finishLayout.
                alert.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        dialog.dismiss();
                        finishLayout();
                    }
                });

            } else {
                // A hospital code must split on commas into exactly three fields: prefix, id and
                // name. For example, YYGL,12,Central gives id 12 and name Central. Any other
                // count, such as a name containing a comma, builds no dialog and leaves the screen
                // open.
                String[] split = result.split(",");
                if (split.length == 3) {
                    final String hospitalId = split[1];
                    final String hospitalName = split[2];
                    final AlertDialog alert = new AlertDialog(this) {
                        @Override
                        public String getContent() {
                            return "\u5207\u6362\u5230" + hospitalName + "?";
                        }
                    };
                    alert.setOnAlertListener(new AlertDialog.OnAlertListener() {
                        @Override
                        public void onSure() {
                            // Sure posts a ChangeHospitalEvent carrying a new Hospital on the
                            // default EventBus. The switch itself is left to whatever subscribes
                            // to that event; this screen only closes.
                            EventBus.getDefault().post(new ChangeHospitalEvent(new Hospital(hospitalId, hospitalName)));
                            alert.dismiss();
                            finishLayout();
                        }

                        @Override
                        public void onCancel() {
                            alert.dismiss();
                            finishLayout();
                        }
                    });

                }
            }
        } else if (result.startsWith("invitecode")) {
            // An invite code must split on hyphens into exactly two parts, so invitecode-AB12
            // yields AB12. A code containing another hyphen splits into three parts, is ignored,
            // and the screen stays open.
            String[] split = result.split("-");
            if (split.length == 2) {
                String inviteCode = split[1];
                if (isRegister) {
                    // In registration mode the code goes back under the code extra. The
                    // RegisterActivity component on a result intent starts nothing; the intent
                    // only carries data back to the caller.
                    Intent intent = new Intent(this, RegisterActivity.class);
                    intent.putExtra("code", inviteCode);
                    setResult(RESULT_OK, intent);
                    finishLayout();
                } else {
                    // 拿到邀请码
                    User user = mCacheUtils.getModel(User.class);
                    if (user == null) {
                        toast("\u8BF7\u5148\u767B\u9646");
                        finishLayout();
                    } else {
                        String userId = user.userId;
                        String env = "RECORD_KEY_PLACEHOLDER";
                        // The key is the upper-cased MD5 of userId, inviteCode and env
                        // concatenated in that order. Changing the order or any part changes the
                        // key sent with the request.
                        String key = Md5Utils.getEncryption(userId + inviteCode + env).toUpperCase();
                        // The progress dialog is shown from subscribe and dismissed in both error
                        // and onComplete, so it never outlives the request's outcome.
                        final HoldOnDialog tipsDialog = new HoldOnDialog(this);
                        tipsDialog.setTipMessage("\u8BBE\u7F6E\u4E2D..");
                        // The endpoint path goes first, followed by userId, the invite code and
                        // the key. mRxHelper's transformer is applied before subscribing.
                        mApi.joinFamilyByInvite("register/resetInviteCode/v1",
                                userId, inviteCode, key)
                                .compose(mRxHelper.<Void>apply())
                                .subscribe(new RxObserver<Void>() {
                                    @Override
                                    public void next(Void aVoid) {

                                    }

                                    @Override
                                    public void subscribe(Disposable d) {
                                        // Adding the disposable to mCompositeDisposable keeps this
                                        // request with the activity's other tracked subscriptions
                                        // before the progress dialog appears.
                                        mCompositeDisposable.add(d);
                                        tipsDialog.show();

                                    }

                                    @Override
                                    public void error(String msg) {
                                        tipsDialog.dismiss();
                                        final AlertDialog alert = new AlertDialog(QrScanActivity.this) {
                                            @Override
                                            public String getContent() {
                                                return msg;
                                            }

                                            @Override
                                            public boolean isOnlySure() {
                                                return true;
                                            }
                                        };
                                        alert.setOnAlertListener(new AlertDialog.OnAlertListener() {

                                            @Override
                                            public void onSure() {
                                                alert.dismiss();
                                                finishLayout();
                                            }

                                            @Override
                                            public void onCancel() {
                                                alert.dismiss();
                                                finishLayout();
                                            }
                                        });

                                        alert.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                            @Override
                                            public void onDismiss(DialogInterface dialog) {
                                                alert.dismiss();
                                                finishLayout();
                                            }
                                        });
                                    }

                                    @Override
                                    public void onComplete() {
                                        // super.onComplete runs first so the base observer keeps
                                        // its completion handling. After that, the progress dialog
                                        // is replaced by a confirm-only success dialog.
                                        super.onComplete();
                                        tipsDialog.dismiss();
                                        final AlertDialog alert = new AlertDialog(QrScanActivity.this) {
                                            @Override
                                            public String getContent() {
                                                return "\u9080\u8BF7\u7801\u4FEE\u6539\u6210\u529F\uFF0C\u53EF\u81F3\u5BF9\u65B9\u793A\u4F8B\u5065\u5EB7APP " +
                                                        "\u4E2A\u4EBA\u4E2D\u5FC3-\u6211\u7684\u9080\u8BF7\u4E2D\u67E5\u770B";
                                            }

                                            @Override
                                            public boolean isOnlySure() {
                                                return true;
                                            }
                                        };
                                        alert.setOnAlertListener(new AlertDialog.OnAlertListener() {
                                            @Override
                                            public void onSure() {
                                                alert.dismiss();
                                                finishLayout();
                                            }

                                            @Override
                                            public void onCancel() {
                                                alert.dismiss();
                                                finishLayout();
                                            }
                                        });

                                        // As in the error path, any dismissal leads out of the
                                        // screen, so the success dialog cannot leave the user on
                                        // the scanner.
                                        alert.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                            @Override
                                            public void onDismiss(DialogInterface dialog) {
                                                alert.dismiss();
                                                finishLayout();
                                            }
                                        });


                                    }
                                });
                    }
                }
            }
        } else if (result.startsWith("http:") || result.startsWith("https:")) {
            // A web link scanned during registration gets the same confirm-only dialog as a
            // hospital code and is not opened.
            if (isRegister) {
                final AlertDialog alert = new AlertDialog(this) {
                    @Override
                    public String getContent() {
                        return "\u8BF7\u786E\u8BA4\u662F\u5426\u4E3A \u9080\u8BF7\u7801 \u7684\u4E8C\u7EF4\u7801";
                    }

                    @Override
                    public boolean isOnlySure() {
                        return true;
                    }
                };
                alert.setOnAlertListener(new AlertDialog.OnAlertListener() {

                    @Override
                    public void onSure() {
                        alert.dismiss();
                        finishLayout();
                    }

                    @Override
                    public void onCancel() {
                        alert.dismiss();
                        finishLayout();
                    }
                });

                // Dismissal by any route ends the screen here too, matching the button handlers.
                alert.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        dialog.dismiss();
                        finishLayout();
                    }
                });

            } else {
                // Otherwise the link goes into a WebParamBean under the bean key, with title
                // "...", and opens in WebActivity. This branch calls finish directly rather than
                // finishLayout.
                Bundle bundle = new Bundle();
                WebParamBean webParamBean = new WebParamBean();
                webParamBean.url = result;
                webParamBean.title = "...";
                bundle.putSerializable("bean", webParamBean);
                go(WebActivity.class, bundle);
                finish();
            }
        } else {
            // Unrecognised content closes the scanner with no feedback beyond the vibration
            // already given.
            finishLayout();
        }
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        LogUtils.logInfo("打开相机出错");
    }
}
