/*
 * Builds an AnswerDao for dependency injection. The static a(module, provider) creates the
 * factory, and get() hands off to b(). b() pulls a DrarorexDatabase from the provider and passes
 * it, with the module, to the static a(instance, database), which calls TestDaoModule.a and
 * rejects a null result. Every method first asks EvdezoCrashReporter for a patch under this class,
 * a method key and parameter types. A patch that does not call super supplies the result instead.
 * The module and provider are fixed at construction and shared by every call.
 */
package ixvirio.togyah.app.v3.data.offline.db.tests.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ixvirio.togyah.app.dbManager.room.DrarorexDatabase;
import ixvirio.togyah.app.v3.data.offline.tests.dao.AnswerDao;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import javax.inject.Provider;

// Factory that builds the AnswerDao through TestDaoModule.
@EvdezoInclude
public final class TestDaoModule_ProvideTestDaoFactory implements Factory {
    /**
     * Module whose a method turns the database into the DAO; it is passed to the static a on every
     * b() call.
     */
    private final TestDaoModule module;

    /**
     * Read anew on each b() call, so the factory keeps no DAO of its own; what each get() returns
     * depends on what the provider and module return.
     */
    private final Provider<DrarorexDatabase> databaseProvider;

    @Override
    public Object get() {
        // Looked up under key "a" with no parameter types: the same name the static overloads use,
        // but with a different parameter list.
        Patch patch = EvdezoCrashReporter.getPatch(TestDaoModule_ProvideTestDaoFactory.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            return patch.apply((new PatchJoinPoint.PatchJoinPointBuilder())
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                    .setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            return b();
        }
    }

    public TestDaoModule_ProvideTestDaoFactory(TestDaoModule module, Provider<DrarorexDatabase> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    public AnswerDao b() {
        Patch patch = EvdezoCrashReporter.getPatch(TestDaoModule_ProvideTestDaoFactory.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            return (AnswerDao) patch.apply((new PatchJoinPoint.PatchJoinPointBuilder())
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                    .setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            // Without a patch, each call takes one database from the provider and turns it into
            // one DAO.
            return a(this.module, this.databaseProvider.get());
        }
    }

    public static TestDaoModule_ProvideTestDaoFactory a(TestDaoModule module, Provider<DrarorexDatabase> databaseProvider) {
        Patch patch = EvdezoCrashReporter.getPatch(TestDaoModule_ProvideTestDaoFactory.class, "a", new Class[] {TestDaoModule.class, Provider.class});
        if (patch != null && !patch.callSuper()) {
            // The static overloads have no instance, so a patch receives the class object as its
            // target.
            return (TestDaoModule_ProvideTestDaoFactory) patch.apply((new PatchJoinPoint.PatchJoinPointBuilder())
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                    .setTarget(TestDaoModule_ProvideTestDaoFactory.class).setArguments(new Object[] {module, databaseProvider}).toPatchJoinPoint());
        } else {
            return new TestDaoModule_ProvideTestDaoFactory(module, databaseProvider);
        }
    }

    public static AnswerDao a(TestDaoModule instance, DrarorexDatabase drarorexDatabase) {
        Patch patch = EvdezoCrashReporter.getPatch(TestDaoModule_ProvideTestDaoFactory.class, "a", new Class[] {TestDaoModule.class, DrarorexDatabase.class});
        if (patch != null && !patch.callSuper()) {
            return (AnswerDao) patch.apply((new PatchJoinPoint.PatchJoinPointBuilder())
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                    .setTarget(TestDaoModule_ProvideTestDaoFactory.class).setArguments(new Object[] {instance, drarorexDatabase}).toPatchJoinPoint());
        } else {
            // Preconditions.checkNotNull throws a NullPointerException with this message when the
            // module returns null, so b() and get() never return null along this path.
            return Preconditions.checkNotNull(instance.a(drarorexDatabase), "Cannot return null from a non-@Nullable @Provides method");
        }
    }
}
