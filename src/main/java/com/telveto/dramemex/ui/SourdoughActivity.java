/*
 * Sets up the sourdough calculator screen: it finds the input and result fields, wires a compute
 * listener to the calculate button and a save flow to the save button, and loads a banner ad.
 * Calculate hands every field to SourdoughComputeListener. Save first checks the recipe-flour
 * result through SourdoughSaveClickListener, which then opens nameDialog, and the dialog's
 * callback also gets the save button. The overflow menu leads to the saved list.
 */
package com.telveto.dramemex.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;

import app.dramemex.dialog.NameInputDialog;
import app.dramemex.ui.BaseActivity;
import app.dramemex.ui.SourdoughSaveClickListener;
import app.dramemex.ui.SourdoughComputeListener;
import app.dramemex.ui.SourdoughSaveCallback;

import com.telveto.dramemex.R;
import com.telveto.dramemex.data.BakersDatabase;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

/**
 * Sourdough calculator. The input texts and results are public fields for the listener and
 * callback objects, which are each handed this activity.
 */
public class SourdoughActivity extends BaseActivity {

    /**
     * Shared instance from BakersDatabase.getInstance, set in onCreate before any listener can
     * run.
     */
    public BakersDatabase database;
    /**
     * The save listener reads this when Save is clicked, so it has to exist before that listener
     * is attached, as in onCreate.
     */
    public NameInputDialog nameDialog;

    // Input texts and results of the last calculation, kept for the save.
    public String doughWeightText;
    public String flourPercentText;
    public String hydrationPercentText;
    public String saltPercentText;
    public String levainPercentText;
    public String levainHydrationText;

    /**
     * Before the first calculation these hold 0.0, and the texts above hold null, the Java
     * defaults.
     */
    public double flourWeight;
    public double waterWeight;
    public double saltWeight;
    public double levainWeight;
    public double levainWater;
    public double levainTotal;
    public double flourToAdd;
    public double waterToAdd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before the findViewById calls, which would return null without the layout.
        setContentView(R.layout.activity_sourdough);
        setupToolbar(getString(R.string.sourdough));

        EditText etDoughWeight =        findViewById(R.id.et_dough_weight);
        EditText etFlourPercent =       findViewById(R.id.et_flour_percent);
        EditText etHydrationPercent =   findViewById(R.id.et_hydration_percent);
        EditText etSaltPercent =        findViewById(R.id.et_salt_percent);
        EditText etLevainPercent =      findViewById(R.id.et_levain_percent);
        EditText etLevainHydration =    findViewById(R.id.et_levain_hydration);
        EditText etRecipeFlour =        findViewById(R.id.et_recipe_flour);
        EditText etRecipeWater =        findViewById(R.id.et_recipe_water);
        EditText etRecipeSalt =         findViewById(R.id.et_recipe_salt);
        EditText etLevainFlour =        findViewById(R.id.et_levain_flour);
        EditText etLevainWater =        findViewById(R.id.et_levain_water);
        EditText etLevainTotal =        findViewById(R.id.et_levain_total);
        EditText etFinalFlour =         findViewById(R.id.et_final_flour);
        EditText etFinalWater =         findViewById(R.id.et_final_water);
        EditText etFinalSalt =          findViewById(R.id.et_final_salt);
        Button calcBtn =                findViewById(R.id.btn_calc);
        Button saveBtn =                findViewById(R.id.btn_save);

        database = BakersDatabase.getInstance(this);

        nameDialog = new NameInputDialog(this, new SourdoughSaveCallback(this, saveBtn));

        // Nothing to save until the recipe flour shows a result.
        saveBtn.setOnClickListener(new SourdoughSaveClickListener(this, etRecipeFlour));

        // The nine outputs in the listener's order: recipe flour, water, salt; levain flour,
        // water, total; final flour, water, salt.
        calcBtn.setOnClickListener(new SourdoughComputeListener(this, etFlourPercent, etDoughWeight,
                etHydrationPercent, etSaltPercent, etLevainPercent, etLevainHydration,
                etRecipeFlour, etRecipeWater, etRecipeSalt, etLevainFlour, etLevainWater, etLevainTotal,
                etFinalFlour, etFinalWater, etFinalSalt));

        // Runs on every creation of this screen, before the ad request.
        MobileAds.initialize(this);
        AdView mAdView = findViewById(R.id.adView);

        // A layout without the adView just skips the ad.
        if(mAdView != null) {
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Adds the menu_list entries; returning super's result keeps the default decision on
        // showing the menu.
        getMenuInflater().inflate(R.menu.menu_list, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the list action is handled here; every item still reaches super, whose return value
        // is passed on.
        if (item.getItemId() == R.id.action_list) {
            startActivity(new Intent(this, SourdoughListActivity.class));
        }
        return super.onOptionsItemSelected(item);
    }
}
