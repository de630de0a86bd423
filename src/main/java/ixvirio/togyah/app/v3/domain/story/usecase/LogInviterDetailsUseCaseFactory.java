/*
 * Dagger factory that produces LogInviterDetailsUseCase instances from a provider of
 * LoginAPIinterface. The static create wraps the provider in a new factory. get delegates to
 * createUseCase, which takes an API from the provider and passes it to the use case constructor.
 * Every method except the constructor first checks EvdezoCrashReporter for a patch and returns the
 * patch's result when its callSuper() is false.
 */
package ixvirio.togyah.app.v3.domain.story.usecase;

import dagger.internal.Factory;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import javax.inject.Provider;

import drarorex.library.auth.LoginAPIinterface;

@EvdezoInclude
public final class LogInviterDetailsUseCaseFactory implements Factory {
    /**
     * Kept unresolved; an API instance is fetched from it only when a use case is built.
     */
    private final Provider<LoginAPIinterface> loginApiProvider;

    @Override public Object get() {
          // The empty parameter-type list matches get taking no arguments. The key alone separates
          // this lookup from the one in createUseCase.
          Patch patch = EvdezoCrashReporter.getPatch(LogInviterDetailsUseCaseFactory.class, "a", null);
          //noinspection ConstantConditions
          if (patch != null && !patch.callSuper()) {
              return (Object) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                  .setClassOfMethod(patch.getClassForPatch())
                  .setMethod(patch.getMethodForPatch())
                  .setTarget(this)
                  .setArguments(new Object[] {
                      
                  })
                  .toPatchJoinPoint());
          }
          // On the unpatched path, get and createUseCase give the same result, so Dagger's get
          // goes through the typed builder.
          return createUseCase();
    }

    public LogInviterDetailsUseCaseFactory(Provider<LoginAPIinterface> loginApiProvider) {
      this.loginApiProvider = loginApiProvider;
    }

    public LogInviterDetailsUseCase createUseCase() {
          Patch patch = EvdezoCrashReporter.getPatch(LogInviterDetailsUseCaseFactory.class, "b", null);
          //noinspection ConstantConditions
          if (patch != null && !patch.callSuper()) {
              return (LogInviterDetailsUseCase) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                  .setClassOfMethod(patch.getClassForPatch())
                  .setMethod(patch.getMethodForPatch())
                  .setTarget(this)
                  .setArguments(new Object[] {
                      
                  })
                  .toPatchJoinPoint());
          }
          // Calls the provider on every invocation and builds a new use case each time. Whether
          // the API instance is shared depends on how the provider is scoped.
          return new LogInviterDetailsUseCase(loginApiProvider.get());
    }

    public static LogInviterDetailsUseCaseFactory create(Provider<LoginAPIinterface> loginApiProvider) {
          // The key is the same as get's, but the Provider parameter type keeps the lookups
          // distinct.
          Patch patch = EvdezoCrashReporter.getPatch(LogInviterDetailsUseCaseFactory.class, "a", Provider.class);
          //noinspection ConstantConditions
          if (patch != null && !patch.callSuper()) {
              // create is static, so the patch target is the class object rather than an instance.
              return (LogInviterDetailsUseCaseFactory) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                  .setClassOfMethod(patch.getClassForPatch())
                  .setMethod(patch.getMethodForPatch())
                  .setTarget(LogInviterDetailsUseCaseFactory.class)
                  .setArguments(new Object[] {
                      loginApiProvider
                  })
                  .toPatchJoinPoint());
          }
          return new LogInviterDetailsUseCaseFactory(loginApiProvider);
    }
}
