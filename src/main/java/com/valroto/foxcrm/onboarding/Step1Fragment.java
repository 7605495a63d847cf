package com.valroto.foxcrm.onboarding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.valroto.foxcrm.R;

/**
 * Onboarding slide 1: header, step text and picture from fragment_onboarding_1.
 */
public class Step1Fragment extends Fragment {

    /**
     * The framework recreates fragments through this no-argument constructor, so it must stay
     * public.
     */
    public Step1Fragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // false leaves attaching the view to the fragment manager.
        return inflater.inflate(R.layout.fragment_onboarding_1, container, false);
    }
}
