/*
 * Produces a ScreenTrackingDatabase by giving an Application to
 * DatabaseModule.provideScreenTrackingDatabase. Control runs from get to provideDatabase, which
 * pulls the Application from applicationProvider, then to the static provideDatabaseFrom, which
 * calls the module and refuses null. The static create only stores a module and provider in a new
 * factory. Whether callers share one database depends on the module or any scoping wrapper, since
 * this class keeps no result.
 */
package ixvirio.togyah.app.common.injection;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import javax.inject.Provider;

import drarorex.library.data.db.ScreenTrackingDatabase;

/**
 * Dagger factory for ScreenTrackingDatabase, built from the Application that applicationProvider
 * supplies. Every method can be replaced by a Evdezo patch unless that patch reports callSuper().
 */
@EvdezoInclude
public final class ScreenTrackingDatabaseFactory implements Factory {
    /**
     * The module whose provideScreenTrackingDatabase builds the database instance.
     */
    private final DatabaseModule module;
    /**
     * Queried only when a database is requested, never in the constructor.
     */
    private final Provider<Application> applicationProvider;

    @Override
    public Object get() {
        // With no parameter types, this lookup is the one that covers the no-argument get.
        Patch patch = EvdezoCrashReporter.getPatch(ScreenTrackingDatabaseFactory.class, "a", null );
        if (patch != null && !patch.callSuper()) {
            return (Object) patch.apply( new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
        } else {
            // Returned as Object to satisfy the raw Factory interface; callers that need the type
            // use provideDatabase directly.
            ScreenTrackingDatabase database = provideDatabase();
            return database;
        }
    }

    public ScreenTrackingDatabaseFactory(DatabaseModule module, Provider<Application> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    public ScreenTrackingDatabase provideDatabase() {
        // Key "b" identifies this no-argument instance method, separate from get's key "a".
        Patch patch = EvdezoCrashReporter.getPatch(ScreenTrackingDatabaseFactory.class, "b", null );
        if (patch != null && !patch.callSuper()) {
            return (ScreenTrackingDatabase) patch.apply( new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
        } else {
            // The Application is fetched per call. Calling get twice reads the provider twice and
            // calls the module twice.
            return provideDatabaseFrom(this.module, this.applicationProvider.get());
        }
    }

    public static ScreenTrackingDatabaseFactory create(DatabaseModule module, Provider<Application> applicationProvider) {
        // Static entry point, so a patch sees the class as target and the module and provider as
        // its arguments.
        Patch patch = EvdezoCrashReporter.getPatch(ScreenTrackingDatabaseFactory.class, "a", DatabaseModule.class, Provider.class );
        if (patch != null && !patch.callSuper()) {
            return (ScreenTrackingDatabaseFactory) patch.apply( new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(ScreenTrackingDatabaseFactory.class).setArguments(new Object[]{module, applicationProvider}).toPatchJoinPoint());
        } else {
            // Stores both inputs only; opening the database waits until get or provideDatabase
            // runs.
            return new ScreenTrackingDatabaseFactory(module, applicationProvider);
        }
    }

    public static ScreenTrackingDatabase provideDatabaseFrom(DatabaseModule module, Application application) {
        // Key "a" again, distinguished from create and get by the DatabaseModule and Application
        // parameter types.
        Patch patch = EvdezoCrashReporter.getPatch(ScreenTrackingDatabaseFactory.class, "a", DatabaseModule.class, Application.class );
        if (patch != null && !patch.callSuper()) {
            return (ScreenTrackingDatabase) patch.apply( new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(ScreenTrackingDatabaseFactory.class).setArguments(new Object[]{module, application}).toPatchJoinPoint());
        } else {
            // A null from the module becomes a NullPointerException with this message, so a
            // consumer never receives a null database.
            return Preconditions.checkNotNull(module.provideScreenTrackingDatabase(application), "Cannot return null from a non-@Nullable @Provides method");
        }
    }
}
