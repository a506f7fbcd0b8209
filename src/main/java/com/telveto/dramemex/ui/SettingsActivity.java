/*
 * Hosts the app's settings. onCreate places a SettingsFragment into the layout's content
 * container, and that fragment inflates its preferences from R.xml.preference.
 */
package com.telveto.dramemex.ui;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.preference.PreferenceFragmentCompat;

import app.dramemex.ui.BaseActivity;

import com.telveto.dramemex.R;

public class SettingsActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        setupToolbar(getString(R.string.text_settings));

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        // Runs on every creation, so after recreation any restored fragment in that container is
        // swapped for a new one.
        transaction.replace(R.id.content, new SettingsFragment(), null);
        transaction.commit();
    }

    /**
     * Public and static so the framework can re-create it through its no-argument constructor.
     */
    public static class SettingsFragment extends PreferenceFragmentCompat {
        @Override
        public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            addPreferencesFromResource(R.xml.preference);
        }
    }
}
