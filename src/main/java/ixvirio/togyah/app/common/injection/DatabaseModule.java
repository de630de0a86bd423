/*
 * Builds the app's storage and scheduling objects from the Application or Context it is given: two
 * Room databases, a job dispatcher, a DAO taken from one of those databases, and the
 * shared-preferences helper. Every provider first asks EvdezoCrashReporter for a patch keyed by
 * this class, a short name and the parameter types. It returns the patch's result when a patch
 * exists and does not call through; otherwise it null-checks its argument and builds the object.
 * provideScreenTrackingDao needs a ScreenTrackingDatabase, such as the one
 * provideScreenTrackingDatabase returns, so that database has to be built first.
 */
package ixvirio.togyah.app.common.injection;

import android.app.Application;
import android.content.Context;

import com.firebase.jobdispatcher.FirebaseJobDispatcher;
import com.firebase.jobdispatcher.GooglePlayDriver;

import ixvirio.togyah.app.dbManager.room.DatabaseMigrations;
import ixvirio.togyah.app.dbManager.room.DrarorexDatabase;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import kotlin.jvm.internal.Intrinsics;

import drarorex.library.data.db.ScreenTrackingDatabase;
import drarorex.library.data.db.dao.ScreenTrackerDao;
import drarorex.library.data.preferences.SharedPrefs;

@EvdezoInclude
public final class DatabaseModule {
    public DatabaseModule() {
    }

    public final DrarorexDatabase provideDrarorexDatabase(Application application) {
        // A remotely delivered patch, when registered, replaces this body.
        Patch patch = EvdezoCrashReporter.getPatch(DatabaseModule.class, "a", Application.class);
        // When a patch is registered but callSuper() returns true, control falls through and the
        // body below runs as usual.
        if (patch != null && !patch.callSuper()) {
            return (DrarorexDatabase) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{application}).toPatchJoinPoint());
        }
        // Throws at once on a null Application, before Room is touched.
        Intrinsics.checkParameterIsNotNull(application, "application");
        // Opens learnapp_new.db with three migrations registered. When an installed schema version
        // has no matching migration path, fallbackToDestructiveMigration makes Room drop and
        // recreate the tables, losing stored rows, instead of failing to open.
        androidx.room.RoomDatabase database = androidx.room.Room.databaseBuilder(application, DrarorexDatabase.class, "learnapp_new.db")
                .addMigrations(DatabaseMigrations.INSTANCE.firstMigration()).addMigrations(DatabaseMigrations.INSTANCE.secondMigration())
                .addMigrations(DatabaseMigrations.INSTANCE.thirdMigration()).fallbackToDestructiveMigration().build();
        // The string is only the message for the exception thrown if build() returned null.
        Intrinsics.checkExpressionValueIsNotNull(database, "Room.databaseBuilder(app\u2026\n                .build()");
        // The object was requested for DrarorexDatabase.class, so the cast back to that type matches.
        return (DrarorexDatabase) database;
    }

    public final ScreenTrackingDatabase provideScreenTrackingDatabase(Application application) {
        // The key "b" differs from the "a" used by provideDrarorexDatabase, though both take one
        // Application. Without that difference, a patch registered for one would also replace the
        // other.
        Patch patch = EvdezoCrashReporter.getPatch(DatabaseModule.class, "b", Application.class);
        if (patch != null && !patch.callSuper()) {
            return (ScreenTrackingDatabase) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{application}).toPatchJoinPoint());
        }
        Intrinsics.checkParameterIsNotNull(application, "application");
        // Screentracking.db registers no migrations, so any schema version change goes through the
        // destructive fallback and wipes the stored tracking rows.
        androidx.room.RoomDatabase database = androidx.room.Room.databaseBuilder(application, ScreenTrackingDatabase.class, "Screentracking.db")
                .fallbackToDestructiveMigration().build();
        Intrinsics.checkExpressionValueIsNotNull(database, "Room.databaseBuilder(app\u2026\n                .build()");
        return (ScreenTrackingDatabase) database;
    }

    public final FirebaseJobDispatcher c(Application application) {
        Patch patch = EvdezoCrashReporter.getPatch(DatabaseModule.class, "c", Application.class);
        if (patch != null && !patch.callSuper()) {
            return (FirebaseJobDispatcher) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{application}).toPatchJoinPoint());
        }
        Intrinsics.checkParameterIsNotNull(application, "application");
        // GooglePlayDriver makes the dispatcher schedule its jobs through Google Play services on
        // the device. A new dispatcher is built on every call.
        return new FirebaseJobDispatcher(new GooglePlayDriver(application));
    }

    public final ScreenTrackerDao provideScreenTrackingDao(ScreenTrackingDatabase screenTrackingDatabase) {
        // This method shares the name "a" with provideDrarorexDatabase and
        // provideSharedPreferenceHelper. Only its ScreenTrackingDatabase parameter type keeps its
        // patch lookup separate from theirs.
        Patch patch = EvdezoCrashReporter.getPatch(DatabaseModule.class, "a", ScreenTrackingDatabase.class);
        if (patch != null && !patch.callSuper()) {
            return (ScreenTrackerDao) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{screenTrackingDatabase}).toPatchJoinPoint());
        }
        Intrinsics.checkParameterIsNotNull(screenTrackingDatabase, "screenTrackingDatabase");
        // The DAO comes from the database passed in, so it reads and writes that same
        // Screentracking.db instance.
        return screenTrackingDatabase.screenTrackerDao();
    }

    public final SharedPrefs provideSharedPreferenceHelper(Context context) {
        Patch patch = EvdezoCrashReporter.getPatch(DatabaseModule.class, "a", Context.class);
        if (patch != null && !patch.callSuper()) {
            return (SharedPrefs) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{context}).toPatchJoinPoint());
        }
        Intrinsics.checkParameterIsNotNull(context, "context");
        // initialize runs with this context on every call, always before getInstance reads the helper.
        SharedPrefs.initialize(context);
        SharedPrefs helper = SharedPrefs.getInstance();
        Intrinsics.checkExpressionValueIsNotNull(helper, "SharedPreferenceHelper.getInstance()");
        return helper;
    }
}
