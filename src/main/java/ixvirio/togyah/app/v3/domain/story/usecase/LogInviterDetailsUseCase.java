/*
 * Sends an inviter's attribution details to the login API as a string map and returns the call as
 * a Completable that keeps only success or failure. execute takes an untyped parameter, casts it
 * to InviterDetailsModel and hands it to logInviterDetails, which builds the map and calls the
 * injected LoginAPIinterface. Before running its own body, each method asks EvdezoCrashReporter
 * for a patch. When a patch comes back and its callSuper() is false, the method returns the
 * patch's result instead.
 */
package ixvirio.togyah.app.v3.domain.story.usecase;

import io.reactivex.Completable;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.HashMap;
import java.util.Map;

import drarorex.library.auth.LoginAPIinterface;
import drarorex.library.auth.models.InviterDetailsModel;
import drarorex.library.domain.interactor.usecase.CompletableUseCase;

@EvdezoInclude
public final class LogInviterDetailsUseCase implements CompletableUseCase {
    /**
     * Set once in the constructor and used only to send the logging request.
     */
    private final LoginAPIinterface loginApi;

    @Override
    public Completable execute(Object params) {
          Patch patch = EvdezoCrashReporter.getPatch(LogInviterDetailsUseCase.class, "a", Object.class);
          //noinspection ConstantConditions
          if (patch != null && !patch.callSuper()) {
              return (Completable) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                  .setClassOfMethod(patch.getClassForPatch())
                  .setMethod(patch.getMethodForPatch())
                  .setTarget(this)
                  .setArguments(new Object[] {
                      params
                  })
                  .toPatchJoinPoint());
          }
          // The cast happens only when no patch took over. A parameter of any other type throws
          // ClassCastException here.
          return this.logInviterDetails((InviterDetailsModel) params);
    }

    public Completable logInviterDetails(InviterDetailsModel inviteModel) {
          // This uses the same lookup key as execute. The parameter class passed here is what
          // tells the two lookups apart.
          Patch patch = EvdezoCrashReporter.getPatch(LogInviterDetailsUseCase.class, "a", InviterDetailsModel.class);
          //noinspection ConstantConditions
          if (patch != null && !patch.callSuper()) {
              return (Completable) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                  .setClassOfMethod(patch.getClassForPatch())
                  .setMethod(patch.getMethodForPatch())
                  .setTarget(this)
                  .setArguments(new Object[] {
                      inviteModel
                  })
                  .toPatchJoinPoint());
          }
          // This runs only after the patch check, so a patched call skips it. Otherwise a null
          // model throws here, before any map or request is built.
          kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(inviteModel, "inviteModel");
          // All seven keys written below are distinct, so no entry overwrites another.
          Map<String, String> args = (Map) (new HashMap<>());
          args.put("medium", inviteModel.getInviterMedium());
          args.put("feature", inviteModel.getInviterFeature());
          args.put("inviter", inviteModel.getInviterId());
          args.put("source", inviteModel.getInviterSource());
          args.put("feature_component_id", inviteModel.getFeatureId());
          args.put("device_id", inviteModel.getDeviceId());
          // String.valueOf turns the boolean into the text "true" or "false".
          args.put("new_signup", String.valueOf(inviteModel.isNewSignup()));
          // The result of ignoreElement() on the API response is what this method returns.
          Completable completable = this.loginApi.logInviterDetails(args).ignoreElement();
          //noinspection ConstantConditions
          kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(completable, "loginApiService.logInvit\u2026         .ignoreElement()");
          //noinspection ConstantConditions
          return completable;
    }

    public LogInviterDetailsUseCase(LoginAPIinterface loginApiService) {
          //noinspection ConstantConditions
          kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(loginApiService, "loginApiService");
          // The parameter is null-checked just above, so loginApi is never null once construction
          // succeeds.
          this.loginApi = loginApiService;
    }
}
