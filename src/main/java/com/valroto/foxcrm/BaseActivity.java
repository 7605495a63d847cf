package com.valroto.foxcrm;

import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.valroto.foxcrm.util.ApplicationUtil;

/**
 * Base of every screen: hands the application context to ApplicationUtil (the token lives in
 * prefs) and shows toasts.
 */
public class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs for every screen before the subclass's own onCreate code, so ApplicationUtil has a
        // context by then.
        ApplicationUtil.setContext(getApplicationContext());
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
