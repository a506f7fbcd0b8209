/*
 * Builds a fixed change-log list from string resources and shows it in a vertical RecyclerView.
 * Entries are added in three groups, numbered 3, then 2, then 1 by their resource names. Each
 * group is a date item followed by its title and description text items. InfoAdapter receives this
 * mixed list of Objects.
 */
package com.telveto.dramemex.ui;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dramemex.ui.BaseActivity;
import info.InfoAdapter;
import items.InfoDateItem;
import items.InfoTextItem;

import com.telveto.dramemex.R;

import java.util.ArrayList;

public class ChangeLogActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the license screen's layout, which supplies the recycler_view looked up below.
        setContentView(R.layout.activity_license);

        setupToolbar(getString(R.string.text_change_log));

        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        // Typed as Object so date and text items can share one list; the order they are added in
        // is the order they appear on screen.
        ArrayList<Object> items = new ArrayList<>();

        items.add(new InfoDateItem(getString(R.string.text_app_logdate3)));
        items.add(new InfoTextItem(getString(R.string.text_app_logtitle3)));
        items.add(new InfoTextItem(getString(R.string.text_app_logdesc3)));
        items.add(new InfoTextItem(getString(R.string.text_app_logdesc33)));

        items.add(new InfoDateItem(getString(R.string.text_app_logdate2)));
        items.add(new InfoTextItem(getString(R.string.text_app_logtitle2)));
        items.add(new InfoTextItem(getString(R.string.text_app_logdesc2)));

        items.add(new InfoDateItem(getString(R.string.text_app_logdate1)));
        items.add(new InfoTextItem(getString(R.string.text_app_logtitle1)));
        items.add(new InfoTextItem(getString(R.string.text_app_logdesc1)));

        InfoAdapter infoAdapter = new InfoAdapter(this, items);

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

        //noinspection ConstantConditions
        recyclerView.setAdapter(infoAdapter);
    }
}
