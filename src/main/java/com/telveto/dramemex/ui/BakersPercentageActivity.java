/*
 * Sets up the baker's percentage calculator screen. It looks up the entry fields and buttons, then
 * hands this activity and those fields to a compute listener on the calculate button and to a save
 * listener on the save button. A name dialog gets a save callback that holds the save button. The
 * public fields are the shared state those helpers can reach through the activity reference. The
 * options menu opens the saved-recipe list.
 */
package com.telveto.dramemex.ui;

import app.dramemex.dialog.NameInputDialog;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;

import app.dramemex.ui.BaseActivity;
import app.dramemex.ui.BakersPercentageSaveClickListener;
import app.dramemex.ui.BakersPercentageComputeListener;
import app.dramemex.ui.BakersPercentageSaveCallback;

import com.telveto.dramemex.R;
import com.telveto.dramemex.data.BakersDatabase;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public class BakersPercentageActivity extends BaseActivity {

    /**
     * Set in onCreate from BakersDatabase.getInstance and null before that.
     */
    public BakersDatabase database;
    public NameInputDialog nameDialog;

    /**
     * These numeric fields have no initializer, so each reads 0.0 until some code assigns it; no
     * method in this class writes them.
     */
    public double hydrationValue;
    public double flourValue;
    public double saltValue;
    public double yeastValue;

    // Input texts and results of the last calculation, kept for the save.
    public String flourPercentText;
    public String hydrationPercentText;
    public String saltPercentText;
    public String baseWeightText;
    public int baseWeight;
    public double flourWeight;
    public double waterWeight;
    public double saltWeight;
    public double totalDoughWeight;

    public String recipeName;
    public String note;
    public String recipeNotes;
    public String recipeLabel;

    public final static int DEFAULT_ID = 0;
    /**
     * Never set in this class, so it stays 0 unless another object assigns it.
     */
    public int mode;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bakers_percentage);
        setupToolbar(getString(R.string.bakers_math));

        /*
         *
         * VIEW INITIALIZATION
         *
         */
        EditText etHydrationPercent =   findViewById(R.id.et_hydration_percent);
        EditText etYeastPercent =       findViewById(R.id.et_yeast_percent);
        EditText etSaltPercent =        findViewById(R.id.et_salt_percent);
        EditText etFlour =              findViewById(R.id.et_flour);
        EditText etWater =              findViewById(R.id.et_water);
        EditText etYeast =              findViewById(R.id.et_yeast);
        EditText etSalt =               findViewById(R.id.et_salt);
        EditText etTotal =              findViewById(R.id.et_total);
        // The calculate button's compute listener takes the three percentage fields followed by
        // the five weight fields. All are EditText, so swapping two in that call would still
        // compile and mix up values.
        Button calcBtn =                findViewById(R.id.btn_calc);
        // The save button is handed both to the name dialog's callback and to its own click
        // listener, which also gets the water and hydration fields.
        Button saveBtn =                findViewById(R.id.btn_save);
        
        // Fetched before the dialog and listeners are built, so the database field is already set
        // by the time they exist.
        database = BakersDatabase.getInstance(this);
        
        /*
         * NAME DIALOG INITIALIZATION
         */
        nameDialog = new NameInputDialog(this, new BakersPercentageSaveCallback(this, saveBtn));
        /*
         *
         * NAME INPUT ONCLICK BEHAVIOR
         *
         */
        saveBtn.setOnClickListener(new BakersPercentageSaveClickListener(this, etWater, etHydrationPercent));
        
        /*
         *
         * CALCULATE RESULT BUTTON BEHAVIOR
         *
         */
        calcBtn.setOnClickListener(new BakersPercentageComputeListener(this, etHydrationPercent, etYeastPercent, etSaltPercent, etFlour, etWater, etYeast, etSalt, etTotal));

        // Initializes the Mobile Ads SDK before the banner is asked to load.
        MobileAds.initialize(this);
        AdView mAdView = findViewById(R.id.adView);

        // findViewById gives null when the layout has no adView, and then no ad request is made.
        if(mAdView != null) {
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_list, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the list action starts a new screen; every item, this one included, still goes on
        // to the base handler, whose result is returned.
        if (item.getItemId() == R.id.action_list) {
            startActivity(new Intent(this, BakersPercentageListActivity.class));
        }
        return super.onOptionsItemSelected(item);
    }

}
