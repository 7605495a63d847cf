/*
 * Settings screen that shows the current user's full name and offers a logout button. The name
 * comes from the process-wide ApplicationUtil user. Logout clears stored credentials and the
 * token, then replaces the activity with the login screen.
 */
package com.valroto.foxcrm.ui.settings;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.valroto.foxcrm.LoginActivity;
import com.valroto.foxcrm.R;
import com.valroto.foxcrm.databinding.FragmentSettingsBinding;
import com.valroto.foxcrm.util.ApplicationUtil;

public class SettingsFragment extends Fragment {

    /**
     * Set in onCreateView and nulled in onDestroyView, so it is only valid while the view exists.
     */
    private FragmentSettingsBinding binding;
    private TextView tvFullName;
    private ImageView ivBack;
    private LinearLayout llLogout;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        SettingsViewModel settingsViewModel =
                new ViewModelProvider(this).get(SettingsViewModel.class);

        binding = FragmentSettingsBinding.inflate(inflater, container, false);
        View root = binding.getRoot();

        tvFullName = root.findViewById(R.id.tvFullName);
        ivBack = root.findViewById(R.id.ivBack);
        llLogout = root.findViewById(R.id.llLogout);

        // INVISIBLE hides the back icon but keeps its layout space, unlike GONE.
        ivBack.setVisibility(View.INVISIBLE);

        // ApplicationUtil holds no user after the process was restarted with this screen restored.
        if (ApplicationUtil.getUser() != null) {
            tvFullName.setText(ApplicationUtil.getUser().getFullName());
        }

        // Tapping the logout row clears the saved credentials and the token and returns to the
        // login screen, as logout does.
        llLogout.setOnClickListener(view -> {
            logout();
        });

        return root;
    }

    /**
     * Blanks the saved username, password and PIN rather than deleting the keys, clears the token in
     * memory and in prefs, then opens login and finishes this activity so Back cannot return here.
     */
    private void logout() {

        // The "credentials" preference file holds the username, password and PIN keys that are
        // blanked here.
        SharedPreferences preferences = getActivity().getSharedPreferences("credentials", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("username", "");
        editor.putString("password", "");
        editor.putString("pin", "");
        editor.apply();
        editor.commit();

        Log.d("debugtag", "=================");
        // Reads the username back after writing; "aa" is returned only if the key were absent.
        String savedUsername = preferences.getString("username", "aa");
        Log.d("debugtag", savedUsername);
        Log.d("debugtag", "=================");

        // Clears the token both in memory and in the "token" preference file through
        // ApplicationUtil.
        ApplicationUtil.setToken(null);
        Intent loginActivity = new Intent(getActivity(), LoginActivity.class);
        startActivity(loginActivity);
        getActivity().finish();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding lets the destroyed view hierarchy be collected while the fragment
        // instance lives on.
        binding = null;
    }
}
