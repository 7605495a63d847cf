/*
 * Shows the insurance-add layout and nothing else.
 */
package com.valroto.foxcrm;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class InsuranceAddActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_insurance_add);
    }
}
