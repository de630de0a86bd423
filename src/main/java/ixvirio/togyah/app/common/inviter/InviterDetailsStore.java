/*
 * Sends invite attribution details through LogInviterDetailsUseCase and, when no user is logged
 * in, keeps a JSON copy in SharedPrefs under one fixed key. The two public sendSaved methods later
 * send that copy, setting the new-signup flag to true or false. clear() drops the copy once such a
 * send completes. Work runs on the io scheduler and reports on the Android main thread, so none of
 * the public methods wait for the result.
 */
package ixvirio.togyah.app.common.inviter;

import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;

import kotlin.jvm.internal.Intrinsics;

import ixvirio.togyah.app.common.session.UserSession;
import ixvirio.togyah.app.v3.domain.story.usecase.LogInviterDetailsUseCase;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import drarorex.library.auth.models.InviterDetailsModel;
import drarorex.library.data.preferences.SharedPrefs;

@EvdezoInclude
public final class InviterDetailsStore {
  /**
   * Its execute result is subscribed to but never kept, so no send started here can be cancelled.
   */
  private final LogInviterDetailsUseCase useCase;
  private final SharedPrefs prefHelper;
  private final Gson gson;
  private final UserSession sessionManager;
  /**
   * A single fixed key means at most one saved copy exists, and each save overwrites the previous
   * one.
   */
  private final String prefKey;

  public InviterDetailsStore(LogInviterDetailsUseCase useCase, SharedPrefs prefHelper,
      Gson gson, UserSession sessionManager) {
    super();
    this.useCase = useCase;
    this.prefHelper = prefHelper;
    this.gson = gson;
    this.sessionManager = sessionManager;
    this.prefKey = "feature_inviter_pref_key";
  }

  /**
   * Every method first asks Evdezo for a patch. If one exists and does not call super, it runs in
   * place of the body below.
   */
  public final void sendInviterDetails(InviterDetailsModel inviterDetailsModel) {

    Patch patch = EvdezoCrashReporter.getPatch(InviterDetailsStore.class, "a", InviterDetailsModel.class);
    if (patch != null && !patch.callSuper()) {
      patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{inviterDetailsModel}).toPatchJoinPoint());

    } else {
      Intrinsics.checkParameterIsNotNull(inviterDetailsModel, "inviterDetailsModel");
      // onErrorComplete turns a failed send into normal completion, and no callbacks are given, so
      // failures here pass silently.
      this.useCase.execute(inviterDetailsModel).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).onErrorComplete().subscribe();
      // Without a session the details are kept so they can be sent again later
      if (!this.sessionManager.isLoggedIn()) {
        // Saved whether or not the send above succeeds, because the send has only been started at
        // this point.
        this.saveInviterDetails(inviterDetailsModel);
      }
    }
  }

  public final void sendSavedDetailsAsNewSignup() {

    Patch patch = EvdezoCrashReporter.getPatch(InviterDetailsStore.class, "a", null);
    if (patch != null && !patch.callSuper()) {
      patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());

    } else {
      // true marks the saved details as a new signup before they are sent.
      this.sendSavedInviterDetails(true);
    }
  }

  public final void sendSavedDetailsAsExistingUser() {

    Patch patch = EvdezoCrashReporter.getPatch(InviterDetailsStore.class, "b", null);
    if (patch != null && !patch.callSuper()) {
      patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());

    } else {
      // false marks the saved details as belonging to an existing user.
      this.sendSavedInviterDetails(false);
    }
  }

  /**
   * Drops the saved inviter details, so they are not sent again later.
   */
  public final void clear() {
    this.prefHelper.putString(this.prefKey, (String) null);
  }

  /**
   * Nothing happens when the key is absent. The key is cleared only after the send succeeds, so if
   * parsing or sending fails, the saved value stays; a thrown exception goes to Crashlytics.
   */
  private final void sendSavedInviterDetails(boolean newSignup) {
    // Shares code "a" with sendSavedDetailsAsNewSignup, and the boolean parameter type is what
    // separates the two lookups.
    Patch patch = EvdezoCrashReporter.getPatch(InviterDetailsStore.class, "a", boolean.class);
    if (patch != null && !patch.callSuper()) {
      // The flag is boxed so it fits the Object argument array.
      patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{new Boolean(newSignup)}).toPatchJoinPoint());

    } else {
      if (this.prefHelper.contains(this.prefKey)) {
        String json = this.prefHelper.getString(this.prefKey);
        try {
          // A malformed string makes Gson throw, and the catch below logs it. A null string makes
          // fromJson return null, so the next line throws NullPointerException, which is logged
          // the same way.
          InviterDetailsModel inviterDetailsModel = this.gson.fromJson(json, InviterDetailsModel.class);
          inviterDetailsModel.setNewSignup(newSignup);
          Intrinsics.checkExpressionValueIsNotNull(inviterDetailsModel, "inviterDetailsModel");
          // Callbacks run on the main thread, so clear() is called there.
          this.useCase.execute(inviterDetailsModel).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action() {
            @Override
            public void run() {
              // Calls the outer clear(), so the saved copy is removed only after the send has
              // completed.
              clear();
            }
          }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
              // The saved copy stays so it can be sent again later
            }
          });
        } catch (Exception exception) {
          // Only errors thrown while preparing the send reach this point; errors from the send
          // itself go to the Consumer above.
          Crashlytics.logException((Throwable) exception);
        }
      }
    }
  }

  /**
   * Overwrites any earlier copy stored under prefKey.
   */
  private final void saveInviterDetails(InviterDetailsModel inviterDetailsModel) {
    Patch patch = EvdezoCrashReporter.getPatch(InviterDetailsStore.class, "b", InviterDetailsModel.class);
    if (patch != null && !patch.callSuper()) {
      patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{inviterDetailsModel}).toPatchJoinPoint());

    } else {
      // Uses the same Gson instance that reads the copy back in sendSavedInviterDetails, so field
      // names match in both directions.
      String json = this.gson.toJson(inviterDetailsModel);
      this.prefHelper.putString(this.prefKey, json);
    }
  }
}
