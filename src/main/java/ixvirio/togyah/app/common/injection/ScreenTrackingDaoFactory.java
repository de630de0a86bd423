/*
 * Produces a ScreenTrackerDao by asking DatabaseModule.provideScreenTrackingDao for it, given a
 * ScreenTrackingDatabase. get calls provideDao, which reads the database from databaseProvider and
 * passes it with the module to the static provideDaoFrom; that method calls the module and rejects
 * null. The static create pairs a module with a database provider. The database is requested only
 * when a DAO is asked for, and nothing is cached here.
 */
package ixvirio.togyah.app.common.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import javax.inject.Provider;

import drarorex.library.data.db.ScreenTrackingDatabase;
import drarorex.library.data.db.dao.ScreenTrackerDao;

/**
 * Dagger factory for ScreenTrackerDao. A method body runs only when EvdezoCrashReporter returns no
 * patch or the patch asks for callSuper().
 */
@EvdezoInclude
public final class ScreenTrackingDaoFactory implements Factory {
    private final DatabaseModule module;
    /**
     * Read on each provideDao call, so building this factory does not open the database.
     */
    private final Provider<ScreenTrackingDatabase> databaseProvider;

    @Override
    public Object get() {
        // Instance lookups pass no parameter types and leave the arguments empty; this is the only
        // input a patch gets besides the target.
        Patch patch = EvdezoCrashReporter.getPatch(ScreenTrackingDaoFactory.class, "a", null );
        if (patch != null && !patch.callSuper()) {
            return (Object) patch.apply( new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
        } else {
            // provideDao has its own patch check, so a patch on either method can take over the
            // result.
            return provideDao();
        }
    }

    public ScreenTrackingDaoFactory(DatabaseModule module, Provider<ScreenTrackingDatabase> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    public ScreenTrackerDao provideDao() {
        // Key "b" marks the no-argument instance method that does the provider lookup.
        Patch patch = EvdezoCrashReporter.getPatch(ScreenTrackingDaoFactory.class, "b", null );
        if (patch != null && !patch.callSuper()) {
            return (ScreenTrackerDao) patch.apply( new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
        } else {
            // The database comes from the provider at this moment. If it throws, the exception
            // passes straight through, since there is no catch here.
            return provideDaoFrom(this.module, this.databaseProvider.get());
        }
    }

    public static ScreenTrackingDaoFactory create(DatabaseModule module, Provider<ScreenTrackingDatabase> databaseProvider) {
        Patch patch = EvdezoCrashReporter.getPatch(ScreenTrackingDaoFactory.class, "a", DatabaseModule.class, Provider.class );
        if (patch != null && !patch.callSuper()) {
            // A patch here must return a ScreenTrackingDaoFactory, or the cast throws
            // ClassCastException.
            return (ScreenTrackingDaoFactory) patch.apply( new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(ScreenTrackingDaoFactory.class).setArguments(new Object[]{module, databaseProvider}).toPatchJoinPoint());
        } else {
            // The constructor only stores the module and provider; no database or DAO work happens
            // yet.
            return new ScreenTrackingDaoFactory(module, databaseProvider);
        }
    }

    public static ScreenTrackerDao provideDaoFrom(DatabaseModule module, ScreenTrackingDatabase database) {
        // The parameter types passed with key "a" separate this lookup from create, which uses the
        // same key with Provider.
        Patch patch = EvdezoCrashReporter.getPatch(ScreenTrackingDaoFactory.class, "a", DatabaseModule.class, ScreenTrackingDatabase.class );
        if (patch != null && !patch.callSuper()) {
            return (ScreenTrackerDao) patch.apply( new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(ScreenTrackingDaoFactory.class).setArguments(new Object[]{module, database}).toPatchJoinPoint());
        } else {
            // A null DAO from the module becomes a NullPointerException with this message rather
            // than a null injection.
            return Preconditions.checkNotNull(module.provideScreenTrackingDao(database), "Cannot return null from a non-@Nullable @Provides method");
        }
    }
}
