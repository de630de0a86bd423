/*
 * Runs the ask-a-doubt screen. A photo from the camera (cropped and uploaded) or typed text goes
 * through submitQuestion to AskDoubtPresenter, which starts a session. The presenter's LiveData
 * then decides what comes next: a suggestions list, a no-suggestions summary, or LiveChatActivity.
 * The fragment fields are set when fragments are added, found again by tag after recreation, and
 * cleared through onPictureFileSaved. Connectivity callbacks slide a status banner in and out, and
 * a 20 second timer closes the screen if an upload gets no suggestions in time.
 */
package drarorex.doubts.library.app.askdoubt.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import kotlin.text.StringsKt;

import org.json.JSONObject;

import app.log.Timber;

import drarorex.doubts.library.R;
import drarorex.doubts.library.app.askdoubt.viewmodel.AskDoubtPresenter;
import drarorex.doubts.library.app.base.AppVersionViewModel;
import drarorex.doubts.library.app.base.NetworkAwareActivity;
import drarorex.doubts.library.app.chat.live.ui.LiveChatActivity;
import drarorex.doubts.library.app.upgrade.ui.UpgradePlanFeaturesFragment;
import drarorex.doubts.library.app.args.MediaUtils;
import drarorex.doubts.library.app.args.OrientationManager;
import drarorex.doubts.library.data.constants.DoubtConstants;
import drarorex.doubts.library.domain.askdoubt.models.SessionWithSuggestionModel;
import drarorex.doubts.library.domain.config.DoubtsEnums;
import drarorex.doubts.library.domain.socket.models.DoubtSession;
import drarorex.doubts.library.domain.socket.models.Subject;
import drarorex.library.TextView.TextViewPlus;
import drarorex.library.utils.animation.ExtensionsKt;

/**
 * AskDoubtActivity: acts as a container for camera fragment and cropper fragment
 */
public final class AskDoubtActivity extends NetworkAwareActivity implements CameraFragment.CameraListener,
    PicCropperFragment.OnPicCropperInteractionListener, SuggestionsFragment.SuggestionsListener,
    TypeDoubtFragment.TypeDoubtListener, NoSuggestionsFragment.OnInteractionListener,
    OrientationManager.OrientationListener {

  /**
   * getPresenter passes this factory to ViewModelProviders on every call, and onCreate already
   * calls getPresenter to register observers.
   */
  public ViewModelProvider.Factory viewModelFactory;

  /**
   * Each fragment field is null while that fragment is not added. The add methods check this, so a
   * fragment cannot be added twice, and onPictureFileSaved resets the field.
   */
  private CameraFragment cameraFragment;
  private PicCropperFragment previewFragment;
  private TypeDoubtFragment waitingFragment;
  private UpgradePlanFeaturesFragment upgradeDialog;
  private SuggestionsFragment suggestionFragment;
  private SimilarQuestionsFragment liveQueueFragment;
  /**
   * Enabled in onResume and disabled in onPause, so orientation callbacks only arrive while the
   * screen is in front.
   */
  private OrientationManager orientationManager;
  /**
   * Read from the launch intent. Its id goes to the presenter as a subject id, -1 when absent, and
   * the object itself is forwarded to LiveChatActivity.
   */
  private Subject subject;
  /**
   * When true, submitQuestion may reuse the caller's session through startSessionWithSameTutor,
   * and onCreate also observes the live-session LiveData.
   */
  private boolean askDoubtToSameTutor;
  private Animation slidUpAnim;
  private Animation slideDownUpAnim;
  /**
   * Handle of the 20 second give-up timer. It is disposed in onStop and in showSuggestionFragment,
   * so the timer only closes the screen if neither of those runs first.
   */
  private Disposable timeoutDisposable;

  public AskDoubtPresenter getPresenter() {
    // ViewModelProviders returns the same instance for this activity on repeated calls, so every
    // method here reads and drives one shared presenter state.
    return ViewModelProviders.of(this, viewModelFactory).get(AskDoubtPresenter.class);
  }

  @Override
  public AppVersionViewModel createViewModel() {
    // The base class receives the same presenter instance, cast to its view-model type.
    return (AppVersionViewModel) getPresenter();
  }

  @Override
  public void onSolutionRequested(String question, String suggestionId) {
    // Passes the session JSON together with the picked suggestion. Request code 10002 is matched
    // in onActivityResult, which finishes this screen when the preview returns RESULT_OK.
    Intent intent = new Intent(this, QuestionPreviewActivity.class);
    intent.putExtra("data", getPresenter().getSessionJson());
    intent.putExtra("question", question);
    intent.putExtra("suggestion_id", suggestionId);
    startActivityForResult(intent, 10002);
  }

  @Override
  public void onImageUploaded(String imageUrl, int subject, String apiCall) {
    // Copied into a local so the null check and the call use the same reference.
    PicCropperFragment preview = previewFragment;
    if (preview != null) {
      preview.showScanAnimation();
    }
    // An uploaded image has no text, so null is sent as the message along with the subject picked
    // on the crop screen.
    submitQuestion(null, subject, imageUrl);

    // Give up waiting for a session after 20 seconds
    timeoutDisposable = Observable.timer(20L, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(tick -> {
      PicCropperFragment currentPreview = previewFragment;
      if (currentPreview != null) {
        currentPreview.hideScanAnimation();
      }
      hideProgressDialog();
      onClose();
    }, ErrorIgnoringConsumer.NO_OP);
  }

  @Override
  protected void onStop() {
    super.onStop();
    // Disposing here keeps a pending timeout from finishing the activity after the user has left
    // it.
    if (timeoutDisposable != null && !timeoutDisposable.isDisposed()) {
      timeoutDisposable.dispose();
    }
  }

  @Override
  public void onClose() {
    finish();
  }

  @Override
  public void onConnectToTutor() {
    // Once the free doubts are used up, the upgrade dialog replaces the session request. Otherwise
    // the presenter continues the known session, or -1 when no session model exists, and the
    // result arrives through getContinuedSessionLiveData.
    if (getPresenter().isFreeDoubtExhausted()) {
      showUpgradeDialog();
    } else {
      showProgressDialog();
      AskDoubtPresenter presenter = getPresenter();
      SessionWithSuggestionModel sessionWithSuggestion = getPresenter().getSessionWithSuggestion();
      presenter.continueSession(sessionWithSuggestion != null ? sessionWithSuggestion.getSessionId() : -1);
    }
  }

  private void showUpgradeDialog() {
    // Shown only once the lifecycle is at least CREATED. The dialog is created once and reused,
    // and the isShowing check stops a second show while it is already visible.
    if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.CREATED)) {
      if (upgradeDialog == null)
        upgradeDialog = UpgradePlanFeaturesFragment.create();
      UpgradePlanFeaturesFragment dialog = upgradeDialog;
      if (dialog != null && !dialog.isShowing()) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        dialog.show(ft, "dialog");
      }
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Both launch extras are read before any observer is registered, because submitQuestion and
    // openLiveChat rely on them.
    askDoubtToSameTutor = getIntent().getBooleanExtra("ask_doubt_to_same_tutor", false);
    subject = (Subject) getIntent().getParcelableExtra("subject");
    orientationManager = new OrientationManager(this, 3, this);
    setContentView(R.layout.activity_camera);
    // On a fresh start only the camera fragment is added. After recreation the fragment manager
    // has already restored the fragments, so each one is looked up by its simple class name, the
    // tag used when it was added.
    if (savedInstanceState == null || getSupportFragmentManager() == null) {
      showCameraFragment();
    } else {
      FragmentManager fm = getSupportFragmentManager();
      Fragment cameraFragmentFound = fm != null ? fm.findFragmentByTag(CameraFragment.class.getSimpleName()) : null;
      if (cameraFragmentFound instanceof CameraFragment) {
        cameraFragment = (CameraFragment) cameraFragmentFound;
      }
      Fragment previewFragmentFound = fm != null ? fm.findFragmentByTag(PicCropperFragment.class.getSimpleName()) : null;
      if (previewFragmentFound instanceof PicCropperFragment) {
        previewFragment = (PicCropperFragment) previewFragmentFound;
      }

      Fragment waitingFragmentFound = fm != null ? fm.findFragmentByTag(TypeDoubtFragment.class.getSimpleName()) : null;
      if (waitingFragmentFound instanceof TypeDoubtFragment) {
        waitingFragment = (TypeDoubtFragment) waitingFragmentFound;
      }

      Fragment suggestionFragmentFound = fm != null ? fm.findFragmentByTag(SuggestionsFragment.class.getSimpleName()) : null;
      if (suggestionFragmentFound instanceof SuggestionsFragment) {
        suggestionFragment = (SuggestionsFragment) suggestionFragmentFound;
      }

      Fragment liveQueueFragmentFound = fm != null ? fm.findFragmentByTag(SimilarQuestionsFragment.class.getSimpleName()) : null;
      if (liveQueueFragmentFound instanceof SimilarQuestionsFragment) {
        liveQueueFragment = (SimilarQuestionsFragment) liveQueueFragmentFound;
      }

    }
    // Observers are bound to this activity's lifecycle, so they stop on destroy and are registered
    // again with each onCreate.
    observeChatState();
    observerSessionUpdates();
    if (askDoubtToSameTutor) {
      observerLiveSessionUpdates();
    }
    // The banner animations are loaded only here, so banner methods expect onCreate to have
    // finished.
    loadAnimations();
  }


  private void loadAnimations() {
    slidUpAnim = AnimationUtils.loadAnimation(this, R.anim.anim_hide_500);
    slideDownUpAnim = AnimationUtils.loadAnimation(this, R.anim.anim_show_500);
  }



  /**
   * Slides the banner out. The show methods set its color and text before sliding it in.
   */
  private void hideInternetBanner() {
    ((RelativeLayout) findCachedView(R.id.internet_layout)).startAnimation(slidUpAnim);
  }

  @Override
  public void onConnected() {
    super.onConnected();
    // Connected hides the banner, no internet shows the red-labelled banner, and connecting shows
    // the waiting banner.
    hideInternetBanner();
  }

  @Override
  public void onNoInternet() {
    super.onNoInternet();
    showNoInternetBanner();
  }

  @Override
  public void onConnecting() {
    super.onConnecting();
    showWaitingInternetBanner();
  }


  /**
   * The waiting and no-internet banners differ only in background color and message, and both
   * reuse the same slide-in animation.
   */
  private void showWaitingInternetBanner() {
    ((RelativeLayout) findCachedView(R.id.internet_layout)).setBackgroundColor(Color.parseColor("#F5A623"));
    ((TextViewPlus) findCachedView(R.id.internet_txt)).setText(getString(R.string.waiting_internet));
    ((RelativeLayout) findCachedView(R.id.internet_layout)).startAnimation(slideDownUpAnim);
  }

  private void showNoInternetBanner() {
    ((RelativeLayout) findCachedView(R.id.internet_layout)).setBackgroundColor(Color.parseColor("#F54423"));
    ((TextViewPlus) findCachedView(R.id.internet_txt)).setText(getString(R.string.no_internet_connection));
    ((RelativeLayout) findCachedView(R.id.internet_layout)).startAnimation(slideDownUpAnim);
  }

  private void observerLiveSessionUpdates() {

    // In same-tutor mode any emitted session opens live chat. A null state becomes the empty
    // string, which openLiveChat answers with an error toast.
    getPresenter().getDoubtSessionLiveData().observe(this, (Observer<DoubtSession>) doubtSession -> {
      if (doubtSession != null) {
        String state = doubtSession.getState();
        openLiveChat(doubtSession.getId(), state == null ? "" : state);
      }
    });
  }

  private void observerSessionUpdates() {
    // Carries the session that onConnectToTutor asked the presenter to continue.
    getPresenter().getContinuedSessionLiveData().observe(this, (Observer<DoubtSession>) doubtSession -> {
      if (doubtSession != null) {
        String state = doubtSession.getState();
        openLiveChat(doubtSession.getId(), state == null ? "" : state);
      }
    });
  }

  @Override
  public boolean handleError(JSONObject jsonObject) {
    String errorCode = null;
    String errorMsg = getString(R.string.something_wentwrong);
    try {
      errorCode = jsonObject.optString("error_code");
      errorMsg = jsonObject.optString("error_message");
    } catch (Exception e) {
      Timber.error(e);
    }
    if (StringsKt.equals(DoubtConstants.DoubtError.DOUBTS_EXHAUSTED.getValue(), errorCode, true)) {
      showSummaryFragment();
      ExtensionsKt.showToast$default(this, errorMsg, 0, 2, null);
    } else {
      hideProgressDialog();
      ExtensionsKt.showToast$default(this, errorMsg, 0, 2, null);
    }
    return true;
  }

  private void observeChatState() {
    // Maps each presenter screen event to the next UI step. Each known event first hides the
    // progress dialog, and null or unlisted events do nothing.
    getPresenter().getScreenStateLiveData().observe(this, (Observer<DoubtsEnums.ChatEventType>) chatEventType -> {
      if (chatEventType != null) {
        switch (chatEventType) {
          case PREDICTED_QUESTIONS:
            hideProgressDialog();
            showSuggestionFragment(getPresenter().getSessionJson());
            break;
          case No_SUGGESTION:
            hideProgressDialog();
            showSummaryFragment();
            break;
          // Chat starts from the stored session model. If there is no model, nothing opens and
          // only the dialog is hidden.
          case START_CHAT: {
            hideProgressDialog();
            SessionWithSuggestionModel sessionWithSuggestion = getPresenter().getSessionWithSuggestion();
            if (sessionWithSuggestion != null) {
              openLiveChat(sessionWithSuggestion.getSessionId(), sessionWithSuggestion.getSessionState());
            }
            break;
          }
          case ERROR:
            hideProgressDialog();
            ExtensionsKt.showToast$default(this, getString(R.string.something_wentwrong), 0, 2, null);
            break;
          default:
            break;
        }
      }
    });
  }

  @Override
  public void onPictureSelected(Uri uri, int subjectId) {
    // The current container fragment is looked up before this commit, so the camera fragment is
    // removed in the same transaction. The back-stack entry lets Back undo both steps and bring
    // the camera back.
    if (previewFragment == null) {
      FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
      previewFragment = PicCropperFragment.companion.newInstance(uri, subjectId, getPresenter().getTransactionId());
      ft.add(R.id.container, previewFragment, PicCropperFragment.class.getSimpleName());
      ft.addToBackStack(null);
      detachTopFragment(ft, true);
      ft.commit();
    }
  }

  private void showCameraFragment() {
    // Without a camera the container stays empty and only a toast is shown.
    if (MediaUtils.hasCamera(this)) {
      if (cameraFragment == null) {
        cameraFragment = CameraFragment.Companion.newInstance();
      }
      FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
      ft.add(R.id.container, cameraFragment, CameraFragment.class.getSimpleName());
      ft.commit();
    } else {
      ExtensionsKt.showToast$default(this, getString(R.string.camera_absent), 0, 2, null);
    }
  }

  /**
   * Removes the fragment currently in the container when disableContainer is true, and only hides
   * it when false. Both callers in this file pass true.
   */
  private void detachTopFragment(FragmentTransaction ft, boolean disableContainer) {
    FragmentManager fm = getSupportFragmentManager();
    if (fm != null) {
      Fragment currentFragment = fm.findFragmentById(R.id.container);
      if (currentFragment != null) {
        if (disableContainer) {
          ft.remove(currentFragment);
        } else {
          ft.hide(currentFragment);
        }
      }
    }
  }

  /**
   * Requires a session model, otherwise nothing changes. The summary gets the image URL, the doubt
   * text and the session id, and it replaces the container.
   */
  private void showSummaryFragment() {
    SessionWithSuggestionModel sessionWithSuggestionModel = getPresenter().getSessionWithSuggestion();
    if (sessionWithSuggestionModel != null) {
      Bundle bundle = new Bundle();
      FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
      bundle.putString("imageUrl", sessionWithSuggestionModel.getImageUrl());
      bundle.putString("text", sessionWithSuggestionModel.getDoubtText());
      bundle.putInt("session_id", sessionWithSuggestionModel.getSessionId());
      NoSuggestionsFragment suggestionFragmentFound = NoSuggestionsFragment.factory.newInstance(bundle);
      suggestionFragmentFound.setInteractionListener(this);
      ft.replace(R.id.container, suggestionFragmentFound, NoSuggestionsFragment.class.getSimpleName());
      // The back stack is cleared so Back cannot return to the camera, crop or typing screens
      // after the summary.
      popAllBackStack();
      ft.commit();
    }
  }

  private void popAllBackStack() {
    // The count is taken once and one pop is queued per entry. For example, with two entries, two
    // pops empty the stack; they run asynchronously after this method returns.
    int backStackEntryCount = getSupportFragmentManager().getBackStackEntryCount();
    for (int i = 0; i < backStackEntryCount; i++) {
      getSupportFragmentManager().popBackStack();
    }
  }

  @Override
  public void onPictureFileSaved(String simpleName) {
    if (CameraFragment.class.getSimpleName().equals(simpleName)) {
      cameraFragment = null;
    } else if (PicCropperFragment.class.getSimpleName().equals(simpleName)) {
      previewFragment = null;
    } else if (TypeDoubtFragment.class.getSimpleName().equals(simpleName)) {
      waitingFragment = null;
    } else if (SuggestionsFragment.class.getSimpleName().equals(simpleName)) {
      suggestionFragment = null;
    } else if (SimilarQuestionsFragment.class.getSimpleName().equals(simpleName)) {
      liveQueueFragment = null;
    }
  }


  @Override
  public void onTypeDoubtRequested() {
    // Like the crop screen, the typing fragment replaces the current one and adds a back-stack
    // entry, so Back returns to the previous screen.
    if (waitingFragment == null) {
      waitingFragment = new TypeDoubtFragment();
      FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
      ft.add(R.id.container, waitingFragment, TypeDoubtFragment.class.getSimpleName());
      ft.addToBackStack(null);
      detachTopFragment(ft, true);
      ft.commit();
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only a successful return from the solution preview, request 10002, closes this screen. Any
    // other result leaves it as it is.
    if (requestCode == 10002 && resultCode == Activity.RESULT_OK) {
      hideProgressDialog();
      finish();
    }
  }

  private void showSuggestionFragment(String data) {
    // Runs only while neither suggestion fragment exists. It cancels the give-up timer, picks
    // SimilarQuestionsFragment when the presenter reports suggestions without OCR and
    // SuggestionsFragment otherwise, and passes both the session JSON and session_id, -1 when
    // there is no model.
    if (suggestionFragment == null && liveQueueFragment == null) {
      FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
      Bundle apiData = new Bundle();
      apiData.putString("data", data);
      SessionWithSuggestionModel sessionWithSuggestion = getPresenter().getSessionWithSuggestion();
      apiData.putInt("session_id", sessionWithSuggestion != null ? sessionWithSuggestion.getSessionId() : -1);
      if (timeoutDisposable != null) {
        timeoutDisposable.dispose();
      }
      if (getPresenter().isSuggestionsWithoutOcr()) {
        liveQueueFragment = new SimilarQuestionsFragment();
        if (liveQueueFragment != null) {
          liveQueueFragment.setArguments(apiData);
        }
        ft.replace(R.id.container, liveQueueFragment, SimilarQuestionsFragment.class.getSimpleName());
      } else {
        suggestionFragment = new SuggestionsFragment();
        if (suggestionFragment != null) {
          suggestionFragment.setArguments(apiData);
        }
        ft.replace(R.id.container, suggestionFragment, SuggestionsFragment.class.getSimpleName());
      }
      popAllBackStack();
      ft.commit();
    }
  }

  @Override
  public void onSubmit(String messageText) {
    showProgressDialog();
    submitQuestion(messageText, -1, null);

  }

  private void submitQuestion(String messageText, int subject, String imageUrl) {
    // startSessionWithSameTutor runs only in same-tutor mode with a session_id extra other than
    // -1, and only it receives the image URL. In every other case startSession gets the text and
    // both subject values. For example, with no subject extra the subject id sent is -1.
    if (askDoubtToSameTutor) {
      int sessionId = getIntent().getIntExtra("session_id", -1);
      if (sessionId != -1) {
        Integer subjectId = this.subject != null ? this.subject.getId() : null;
        getPresenter().startSessionWithSameTutor(imageUrl, messageText, subject, subjectId != null ? subjectId : -1, sessionId);
      } else {
        Integer subjectId = this.subject != null ? this.subject.getId() : null;
        getPresenter().startSession(messageText, subject, subjectId != null ? subjectId : -1);
      }
    } else {
      Integer subjectId = this.subject != null ? this.subject.getId() : null;
      getPresenter().startSession(messageText, subject, subjectId != null ? subjectId : -1);
    }

  }

  @Override
  protected void onResume() {
    // The remaining doubt count is refreshed each time the screen resumes, so isFreeDoubtExhausted
    // works from recent data.
    super.onResume();
    orientationManager.enable();
    getPresenter().fetchRemainDoubtCount();
  }

  @Override
  protected void onPause() {
    super.onPause();
    orientationManager.disable();
  }

  @Override
  public void onScreenOrientationChanged(OrientationManager.ScreenOrientation screenOrientation) {

  }

  /**
   * Stops the scan animation and dialog first. An empty state leaves the user here with a toast.
   * Otherwise live chat opens with the session, subject and experiment data, and this screen
   * finishes so Back does not return to it.
   */
  private void openLiveChat(int support_session_id, String sessionState) {
    PicCropperFragment preview = previewFragment;
    if (preview != null) {
      preview.hideScanAnimation();
    }
    hideProgressDialog();
    if (TextUtils.isEmpty(sessionState)) {
      Toast.makeText(this, getString(R.string.something_wentwrong), Toast.LENGTH_SHORT).show();
      return;
    }
    Intent intent = new Intent(this, LiveChatActivity.class);
    intent.putExtra("session_id", support_session_id);
    intent.putExtra("subject", (Parcelable) subject);
    intent.putExtra("session_state", sessionState);
    intent.putExtra("is_experiment_data", getPresenter().isSuggestionShown());
    intent.putExtra("experiment_data", (Parcelable) getPresenter().getExperimentalData());
    startActivity(intent);
    finish();
  }

  /**
   * Created on first use by findCachedView and keyed by view id.
   */
  private HashMap<Integer, View> _$_findViewCache;

  @Override
  public View findCachedView(int i) {
    if (this._$_findViewCache == null) {
      this._$_findViewCache = new HashMap<>();
    }

    View view = this._$_findViewCache.get(i);
    if (view == null) {
      view = this.findViewById(i);
      this._$_findViewCache.put(i, view);
    }
    return view;
  }
}
