/*
 * Inflates the activity_bind_hospital_map layout and adds no behaviour of its own beyond the
 * standard activity lifecycle.
 */
package com.obdavia.hospital.patient.ui.index;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.obdavia.hospital.patient.R;

public class BindHospitalMapActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_hospital_map);
    }
}
