/*
 * Holds one lazily built Room database per process in a volatile static field. The database is
 * created on the first call to getInstance, with a destructive fallback on any version change that
 * has no migration. The static getInstance simply forwards to the companion object, which does the
 * locked check-and-build.
 */
package com.obvono.common.analytics.db;

import android.content.Context;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class VTAnalyticsDB extends RoomDatabase {

    private static final String DATABASE_NAME = "vt_analytics_db";

    @Nullable
    private static volatile VTAnalyticsDB INSTANCE;

    @NotNull
    public abstract VTAnalyticsEventDAO getVtAnalyticsEventDAO();

    @NotNull
    public static final Companion Companion = new Companion(null);

    /** The companion's instance, for Kotlin callers. */
    @NotNull
    public static VTAnalyticsDB getInstance(@NotNull Context context) {
        return Companion.getInstance(context);
    }

    public static final class Companion {

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        @NotNull
        public final VTAnalyticsDB getInstance(@NotNull Context context) {
            VTAnalyticsDB instance;

            // Every call takes the companion's lock, so two threads racing on first use cannot
            // build two databases.
            synchronized(this) {
                instance = VTAnalyticsDB.INSTANCE;
                if (instance == null) {
                    // Only the first caller's context is used; once the instance exists, later
                    // contexts are ignored.
                    RoomDatabase.Builder<VTAnalyticsDB> builder = Room.databaseBuilder(context, VTAnalyticsDB.class, DATABASE_NAME);
                    // fall back to a destructive migration instead of requiring one
                    builder.fallbackToDestructiveMigration();
                    // Downgrades also drop and recreate the tables.
                    builder.fallbackToDestructiveMigrationOnDowngrade();
                    instance = (VTAnalyticsDB) builder.build();

                    INSTANCE = instance;
                }
            }

            return instance;
        }

        private Companion() {
        }


    }
}
