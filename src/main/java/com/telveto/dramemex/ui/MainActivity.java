/*
 * Main menu screen. Five views in the layout each get their own click listener object, constructed
 * with this activity, and a banner ad is requested if the layout has one. It inflates R.menu.menu
 * for the options menu but does not override item selection itself.
 */
package com.telveto.dramemex.ui;

import android.os.Bundle;
import android.view.Menu;
import android.view.View;

import app.dramemex.ui.BaseActivity;
import app.dramemex.ui.OpenBakersPercentageListener;
import app.dramemex.ui.OpenPrefermentListener;
import app.dramemex.ui.OpenSettingsListener;
import app.dramemex.ui.OpenSourdoughListener;
import app.dramemex.ui.OpenWaterTempListener;

import com.telveto.dramemex.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public class MainActivity extends BaseActivity {

    public final static int DEFAULT_ID = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // These findViewById results are used without a null check, so each id must exist in
        // activity_main or a NullPointerException follows.
        View menuBaker = findViewById(R.id.menu_baker);
        menuBaker.setOnClickListener(new OpenBakersPercentageListener(this));

        View menuSourdough = findViewById(R.id.menu_sourdough);
        View.OnClickListener openSourdough = new OpenSourdoughListener(this);
        menuSourdough.setOnClickListener(openSourdough);

        View menuPreferment = findViewById(R.id.menu_preferment);
        menuPreferment.setOnClickListener(new OpenPrefermentListener(this));

        View menuWaterTemp = findViewById(R.id.menu_water);
        menuWaterTemp.setOnClickListener(new OpenWaterTempListener(this));

        View menuSettings = findViewById(R.id.iv_settings);
        menuSettings.setOnClickListener(new OpenSettingsListener(this));


        // Runs on every creation of this screen, before the banner request.
        MobileAds.initialize(this);

        AdView mAdView = findViewById(R.id.adView);

        // No ad is requested when the layout lacks an adView.
        if(mAdView != null) {
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu, menu);
        return super.onCreateOptionsMenu(menu);
    }
}
