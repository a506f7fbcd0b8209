/*
 * Runs the preferment calculator screen. onCreate looks up twenty entry fields and passes all of
 * them to a calculate listener: first dough weight and the percentages, then the twelve recipe,
 * preferment and final-recipe fields. The save button gets a listener and the name dialog gets a
 * save callback, each built with this activity. The many public fields are the shared state those
 * helpers can reach through the activity reference. showError and clearError set or remove a
 * field's error mark, and the options menu opens the saved preferment list.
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
import app.dramemex.ui.PrefermentCalcClickListener;
import app.dramemex.ui.PrefermentSaveClickListener;
import app.dramemex.ui.SavePrefermentListener;

import com.telveto.dramemex.R;
import com.telveto.dramemex.data.BakersDatabase;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public class PrefermentActivity extends BaseActivity {

    /**
     * These doubles have no initializer, so each is 0.0 until assigned; no method in this class
     * writes any of the double fields.
     */
    public double flour;
    public double water;
    public double salt;
    public double yeast;

    public double prefermentFlour;
    public double prefermentWater;
    public double prefermentSalt;
    /**
     * Unlike the neighbouring preferment amounts, this one is held as a String.
     */
    public String prefermentYeast;

    public double finalFlour;
    public double finalWater;
    public double finalYeast;

    // Input texts of the last calculation, kept for the save.
    public String doughWeight;
    public String flourPercent;
    public String hydrationPercent;
    public String saltPercent;
    public String yeastPercent;
    public String prefermentPercent;
    public String prefermentHydration;

    /**
     * A second set of preferment amounts, separate from the preferment fields above; like them, it
     * stays 0.0 unless another object assigns it.
     */
    public double pfFlour;
    public double pfWater;
    public double pfYeast;

    /**
     * These text fields, like the recipe fields below, are null until assigned, since nothing in
     * this class sets them.
     */
    public String title;
    public String summary;
    public String details;
    public String description;

    public BakersDatabase database;
    public NameInputDialog nameDialog;

    public String recipeName;
    public String note;
    public String recipeNotes;
    public String recipeLabel;

    public final static int DEFAULT_ID = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pre_ferment);
        setupToolbar(getString(R.string.pre_ferment));

        /*
         *
         * GET VIEW OBJECT
         *
         */
        EditText etDoughWeight =                    findViewById(R.id.et_dough_weight);
        EditText etFlourPercent =                   findViewById(R.id.et_flour_percent);
        EditText etHydrationPercent =               findViewById(R.id.et_hydration_percent);
        EditText etSaltPercent =                    findViewById(R.id.et_salt_percent);
        EditText etYeastPercent =                   findViewById(R.id.et_yeast_percent);
        EditText etPrefermentPercent =              findViewById(R.id.et_preferment_percent);
        EditText etPrefermentHydration =            findViewById(R.id.et_pf_hydration);
        EditText etPrefermentYeastPercent =         findViewById(R.id.et_pf_yeast_percent);
        EditText etRecipeFlour =                    findViewById(R.id.et_recipe_flour);
        EditText etRecipeWater =                    findViewById(R.id.et_recipe_water);
        EditText etRecipeYeast =                    findViewById(R.id.et_recipe_yeast);
        EditText etRecipeSalt =                     findViewById(R.id.et_recipe_salt);
        EditText etPrefermentFlour =                findViewById(R.id.et_pf_flour);
        EditText etPrefermentWater =                findViewById(R.id.et_pf_water);
        EditText etPrefermentYeast =                findViewById(R.id.et_pf_yeast);
        EditText etPrefermentSalt =                 findViewById(R.id.et_pf_salt);
        EditText etFinalRecipeFlour =               findViewById(R.id.et_final_flour);
        EditText etFinalRecipeWater =               findViewById(R.id.et_final_water);
        EditText etFinalRecipeYeast =               findViewById(R.id.et_final_yeast);
        EditText etFinalRecipeSalt =                findViewById(R.id.et_final_salt);

        Button computeBtn =                         findViewById(R.id.btn_calc);

        // The save button is shared by the name dialog's callback and the save click listener,
        // which also gets the recipe flour field.
        Button saveBtn = findViewById(R.id.btn_save);
        // Fetched before the dialog and listeners are built, so the database field is set by the
        // time they exist.
        database = BakersDatabase.getInstance(this);

        /*
         * NAME DIALOG INITIALIZATION
         */
        nameDialog = new NameInputDialog(this, new SavePrefermentListener(this, saveBtn));


        /*
         *
         * NAME INPUT ONCLICK BEHAVIOR
         *
         */
        saveBtn.setOnClickListener(new PrefermentSaveClickListener(this, etRecipeFlour));

        // Flour percent comes ahead of dough weight here, the reverse of the lookup order above.
        // Every argument is an EditText, so a swapped pair would still compile and silently mix up
        // fields.
        computeBtn.setOnClickListener(new PrefermentCalcClickListener(this, etFlourPercent, etDoughWeight,
                etHydrationPercent, etSaltPercent, etYeastPercent, etPrefermentPercent, etPrefermentHydration, etPrefermentYeastPercent,
                etRecipeFlour, etRecipeWater, etRecipeYeast, etRecipeSalt, etPrefermentFlour,
                etPrefermentWater, etPrefermentYeast, etPrefermentSalt, etFinalRecipeFlour, etFinalRecipeWater, etFinalRecipeYeast, etFinalRecipeSalt));


        // Initializes the Mobile Ads SDK before the banner is asked to load.
        MobileAds.initialize(this);
        AdView mAdView = findViewById(R.id.adView);

        // No ad request is made when the layout has no adView.
        if(mAdView != null) {
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
        }
    }


    /**
     * Marks the field with the message; clearError takes it off again.
     */
    public void showError(EditText field, String message) {
        field.setError(message);
    }

    /**
     * setError with null removes both the error icon and its popup message.
     */
    public void clearError(EditText field) {
        field.setError(null);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Uses the same list menu resource as the baker's percentage screen.
        getMenuInflater().inflate(R.menu.menu_list, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Starts the saved list, then still returns the base handler's result for every item.
        if (item.getItemId() == R.id.action_list) {
            startActivity(new Intent(this, PrefermentListActivity.class));
        }
        return super.onOptionsItemSelected(item);
    }
}
