/*
 * Shows open-source license texts. readLicense loads a text file from the app's license asset
 * folder. onCreate pairs each heading text item with a license item built from that file's
 * contents, then hands the list to InfoAdapter in a vertical RecyclerView.
 */
package com.telveto.dramemex.ui;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dramemex.ui.BaseActivity;
import info.InfoAdapter;
import items.InfoTextItem;
import items.LicenseItem;

import com.telveto.dramemex.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class LicenseActivity extends BaseActivity {

    /**
     * Reads the asset line by line as UTF-8 and appends a newline after each line, so a file
     * holding "a" then "b" with no final newline comes back as "a\nb\n". An IOException, a missing
     * file included, is printed, and whatever was read so far is returned, possibly an empty
     * string. The finally block closes the reader only if opening it succeeded.
     */
    public final String readLicense(String licenseFile) {

        StringBuilder result_str = new StringBuilder();
        BufferedReader reader = null;

        try {
            /* read string */
            reader = new BufferedReader(new InputStreamReader(getAssets().open("license/"+licenseFile), "UTF-8"));
            String mLine;
            while ((mLine = reader.readLine()) != null) {
                result_str.append(mLine).append("\n");
            }
        } catch (IOException exp) {
            exp.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException exp ) {
                    exp.printStackTrace();
                }
            }
        }

        return  result_str.toString();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_license);

        setupToolbar(getString(R.string.text_open_source_license));
        RecyclerView recyclerView = findViewById(R.id.recycler_view);

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

        ArrayList<Object> items = new ArrayList<>();

        items.add(new InfoTextItem("Icon"));
        // Each call reads the asset synchronously on the thread running onCreate.
        String licenseIcon = readLicense("license_icon.txt");
        items.add(new LicenseItem(licenseIcon));

        items.add(new InfoTextItem("Calligraphy (Custom Font)"));
        String licenseCalli = readLicense("license_caligraphy.txt");
        items.add(new LicenseItem(licenseCalli));


        InfoAdapter infoAdapter = new InfoAdapter(this, items);

        //noinspection ConstantConditions
        recyclerView.setAdapter(infoAdapter);
    }
}
