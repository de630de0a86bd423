/*
 * Dagger factory that builds a HabitApiClient from an injected Retrofit provider. Each method
 * first asks EvdezoCrashReporter for a patch, keyed by a short name and parameter types. When a
 * patch is found and it does not request the original behaviour, the patch's result is returned in
 * place of the body. Otherwise get() delegates to b(), which builds a fresh client, and the static
 * a(...) wraps a provider in a new factory.
 */
package ixvirio.togyah.app.newDesign.habits;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

@EvdezoInclude
public final class HabitApiServiceFactory implements Factory {
    private final Provider<Retrofit> retrofitProvider;

    @Override
    public Object get() {
        // This lookup uses the key a with no parameter types, so it is kept apart from the static
        // a(Provider), whose key also lists Provider.class.
        Patch patch = EvdezoCrashReporter.getPatch(HabitApiServiceFactory.class, "a", (Class[]) null);
        if (patch != null && !patch.callSuper()) {
            Object[] arguments = new Object[0];
            PatchJoinPoint joinPoint = (new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(arguments).toPatchJoinPoint();
            return (Object) patch.apply(joinPoint);
        } else {
            return this.b();
        }
    }

    public HabitApiServiceFactory(Provider<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    public HabitApiClient b() {
        Patch patch = EvdezoCrashReporter.getPatch(HabitApiServiceFactory.class, "b", (Class[]) null);
        if (patch != null && !patch.callSuper()) {
            Object[] arguments = new Object[0];
            PatchJoinPoint joinPoint = (new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(arguments).toPatchJoinPoint();
            Object result = patch.apply(joinPoint);
            return (HabitApiClient) result;
        } else {
            // retrofitProvider.get() is called on every invocation and a new client is wrapped
            // around it, so nothing is cached between calls.
            return new HabitApiClient(this.retrofitProvider.get());
        }
    }

    public static HabitApiServiceFactory a(Provider<Retrofit> retrofitProvider) {
        Patch patch = EvdezoCrashReporter.getPatch(HabitApiServiceFactory.class, "a", Provider.class);
        if (patch != null && !patch.callSuper()) {
            Object[] arguments = new Object[]{retrofitProvider};
            // The target is the class object because a static call has no instance.
            PatchJoinPoint joinPoint = (new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(HabitApiServiceFactory.class).setArguments(arguments).toPatchJoinPoint();
            Object result = patch.apply(joinPoint);
            return (HabitApiServiceFactory) result;
        } else {
            return new HabitApiServiceFactory(retrofitProvider);
        }
    }
}
