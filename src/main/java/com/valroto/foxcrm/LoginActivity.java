/*
 * Signs the user in against the server through UserModel, either automatically from credentials
 * remembered in the private "credentials" preferences or from the form. A typed password and PIN
 * are MD5-hashed before login, while remembered values are already hashes and are passed as
 * stored. On HTTP 200, the returned user is stored globally, MainActivity opens and this screen
 * closes. If the checkbox is ticked, the form's credentials are saved first.
 */
package com.valroto.foxcrm;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.CheckBox;

import com.valroto.foxcrm.models.UserModel;
import com.valroto.foxcrm.pojo.User;
import com.valroto.foxcrm.util.ApplicationUtil;
import com.valroto.foxcrm.util.CommonUtil;
import com.valroto.foxcrm.util.Config;
import com.google.android.material.textfield.TextInputEditText;

public class LoginActivity extends BaseActivity {
    private TextInputEditText etEmail, etPassword, etPin;
    private CheckBox chkRememberPassword;
    private Button btnSignIn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        etEmail = findViewById(R.id.etEmail);
        etPassword = findViewById(R.id.etPassword);
        etPin = findViewById(R.id.etPin);
        chkRememberPassword = findViewById(R.id.chkRememberPassword);
        btnSignIn = findViewById(R.id.btnSignIn);

        // Debug builds prefill the form with sample values.
        if (Config.DEBUG == true) {
            etEmail.setText("5550100000");
            etPassword.setText("YOUR_PASSWORD");
            etPin.setText("YOUR_PIN");
        }

        //Auto Login
        SharedPreferences sharedPreferences = getSharedPreferences("credentials", Context.MODE_PRIVATE);
        String username = sharedPreferences.getString("username", "");
        String password = sharedPreferences.getString("password", "");
        String pin = sharedPreferences.getString("pin", "");
        // Auto-login needs both a stored username and a stored password, while the PIN may be
        // empty. It starts before any click and runs alongside the form.
        if (username.length() > 0 && password.length() > 0) {
            login(username, password, pin);
        }

        btnSignIn.setOnClickListener(view -> {
            String email = etEmail.getText().toString();
            String hashedPassword = CommonUtil.md5(etPassword.getText().toString());
            String hashedPin = CommonUtil.md5(etPin.getText().toString());
            login(email, hashedPassword, hashedPin);
        });

    }

    // password and pin come as MD5 hex: the click hashes typed ones, remembered ones are kept so
    void login(String email, String password, String pin) {
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Signing in...");
        progressDialog.show();
        new UserModel(response -> {
            progressDialog.dismiss();
            if (response != null && response.getHttpResponseCode() == 200) { // null: no server reached
                Log.d("devtag", response.getRaw());
                User user = (User) response.getObj();
                // The user is published globally before MainActivity starts, so that screen can
                // read it.
                ApplicationUtil.setUser(user);
                Intent intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                // The checkbox state is read when the response arrives, not when the button was
                // pressed.
                if (chkRememberPassword.isChecked()) {
                    saveCredentials();
                }
                showToast("Logged In");
                finish();
            } else {
                showToast("Invalid Credentials");
            }
        }, UserModel.LOGIN).login(email, password, pin);
    }

    void saveCredentials() {
        // Uses the same preference file and keys that onCreate reads, so the saved values feed the
        // next auto-login.
        SharedPreferences sharedPreferences = getSharedPreferences("credentials", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("username", etEmail.getText().toString());
        // Stored as MD5 hex, which is the form login expects for remembered values.
        editor.putString("password", CommonUtil.md5(etPassword.getText().toString()));
        editor.putString("pin", CommonUtil.md5(etPin.getText().toString()));
        editor.apply();
        editor.commit();
    }
}
