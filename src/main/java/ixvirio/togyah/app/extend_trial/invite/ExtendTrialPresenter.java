/*
 * Presenter for the extend-trial screen. It loads the trial modal data when the screen starts and
 * shows the free and premium feature lists, then either the full trial data or a rule dialog. It
 * also extends the trial through one of four share media, refreshing the splash header afterwards,
 * and applies a referral code. The shared state is trialData. Only the load callback sets it,
 * through the static setter a(presenter, data). The share and referral paths read it through the
 * static getter, so a share does nothing until a load has finished.
 */
package ixvirio.togyah.app.extend_trial.invite;

import androidx.collection.ArrayMap;

import com.crashlytics.android.Crashlytics;

import ixvirio.togyah.app.extend_trial.model.ExtendTrialData;
import ixvirio.togyah.app.extend_trial.model.ExtendTrialModalData;
import ixvirio.togyah.app.extend_trial.model.ExtendTrialResponse;
import ixvirio.togyah.app.extend_trial.model.TrialRule;
import ixvirio.togyah.app.extend_trial.repository.ExtendTrialService;
import ixvirio.togyah.app.extend_trial.view.ExtendTrialView;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

import drarorex.library.base.BasePresenter;
import drarorex.library.data.referral.SignUpBonusModalInfo;
import drarorex.library.onboarding.models.SplashResponse;
import drarorex.library.referAndEarn.ReferAndEarnRepositoryImpl;

/**
 * Presenter for the extend-trial screen. Every method first asks EvdezoCrashReporter for a patch
 * registered under its name and parameter types. With no patch, or one whose callSuper() is true,
 * the method runs its own body; otherwise the patch runs instead, with the same arguments.
 */
@EvdezoInclude
public final class ExtendTrialPresenter extends BasePresenter<ExtendTrialView> {
  /**
   * Source of every network call here: the trial data load, the extend-trial request and the
   * splash request.
   */
  private final ExtendTrialService extendTrialService;
  /**
   * Null until TrialDataCallback stores a successful body. The referral path changes its fields in
   * place rather than replacing it.
   */
  private ExtendTrialModalData trialData;
  /**
   * May be null. The constructor does not check it, and only refreshSplash reads it to build the
   * session query.
   */
  private final String sessionId;

  /**
   * Used only by applyReferralCode to create a referral code.
   */
  private final ReferAndEarnRepositoryImpl referRepo;

  /**
   * Both collaborators are checked for null here and are final, so later reads of them cannot see
   * null. sessionId is stored unchecked.
   */
  public ExtendTrialPresenter(String sessionId, ExtendTrialService extendTrialService, ReferAndEarnRepositoryImpl mReferRepo) {
    super();
    Intrinsics.checkParameterIsNotNull(extendTrialService, "extendTrialService");
    Intrinsics.checkParameterIsNotNull(mReferRepo, "mReferRepo");
    this.sessionId = sessionId;
    this.extendTrialService = extendTrialService;
    this.referRepo = mReferRepo;
  }

  /**
   * Static getter for trialData that the inner callback classes go through. Since it is patchable
   * under key "a" with a presenter argument, every read of the modal data in the callbacks can be
   * redirected.
   */
  public static final ExtendTrialModalData a(ExtendTrialPresenter presenter) {
    Patch patch = EvdezoCrashReporter.getPatch(ExtendTrialPresenter.class, "a", ExtendTrialPresenter.class);
    if (patch == null || patch.callSuper()) {
      return presenter.trialData;
    } else {
      return (ExtendTrialModalData) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(ExtendTrialPresenter.class).setArguments(new Object[]{presenter}).toPatchJoinPoint());
    }
  }

  /**
   * Static setter for trialData, patchable under key "a" with presenter and data types.
   * TrialDataCallback uses it to store each successful body, including a null one.
   */
  public static final void a(ExtendTrialPresenter presenter, ExtendTrialModalData data) {
    Patch patch = EvdezoCrashReporter.getPatch(ExtendTrialPresenter.class, "a", ExtendTrialPresenter.class, ExtendTrialModalData.class);
    if (patch == null || patch.callSuper()) {
      presenter.trialData = data;
    } else {
      patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(ExtendTrialPresenter.class).setArguments(new Object[]{presenter, data}).toPatchJoinPoint());
    }
  }

  /**
   * Only with no patch at all does this show progress and load the data. A patch that asks for
   * callSuper() runs super.onStart() alone, so no request goes out.
   */
  @Override
  public void onStart() {
    // The patch key here is name "a" with no parameter types. refreshSplash uses "c" and the
    // no-argument load uses "b".
    Patch patch = EvdezoCrashReporter.getPatch(ExtendTrialPresenter.class, "a", null);
    if (patch == null) {
      super.onStart();
      getView().showProgress();
      // Starts the asynchronous load. The progress shown just before stays up until a
      // TrialDataCallback method hides it.
      b();
    } else if (patch.callSuper()) {
      super.onStart();
    } else {
      patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }
  }


  /**
   * Fires the trial data request. It also runs again from the referral success path when no data
   * has been loaded yet, and that path does not show progress first.
   */
  public final void b() {
    Patch patch = EvdezoCrashReporter.getPatch(ExtendTrialPresenter.class, "b", null);
    if (patch == null || patch.callSuper()) {
      // The request is queued, so this returns at once and the result arrives in a new
      // TrialDataCallback.
      extendTrialService.getExtendTrialData().enqueue((Callback) (new TrialDataCallback()));
    } else {
      patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }
  }


  /**
   * Inner (non-static) callback for the trial data load. It reaches the presenter's view and its
   * trialData through ExtendTrialPresenter.this.
   */
  @EvdezoInclude
  public final class TrialDataCallback implements Callback<ExtendTrialModalData> {

    @Override
    public void onFailure(Call<ExtendTrialModalData> call, Throwable t) {
      Patch patch = EvdezoCrashReporter.getPatch(TrialDataCallback.class, "onFailure", Call.class, Throwable.class);
      if (patch == null || patch.callSuper()) {
        // A response can arrive after the view has detached. In that case nothing is touched and
        // progress is not hidden.
        if (ExtendTrialPresenter.this.isViewAttached()) {
          ExtendTrialPresenter.this.getView().hideProgress();
          // Shows the localized message of the failure. A null throwable, or one with no message,
          // passes null to showToast.
          ExtendTrialPresenter.this.getView().showToast(t != null?t.getLocalizedMessage():null);
        }
      } else {
        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{call, t}).toPatchJoinPoint());
      }
    }


    @Override
    public void onResponse(Call<ExtendTrialModalData> call, Response<ExtendTrialModalData> response) {
      Patch patch = EvdezoCrashReporter.getPatch(TrialDataCallback.class, "onResponse", Call.class, Response.class);
      if (patch == null || patch.callSuper()) {
        if (ExtendTrialPresenter.this.isViewAttached()) {
          ExtendTrialPresenter.this.getView().hideProgress();
          // A null or non-2xx response only hides progress. Nothing is stored and no toast is
          // shown.
          if (response != null && response.isSuccessful()) {
            // The body is stored before anything is shown, and every later step reads it back
            // through the getter. A 2xx with no body stores null, so both feature lists below come
            // out null.
            ExtendTrialPresenter.a(ExtendTrialPresenter.this, response.body());
            ExtendTrialView view = ExtendTrialPresenter.this.getView();
            ExtendTrialModalData modalData = ExtendTrialPresenter.a(ExtendTrialPresenter.this);
            // Each read below walks modal data, then data, then the field, and falls back to null
            // at the first missing level, so the view must accept null lists.
            List<String> features;
            if (modalData != null) {
              ExtendTrialData freeData = modalData.getData();
              if (freeData != null) {
                features = freeData.getFreeFeatures();
              } else {
                features = null;
              }
            } else {
              features = null;
            }

            view.showPhoneList(features);
            modalData = ExtendTrialPresenter.a(ExtendTrialPresenter.this);
            if (modalData != null) {
              ExtendTrialData premiumData = modalData.getData();
              if (premiumData != null) {
                features = premiumData.getPremiumFeatures();
              } else {
                features = null;
              }
            } else {
              features = null;
            }

            // Premium features go to showFailedPhones. The view method names do not match the data
            // they receive here.
            view.showFailedPhones(features);
            // The feature lists are shown for any 2xx, but the follow-up view only for exactly
            // 200. A 201, for example, shows both lists and nothing more.
            if (response.code() == 200) {
              modalData = ExtendTrialPresenter.a(ExtendTrialPresenter.this);
              Boolean showReferralInfo;
              if (modalData != null) {
                ExtendTrialData referralData = modalData.getData();
                if (referralData != null) {
                  showReferralInfo = referralData.getShowReferralInfo();
                } else {
                  showReferralInfo = null;
                }
              } else {
                showReferralInfo = null;
              }

              // Only an explicit true counts. A null flag, from missing data or a missing field,
              // compares unequal to TRUE and takes the dialog branch, the same as false.
              if (Intrinsics.areEqual(showReferralInfo, Boolean.valueOf(true))) {
                ExtendTrialView trialView = ExtendTrialPresenter.this.getView();
                ExtendTrialModalData shownData = ExtendTrialPresenter.a(ExtendTrialPresenter.this);
                if (shownData == null) {
                  Intrinsics.throwNpe();
                }

                trialView.showTrialData(shownData);
              } else {
                // Dialog branch: passes the rule and the upgrade flag, each possibly null when the
                // data or field is missing.
                ExtendTrialView dialogView = ExtendTrialPresenter.this.getView();
                ExtendTrialModalData ruleSource = ExtendTrialPresenter.a(ExtendTrialPresenter.this);
                TrialRule rule;
                if (ruleSource != null) {
                  ExtendTrialData ruleData = ruleSource.getData();
                  if (ruleData != null) {
                    rule = ruleData.getRule();
                  } else {
                    rule = null;
                  }
                } else {
                  rule = null;
                }

                ExtendTrialModalData ctaSource = ExtendTrialPresenter.a(ExtendTrialPresenter.this);
                Boolean showUpgradeCta;
                if (ctaSource != null) {
                  ExtendTrialData ctaData = ctaSource.getData();
                  if (ctaData != null) {
                    showUpgradeCta = ctaData.isShowUpgradeCta();
                  } else {
                    showUpgradeCta = null;
                  }
                } else {
                  showUpgradeCta = null;
                }

                dialogView.showDialog(rule, showUpgradeCta);
              }
            }
          }
        }
      } else {
        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{call, response}).toPatchJoinPoint());
      }
    }
  }

  /**
   * Public entry for a share. Its patch key is "a" with String and boolean types, and forceRefresh
   * is carried through to the extend result.
   */
  public final void onShareClicked(String socialMedium, boolean forceRefresh) {
    Patch patch = EvdezoCrashReporter.getPatch(ExtendTrialPresenter.class, "a", String.class, boolean.class);
    if (patch == null || patch.callSuper()) {
      Intrinsics.checkParameterIsNotNull(socialMedium, "socialMedium");
      // With no loaded data the call is silently dropped, so a share tapped before the load
      // completes does nothing.
      if (this.trialData != null) {
        // Only the supported share targets are sent on; anything else is ignored.
        switch (socialMedium) {
        case "phonebook":
          break;
        case "any":
          break;
        case "facebook":
          break;
        case "whatsapp":
          break;
        default:
          return;
        }
        // Calls the private two-argument overload of b, not the no-argument loader.
        b(socialMedium, forceRefresh);
      }
    } else {
      patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{socialMedium, new Boolean(forceRefresh)}).toPatchJoinPoint());
    }
  }

  /**
   * Sends the extend-trial request for one share medium. onShareClicked has already filtered the
   * medium to one of four values and checked that trialData is set.
   */
  private final void b(final String socialMedium, final boolean forceRefresh) {
    Patch patch = EvdezoCrashReporter.getPatch(ExtendTrialPresenter.class, "b", String.class, boolean.class);
    if (patch == null || patch.callSuper()) {
      // Progress is shown before the data checks below, ahead of any request.
      getView().showProgress();
      // ArrayMap is used through a raw Map. Both values go in as strings, so a rule id of 7 is
      // sent as "7".
      Map params = (Map)(new ArrayMap<>());
      ExtendTrialModalData modalData = this.trialData;
      // A request goes out only when the loaded data holds a rule, because its id is a required
      // parameter.
      if (modalData != null) {
        ExtendTrialData data = modalData.getData();
        if (data != null) {
          TrialRule rule = data.getRule();
          if (rule != null) {
            params.put("rule_id", String.valueOf(rule.getRuleId()));
            params.put("social_medium", socialMedium);
            // No contacts go with a share.
            extendTrialService.extendTrial(params, null).enqueue((Callback) (new SocialMediumCallback(socialMedium, forceRefresh)));
          }
        }
      }
    } else {
      patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{socialMedium, new Boolean(forceRefresh)}).toPatchJoinPoint());
    }
  }

  /**
   * Handles the extend-trial result for one medium. It keeps the medium and forceRefresh so the
   * result can be shown against them.
   */
  @EvdezoInclude
  public final class SocialMediumCallback implements Callback<ExtendTrialResponse> {
    /**
     * Passed to showStatus when the referral flow is off.
     */
    private final String socialMedium;
    /**
     * Passed only to showExtendResult. The status path ignores it.
     */
    private final boolean forceRefresh;

    public SocialMediumCallback(String socialMedium, boolean forceRefresh) {
      super();
      Intrinsics.checkParameterIsNotNull(socialMedium, "socialMedium");
      this.socialMedium = socialMedium;
      this.forceRefresh = forceRefresh;
    }

    /**
     * Network or conversion failure of the extend request.
     */
    @Override
    public void onFailure(Call<ExtendTrialResponse> call, Throwable t) {
      Patch patch = EvdezoCrashReporter.getPatch(SocialMediumCallback.class, "onFailure", Call.class, Throwable.class);
      if (patch == null || patch.callSuper()) {
        if (ExtendTrialPresenter.this.isViewAttached()) {
          ExtendTrialPresenter.this.getView().hideProgress();
          ExtendTrialView view = ExtendTrialPresenter.this.getView();
          // Fallback text used when the throwable is null or has a null getMessage(). Otherwise
          // the raw message is shown, not the localized one.
          String message = "Unknown error";
          if (t != null) {
            String errorMessage = t.getMessage();
            if (errorMessage != null) {
              message = errorMessage;
            }
          }

          view.showToast(message);
        }
      } else {
        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{call, t}).toPatchJoinPoint());
      }
    }

    @Override
    public void onResponse(Call<ExtendTrialResponse> call, Response<ExtendTrialResponse> mresponse) {
      Patch patch = EvdezoCrashReporter.getPatch(SocialMediumCallback.class, "onResponse", Call.class, Response.class);
      if (patch == null || patch.callSuper()) {
        if (ExtendTrialPresenter.this.isViewAttached()) {
          ExtendTrialPresenter.this.getView().hideProgress();
          if (mresponse != null) {
            // Both checks must hold, so only exactly 200 is treated as success. A 204, though
            // successful, falls to the else branch and toasts the HTTP status message.
            if (mresponse.isSuccessful() && mresponse.code() == 200) {
              ExtendTrialResponse body = mresponse.body();
              // An empty 200 body gives a toast and skips the splash refresh.
              if (body == null) {
                ExtendTrialPresenter.this.getView().showToast("");
              } else if (body.getData().getMessage() != null && body.getData().getMessage().length() > 0) {
                ExtendTrialPresenter.this.getView().showEmptyState();
              } else {
                // Reads the referral flag from the data loaded on start, not from this response.
                // As in the load callback, only an explicit true picks showExtendResult.
                ExtendTrialModalData modalData = ExtendTrialPresenter.a(ExtendTrialPresenter.this);
                Boolean showReferralInfo;
                if (modalData != null) {
                  ExtendTrialData data = modalData.getData();
                  if (data != null) {
                    showReferralInfo = data.getShowReferralInfo();
                  } else {
                    showReferralInfo = null;
                  }
                } else {
                  showReferralInfo = null;
                }

                if (Intrinsics.areEqual(showReferralInfo, Boolean.valueOf(true))) {
                  ExtendTrialPresenter.this.getView().showExtendResult(body.getData(), this.forceRefresh);
                } else {
                  // Without the referral flow, only the result field of the response is shown,
                  // together with the medium used.
                  ExtendTrialPresenter.this.getView().showStatus(body.getData().getResult(), this.socialMedium);
                }
                // Runs after either result view, so the header is refreshed only on a 200 with a
                // body and no message.
                ExtendTrialPresenter.this.refreshSplash();
              }
            } else {
              ExtendTrialPresenter.this.getView().showToast(mresponse.message());
            }
          }
        }
      } else {
        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{call, mresponse}).toPatchJoinPoint());
      }
    }
  }

  /**
   * Re-fetches the splash data to update the header after a trial extension. Its patch key is "c"
   * with no parameter types.
   */
  public final void refreshSplash() {
    Patch patch = EvdezoCrashReporter.getPatch(ExtendTrialPresenter.class, "c", null);
    if (patch == null || patch.callSuper()) {
      String sessionQueryId = null;
      CharSequence sessionChars = this.sessionId;
      // A null or empty session id sends a null query. Otherwise the query is "session_id=" plus
      // the id, so "s1" becomes "session_id=s1".
      if (!(sessionChars == null || sessionChars.length() == 0)) {
        sessionQueryId = "session_id=" + this.sessionId;
      }

      extendTrialService.splashRequest(sessionQueryId, true, true).enqueue((Callback) (new Callback<SplashResponse>() {

        @Override
        public void onResponse(Call<SplashResponse> call, Response<SplashResponse> response) {

          // The anonymous class looks up its patch by its runtime class from getClass(), not by a
          // named class.
          Patch patch = EvdezoCrashReporter.getPatch(getClass(), "onResponse", Call.class, Response.class);
          if (patch == null || patch.callSuper()) {
            Intrinsics.checkParameterIsNotNull(call, "call");
            Intrinsics.checkParameterIsNotNull(response, "response");
            if (ExtendTrialPresenter.this.isViewAttached()) {
              if (response.isSuccessful()) {
                SplashResponse splashResponse = response.body();
                // Two status checks apply: the HTTP response must be successful and the body's own
                // status code must be 200 before the header is shown.
                if (splashResponse != null && splashResponse.getStatusCode() == 200) {
                  ExtendTrialPresenter.this.getView().showHeader(splashResponse.getHeader());
                }
              }

            }
          } else {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{call, response}).toPatchJoinPoint());
          }
        }

        @Override
        public void onFailure(Call<SplashResponse> call, Throwable t) {

          // A failed splash refresh is silent. Past the argument checks nothing is shown and
          // progress is not touched.
          Patch patch = EvdezoCrashReporter.getPatch(getClass(), "onFailure", Call.class, Throwable.class);
          if (patch == null || patch.callSuper()) {
            Intrinsics.checkParameterIsNotNull(call, "call");
            Intrinsics.checkParameterIsNotNull(t, "t");
          } else {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{call, t}).toPatchJoinPoint());
          }
        }
      }));
    } else {
      patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }
  }

  /**
   * Creates a referral code tagged with the "extend-trial" source. On success it writes the
   * returned details into the loaded data, or reloads it when none exists yet.
   */
  public final void applyReferralCode(String referralCode) {
    Patch patch = EvdezoCrashReporter.getPatch(ExtendTrialPresenter.class, "a", String.class);
    if (patch == null || patch.callSuper()) {
      Intrinsics.checkParameterIsNotNull(referralCode, "referralCode");
      getView().showProgress();
      ReferAndEarnRepositoryImpl repo = this.referRepo;
      // The constructor has already rejected a null repository and the field is final, so this
      // branch does not throw.
      if (repo == null) {
        Intrinsics.throwNpe();
      }

      // Results are moved to the main thread before either consumer touches the view. The first
      // consumer takes each success item and the second takes the error.
      repo.createReferralCode(referralCode, "extend-trial").observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {
        @Override
        public void accept(Object infoModel) {
          // The raw Consumer receives Object, so the item is cast to SignUpBonusModalInfo before
          // being handled. An item of another type would throw ClassCastException.
          Patch patch = EvdezoCrashReporter.getPatch(getClass(), "accept", Object.class);
          if (patch == null || patch.callSuper()) {
            a((SignUpBonusModalInfo) infoModel);
          } else {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{infoModel}).toPatchJoinPoint());
          }
        }

        // Success handler. Progress is hidden only while the view is attached.
        public final void a(SignUpBonusModalInfo infoModel) {
          Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", SignUpBonusModalInfo.class);
          if (patch == null || patch.callSuper()) {
            if (ExtendTrialPresenter.this.isViewAttached()) {
              ExtendTrialPresenter.this.getView().hideProgress();
              // With data already loaded, four fields are set in place and the same object is
              // shown again. Without it, a fresh load runs through TrialDataCallback and no code
              // fields are written.
              if (ExtendTrialPresenter.a(ExtendTrialPresenter.this) != null) {
                ExtendTrialModalData modalData = ExtendTrialPresenter.a(ExtendTrialPresenter.this);
                if (modalData != null) {
                  ExtendTrialData codeData = modalData.getData();
                  if (codeData != null) {
                    codeData.setReferralCode(infoModel.getReferralCode());
                  }
                }

                modalData = ExtendTrialPresenter.a(ExtendTrialPresenter.this);
                if (modalData != null) {
                  ExtendTrialData messageData = modalData.getData();
                  if (messageData != null) {
                    messageData.setShareMsg(infoModel.getShareMsg());
                  }
                }

                modalData = ExtendTrialPresenter.a(ExtendTrialPresenter.this);
                if (modalData != null) {
                  ExtendTrialData urlData = modalData.getData();
                  if (urlData != null) {
                    urlData.setUrl(infoModel.getUrlPath());
                  }
                }

                // Marks the code as created, so the redisplayed data reflects it.
                modalData = ExtendTrialPresenter.a(ExtendTrialPresenter.this);
                if (modalData != null) {
                  ExtendTrialData createdData = modalData.getData();
                  if (createdData != null) {
                    createdData.setHasCreatedReferralCode(Boolean.valueOf(true));
                  }
                }

                // Shows the updated object through showTrialData, the same view used for
                // referral-flow data on load.
                ExtendTrialView view = ExtendTrialPresenter.this.getView();
                ExtendTrialModalData shownData = ExtendTrialPresenter.a(ExtendTrialPresenter.this);
                if (shownData == null) {
                  Intrinsics.throwNpe();
                }

                view.showTrialData(shownData);
              } else {
                // This reload shows no progress, and progress was already hidden above.
                ExtendTrialPresenter.this.b();
              }
            }
          } else {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{infoModel}).toPatchJoinPoint());
          }
        }
      }, new Consumer() {
        // Error consumer. It declares IOException because reading the HTTP error body can throw
        // one.
        @Override
        public void accept(Object throwable) throws IOException {
          Patch patch = EvdezoCrashReporter.getPatch(getClass(), "accept", Object.class);
          if (patch == null || patch.callSuper()) {
            a((Throwable) throwable);
          } else {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{throwable}).toPatchJoinPoint());
          }
        }

        // Works out the message to show for a failed referral code request.
        public final void a(Throwable throwable) throws IOException {
          Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", Throwable.class);
          if (patch == null || patch.callSuper()) {
            if (ExtendTrialPresenter.this.isViewAttached()) {
              ExtendTrialPresenter.this.getView().hideProgress();
              // Default used for any non-HTTP error and kept when the body has no "message". For
              // example, {"message":"Expired"} shows "Expired", while {"code":1} shows "Invalid
              // Code".
              String errorMessage = "Invalid Code";
              if (throwable instanceof HttpException) {
                String body;
                ResponseBody errorBody = ((HttpException) throwable).response().errorBody();
                if (errorBody != null) {
                  // OkHttp's string() reads the whole error body. An IOException from it leaves
                  // this method before any message is shown.
                  body = errorBody.string();
                } else {
                  body = null;
                }

                // optString keeps the default when the key is absent. Only a body that is not a
                // JSON object reaches the catch.
                try {
                  String message = (new JSONObject(body)).optString("message", errorMessage);
                  Intrinsics.checkExpressionValueIsNotNull((Object) message, "JSONObject(body).optString(\"message\", error)");
                  errorMessage = message;
                } catch (JSONException ex) {
                  // A parse failure is only logged to Crashlytics, and the user still sees the
                  // default message.
                  Crashlytics.log(ex.getMessage());
                }

              }

              // Errors appear through showErrorMessage, not the toast used by the other failures.
              ExtendTrialPresenter.this.getView().showErrorMessage(errorMessage);
            }
          } else {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{throwable}).toPatchJoinPoint());
          }
        }
      });
    } else {
      patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{referralCode}).toPatchJoinPoint());
    }
  }
}
