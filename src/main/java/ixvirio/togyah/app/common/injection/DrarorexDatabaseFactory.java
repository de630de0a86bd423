/*
 * Produces a DrarorexDatabase by handing an Application to DatabaseModule.provideDrarorexDatabase.
 * The chain runs get, then provideDrarorexDatabase, which reads the Application from
 * applicationProvider, then the static provideDrarorexDatabaseFrom, which calls the module and
 * rejects null. The static create is the other entry point; it only pairs a module with a
 * provider. No instance is kept between calls, so whether the same database object comes back
 * depends on the module and on how this factory is wrapped.
 */
package ixvirio.togyah.app.common.injection;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ixvirio.togyah.app.dbManager.room.DrarorexDatabase;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import javax.inject.Provider;

/**
 * Dagger factory for DrarorexDatabase, built from the Application. As in the sibling factories, a
 * Evdezo patch that does not ask for callSuper() replaces each method body.
 */
@EvdezoInclude
public final class DrarorexDatabaseFactory implements Factory {
    private final DatabaseModule module;
    /**
     * Queried on each provideDrarorexDatabase call, never during construction.
     */
    private final Provider<Application> applicationProvider;

    @Override
    public Object get() {
        // Key "a" is reused by create and provideDrarorexDatabaseFrom. The parameter types passed
        // alongside it keep the lookups distinct.
        Patch patch = EvdezoCrashReporter.getPatch(DrarorexDatabaseFactory.class, "a", null );
        if (patch != null && !patch.callSuper()) {
            return (Object) patch.apply( new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
        } else {
            // A patch on provideDrarorexDatabase still takes effect when get itself is unpatched,
            // because each method does its own lookup.
            DrarorexDatabase database = provideDrarorexDatabase();
            return database;
        }
    }

    public DrarorexDatabaseFactory(DatabaseModule module, Provider<Application> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    public DrarorexDatabase provideDrarorexDatabase() {
        // Key "b" with no parameter types identifies this no-argument instance method.
        Patch patch = EvdezoCrashReporter.getPatch(DrarorexDatabaseFactory.class, "b", null );
        if (patch != null && !patch.callSuper()) {
            // A patch that does not call super must return a DrarorexDatabase, or this cast fails
            // with ClassCastException.
            return (DrarorexDatabase) patch.apply( new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
        } else {
            // The Application is pulled now, so a provider that builds lazily is not touched until
            // a database is requested.
            return provideDrarorexDatabaseFrom(this.module, this.applicationProvider.get());
        }
    }

    /**
     * Static entry point, so a patch here sees the class as target and the module and provider as
     * arguments.
     */
    public static DrarorexDatabaseFactory create(DatabaseModule module, Provider<Application> applicationProvider) {
        Patch patch = EvdezoCrashReporter.getPatch(DrarorexDatabaseFactory.class, "a", DatabaseModule.class, Provider.class );
        if (patch != null && !patch.callSuper()) {
            return (DrarorexDatabaseFactory) patch.apply( new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(DrarorexDatabaseFactory.class).setArguments(new Object[]{module, applicationProvider}).toPatchJoinPoint());
        } else {
            // The constructor only stores both inputs; no database is opened until get is called.
            return new DrarorexDatabaseFactory(module, applicationProvider);
        }
    }

    /**
     * Both inputs come straight from the caller; this method reads no provider and no instance
     * field.
     */
    public static DrarorexDatabase provideDrarorexDatabaseFrom(DatabaseModule module, Application application) {
        Patch patch = EvdezoCrashReporter.getPatch(DrarorexDatabaseFactory.class, "a", DatabaseModule.class, Application.class );
        if (patch != null && !patch.callSuper()) {
            return (DrarorexDatabase) patch.apply( new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(DrarorexDatabaseFactory.class).setArguments(new Object[]{module, application}).toPatchJoinPoint());
        } else {
            // A null from provideDrarorexDatabase becomes a NullPointerException with this message.
            return Preconditions.checkNotNull(module.provideDrarorexDatabase(application), "Cannot return null from a non-@Nullable @Provides method");
        }
    }
}
