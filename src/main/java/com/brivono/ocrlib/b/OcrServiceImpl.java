/*
 * Wraps a card-recognition SDK for scanning Chinese ID cards and bank cards. The caller sets the
 * static context and calls ocrService to initialise the SDK client. It then passes a launch Intent
 * to a start method, which only adds scan extras; the caller starts the scanning activity itself.
 * When the scan returns, the caller hands its result code and data Intent to the matching result
 * method. That method shows a toast for failures, or copies the parsed fields back into the same
 * Intent under com.brivono.ocrlib keys. startScanIDCardActivity must run before
 * ScanIDCardActivityResult because it stores the JPEG quality that the result step uses.
 */
package com.brivono.ocrlib.b;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.widget.Toast;

import com.sensetime.bankcard.BankCard;
import com.sensetime.idcard.IDCard;
import com.sensetime.idcard.IDCardRecognizer;
import com.brivono.ocrlib.a.Logger;

import java.io.ByteArrayOutputStream;

public class OcrServiceImpl implements OcrService {

    private String TAG;
    /**
     * Shared by every instance; it must be set before ocrService or any result method, since the
     * SDK client and every toast use it.
     */
    public static Context context;
    /**
     * Last side requested by startScanIDCardActivity; only read there to choose the tip text.
     */
    public static int cardSide;
    /**
     * Set by startScanIDCardActivity and read later as the JPEG quality for the avatar crop; it
     * stays 0, the int default, if no start call came first in this process.
     */
    public static int jpegQuality;

    /**
     * Passes both IDs unchanged to the SDK client's init, together with the static context.
     */
    @Override
    public void ocrService(String billXID,String billYID) {

        //初始化识别SDK的客户端
        com.sensetime.sdk.CardSdkClient.getInstance(context).init(billXID,billYID);

    }

    /**
     * @param intent 启动身份证识别界面
     * @param Iscard 1为身份证正面扫描，2为身份证反面扫描
     * @param level  裁剪后身份证照片的品质
     */
    @Override
    public void startScanIDCardActivity(Intent intent, int Iscard, int level) {
        Logger.log(Log.INFO, TAG, "startScanIDCardActivity start");

        //静态区存储卡片类型和品质
        cardSide = Iscard;
        // Stored statically because the result arrives in a separate call, where level is no
        // longer available.
        jpegQuality = level;

        // Only 1 (front) and 2 (back) add a scan tip telling the user to align that side of the ID
        // card with the frame and hold steady; any other value adds no tip, but the extras below
        // are still set.
        switch (cardSide) {
            case 1: {
                //提示信息的正、反面区分
                intent.putExtra("com.sensetime.card.scanTips",
                        "请将身份证正面与扫描边缘对齐\n并保持稳定和图像清晰");
            }
            break;
            case 2: {
                //提示信息的正、反面区分
                intent.putExtra("com.sensetime.card.scanTips",
                        "请将身份证反面与扫描边缘对齐\n并保持稳定和图像清晰");
            }
            break;
            default:
                break;
        }

        // Common extras ask the scanner for orientation 1, smart recognition mode, the face, the
        // full image and the rectified image; the rectified image is what the result step decodes.
        intent.putExtra("com.sensetime.card.orientation", 1);
        intent.putExtra("com.sensetime.idcard.recognizeMode",IDCardRecognizer.Mode.SMART);
        intent.putExtra("com.sensetime.idcard.face", true);
        intent.putExtra("com.sensetime.card.image", true);
        intent.putExtra("com.sensetime.card.rectifiedImage", true);

        Logger.log(Log.INFO, TAG, "startScanIDCardActivity stop");
    }

    /**
     * @param intent 启动银行卡识别界面
     */
    @Override
    public void startScanBankCardActivity(Intent intent) {
        Logger.log(Log.INFO, TAG, "startScanBankCardActivity start");

        // Requests the rectified image, which ScanBankCardActivityResult copies into the bitmap
        // extra, plus orientation 1 and an alignment tip.
        intent.putExtra("com.sensetime.card.rectifiedImage", true);
        intent.putExtra("com.sensetime.card.orientation", 1);
        intent.putExtra("com.sensetime.card.scanTips", "请将银行卡正面与扫描边缘对齐，并保持设备稳定");

        Logger.log(Log.INFO, TAG, "startScanBankCardActivity stop");
    }

    /**
     * 接收身份证的扫描结果信息
     *
     * @param ResultCode 回调的ResultCode
     */
    @Override
    public void ScanIDCardActivityResult(int ResultCode,Intent intent) {
        Logger.log(Log.INFO, TAG, "ScanIDCardActivityResult start");

        // Codes 0, 2 and 3 only toast: scan cancelled, camera unavailable or permission refused,
        // and recognizer failed to initialise. Code 1 parses the result, and any other code toasts
        // an unknown-result message.
        switch (ResultCode) {
            case 0: {
                Toast.makeText(context, "扫描被取消", Toast.LENGTH_SHORT)
                        .show();
            }
            break;
            case 2: {
                Toast.makeText(context, "摄像头不可用，或用户拒绝授权使用", Toast.LENGTH_SHORT).show();
            }
            break;
            case 3: {
                Toast.makeText(context, "Recognizer无法初始化", Toast.LENGTH_SHORT).show();
            }
            break;
            case 1: {

                IDCard idCard = (IDCard) intent.getParcelableExtra("com.sensetime.card.scanResult");

                byte[] rectifiedImage = null;

                Bitmap idCardImage = null;

                // The raw rectified bytes are forwarded unchanged under the picture key and also
                // decoded for cropping; if they are absent, neither the picture nor the avatar
                // extra is written.
                rectifiedImage = intent.getByteArrayExtra("com.sensetime.card.rectifiedImage");

                if (rectifiedImage != null) {

                    idCardImage = BitmapFactory.decodeByteArray(rectifiedImage, 0, rectifiedImage.length);
                    intent.putExtra("com.brivono.ocrlib.picture",rectifiedImage);

                }

                // A null card, or a side that is neither FRONT nor BACK, shows the same error
                // toast and leaves at most the picture extra in the intent.
                if (idCard != null) {
                    //现在知道身份证的正面还是反面了
                    if (idCard.getSide() == IDCard.Side.FRONT) {
                        // The side extra tells the caller which keys to read. Front gives name,
                        // sex, avatar, nation, the birthday under date, address, and the number
                        // under id; back gives authority and validity.
                        intent.putExtra("com.brivono.ocrlib.side","com.brivono.ocrlib.front");
                        intent.putExtra("com.brivono.ocrlib.name",idCard.getName());
                        intent.putExtra("com.brivono.ocrlib.sex",idCard.getSex());

                        if (idCardImage != null) {
                            int height = idCardImage.getHeight();
                            int width = idCardImage.getWidth();

                            // Crops a block starting five eighths across and one seventh down, one
                            // third wide and three fifths tall. With integer division an 800x500
                            // image gives x 500, y 71, width 266 and height 300, ending at 766 and
                            // 371, inside the image.
                            Bitmap bitmap = Bitmap.createBitmap(idCardImage, width/8*5, height/7, width/3, height/5*3);
                            ByteArrayOutputStream stream = new ByteArrayOutputStream();
                            // Re-encodes the crop as JPEG at the quality saved by
                            // startScanIDCardActivity; the bytes become the avatar extra.
                            bitmap.compress(Bitmap.CompressFormat.JPEG,jpegQuality, stream);
                            byte[] byteArray = stream.toByteArray();

                            intent.putExtra("com.brivono.ocrlib.avatar",byteArray);
                        }
                        intent.putExtra("com.brivono.ocrlib.nation",idCard.getNation());
                        intent.putExtra("com.brivono.ocrlib.date",idCard.getBirthday());
                        intent.putExtra("com.brivono.ocrlib.address",idCard.getAddress());
                        intent.putExtra("com.brivono.ocrlib.id",idCard.getNumber());

                    } else if (idCard.getSide() == IDCard.Side.BACK) {
                        intent.putExtra("com.brivono.ocrlib.side","com.brivono.ocrlib.back");
                        intent.putExtra("com.brivono.ocrlib.authority",idCard.getAuthority());
                        intent.putExtra("com.brivono.ocrlib.validity",idCard.getValidity());

                    } else {
                        Toast.makeText(context, "身份证识别结果出现异常", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(context, "身份证识别结果出现异常", Toast.LENGTH_SHORT).show();
                }
            }
            break;
            default:{
                Toast.makeText(context, "未知结果", Toast.LENGTH_SHORT).show();
            }
            break;
        }
        Logger.log(Log.INFO, TAG, "ScanIDCardActivityResult stop");
    }

    /**
     * 接收银行卡的扫描结果信息
     *
     * @param ResultCode 回调的ResultCode
     */
    @Override
    public void ScanBankCardActivityResult(int ResultCode,Intent intent) {
        Logger.log(Log.INFO, TAG, "ScanBankCardActivityResult start");

        // Same code meanings as the ID handler, but the toasts are long and the initialise-failure
        // message appends the app package name.
        switch (ResultCode) {
            case 0: {
                Toast.makeText(context, "扫描被取消", Toast.LENGTH_LONG)
                        .show();
            }
            break;
            case 2: {
                Toast.makeText(context,
                        "摄像头不可用，或用户拒绝授权使用",
                        Toast.LENGTH_LONG).show();
            }
            break;
            case 3: {
                String pName = context.getPackageName();
                Toast.makeText(context,
                        "Recognizer无法初始化" + pName,
                        Toast.LENGTH_LONG).show();
            }
            break;
            case 1: {

                //在扫描结果列表中获取结果
                BankCard scanResult = (BankCard) intent
                        .getParcelableExtra("com.sensetime.card.scanResult");

                // Forwarded under the bitmap key, unlike the ID handler's picture key, and not
                // decoded here.
                byte[] rectifiedImage = intent.getByteArrayExtra("com.sensetime.card.rectifiedImage");
                if (rectifiedImage != null) {
                    intent.putExtra("com.brivono.ocrlib.bitmap", rectifiedImage);
                }

                if (scanResult != null) {

                    //卡号添加空格
                    StringBuffer bankCard = new StringBuffer();

                    int count;

                    // count is the number of four-digit groups, rounding up: a 16-digit number
                    // gives 4, and a 19-digit number gives 4 + 1 = 5.
                    if(scanResult.getNumber().length()%4==0) {
                        count = scanResult.getNumber().length()/4;
                    } else {
                        count = scanResult.getNumber().length()/4+1;
                    }

                    // Each group but the last takes exactly four characters, and the last takes
                    // whatever remains, so 19 digits end with a 3-digit group. A space follows
                    // every group including the last, so 16 digits become "1234 5678 9012 3456 "
                    // with a trailing space; an empty number gives count 0 and an empty string.
                    for(int i=0; i<count; i++) {
                        if(i == count-1) {
                            bankCard.append(scanResult.getNumber().substring(i*4,scanResult.getNumber().length()));
                        } else {
                            bankCard.append(scanResult.getNumber().substring(i*4,i*4+4));
                        }
                        bankCard.append(" ");
                    }

                    intent.putExtra("com.brivono.ocrlib.number",bankCard.toString());
                    // The remaining fields are copied as the SDK returns them, with no
                    // reformatting.
                    intent.putExtra("com.brivono.ocrlib.bankname",scanResult.getBankName());
                    intent.putExtra("com.brivono.ocrlib.bankidentificationnumber",scanResult.getBankIdentificationNumber());
                    intent.putExtra("com.brivono.ocrlib.cardname",scanResult.getCardName());
                    intent.putExtra("com.brivono.ocrlib.cardtype",scanResult.getCardType());

                } else {
                    Toast.makeText(context, "银行卡识别结果出现异常", Toast.LENGTH_LONG).show();
                }
            }
            break;
            default:{
                Toast.makeText(context, "未知结果", Toast.LENGTH_LONG).show();
            }
            break;
        }
        Logger.log(Log.INFO, TAG, "ScanBankCardActivityResult stop");
    }
}
