/*
 * ViewModel holding one fixed text in LiveData, set once in the constructor.
 */
package com.valroto.foxcrm.ui.settings;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class SettingsViewModel extends ViewModel {

    private final MutableLiveData<String> mText;

    public SettingsViewModel() {
        mText = new MutableLiveData<>();
        mText.setValue("This is notifications fragment");
    }

    /**
     * Exposed as read-only LiveData, so observers cannot change the value.
     */
    public LiveData<String> getText() {
        return mText;
    }
}
