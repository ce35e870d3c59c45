/*
 * Formats chart axis values as whole numbers with comma thousand separators, then appends a fixed
 * suffix; 12345.6 with suffix " ml" gives "12,346 ml".
 */
package com.obdavia.hospital.patient.ui.hm.fhl;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.text.DecimalFormat;

public class SuffixAxisFormatter implements IAxisValueFormatter {
    private DecimalFormat format = new DecimalFormat("###,###,###,##0");
    private String suffix;

    public SuffixAxisFormatter(String suffix) {
        this.suffix = suffix;
    }

    public SuffixAxisFormatter() {
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        return format.format(value) + suffix;
    }
}
