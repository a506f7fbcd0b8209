package com.telveto.dramemex.data;

import android.content.Context;

import w0.s_2;
import w0.t;

import app.recipe.dao.BakersPercentDao;
import app.recipe.dao.PrefermentDao;
import app.recipe.dao.SourdoughDao;

public abstract class BakersDatabase extends t {

    public abstract BakersPercentDao bakersPctDao();
    public abstract SourdoughDao sourdoughDao();
    public abstract PrefermentDao prefermentDao();

    public static BakersDatabase instance;

    /**
     * Synchronized so that concurrent first calls build only one instance; later calls return it
     * and ignore their context.
     */
    public static synchronized BakersDatabase getInstance(Context context) {
        if (instance == null) {
            // The application context is used so the static instance does not hold on to the
            // caller's Activity.
            t.a_2 builder = s_2.a(context.getApplicationContext(),
                    BakersDatabase.class, "bakers_db");
            builder.i = false;
            builder.j = true;
            instance = (BakersDatabase) builder.b();
        }
        return instance;
    }
}
