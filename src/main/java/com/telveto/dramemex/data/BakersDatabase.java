/*
 * Declares the Room database for the three recipe tables and its DAO accessors, with one shared
 * instance built lazily by getInstance.
 */
package com.telveto.dramemex.data;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.recipe.dao.BakersPercentDao;
import app.recipe.dao.PrefermentDao;
import app.recipe.dao.SourdoughDao;

public abstract class BakersDatabase extends RoomDatabase {

    public abstract BakersPercentDao bakersPercentageDao();
    public abstract SourdoughDao sourdoughDao();
    public abstract PrefermentDao prefermentDao();

    /**
     * Holds the single database built by getInstance.
     */
    public static BakersDatabase instance;

    /**
     * The method is synchronized, so concurrent first calls build only one database. The
     * application context keeps the database from holding a shorter-lived context.
     */
    public static synchronized BakersDatabase getInstance(Context context) {
        if (instance == null) {
            RoomDatabase.Builder<BakersDatabase> builder = Room.databaseBuilder(context.getApplicationContext(),
                    BakersDatabase.class, "bakers_db");
            // When the stored schema version has no matching migration, Room drops and recreates
            // the tables, so all saved recipes are lost.
            builder.fallbackToDestructiveMigration();
            instance = builder.build();
        }
        return instance;
    }
}
