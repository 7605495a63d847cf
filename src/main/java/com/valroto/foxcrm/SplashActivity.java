/*
 * Picks the first screen: onboarding while the "status" entry in the "onboarding" preferences
 * reads "not_found", and Login for any other value.
 */
package com.valroto.foxcrm;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.valroto.foxcrm.util.SharedPrefUtil;

/**
 * Launcher: opens the onboarding slides until their status is saved, Login afterwards.
 */
public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        Intent intent;
        if (SharedPrefUtil.getString(this, "onboarding", "status").equals("not_found")) {
            intent = new Intent(SplashActivity.this, OnboardingActivity.class);
        } else {
            intent = new Intent(SplashActivity.this, LoginActivity.class);
        }
        startActivity(intent);
        // finish removes the splash from the back stack, so Back from the next screen does not
        // return here.
        finish();
    }
}
