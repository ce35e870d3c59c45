/*
 * Holds one redirect URL string that already carries its query parameters; no logic.
 */
package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

public class YdCardBean extends BaseModel {

    /**
     * redirectUrl : https://card.example/uLifeFilter?channel=hlwec&accessToken=<ACCESS_TOKEN>&posId=<POS_ID>&qrCode=<QR_CODE>&guid=<GUID>&Lang=
     */

    public String redirectUrl;
}
