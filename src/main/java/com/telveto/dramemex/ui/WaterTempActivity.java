/*
 * Builds the water temperature form: it finds the five input fields, the result field and the
 * calculate button, and hands them all to WaterTempCalculateListener, which does the work on
 * click. This class adds no database, save flow or menu.
 */
package com.telveto.dramemex.ui;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import app.dramemex.ui.BaseActivity;
import app.dramemex.ui.WaterTempCalculateListener;

import com.telveto.dramemex.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

/**
 * Water temperature calculator: the water temperature that gives the desired dough temperature.
 */
public class WaterTempActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the lookups below, or they return null.
        setContentView(R.layout.activity_water_temp);
        setupToolbar(getString(R.string.water_temp));

        EditText etDdt =                findViewById(R.id.et_ddt);
        EditText etFlourTemp =          findViewById(R.id.et_flour_temp);
        EditText etRoomTemp =           findViewById(R.id.et_room_temp);
        EditText etPrefermentTemp =     findViewById(R.id.et_preferment_temp);
        EditText etFrictionFactor =     findViewById(R.id.et_friction_factor);
        EditText etWaterTemp =          findViewById(R.id.et_water_temp);
        Button calcBtn =                findViewById(R.id.btn_calc);

        calcBtn.setOnClickListener(new WaterTempCalculateListener(this, etDdt, etFlourTemp, etRoomTemp,
                etPrefermentTemp, etFrictionFactor, etWaterTemp));

        // Ads start after the form is wired; a layout without adView skips the request.
        MobileAds.initialize(this);
        AdView mAdView = findViewById(R.id.adView);

        if(mAdView != null) {
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
        }
    }
}
