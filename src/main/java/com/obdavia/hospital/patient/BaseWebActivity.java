package com.obdavia.hospital.patient;

import com.obdavia.hospital.patient.ui.index.CloudMedicActivity;

/**
 * The web page container that the tabs, menus and modules open with a WebParamBean under "bean":
 * CloudMedicActivity does that work (it logs itself as BaseWebActivity and is the page that reads
 * isIndexTabTo), so this is that screen under the name its callers use.
 */
public class BaseWebActivity extends CloudMedicActivity {
}
