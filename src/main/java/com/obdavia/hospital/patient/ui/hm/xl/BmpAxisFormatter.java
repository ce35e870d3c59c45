/*
 * Formats chart axis values as rounded whole numbers with digit grouping and the suffix "bmp", so
 * 72.4 is shown as "72bmp".
 */
package com.obdavia.hospital.patient.ui.hm.xl;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.text.DecimalFormat;

public class BmpAxisFormatter implements IAxisValueFormatter {
    private DecimalFormat decimalFormat = new DecimalFormat("###,###,###,##0");

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        return decimalFormat.format(value) + "bmp";
    }
}
