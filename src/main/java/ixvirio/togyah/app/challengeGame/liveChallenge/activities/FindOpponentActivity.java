/*
 * Runs the screen where a player waits for a live-challenge opponent, and picks one of three flows
 * from the game-purpose extra: a bot match, sending an invite to another user, or accepting a
 * user's invite. The launch helpers pack the player, opponent and subject into intent extras.
 * onDetach2 reads them back, inflates the matching layout, binds the views and starts that
 * purpose's flow. A LiveChallengePresenter built in t() drives the socket side and calls back
 * through the LiveChallengeView methods, which animate the search, reveal the opponent and count
 * down to the game, or send any failure to one shared ErrorDialogFragment. setupViews must create
 * the search sound, and onDetach2 the animator, before the flows that use them run. Most methods
 * first ask the crash reporter for a replacement patch; if one comes back and does not ask for the
 * normal path, they apply it and return without running their own body.
 */
package ixvirio.togyah.app.challengeGame.liveChallenge.activities;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.gson.Gson;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.challengeGame.model.SoundPlayer;
import ixvirio.togyah.app.challengeGame.animation.ChallengeAnimator;
import ixvirio.togyah.app.challengeGame.games.model.ErrorModel;
import ixvirio.togyah.app.challengeGame.liveChallenge.LiveChallengeClient;
import ixvirio.togyah.app.challengeGame.liveChallenge.SocketApiService;
import ixvirio.togyah.app.challengeGame.liveChallenge.view.LiveChallengeView;
import ixvirio.togyah.app.challengeGame.liveChallenge.fragments.ErrorDialogFragment;
import ixvirio.togyah.app.challengeGame.liveChallenge.model.Challenge;
import ixvirio.togyah.app.challengeGame.liveChallenge.model.ChallengeDetails;
import ixvirio.togyah.app.challengeGame.liveChallenge.model.ChallengeQuestionModel;
import ixvirio.togyah.app.challengeGame.liveChallenge.model.User2;
import ixvirio.togyah.app.challengeGame.liveChallenge.presenter.LiveChallengePresenter;
import ixvirio.togyah.app.challengeGame.userVsUser.data.UserVsUserGameApi;
import ixvirio.togyah.app.challengeGame.userVsUser.data.model.OnlineUser;
import ixvirio.togyah.app.challengeGame.userVsUser.ui.activity.OnlineOpponentsActivity;
import ixvirio.togyah.app.common.utils.Utils;
import ixvirio.togyah.app.dashboard.leaderboard.models.PhotoUrlSizes;
import ixvirio.togyah.app.newDesign.home.filter.Subject2;
import ixvirio.togyah.app.v3.dashboard.model.BottomBarTab;
import ixvirio.togyah.app.v3.dashboard.ui.activity.DashboardActivity;
import drarorex.library.TextView.TextViewPlus;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint.PatchJoinPointBuilder;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;

import retrofit2.Retrofit;

import drarorex.library.MyPlan.c.PhotoUrlSizes2;
import drarorex.library.data.network.ApiClient;
import drarorex.library.data.preferences.PreferenceDataHelper;
import drarorex.library.onboarding.custom.TypingIndicatorView;
import drarorex.library.response.NotificationTypes;
import drarorex.library.utils.ImageLoader;
import drarorex.library.utils.animation.ExtensionsKt;

/**
 * Read the LiveChallengeView callbacks below by their bodies, not their names: showReconnecting
 * plays the opponent-found reveal, onDetach2 does the screen setup, and showMessage and showStatus
 * load the opponent's and the player's avatars.
 */
@EvdezoInclude
public final class FindOpponentActivity extends BaseSocketActivity<LiveChallengePresenter> implements LiveChallengeView {
  /**
   * Single holder for the two static launch helpers; callers reach them as
   * FindOpponentActivity.Companion.
   */
  public static final Companion Companion = new Companion(null);
  private AppCompatImageView selfSupporterImage;
  private AppCompatImageView opponentImage;
  private AppCompatImageView crossButton;
  private TextViewPlus playersCount;
  private LinearLayout selfContainer;
  private LinearLayout opponentContainer;
  private LinearLayout selfSupporterContainer;
  private LinearLayout opponentSupporterContainer;
  private CardView opponentNameLoader;
  private View cardView;
  private TextViewPlus selfNameSupporter;
  private TextViewPlus opponentNameSupporter;
  private TextViewPlus cancelButton;
  private LinearLayout searchImagesContainer;
  private LinearLayout networkError;
  private LinearLayout waitingForOpponentView;
  private TypingIndicatorView findingOpponentIndicator;
  private ProgressBar timerProgress;
  private AppCompatImageView requestDeclinedIcon;
  private TextViewPlus timeLeftText;
  /**
   * Set to true when aa starts the bot-flow entrance animations.
   */
  private boolean animsStarted;
  /**
   * Map from view id to view. findCachedView creates it on first use, so it stays null until then.
   */
  private HashMap viewCache;
  /**
   * Handle to the one-second invite countdown that G starts. onDestroy disposes it when it is
   * non-null, so no tick reaches a destroyed screen.
   */
  private Disposable inviteTimer;
  /**
   * Only the invite flow (G through ad) sets this. onDestroy unregisters it only when it was set,
   * so the bot and accept flows never try to unregister a receiver they never registered.
   */
  private BroadcastReceiver declineReceiver;

  /**
   * Created in onDetach2. Every reader checks it and throws an uninitialized-property exception
   * when it is still null, so nothing that animates may run before onDetach2.
   */
  public ChallengeAnimator anims;
  /**
   * Created in onDetach2. showMessage and showStatus skip the avatar load while it is null instead
   * of throwing.
   */
  private ImageLoader imageLoader;
  /**
   * Filled in setupViews only when the intent carries a challenge_details extra. It supplies the
   * room, subject and challenge ids for the presenter and the challenge id for the error dialog.
   */
  private ChallengeDetails challengeDetails;
  /**
   * Created and loaded in setupViews. The accessor o, B and onDestroy all throw if it is still
   * null.
   */
  private SoundPlayer searchSound;
  /**
   * onReconnecting sets this and onReconnected clears it. While it is true, showPlayers shows a
   * network error instead of launching the game.
   */
  private boolean networkDisconnected;
  /**
   * Starts as an empty string, so the switches and equals calls never see null. An empty or
   * unknown value falls through to the bot layout, the bot presenter and the bot flow.
   */
  private String gamePurpose = String.valueOf("");
  private User2 user;
  private Subject2 subject;
  /**
   * Filled from the subject extra's name, or from the subject_name extra. C reads subject_name
   * second, so it wins when both are present.
   */
  private String subjectName = String.valueOf("");
  /**
   * Profile image URL for the opponent. t() uses it for every photo size of the opponent User2,
   * and T passes it to showMessage.
   */
  private String opponentProfile = String.valueOf("");
  private String opponentName = "";
  /**
   * Zero when the extra is absent; H treats zero as missing and shows the accept error.
   */
  private int challengeId;
  /**
   * Zero when the extra is absent. H needs both this and challengeId to be non-zero before it
   * starts joining.
   */
  private int opponentId;
  private TextViewPlus vsText;
  private TextViewPlus invitationStatus;
  private TextViewPlus pickOtherOpponent;
  private AppCompatImageView thunder;
  private FrameLayout startInContainer;
  private TextViewPlus startInText;
  private TextViewPlus count;
  private TextViewPlus subjectText;
  private AppCompatImageView backArrow;
  /**
   * A new random id for each activity instance. Most analytics events and the error dialog carry
   * it, so all events from one search can be grouped.
   */
  private final String sessionId = UUID.randomUUID().toString();
  /**
   * One dialog instance serves every error this screen shows. The constructor wires its dismiss
   * and retry callbacks once, and a() only updates its data before each showing.
   */
  private final ErrorDialogFragment errorFragment = ErrorDialogFragment.Companion.newInstance();
  /**
   * Set to 15 in the constructor. It drives both the progress animation length (15 × 1000 = 15000
   * ms) and the number of countdown ticks in G.
   */
  private final long timeoutSeconds;


    /**
     * Static launch helpers. Both encode the player as JSON so that C can decode it again with
     * Gson on the receiving side.
     */
    @EvdezoInclude
    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Opens this screen from an Activity for the invite-style flows, with the opponent taken
         * from an OnlineUser and the subject encoded as JSON. The caller's gamePurpose string
         * selects the layout and flow later.
         */
        public final void startWithActivity(WeakReference<Activity> weakReference, User2 user, OnlineUser onlineUser, Subject2 subject, String gamePurpose) {
            Patch patch = EvdezoCrashReporter.getPatch(Companion.class, "a", WeakReference.class, User2.class, OnlineUser.class, Subject2.class, String.class);
            if (patch != null && !patch.callSuper()) {
                patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{weakReference, user, onlineUser, subject, gamePurpose}).toPatchJoinPoint());
                return;
            }
            // These null checks throw right away for a missing activity, opponent, subject or
            // purpose; the user argument is not checked here.
            Intrinsics.checkParameterIsNotNull(weakReference, "activity");
            Intrinsics.checkParameterIsNotNull(onlineUser, "opponent");
            Intrinsics.checkParameterIsNotNull(subject, "subject");
            Intrinsics.checkParameterIsNotNull(gamePurpose, "gamePurpose");
            // Returns without doing anything when the referenced activity has already been
            // collected.
            if (weakReference.get() == null) return;
            Intent intent = new Intent(weakReference.get(), FindOpponentActivity.class);
            intent.putExtra("user", new Gson().toJson(user));
            PhotoUrlSizes photoUrl = onlineUser.getPhotoUrlSizes();
            // Sends the medium-size photo URL when the opponent has photo sizes, and null
            // otherwise.
            intent.putExtra("opponent-profile", photoUrl != null ? photoUrl.getMedium() : null);
            // The cast to Serializable stores the boxed id object. C later reads it back with
            // getIntExtra.
            intent.putExtra("opponent-id", (Serializable) onlineUser.getId());
            intent.putExtra("opponent-name", onlineUser.getName());
            // The whole subject is encoded as JSON, so C can rebuild it and take the question
            // count and name from it.
            intent.putExtra("subject", new Gson().toJson(subject));
            intent.putExtra("game-purpose", gamePurpose);
            // The weak reference is read again instead of reusing the earlier get(), because the
            // activity may have been collected in between; starting only on a non-null value
            // avoids a crash.
            Activity activity = weakReference.get();
            if (activity != null) {
                activity.startActivity(intent);
            }
        }

        /**
         * Opens this screen from the Application context with plain ids and strings. No subject
         * object is sent, so t() falls back to a question count of 0 for user-vs-user games.
         */
        public final void launch(WeakReference<Application> weakReference, User2 user, int opponentId, String opponentName, String opponentProfile, int challengeId, String subjectName, String gamePurpose) {
            Patch patch = EvdezoCrashReporter.getPatch(Companion.class, "a", WeakReference.class, User2.class, Integer.TYPE, String.class, String.class, Integer.TYPE, String.class, String.class);
            if (patch != null && !patch.callSuper()) {
                patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{weakReference, user, Integer.valueOf(opponentId), opponentName, opponentProfile, Integer.valueOf(challengeId), subjectName, gamePurpose}).toPatchJoinPoint());
                return;
            }
            Intrinsics.checkParameterIsNotNull(weakReference, "application");
            Intrinsics.checkParameterIsNotNull(user, "user");
            Intrinsics.checkParameterIsNotNull(opponentName, "opponentName");
            Intrinsics.checkParameterIsNotNull(opponentProfile, "opponentprofile");
            Intrinsics.checkParameterIsNotNull(subjectName, "subjectName");
            Intrinsics.checkParameterIsNotNull(gamePurpose, "gamePurpose");
            // Nothing is started when the Application reference has been cleared.
            if (weakReference.get() == null) return;
            Intent intent = new Intent(weakReference.get(), FindOpponentActivity.class);
            intent.putExtra("game-purpose", gamePurpose);
            intent.putExtra("user", new Gson().toJson(user));
            intent.putExtra("opponent-id", opponentId);
            intent.putExtra("opponent-name", opponentName);
            intent.putExtra("opponent-profile", opponentProfile);
            // Only this helper sends challenge-id. For screens opened with startWithActivity,
            // challengeId stays 0.
            intent.putExtra("challenge-id", challengeId);
            // Uses the subject_name key rather than subject. C copies it straight into
            // subjectName, with no Subject2 to rebuild.
            intent.putExtra("subject_name", subjectName);
            // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a
            // non-Activity context such as the Application.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Application application = weakReference.get();
            if (application != null) {
                application.startActivity(intent);
            }
        }
    }


  /**
   * Wires the shared error dialog's two callbacks and sets the invite timeout; it runs before any
   * lifecycle method.
   */
  public FindOpponentActivity() {
    // Runs when the error dialog is dismissed: it tears down the socket binding and closes this
    // screen.
    @EvdezoInclude
    final class ExitCallback extends Lambda implements Function0 {
      ExitCallback() {
        super(0);
      }

      @Override
      public Object invoke() {
        Patch patch = EvdezoCrashReporter.getPatch(ExitCallback.class, "b", null);
        if (patch != null && !patch.callSuper()) {
          return (Object) patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        a();
        return Unit.INSTANCE;
      }

      public final void a() {
        Patch patch = EvdezoCrashReporter.getPatch(ExitCallback.class, "a", null);
        if (patch != null && !patch.callSuper()) {
          patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
          return;
        }
        // unbindService throws on a connection that is not bound. Checking isBound first, and
        // clearing it afterwards, keeps a second dismiss from unbinding twice.
        if (FindOpponentActivity.this.isBound()) {
          FindOpponentActivity activity = FindOpponentActivity.this;
          activity.unbindService(activity.getServiceConnection());
          FindOpponentActivity.this.setBound(false);
          LiveChallengeClient socketManager = FindOpponentActivity.this.getSocketManager();
          if (socketManager != null) {
            // Releases the socket client only in the bound case, after the unbind.
            socketManager.release();
          }
        }
        // The screen finishes whether or not it was bound, so dismissing an error always leaves
        // this page.
        FindOpponentActivity.this.finish();
      }
    }
    // Dismissing the dialog always ends the search screen.
    this.errorFragment.setOnDismiss(new ExitCallback());
    // Runs when the error dialog's retry action fires: it opens the dashboard on the games tab
    // through Y.
    @EvdezoInclude
    final class BackToGamesCallback extends Lambda implements Function0 {
      BackToGamesCallback() {
        super(0);
      }

      @Override
      public Object invoke() {
        Patch patch = EvdezoCrashReporter.getPatch(BackToGamesCallback.class, "b", null);
        if (patch != null && !patch.callSuper()) {
          return (Object) patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        a();
        return Unit.INSTANCE;
      }

      public final void a() {
        Patch patch = EvdezoCrashReporter.getPatch(BackToGamesCallback.class, "a", null);
        if (patch != null && !patch.callSuper()) {
          patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
          return;
        }
        // Y launches the dashboard but does not call finish here; this screen only closes if
        // something else finishes it.
        FindOpponentActivity.g(FindOpponentActivity.this);
      }
    }
    // The retry action is wired to go back to the games dashboard, not to repeat the search.
    this.errorFragment.setOnRetry(new BackToGamesCallback());
    // 15 seconds is the invite window used by G for both the bar and the countdown text.
    this.timeoutSeconds = 15L;
  }

  /**
   * The static accessors a through s let the local and anonymous classes below reach private
   * members. a, e, f and g run V, U, ac and Y; the rest return one field each.
   */
  public static final void a(FindOpponentActivity findOpponentActivity) {
    Patch patch = EvdezoCrashReporter.getPatch(FindOpponentActivity.class, "a", FindOpponentActivity.class);
    if (patch != null && !patch.callSuper()) {
      patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(FindOpponentActivity.class).setArguments(new Object[]{findOpponentActivity}).toPatchJoinPoint());
    } else {
      // Called when the invite countdown completes and when a decline broadcast arrives, and
      // switches the UI to the declined state.
      findOpponentActivity.V();
    }
  }

  public static final TextViewPlus b(FindOpponentActivity findOpponentActivity) {
    Patch patch = EvdezoCrashReporter.getPatch(FindOpponentActivity.class, "b", FindOpponentActivity.class);
    if (patch != null && !patch.callSuper()) {
      return (TextViewPlus) patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(FindOpponentActivity.class).setArguments(new Object[]{findOpponentActivity}).toPatchJoinPoint());
    }
    return findOpponentActivity.timeLeftText;
  }

  /**
   * Returns the timeout that the countdown subtracts the elapsed ticks from.
   */
  public static final long c(FindOpponentActivity findOpponentActivity) {
    Patch patch = EvdezoCrashReporter.getPatch(FindOpponentActivity.class, "c", FindOpponentActivity.class);
    if (patch != null && !patch.callSuper()) {
      return Conversions.longValue(patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(FindOpponentActivity.class).setArguments(new Object[]{findOpponentActivity}).toPatchJoinPoint()));
    }
    return findOpponentActivity.timeoutSeconds;
  }

  /**
   * Gives the listeners the session id, so their analytics events match the rest of this screen's
   * events.
   */
  public static final String d(FindOpponentActivity findOpponentActivity) {
    Patch patch = EvdezoCrashReporter.getPatch(FindOpponentActivity.class, "d", FindOpponentActivity.class);
    if (patch != null && !patch.callSuper()) {
      return (String) patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(FindOpponentActivity.class).setArguments(new Object[]{findOpponentActivity}).toPatchJoinPoint());
    }
    return findOpponentActivity.sessionId;
  }

  public static final void e(FindOpponentActivity findOpponentActivity) {
    Patch patch = EvdezoCrashReporter.getPatch(FindOpponentActivity.class, "e", FindOpponentActivity.class);
    if (patch != null && !patch.callSuper()) {
      patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(FindOpponentActivity.class).setArguments(new Object[]{findOpponentActivity}).toPatchJoinPoint());
    } else {
      findOpponentActivity.U();
    }
  }

  public static final void f(FindOpponentActivity findOpponentActivity) {
    Patch patch = EvdezoCrashReporter.getPatch(FindOpponentActivity.class, "f", FindOpponentActivity.class);
    if (patch != null && !patch.callSuper()) {
      patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(FindOpponentActivity.class).setArguments(new Object[]{findOpponentActivity}).toPatchJoinPoint());
    } else {
      findOpponentActivity.ac();
    }
  }

  public static final void g(FindOpponentActivity findOpponentActivity) {
    Patch patch = EvdezoCrashReporter.getPatch(FindOpponentActivity.class, "g", FindOpponentActivity.class);
    if (patch != null && !patch.callSuper()) {
      patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(FindOpponentActivity.class).setArguments(new Object[]{findOpponentActivity}).toPatchJoinPoint());
    } else {
      findOpponentActivity.Y();
    }
  }

  public static final String h(FindOpponentActivity findOpponentActivity) {
    Patch patch = EvdezoCrashReporter.getPatch(FindOpponentActivity.class, "h", FindOpponentActivity.class);
    if (patch != null && !patch.callSuper()) {
      return (String) patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(FindOpponentActivity.class).setArguments(new Object[]{findOpponentActivity}).toPatchJoinPoint());
    }
    // The global-layout listeners read the purpose through this accessor to decide whether the
    // supporter x is aligned.
    return findOpponentActivity.gamePurpose;
  }

  public static final LinearLayout i(FindOpponentActivity findOpponentActivity) {
    Patch patch = EvdezoCrashReporter.getPatch(FindOpponentActivity.class, "i", FindOpponentActivity.class);
    if (patch != null && !patch.callSuper()) {
      return (LinearLayout) patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(FindOpponentActivity.class).setArguments(new Object[]{findOpponentActivity}).toPatchJoinPoint());
    }
    return findOpponentActivity.selfContainer;
  }

  public static final View j(FindOpponentActivity findOpponentActivity) {
    Patch patch = EvdezoCrashReporter.getPatch(FindOpponentActivity.class, "j", FindOpponentActivity.class);
    if (patch != null && !patch.callSuper()) {
      return (View) patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(FindOpponentActivity.class).setArguments(new Object[]{findOpponentActivity}).toPatchJoinPoint());
    }
    return findOpponentActivity.cardView;
  }

  public static final LinearLayout k(FindOpponentActivity findOpponentActivity) {
    Patch patch = EvdezoCrashReporter.getPatch(FindOpponentActivity.class, "k", FindOpponentActivity.class);
    if (patch != null && !patch.callSuper()) {
      return (LinearLayout) patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(FindOpponentActivity.class).setArguments(new Object[]{findOpponentActivity}).toPatchJoinPoint());
    }
    return findOpponentActivity.selfSupporterContainer;
  }

  public static final LinearLayout l(FindOpponentActivity findOpponentActivity) {
    Patch patch = EvdezoCrashReporter.getPatch(FindOpponentActivity.class, "l", FindOpponentActivity.class);
    if (patch != null && !patch.callSuper()) {
      return (LinearLayout) patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(FindOpponentActivity.class).setArguments(new Object[]{findOpponentActivity}).toPatchJoinPoint());
    }
    return findOpponentActivity.opponentContainer;
  }

  public static final LinearLayout m(FindOpponentActivity findOpponentActivity) {
    Patch patch = EvdezoCrashReporter.getPatch(FindOpponentActivity.class, "m", FindOpponentActivity.class);
    if (patch != null && !patch.callSuper()) {
      return (LinearLayout) patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(FindOpponentActivity.class).setArguments(new Object[]{findOpponentActivity}).toPatchJoinPoint());
    }
    return findOpponentActivity.opponentSupporterContainer;
  }

  public static final TextViewPlus n(FindOpponentActivity findOpponentActivity) {
    Patch patch = EvdezoCrashReporter.getPatch(FindOpponentActivity.class, "n", FindOpponentActivity.class);
    if (patch != null && !patch.callSuper()) {
      return (TextViewPlus) patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(FindOpponentActivity.class).setArguments(new Object[]{findOpponentActivity}).toPatchJoinPoint());
    }
    return findOpponentActivity.selfNameSupporter;
  }

  public static final SoundPlayer o(FindOpponentActivity findOpponentActivity) {
    Patch patch = EvdezoCrashReporter.getPatch(FindOpponentActivity.class, "o", FindOpponentActivity.class);
    if (patch != null && !patch.callSuper()) {
      return (SoundPlayer) patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(FindOpponentActivity.class).setArguments(new Object[]{findOpponentActivity}).toPatchJoinPoint());
    }
    SoundPlayer soundPlayer = findOpponentActivity.searchSound;
    if (soundPlayer == null) {
      // Throws when setupViews has not yet created the sound player, just like direct reads of the
      // field.
      Intrinsics.throwUninitializedPropertyAccessException("searchSound");
    }
    return soundPlayer;
  }

  public static final LinearLayout p(FindOpponentActivity findOpponentActivity) {
    Patch patch = EvdezoCrashReporter.getPatch(FindOpponentActivity.class, "p", FindOpponentActivity.class);
    if (patch != null && !patch.callSuper()) {
      return (LinearLayout) patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(FindOpponentActivity.class).setArguments(new Object[]{findOpponentActivity}).toPatchJoinPoint());
    }
    return findOpponentActivity.searchImagesContainer;
  }

  public static final CardView q(FindOpponentActivity findOpponentActivity) {
    Patch patch = EvdezoCrashReporter.getPatch(FindOpponentActivity.class, "q", FindOpponentActivity.class);
    if (patch != null && !patch.callSuper()) {
      return (CardView) patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(FindOpponentActivity.class).setArguments(new Object[]{findOpponentActivity}).toPatchJoinPoint());
    }
    return findOpponentActivity.opponentNameLoader;
  }

  public static final FrameLayout r(FindOpponentActivity findOpponentActivity) {
    Patch patch = EvdezoCrashReporter.getPatch(FindOpponentActivity.class, "r", FindOpponentActivity.class);
    if (patch != null && !patch.callSuper()) {
      return (FrameLayout) patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(FindOpponentActivity.class).setArguments(new Object[]{findOpponentActivity}).toPatchJoinPoint());
    }
    return findOpponentActivity.startInContainer;
  }

  public static final TextViewPlus s(FindOpponentActivity findOpponentActivity) {
    Patch patch = EvdezoCrashReporter.getPatch(FindOpponentActivity.class, "s", FindOpponentActivity.class);
    if (patch != null && !patch.callSuper()) {
      return (TextViewPlus) patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(FindOpponentActivity.class).setArguments(new Object[]{findOpponentActivity}).toPatchJoinPoint());
    }
    return findOpponentActivity.count;
  }

  /**
   * The base class asks for the presenter here; the building is done in t().
   */
  @Override
  public LiveChallengePresenter getPresenter() {
    Patch patch = EvdezoCrashReporter.getPatch(FindOpponentActivity.class, "b", null);
    if (patch != null && !patch.callSuper()) {
      return (LiveChallengePresenter) patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }
    return t();
  }

  /**
   * Builds the presenter from the network services, room parameters and intent data. The purpose
   * decides whether an opponent, challenge id and question count are passed.
   */
  public LiveChallengePresenter t() {
    Patch patch = EvdezoCrashReporter.getPatch(FindOpponentActivity.class, "t", null);
    if (patch != null && !patch.callSuper()) {
      return (LiveChallengePresenter) patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }
    // The Retrofit client is built with the stored preferences, and both the user-vs-user API and
    // the socket API come from the same client.
    Retrofit retrofit = ApiClient.getClient(this, PreferenceDataHelper.getInstance(this));
    UserVsUserGameApi userVsUserGameApi = ApiClient.createService(UserVsUserGameApi.class, retrofit);
    SocketApiService socketApiService = ApiClient.createService(SocketApiService.class, retrofit);
    HashMap<String, String> hashMap = new HashMap<>();
    // When challenge details exist, their user replaces the current one, and the room, subject and
    // challenge ids go into the parameters. Without details the map stays empty.
    ChallengeDetails details = this.challengeDetails;
    if (details != null) {
      this.user = details.getUser();
      hashMap.put("room_id", details.getChallenge().getRoomId());
      hashMap.put("subject_id", String.valueOf(details.getChallenge().getSubject().getId()));
      hashMap.put("challenge_id", String.valueOf(details.getChallenge().getId()));
    }
    // Reads the intent extras now so that the opponent fields, gamePurpose and subject are filled
    // before they are used below. C does not overwrite a user that was already taken from the
    // details.
    C();
    // Only one profile URL is known, so the same string fills all four photo-size slots.
    PhotoUrlSizes2 photoUrlSizes2 = new PhotoUrlSizes2(this.opponentProfile, this.opponentProfile, this.opponentProfile, this.opponentProfile);
    Integer opponentIdValue = Integer.valueOf(this.opponentId);
    Boolean falseValue = Boolean.FALSE;
    User2 opponent = new User2(photoUrlSizes2, 0, opponentIdValue, falseValue, this.opponentName);
    // A String switch throws on null, but gamePurpose starts as an empty string and C only assigns
    // a value after checking it is not null.
    switch (this.gamePurpose) {
      case "user-vs-user-invite":
      case "user-vs-user-accept":
        Intrinsics.areEqual(socketApiService, "socketApiService");
        Intrinsics.checkExpressionValueIsNotNull(userVsUserGameApi, "userVsUserGameApi");
        Subject2 subject2 = this.subject;
        // Both user-vs-user purposes pass the opponent, the challenge id and the subject's
        // question count. The count is 0 when no subject extra arrived, for example after
        // launch().
        return new LiveChallengePresenter(socketApiService, userVsUserGameApi, hashMap, this.user, opponent, this.challengeId, this.gamePurpose, subject2 != null ? subject2.getQuestionCount() : 0);
      case "user-vs-bot":
      default:
        Intrinsics.areEqual(socketApiService, "socketApiService");
        Intrinsics.checkExpressionValueIsNotNull(userVsUserGameApi, "userVsUserGameApi");
        // Bot and any unknown purpose use the shorter constructor, which only gets the room
        // parameters and the user.
        return new LiveChallengePresenter(socketApiService, userVsUserGameApi, hashMap, this.user);
    }
  }


  /**
   * Performs the screen setup. The order matters: extras are read, the layout is inflated and the
   * views are bound before the animator exists, and the animator must exist before F, because the
   * bot flow's aa uses it right away.
   */
  @Override
  public void onDetach2() {
    Patch patch = EvdezoCrashReporter.getPatch(FindOpponentActivity.class, "ax_", null);
    if (patch != null && !patch.callSuper()) {
      patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
      return;
    }
    C();
    HashMap hashMap1 = new HashMap<>();
    hashMap1.put("ui_context", "landing_page");
    hashMap1.put("game_session_id", this.sessionId);
    // Logs the landing view with this instance's session id before any flow-specific event.
    ExtensionsKt.viewEventWithParams(this, "finding-opponent", hashMap1);
    // D inflates the layout for the purpose and binds the views. Every view field is null before
    // this call.
    D();
    Utils.setStatusBarColor(new WeakReference<Activity>(this), R.color.live_challenge_status_bar);
    // A reconnect banner left over from earlier is hidden at start; only onReconnecting makes it
    // visible again.
    LinearLayout linearLayout = this.networkError;
    if (linearLayout != null) {
        linearLayout.setVisibility(View.GONE);
    }
    this.anims = new ChallengeAnimator(this);
    this.imageLoader = new ImageLoader(this);
    // Resets the avatar containers and sends control to the bot, invite or accept flow.
    F();
    // If the base class already has a live socket, a toast is shown and the presenter starts the
    // challenge right away.
    if (isSocketConnected()) {
        ExtensionsKt.showToast$default(this, "socket connected already", 0, 2, null);
        getPresenter2().startChallenge();
    }
  }

  /**
   * Copies intent extras into fields. Each key is read only when present, so missing keys keep the
   * field defaults: empty strings, zero ids and null objects.
   */
  private final void C() {
    Patch patch = EvdezoCrashReporter.getPatch(FindOpponentActivity.class, "C", null);
    if (patch != null && !patch.callSuper()) {
      patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
      return;
    }
    Intent intent = getIntent();
    // A user already taken from challenge details is kept; the intent user is used only when none
    // is set.
    if (intent.hasExtra("user") && this.user == null) {
      this.user = (User2) new Gson().fromJson(intent.getStringExtra("user"), User2.class);
    }
    if (intent.hasExtra("subject")) {
      // Rebuilds the subject from the JSON written by startWithActivity. A missing or null name
      // turns into an empty subjectName.
      this.subject = (Subject2) new Gson().fromJson(intent.getStringExtra("subject"), Subject2.class);
      Subject2 subject2 = this.subject;
      String name = subject2 != null ? subject2.getName() : null;
      if (name == null) {
          name = "";
      }
      this.subjectName = name;
    }
    if (intent.hasExtra("game-purpose")) {
      String stringExtra = intent.getStringExtra("game-purpose");
      // A game-purpose extra that exists but holds null throws here instead of leaving a null
      // purpose.
      Intrinsics.checkExpressionValueIsNotNull(stringExtra, "getStringExtra(Extras.GAME_PURPOSE)");
      this.gamePurpose = stringExtra;
    }
    if (intent.hasExtra("opponent-id")) {
        // Defaults to 0 when the value cannot be read as an int, which H then treats as a missing
        // opponent.
        this.opponentId = intent.getIntExtra("opponent-id", 0);
    }
    if (intent.hasExtra("challenge-id")) {
        this.challengeId = intent.getIntExtra("challenge-id", 0);
    }
    if (intent.hasExtra("subject_name")) {
      String stringExtra2 = intent.getStringExtra("subject_name");
      Intrinsics.checkExpressionValueIsNotNull(stringExtra2, "getStringExtra(Extras.SUBJECT_NAME)");
      // Read after the subject extra, so when both are present this value replaces the subject's
      // own name.
      this.subjectName = stringExtra2;
    }
    if (intent.hasExtra("opponent-profile")) {
      String stringExtra3 = intent.getStringExtra("opponent-profile");
      Intrinsics.checkExpressionValueIsNotNull(stringExtra3, "getStringExtra(Extras.OPPONENT_PROFILE)");
      this.opponentProfile = stringExtra3;
    }
    if (intent.hasExtra("opponent-name")) {
      String stringExtra4 = intent.getStringExtra("opponent-name");
      Intrinsics.checkExpressionValueIsNotNull(stringExtra4, "getStringExtra(Extras.OPPONENT_NAME)");
      this.opponentName = stringExtra4;
    }
  }

  /**
   * Chooses the layout. Invite and accept use the user-opponent layout; bot, unknown and missing
   * purposes use the bot layout. Then it binds the views.
   */
  private final void D() {
    Patch patch = EvdezoCrashReporter.getPatch(FindOpponentActivity.class, "D", null);
    if (patch != null && !patch.callSuper()) {
      patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
      return;
    }
    if (getIntent().hasExtra("game-purpose")) {
        String stringExtra = getIntent().getStringExtra("game-purpose");
        Intrinsics.checkExpressionValueIsNotNull(stringExtra, "intent.getStringExtra(Extras.GAME_PURPOSE)");
        // Stores the purpose again from the intent, the same value C already read.
        this.gamePurpose = stringExtra;
        switch (this.gamePurpose) {
          case "user-vs-user-invite":
              setContentView(R.layout.activity_find_user_opponent);
              break;
          case "user-vs-bot":
              setContentView(R.layout.activity_find_bot_opponent);
              break;
          case "user-vs-user-accept":
              setContentView(R.layout.activity_find_user_opponent);
              break;
          default:
              // An unrecognized purpose is logged through Timber and falls back to the bot layout.
              timber.log.Timber.d("game purpose not specified");
              setContentView(R.layout.activity_find_bot_opponent);
        }
    } else {
        // Without any purpose extra the bot layout is used, which matches F routing an empty
        // purpose to the bot flow.
        setContentView(R.layout.activity_find_bot_opponent);
    }
    // Views can only be looked up after setContentView. An id that is not in the chosen layout
    // binds to null, which is why later code checks each view before use.
    E();
  }

  /**
   * Binds every view field from the current layout; it must run after setContentView and before
   * any flow touches the views.
   */
  private final void E() {
    Patch patch = EvdezoCrashReporter.getPatch(FindOpponentActivity.class, "E", null);
    if (patch != null && !patch.callSuper()) {
      patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
      return;
    }
    this.cancelButton = (TextViewPlus) findViewById(R.id.cancel_button);
    this.invitationStatus = (TextViewPlus) findViewById(R.id.invitation_status);
    this.pickOtherOpponent = (TextViewPlus) findViewById(R.id.pick_other_opponent);
    this.vsText = (TextViewPlus) findViewById(R.id.vs);
    this.thunder = (AppCompatImageView) findViewById(R.id.thunder);
    this.startInContainer = (FrameLayout) findViewById(R.id.start_in_container);
    this.startInText = (TextViewPlus) findViewById(R.id.start_in_text);
    this.count = (TextViewPlus) findViewById(R.id.count);
    this.subjectText = (TextViewPlus) findViewById(R.id.subject);
    this.backArrow = (AppCompatImageView) findViewById(R.id.back_arrow);
    // The opponent avatar view; showMessage loads the opponent's picture into it.
    this.opponentImage = (AppCompatImageView) findViewById(R.id.opponent_img_loader_6);
    this.crossButton = (AppCompatImageView) findViewById(R.id.cross);
    this.requestDeclinedIcon = (AppCompatImageView) findViewById(R.id.request_declined);
    this.playersCount = (TextViewPlus) findViewById(R.id.players_count);
    this.selfContainer = (LinearLayout) findViewById(R.id.self_container);
    this.opponentContainer = (LinearLayout) findViewById(R.id.opponent_container);
    this.selfSupporterContainer = (LinearLayout) findViewById(R.id.self_supporter_container);
    this.opponentSupporterContainer = (LinearLayout) findViewById(R.id.opponent_supporter_container);
    this.selfSupporterImage = (AppCompatImageView) findViewById(R.id.self_img_anim_supporter);
    this.opponentNameLoader = (CardView) findViewById(R.id.opp_name_loader);
    this.cardView = findViewById(R.id.card_view);
    this.selfNameSupporter = (TextViewPlus) findViewById(R.id.self_name_supporter);
    this.opponentNameSupporter = (TextViewPlus) findViewById(R.id.opponent_name_supporter);
    // The container of search images that aa animates in and that ab and hideWaiting animate out.
    this.searchImagesContainer = (LinearLayout) findViewById(R.id.oppenent_search_imgs_container);
    // The network banner, shown by onReconnecting and hidden by onReconnected and onDetach2.
    this.networkError = (LinearLayout) findViewById(R.id.network_error);
    this.waitingForOpponentView = (LinearLayout) findViewById(R.id.waiting_for_opponent_view);
    this.findingOpponentIndicator = (TypingIndicatorView) findViewById(R.id.finding_opponent);
    this.timerProgress = (ProgressBar) findViewById(R.id.timer);
    this.timeLeftText = (TextViewPlus) findViewById(R.id.time_left);
  }

  /**
   * Calls the base setup first. It then decodes the optional challenge details and creates the
   * search sound, loading it under the key find_opponent, which aa plays and B unloads.
   */
  @Override
  public void setupViews() {
    Patch patch = EvdezoCrashReporter.getPatch(FindOpponentActivity.class, "v", null);
    if (patch != null && !patch.callSuper()) {
      patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
      return;
    }
    super.setupViews();
    if (getIntent().hasExtra("challenge_details")) {
        this.challengeDetails = new Gson().fromJson(getIntent().getStringExtra("challenge_details"), ChallengeDetails.class);
    }
    this.searchSound = new SoundPlayer(this);
    SoundPlayer soundPlayer = this.searchSound;
    if (soundPlayer == null) {
        Intrinsics.throwUninitializedPropertyAccessException("searchSound");
    }
    // The key passed here must match the one used by play and unload, otherwise those calls miss
    // the sound.
    soundPlayer.loadSound(R.raw.lc_find_opponent, "find_opponent");
  }

  /**
   * Lets the animation callbacks get the animator and fail loudly if onDetach2 has not created it
   * yet.
   */
  public final ChallengeAnimator w() {
    Patch patch = EvdezoCrashReporter.getPatch(FindOpponentActivity.class, "w", null);
    if (patch != null && !patch.callSuper()) {
      return (ChallengeAnimator) patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }
    ChallengeAnimator challengeAnimator = this.anims;
    if (challengeAnimator == null) {
        Intrinsics.throwUninitializedPropertyAccessException("anims");
    }
    return challengeAnimator;
  }

  /**
   * Resets the avatar layout, then sends control by purpose: invite goes to G, accept goes to H,
   * and everything else to the bot flow W.
   */
  private final void F() {
    Patch patch = EvdezoCrashReporter.getPatch(FindOpponentActivity.class, "F", null);
    if (patch != null && !patch.callSuper()) {
      patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
      return;
    }
    // Z runs for all purposes, so the containers are hidden and the supporter placement listeners
    // are registered before any flow shows them.
    Z();
    String purpose = this.gamePurpose;
    // Each hash comparison is followed by an equals check on the purpose string, so a branch is
    // taken only on an exact match. For example, user-vs-user-accept fails the first two hash
    // tests, passes the third and its equals, and sets isAccept.
    int hashCode = purpose.hashCode();
    boolean isAccept = false;
    if (hashCode != -1980292483) {
        if (hashCode != -1492644103) {
            if (hashCode == 2074912892 && purpose.equals("user-vs-user-accept")) {
                isAccept = true;
            }
        } else if (purpose.equals("user-vs-bot")) {
            W();
            return;
        }
    } else if (purpose.equals("user-vs-user-invite")) {
         HashMap hashMap = new HashMap();
                hashMap.put("ui_context", "user_waiting_for_invitee");
                hashMap.put("game_session_id", this.sessionId);
                ExtensionsKt.viewEventWithParams(this, "finding-opponent", hashMap);
                G();
                return;
    }
    // Any purpose that matched none of the three strings, including an empty one, runs the bot
    // flow.
    if (!isAccept) {
        W();
        return;
    }
    // Accept flow: logs that the invitee joined, then H shows the joining state.
    HashMap hashMap2 = new HashMap();
    hashMap2.put("ui_context", "user_invitee_joined");
    hashMap2.put("game_session_id", this.sessionId);
    ExtensionsKt.viewEventWithParams(this, "finding-opponent", hashMap2);
    H();
  }

  /**
   * Invite flow: shows the shared invite UI and listens for a decline. It then runs a 15-second
   * bar and countdown; if they run out, the invite is treated as declined.
   */
  @SuppressLint({"ObjectAnimatorBinding"})
  private final void G() {
    Patch patch = EvdezoCrashReporter.getPatch(FindOpponentActivity.class, "G", null);
    if (patch != null && !patch.callSuper()) {
      patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
      return;
    }
    T();
    // The decline receiver is registered before the subject check and the timer, so a decline
    // notification can switch to the declined state at any point of the wait.
    ad();
    // Without a subject, the flow stops on a send-invitation error and no timer or progress
    // animation is started.
    if (this.subject == null) {
      a("Error sending invitation", "send-invitation-error", new ErrorModel("Subject is null", "android", "send-invitation-error", "send-invitation-error"));
      return;
    }
    ProgressBar progressBar = this.timerProgress;
    if (progressBar != null) {
        progressBar.setProgress(100);
    }
    ProgressBar progressBar2 = this.timerProgress;
    if (progressBar2 != null) {
        progressBar2.setMax(100);
    }
    // The bar animates from 100 to 0 over timeoutSeconds × 1000 = 15000 ms with a linear
    // interpolator, so it empties in step with the seconds text.
    ObjectAnimator ofInt = ObjectAnimator.ofInt(this.timerProgress, "progress", new int[]{100, 0});
    if (ofInt != null) {
        ofInt.setDuration(this.timeoutSeconds * 1000L);
    }
    if (ofInt != null) {
        ofInt.setInterpolator(new LinearInterpolator());
    }
    if (ofInt != null) {
        ofInt.start();
    }
    HashMap hashMap = new HashMap();
    hashMap.put("ui_context", "user_timer_started");
    hashMap.put("game_session_id", this.sessionId);
    // Logs the start of the invite timer with the session id.
    ExtensionsKt.viewEventWithParams(this, "finding-opponent", hashMap);
    // Ticks once per second; an invite that is still unanswered when the range completes counts as declined
    this.inviteTimer = Observable.intervalRange(0L, this.timeoutSeconds, 0L, 1L, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).doOnComplete(new Action() {
        @Override
        public final void run() {
            Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", null);
            if (patch != null && !patch.callSuper()) {
                patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
                return;
            }
            // Runs only after the last tick. It calls V through a, so an invite nobody answered in
            // time shows the declined state.
            FindOpponentActivity.a(FindOpponentActivity.this);
        }
    }).subscribe(new Consumer() {
        @Override
        public void accept(Object o) {
            Patch patch = EvdezoCrashReporter.getPatch(getClass(), "accept", Object.class);
            if (patch != null && !patch.callSuper()) {
                patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{o}).toPatchJoinPoint());
                return;
            }
            // The interval emits boxed Long values, which are cast and passed to the text update.
            a((Long) o);
        }

        public final void a(Long elapsed) {
            Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", Long.class);
            if (patch != null && !patch.callSuper()) {
                patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{elapsed}).toPatchJoinPoint());
                return;
            }
            TextViewPlus timeLeft = FindOpponentActivity.b(FindOpponentActivity.this);
            if (timeLeft != null) {
                long timeout = FindOpponentActivity.c(FindOpponentActivity.this);
                Intrinsics.checkExpressionValueIsNotNull(elapsed, "it");
                // Shows the seconds left as timeout minus elapsed. The range emits 0 through 14,
                // so the text reads 15 at the first tick and 1 at the last, and completion fires
                // right after the 1.
                timeLeft.setText((CharSequence) String.valueOf(timeout - elapsed.longValue()));
            }
        }
    });
  }

  /**
   * Accept flow: shows the shared invite UI without the cancel button. With a valid opponent and
   * challenge id it removes the timer views and shows a joining message; otherwise it reports an
   * accept error.
   */
  private final void H() {
    Patch patch = EvdezoCrashReporter.getPatch(FindOpponentActivity.class, "H", null);
    if (patch != null && !patch.callSuper()) {
      patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
      return;
    }
    T();
    TextViewPlus textViewPlus = this.cancelButton;
    if (textViewPlus != null) {
      // The invitee cannot cancel from this state, so the cancel button is removed before either
      // branch.
      ExtensionsKt.remove(textViewPlus);
    }
    // Both ids must be non-zero. A screen opened by startWithActivity never carries challenge-id,
    // so accepting from there ends in the error below.
    if (this.opponentId != 0) {
            if (this.challengeId != 0) {
                ProgressBar progressBar = this.timerProgress;
                if (progressBar != null) {
                    ExtensionsKt.remove(progressBar);
                }
                TextViewPlus textViewPlus2 = this.timeLeftText;
                if (textViewPlus2 != null) {
                    ExtensionsKt.remove(textViewPlus2);
                }
                TextViewPlus textViewPlus3 = this.invitationStatus;
                if (textViewPlus3 != null) {
                    textViewPlus3.setText("Joining Challenge ...");
                }
                ProgressBar progressBar2 = this.timerProgress;
                if (progressBar2 != null) {
                    ExtensionsKt.remove(progressBar2);
                    return;
                }
                return;
            }
        }
     // Zero opponent id or zero challenge id opens the accept-invitation error dialog.
     showOpponent(new ErrorModel("oppnent or challenge id null", "android", "accept-invitation-error", "accept-invitation-error"));
  }

  /**
   * Sets up the UI that invite and accept share: hides the VS elements, shows the typing indicator
   * and timer, fills the subject and both names, loads the opponent, and wires the cancel and
   * pick-another buttons.
   */
  private final void T() {
    Patch patch = EvdezoCrashReporter.getPatch(FindOpponentActivity.class, "T", null);
    if (patch != null && !patch.callSuper()) {
      patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
      return;
    }
    TextViewPlus textViewPlus = this.vsText;
    if (textViewPlus != null) {
      ExtensionsKt.hide(textViewPlus);
    }
    AppCompatImageView appCompatImageView = this.thunder;
    if (appCompatImageView != null) {
      ExtensionsKt.hide(appCompatImageView);
    }
    FrameLayout frameLayout = this.startInContainer;
    if (frameLayout != null) {
      ExtensionsKt.remove(frameLayout);
    }
    TextViewPlus textViewPlus2 = this.startInText;
    if (textViewPlus2 != null) {
      ExtensionsKt.remove(textViewPlus2);
    }
    TypingIndicatorView typingIndicatorView = this.findingOpponentIndicator;
    if (typingIndicatorView != null) {
      ExtensionsKt.show(typingIndicatorView);
    }
    AppCompatImageView appCompatImageView2 = this.requestDeclinedIcon;
    if (appCompatImageView2 != null) {
      ExtensionsKt.remove(appCompatImageView2);
    }
    ProgressBar progressBar = this.timerProgress;
    if (progressBar != null) {
      ExtensionsKt.show(progressBar);
    }
    TextViewPlus textViewPlus3 = this.pickOtherOpponent;
    if (textViewPlus3 != null) {
      ExtensionsKt.remove(textViewPlus3);
    }
    TextViewPlus textViewPlus4 = this.subjectText;
    if (textViewPlus4 != null) {
        textViewPlus4.setText((CharSequence) this.subjectName);
    }
    // The player's label is set to You and made fully opaque, undoing the zero alpha that Z set.
    TextViewPlus textViewPlus5 = this.selfNameSupporter;
    if (textViewPlus5 != null) {
        textViewPlus5.setText((CharSequence) "You");
    }
    TextViewPlus textViewPlus6 = this.selfNameSupporter;
    if (textViewPlus6 != null) {
      ExtensionsKt.show(textViewPlus6);
    }
    TextViewPlus textViewPlus7 = this.selfNameSupporter;
    if (textViewPlus7 != null) {
        textViewPlus7.setAlpha(1.0f);
    }
    TextViewPlus textViewPlus8 = this.opponentNameSupporter;
    if (textViewPlus8 != null) {
      ExtensionsKt.show(textViewPlus8);
    }
    TextViewPlus textViewPlus9 = this.opponentNameSupporter;
    if (textViewPlus9 != null) {
        textViewPlus9.setAlpha(1.0f);
    }
    // Despite its name, showMessage loads the opponent's avatar and name from the intent extras
    // here.
    showMessage(this.opponentProfile, this.opponentName);
    TextViewPlus textViewPlus10 = this.cancelButton;
    if (textViewPlus10 != null) {
        textViewPlus10.setOnClickListener(new View.OnClickListener() {
              @Override
            public final void onClick(View view) {
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "onClick", View.class);
              if (patch != null && !patch.callSuper()) {
                patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{view}).toPatchJoinPoint());
                return;
              }
              HashMap hashMap = new HashMap();
              hashMap.put("ui_context", "user_game_cancelled");
              hashMap.put("game_session_id", FindOpponentActivity.d(FindOpponentActivity.this));
              ExtensionsKt.viewEventWithParams(FindOpponentActivity.this, "finding-opponent", hashMap);
              // Cancel first tells the presenter to cancel the challenge, then opens the online
              // opponent list through U, which finishes this screen.
              FindOpponentActivity.this.getPresenter2().cancelChallenge();
              FindOpponentActivity.e(FindOpponentActivity.this);
            }
      });
    }
    TextViewPlus textViewPlus11 = this.pickOtherOpponent;
    if (textViewPlus11 != null) {
        textViewPlus11.setOnClickListener(new View.OnClickListener() {
              @Override
              public final void onClick(View view) {
                  Patch patch = EvdezoCrashReporter.getPatch(getClass(), "onClick", View.class);
                  if (patch != null && !patch.callSuper()) {
                      patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{view}).toPatchJoinPoint());
                      return;
                  }
                  HashMap hashMap = new HashMap();
                  hashMap.put("ui_context", "user_find_other_opponent");
                  hashMap.put("game_session_id", FindOpponentActivity.d(FindOpponentActivity.this));
                  ExtensionsKt.viewEventWithParams(FindOpponentActivity.this, "finding-opponent", hashMap);
                  // Picking another opponent goes straight to the opponent list without telling
                  // the presenter to cancel.
                  FindOpponentActivity.e(FindOpponentActivity.this);
              }
          });
    }
  }

  /**
   * Opens the online opponent list with a fixed flags value and then finishes, so this screen is
   * not left on the back stack.
   */
  private final void U() {
    Patch patch = EvdezoCrashReporter.getPatch(FindOpponentActivity.class, "U", null);
    if (patch != null && !patch.callSuper()) {
      patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
      return;
    }
    OnlineOpponentsActivity.Companion.launch(new WeakReference(this), null, Integer.valueOf(131072));
    finish();
  }

  /**
   * Shows the declined state: logs it, shows the declined text, icon and pick-another button, and
   * removes the cancel button, timer, countdown text and typing indicator. The timer completion
   * and the decline receiver both lead here.
   */
  private final void V() {
    Patch patch = EvdezoCrashReporter.getPatch(FindOpponentActivity.class, "V", null);
    if (patch != null && !patch.callSuper()) {
      patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
      return;
    }
    HashMap hashMap = new HashMap();
    hashMap.put("ui_context", "user_opponent_declined");
    hashMap.put("game_session_id", this.sessionId);
    ExtensionsKt.viewEventWithParams(this, "finding-opponent", hashMap);
    TextViewPlus textViewPlus = this.pickOtherOpponent;
    if (textViewPlus != null) {
      ExtensionsKt.show(textViewPlus);
    }
    TextViewPlus textViewPlus2 = this.invitationStatus;
    if (textViewPlus2 != null) {
        textViewPlus2.setText((CharSequence) getString(R.string.request_declined));
    }
    TextViewPlus textViewPlus3 = this.cancelButton;
    if (textViewPlus3 != null) {
      ExtensionsKt.remove(textViewPlus3);
    }
    ProgressBar progressBar = this.timerProgress;
    if (progressBar != null) {
      ExtensionsKt.remove(progressBar);
    }
    TextViewPlus textViewPlus4 = this.timeLeftText;
    if (textViewPlus4 != null) {
      ExtensionsKt.remove(textViewPlus4);
    }
    TypingIndicatorView typingIndicatorView = this.findingOpponentIndicator;
    if (typingIndicatorView != null) {
      ExtensionsKt.remove(typingIndicatorView);
    }
    AppCompatImageView appCompatImageView = this.requestDeclinedIcon;
    if (appCompatImageView != null) {
      ExtensionsKt.show(appCompatImageView);
    }
  }

  /**
   * Bot flow: prepares the reveal views, wires the back and close buttons, fills the subject and
   * player count from challenge details, starts the entrance animations, and asks the presenter to
   * start its timer.
   */
  private final void W() {
    Patch patch = EvdezoCrashReporter.getPatch(FindOpponentActivity.class, "W", null);
    if (patch != null && !patch.callSuper()) {
      patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
      return;
    }
    // X makes the reveal views present but transparent, so the later opponent-found animations can
    // fade them in.
    X();
    AppCompatImageView appCompatImageView = this.backArrow;
    if (appCompatImageView != null) {
        appCompatImageView.setOnClickListener(new View.OnClickListener() {
              @Override
            public final void onClick(View view) {
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "onClick", View.class);
              if (patch != null && !patch.callSuper()) {
                patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{view}).toPatchJoinPoint());
                return;
              }
              new HashMap().put("game_session_id", FindOpponentActivity.d(FindOpponentActivity.this));
              ExtensionsKt.tapEvent(FindOpponentActivity.this, "finding-opponent", "back");
              // The back arrow goes through ac, which for bot games finishes the screen and then
              // releases the socket.
              FindOpponentActivity.f(FindOpponentActivity.this);
            }
        });
    }
    AppCompatImageView appCompatImageView2 = this.crossButton;
    if (appCompatImageView2 != null) {
        appCompatImageView2.setOnClickListener(new View.OnClickListener() {
           @Override
          public final void onClick(View view) {
              Patch patch = EvdezoCrashReporter.getPatch(getClass(), "onClick", View.class);
            if (patch != null && !patch.callSuper()) {
              patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{view}).toPatchJoinPoint());
              return;
            }
            ExtensionsKt.tapEvent(FindOpponentActivity.this, "finding-opponent", "cross");
            // The close button opens the games dashboard; this screen is not finished here.
            FindOpponentActivity.g(FindOpponentActivity.this);
          }
      });
    }
    TextViewPlus textViewPlus = this.subjectText;
    if (textViewPlus != null) {
      ChallengeDetails details = this.challengeDetails;
      Challenge challenge;
      ixvirio.togyah.app.challengeGame.liveChallenge.model.Subject2 subjectDetails;
      String subjectTitle;
      // Walks details, then challenge, then subject. If any link is null, the text is set to null,
      // which a TextView shows as empty.
      if (details != null && (challenge = details.getChallenge()) != null && (subjectDetails = challenge.getSubject()) != null) {
        subjectTitle = subjectDetails.getName();
      } else {
        subjectTitle = null;
      }
      textViewPlus.setText((CharSequence) subjectTitle);
    }
    TextViewPlus textViewPlus2 = this.playersCount;
    if (textViewPlus2 != null) {
      ChallengeDetails challengeDetails3 = this.challengeDetails;
      // No details leaves the count empty. A count of 0 shows a fixed fallback text; any other
      // count is shown as its number.
      textViewPlus2.setText(challengeDetails3 != null ? challengeDetails3.getActiveOnlineCount() == 0 ? "34,346" : String.valueOf(challengeDetails3.getActiveOnlineCount()) : null);
    }
    // Entrance animations start before the presenter timer, so the search visuals are already
    // running when the presenter's timing begins.
    aa();
    getPresenter2().startTimer();
  }

  /**
   * Prepares the opponent-found views: removes the typing indicator, invitation status and waiting
   * view, and makes the VS text, thunder, start-in views and count visible at alpha 0 for the
   * reveal animations to fade in.
   */
  private final void X() {
    Patch patch = EvdezoCrashReporter.getPatch(FindOpponentActivity.class, "X", null);
    if (patch != null && !patch.callSuper()) {
      patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
      return;
    }
    TypingIndicatorView typingIndicatorView = this.findingOpponentIndicator;
    if (typingIndicatorView != null) {
      ExtensionsKt.remove(typingIndicatorView);
    }
    TextViewPlus textViewPlus = this.vsText;
    if (textViewPlus != null) {
      ExtensionsKt.show(textViewPlus);
    }
    TextViewPlus textViewPlus2 = this.vsText;
    if (textViewPlus2 != null) {
        textViewPlus2.setAlpha(0.0f);
    }
    AppCompatImageView appCompatImageView = this.thunder;
    if (appCompatImageView != null) {
      ExtensionsKt.show(appCompatImageView);
    }
    AppCompatImageView appCompatImageView2 = this.thunder;
    if (appCompatImageView2 != null) {
        appCompatImageView2.setAlpha(0.0f);
    }
    FrameLayout frameLayout = this.startInContainer;
    if (frameLayout != null) {
      ExtensionsKt.show(frameLayout);
    }
    FrameLayout frameLayout2 = this.startInContainer;
    if (frameLayout2 != null) {
        frameLayout2.setAlpha(0.0f);
    }
    TextViewPlus textViewPlus3 = this.startInText;
    if (textViewPlus3 != null) {
      ExtensionsKt.show(textViewPlus3);
    }
    TextViewPlus textViewPlus4 = this.startInText;
    if (textViewPlus4 != null) {
        textViewPlus4.setAlpha(0.0f);
    }
    TextViewPlus textViewPlus5 = this.count;
    if (textViewPlus5 != null) {
      ExtensionsKt.show(textViewPlus5);
    }
    TextViewPlus textViewPlus6 = this.count;
    if (textViewPlus6 != null) {
        textViewPlus6.setAlpha(0.0f);
    }
    TextViewPlus textViewPlus7 = this.invitationStatus;
    if (textViewPlus7 != null) {
      ExtensionsKt.remove(textViewPlus7);
    }
    LinearLayout linearLayout = this.waitingForOpponentView;
    if (linearLayout != null) {
      ExtensionsKt.remove(linearLayout);
    }
  }

  /**
   * When a patch exists and asks for the normal path, only the base handling runs and no dialog is
   * shown. Without a patch, the base handling is followed by the internet-disconnected error
   * dialog.
   */
  @Override
  public void showError(String message) {
    Patch patch = EvdezoCrashReporter.getPatch(FindOpponentActivity.class, "d", String.class);
    if (patch != null) {
      if (!patch.callSuper()) {
        patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{message}).toPatchJoinPoint());
        return;
      }
      super.showError(message);
      return;
    }
    Intrinsics.checkParameterIsNotNull(message, "msg");
    super.showError(message);
    ErrorModel errorModel = new ErrorModel("Network connection error", "android", "internet-disconnected", "internet-disconnected");
    a(message, "internet-disconnected", errorModel);
  }

  /**
   * Opens the dashboard on the games tab. The error dialog's retry action and the bot-flow close
   * button both use it.
   */
  private final void Y() {
    Patch patch = EvdezoCrashReporter.getPatch(FindOpponentActivity.class, "Y", null);
    if (patch != null && !patch.callSuper()) {
      patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    } else {
      DashboardActivity.Companion.launch(new WeakReference<>(this), BottomBarTab.GAMES);
    }
  }

  /**
   * Resets the avatar area to its starting state and places the supporter containers once the
   * layout has been measured.
   */
  private final void Z() {
      Patch patch = EvdezoCrashReporter.getPatch(FindOpponentActivity.class, "Z", null);
      if (patch != null && !patch.callSuper()) {
      patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
      return;
    }
    LinearLayout linearLayout = this.selfContainer;
    if (linearLayout != null) {
        // INVISIBLE keeps the containers in the layout, so their positions can still be measured
        // for the supporter placement below.
        linearLayout.setVisibility(View.INVISIBLE);
    }
    LinearLayout linearLayout2 = this.opponentContainer;
    if (linearLayout2 != null) {
        linearLayout2.setVisibility(View.INVISIBLE);
    }
    CardView cardView2 = this.opponentNameLoader;
    if (cardView2 != null) {
        cardView2.setVisibility(View.INVISIBLE);
    }
    CardView cardView3 = this.opponentNameLoader;
    if (cardView3 != null) {
        // The name loader and both name labels start fully transparent; T or the animations raise
        // their alpha later.
        cardView3.setAlpha(0.0f);
    }
    TextViewPlus textViewPlus = this.selfNameSupporter;
    if (textViewPlus != null) {
        textViewPlus.setAlpha(0.0f);
    }
    TextViewPlus textViewPlus2 = this.opponentNameSupporter;
    if (textViewPlus2 != null) {
        textViewPlus2.setAlpha(0.0f);
    }
    TextViewPlus textViewPlus3 = this.selfNameSupporter;
    if (textViewPlus3 != null) {
        textViewPlus3.setVisibility(View.VISIBLE);
    }
    TextViewPlus textViewPlus4 = this.opponentNameSupporter;
    if (textViewPlus4 != null) {
        textViewPlus4.setVisibility(View.VISIBLE);
    }
    // Placement is set up only when all four containers exist in the inflated layout; if any is
    // missing, the supporters stay where the layout put them.
    if (this.opponentSupporterContainer != null) {
        LinearLayout linearLayout3 = this.selfContainer;
        if (linearLayout3 != null && this.cardView != null && this.opponentContainer != null) {
            if (linearLayout3 != null) {
                ViewTreeObserver viewTreeObserver = linearLayout3.getViewTreeObserver();
                if (viewTreeObserver != null) {
                    // View coordinates are only valid after layout. This listener runs on the next
                    // global layout, places the player's supporter and then removes itself, so it
                    // runs once.
                    viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            Patch patch = EvdezoCrashReporter.getPatch(getClass(), "onGlobalLayout", null);
                      if (patch != null && !patch.callSuper()) {
                        patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
                        return;
                      }
                      String purpose = FindOpponentActivity.h(FindOpponentActivity.this);
                      float f = 0.0f;
                      // Only user-vs-user games line the supporter up with the avatar card; other purposes keep x at 0
                      if (purpose.equals("user-vs-user-invite") || purpose.equals("user-vs-user-accept")) {
                        LinearLayout selfContainer = FindOpponentActivity.i(FindOpponentActivity.this);
                        if (selfContainer == null) {
                          Intrinsics.throwNpe();
                        }
                        float x = selfContainer.getX();
                        View cardView = FindOpponentActivity.j(FindOpponentActivity.this);
                        if (cardView == null) {
                          Intrinsics.throwNpe();
                        }
                        // For example, a self container at x 40 inside a card at x 16 puts the
                        // supporter at x 56.
                        f = x + cardView.getX();
                      }
                      LinearLayout selfSupporterContainer = FindOpponentActivity.k(FindOpponentActivity.this);
                      if (selfSupporterContainer != null) {
                          selfSupporterContainer.setX(f);
                      }
                      LinearLayout selfSupporterContainer2 = FindOpponentActivity.k(FindOpponentActivity.this);
                      if (selfSupporterContainer2 != null) {
                        LinearLayout selfContainer2 = FindOpponentActivity.i(FindOpponentActivity.this);
                        if (selfContainer2 == null) {
                          Intrinsics.throwNpe();
                        }
                        float y = selfContainer2.getY();
                        View cardView2 = FindOpponentActivity.j(FindOpponentActivity.this);
                        if (cardView2 == null) {
                          Intrinsics.throwNpe();
                        }
                        // The y position is aligned for every purpose. For example, a container at
                        // y 120 plus a card at y 200 places the supporter at y 320.
                        selfSupporterContainer2.setY(y + cardView2.getY());
                      }
                      LinearLayout selfContainer3 = FindOpponentActivity.i(FindOpponentActivity.this);
                      if (selfContainer3 == null) {
                        Intrinsics.throwNpe();
                      }
                      // Unregistering through the same container's observer stops the listener
                      // from moving the supporter again on later layouts.
                      selfContainer3.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                    });
                }
            }
            LinearLayout linearLayout4 = this.opponentContainer;
            if (linearLayout4 != null) {
                ViewTreeObserver viewTreeObserver2 = linearLayout4.getViewTreeObserver();
                if (viewTreeObserver2 != null) {
                    // Mirror of the self-side listener for the opponent's supporter. It adds the
                    // card x to the opponent container x for user-vs-user games, aligns y for
                    // every purpose, and then removes itself.
                    viewTreeObserver2.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                      public void onGlobalLayout() {
                            Patch patch = EvdezoCrashReporter.getPatch(getClass(), "onGlobalLayout", null);
                          if (patch != null && !patch.callSuper()) {
                            patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
                            return;
                          }
                          String purpose = FindOpponentActivity.h(FindOpponentActivity.this);
                          float f = 0.0f;
                          if (purpose.equals("user-vs-user-invite") || purpose.equals("user-vs-user-accept")) {
                            View cardView = FindOpponentActivity.j(FindOpponentActivity.this);
                            if (cardView == null) {
                              Intrinsics.throwNpe();
                            }
                            float x = cardView.getX();
                            LinearLayout opponentContainer = FindOpponentActivity.l(FindOpponentActivity.this);
                            if (opponentContainer == null) {
                              Intrinsics.throwNpe();
                            }
                            f = x + opponentContainer.getX();
                          }
                          LinearLayout opponentSupporterContainer = FindOpponentActivity.m(FindOpponentActivity.this);
                          if (opponentSupporterContainer == null) {
                            Intrinsics.throwNpe();
                          }
                          // Unlike the self side, this listener throws if the opponent supporter
                          // container is null; the outer check above makes sure it is not.
                          opponentSupporterContainer.setX(f);
                          LinearLayout opponentSupporterContainer2 = FindOpponentActivity.m(FindOpponentActivity.this);
                          if (opponentSupporterContainer2 == null) {
                            Intrinsics.throwNpe();
                          }
                          LinearLayout opponentContainer3 = FindOpponentActivity.l(FindOpponentActivity.this);
                          if (opponentContainer3 == null) {
                            Intrinsics.throwNpe();
                          }
                          float y = opponentContainer3.getY();
                          View cardView3 = FindOpponentActivity.j(FindOpponentActivity.this);
                          if (cardView3 == null) {
                            Intrinsics.throwNpe();
                          }
                          opponentSupporterContainer2.setY(y + cardView3.getY());
                          LinearLayout opponentContainer4 = FindOpponentActivity.l(FindOpponentActivity.this);
                          if (opponentContainer4 != null) {
                              ViewTreeObserver viewTreeObserver = opponentContainer4.getViewTreeObserver();
                              if (viewTreeObserver != null) {
                                  viewTreeObserver.removeOnGlobalLayoutListener(this);
                              }
                          }
                        }
                    });
                }
            }
        }
    }
  }

  /**
   * Starts the bot-flow entrance: each supporter slides in, the player's name fades in after the
   * self animation, and the sound, search images and name loader start after the opponent
   * animation.
   */
  private final void aa() {
    Patch patch = EvdezoCrashReporter.getPatch(FindOpponentActivity.class, "aa", null);
    if (patch != null && !patch.callSuper()) {
      patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
      return;
    }
    this.animsStarted = true;
    ChallengeAnimator challengeAnimator = this.anims;
    if (challengeAnimator == null) {
        Intrinsics.throwUninitializedPropertyAccessException("anims");
    }
    @EvdezoInclude
    final class SelfSupporterAnimated extends Lambda implements Function0 {
      SelfSupporterAnimated() {
        super(0);
      }

      @Override
      public Object invoke() {
        Patch patch = EvdezoCrashReporter.getPatch(SelfSupporterAnimated.class, "b", null);
        if (patch != null && !patch.callSuper()) {
          return (Object) patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        a();
        return Unit.INSTANCE;
      }

      public final void a() {
        Patch patch = EvdezoCrashReporter.getPatch(SelfSupporterAnimated.class, "a", null);
        if (patch != null && !patch.callSuper()) {
          patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
          return;
        }
        // Runs when the self-supporter animation finishes, and animates the You label into view.
        FindOpponentActivity.this.w().animateView((View) FindOpponentActivity.n(FindOpponentActivity.this));
      }
    }
    challengeAnimator.animateSelfSupporter(this.selfSupporterContainer, new SelfSupporterAnimated());
    ChallengeAnimator challengeAnimator2 = this.anims;
    if (challengeAnimator2 == null) {
        Intrinsics.throwUninitializedPropertyAccessException("anims");
    }
    @EvdezoInclude
    final class OpponentSupporterAnimated extends Lambda implements Function0 {
      OpponentSupporterAnimated() {
        super(0);
      }

      @Override
      public Object invoke() {
        Patch patch = EvdezoCrashReporter.getPatch(OpponentSupporterAnimated.class, "b", null);
        if (patch != null && !patch.callSuper()) {
          return (Object) patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        a();
        return Unit.INSTANCE;
      }

      public final void a() {
        Patch patch = EvdezoCrashReporter.getPatch(OpponentSupporterAnimated.class, "a", null);
        if (patch != null && !patch.callSuper()) {
          patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
          return;
        }
        // When the opponent supporter arrives, the search sound plays, the search images start
        // animating in, and the opponent name loader is animated and made visible.
        SoundPlayer.play$default(FindOpponentActivity.o(FindOpponentActivity.this), "find_opponent", false, 2, null);
        ChallengeAnimator.animateSearchImages$default(FindOpponentActivity.this.w(), true, (View) FindOpponentActivity.p(FindOpponentActivity.this), null, 4, null);
        FindOpponentActivity.this.w().animateView((View) FindOpponentActivity.q(FindOpponentActivity.this));
        FindOpponentActivity.this.w().animateView((View) FindOpponentActivity.q(FindOpponentActivity.this));
        CardView nameLoader = FindOpponentActivity.q(FindOpponentActivity.this);
        if (nameLoader != null) {
          nameLoader.setVisibility(View.VISIBLE);
        }
      }
    }
    // The opponent supporter animation is started right after the self one, not chained to it, so
    // both run at the same time.
    challengeAnimator2.animateOpponentSupporter(this.opponentSupporterContainer, new OpponentSupporterAnimated());
    ChallengeAnimator challengeAnimator3 = this.anims;
    if (challengeAnimator3 == null) {
        Intrinsics.throwUninitializedPropertyAccessException("anims");
    }
    // The VS text is animated at once alongside the supporter animations.
    challengeAnimator3.animateView((View) this.vsText);
  }

  /**
   * Runs when the search ends with an opponent. It hides the name loader, stops the presenter
   * timer, animates the search images out, swaps the name loader for the opponent name, and after
   * a short delay starts the reveal.
   */
  @Override
  public void hideWaiting() {
    Patch patch = EvdezoCrashReporter.getPatch(FindOpponentActivity.class, "x", null);
    if (patch != null && !patch.callSuper()) {
      patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
      return;
    }
    CardView cardView2 = this.opponentNameLoader;
    if (cardView2 != null) {
        cardView2.setVisibility(View.INVISIBLE);
    }
    // The presenter timer is cancelled before the hide animation starts.
    getPresenter2().cancelTimer();
    ChallengeAnimator challengeAnimator = this.anims;
    if (challengeAnimator == null) {
        Intrinsics.throwUninitializedPropertyAccessException("anims");
    }
    @EvdezoInclude
    final class SearchHideCallback extends Lambda implements Function0 {
      SearchHideCallback() {
        super(0);
      }

      @Override
      public Object invoke() {
        Patch patch = EvdezoCrashReporter.getPatch(SearchHideCallback.class, "b", null);
        if (patch != null && !patch.callSuper()) {
          return (Object) patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        a();
        return Unit.INSTANCE;
      }

      public final void a() {
        Patch patch = EvdezoCrashReporter.getPatch(SearchHideCallback.class, "a", null);
        if (patch != null && !patch.callSuper()) {
          patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
          return;
        }
        // Waits for the hide animation to play out twice before showing the matched opponent
        Observable.timer(FindOpponentActivity.this.w().getQuickDuration() * 2, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).doOnComplete(new Action() {
              @Override
              public final void run() {
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", null);
                if (patch != null && !patch.callSuper()) {
                  patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
                  return;
                }
                // After twice the animator's quick duration (for example 2 × 300 = 600 ms), the
                // search sound is unloaded and showReconnecting plays the opponent-found reveal
                // and countdown.
                FindOpponentActivity.this.B();
                FindOpponentActivity.this.showReconnecting();
              }
            }).subscribe(ignored -> { }, error -> { });
      }
    }
    // The hide animation's end callback schedules the delayed reveal, so the reveal never starts
    // before the images are gone.
    challengeAnimator.animateSearchImages(false, this.searchImagesContainer, new SearchHideCallback());
    ChallengeAnimator challengeAnimator2 = this.anims;
    if (challengeAnimator2 == null) {
        Intrinsics.throwUninitializedPropertyAccessException("anims");
    }
    // Animates the name loader and the opponent name as a pair, so the placeholder makes way for
    // the real name.
    challengeAnimator2.animateViewPair(this.opponentNameLoader, this.opponentNameSupporter);
  }

  /**
   * Unloads the search sound when the screen loses focus. B throws if setupViews never created the
   * player.
   */
  @Override
  protected void onPause() {
    Patch patch = EvdezoCrashReporter.getPatch(FindOpponentActivity.class, "onPause", null);
    if (patch != null && !patch.callSuper()) {
      patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
      return;
    }
    super.onPause();
    B();
  }

  /**
   * Shows the state where this opponent already has an invite from the player. The views change as
   * in V, but with the already-invited text and its own analytics event.
   */
  @Override
  public void showWaiting() {
    Patch patch = EvdezoCrashReporter.getPatch(FindOpponentActivity.class, "y", null);
    if (patch != null && !patch.callSuper()) {
      patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
      return;
    }
    HashMap hashMap = new HashMap();
    hashMap.put("ui_context", "user_sent_request_already");
    hashMap.put("game_session_id", this.sessionId);
    ExtensionsKt.viewEventWithParams(this, "finding-opponent", hashMap);
    TextViewPlus textViewPlus = this.pickOtherOpponent;
    if (textViewPlus != null) {
      ExtensionsKt.show(textViewPlus);
    }
    TextViewPlus textViewPlus2 = this.invitationStatus;
    if (textViewPlus2 != null) {
        textViewPlus2.setText((CharSequence) getString(R.string.opponentAlreadyInvited));
    }
    TextViewPlus textViewPlus3 = this.cancelButton;
    if (textViewPlus3 != null) {
      ExtensionsKt.remove(textViewPlus3);
    }
    ProgressBar progressBar = this.timerProgress;
    if (progressBar != null) {
      ExtensionsKt.remove(progressBar);
    }
    TextViewPlus textViewPlus4 = this.timeLeftText;
    if (textViewPlus4 != null) {
      ExtensionsKt.remove(textViewPlus4);
    }
    TypingIndicatorView typingIndicatorView = this.findingOpponentIndicator;
    if (typingIndicatorView != null) {
      ExtensionsKt.remove(typingIndicatorView);
    }
    AppCompatImageView appCompatImageView = this.requestDeclinedIcon;
    if (appCompatImageView != null) {
      ExtensionsKt.show(appCompatImageView);
    }
  }

  /**
   * Plays the opponent-found reveal: the supporters slide into place, the thunder pops, the
   * start-in text and container appear, a countdown from 5 runs, and then the presenter starts the
   * game.
   */
  @Override
  public void showReconnecting() {
    Patch patch = EvdezoCrashReporter.getPatch(FindOpponentActivity.class, "z", null);
    if (patch != null && !patch.callSuper()) {
      patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
      return;
    }
    // Without the self container, card view and opponent container, nothing happens here: no
    // event, no reveal, and no game start.
    if (this.selfContainer != null && this.cardView != null) {
            if (this.opponentContainer != null) {
                HashMap hashMap = new HashMap();
                hashMap.put("ui_context", "opponent_found");
                hashMap.put("game_session_id", this.sessionId);
                ExtensionsKt.viewEventWithParams(this, "finding-opponent", hashMap);
                // X resets the reveal views to alpha 0. The VS text is then made opaque at once
                // instead of being faded in.
                X();
                TextViewPlus textViewPlus = this.vsText;
                if (textViewPlus != null) {
                    textViewPlus.setAlpha(1.0f);
                }
                TextViewPlus textViewPlus2 = this.vsText;
                if (textViewPlus2 != null) {
                    ExtensionsKt.show(textViewPlus2);
                }
                LinearLayout linearLayout = this.selfContainer;
                if (linearLayout == null) {
                    Intrinsics.throwNpe();
                }
                float x = linearLayout.getX();
                View view = this.cardView;
                if (view == null) {
                    Intrinsics.throwNpe();
                }
                // Self target x is self container x plus card x; for example 40 + 16 = 56.
                float selfTargetX = x + view.getX();
                View view2 = this.cardView;
                if (view2 == null) {
                    Intrinsics.throwNpe();
                }
                float cardX = view2.getX();
                LinearLayout linearLayout2 = this.opponentContainer;
                if (linearLayout2 == null) {
                    Intrinsics.throwNpe();
                }
                // Opponent target x is card x plus opponent container x; for example 16 + 200 =
                // 216.
                float opponentTargetX = cardX + linearLayout2.getX();
                ChallengeAnimator challengeAnimator = this.anims;
                if (challengeAnimator == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("anims");
                }
                challengeAnimator.shiftViewX(this.selfSupporterContainer, selfTargetX);
                ChallengeAnimator challengeAnimator2 = this.anims;
                if (challengeAnimator2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("anims");
                }
                challengeAnimator2.shiftViewX(this.opponentSupporterContainer, opponentTargetX);
                ChallengeAnimator challengeAnimator3 = this.anims;
                if (challengeAnimator3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("anims");
                }
                // The thunder icon is popped in while the supporters are still moving.
                challengeAnimator3.popImage(this.thunder);
                ChallengeAnimator challengeAnimator4 = this.anims;
                if (challengeAnimator4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("anims");
                }
                @EvdezoInclude
                final class StartInShownAction extends Lambda implements Function0 {
                  StartInShownAction() {
                    super(0);
                  }

                  @Override
                  public Object invoke() {
                    Patch patch = EvdezoCrashReporter.getPatch(StartInShownAction.class, "b", null);
                    if (patch != null && !patch.callSuper()) {
                      return (Object) patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
                    }
                    a();
                    return Unit.INSTANCE;
                  }

                  public final void a() {
                    Patch patch = EvdezoCrashReporter.getPatch(StartInShownAction.class, "a", null);
                    if (patch != null && !patch.callSuper()) {
                      patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
                      return;
                    }
                    @EvdezoInclude
                    final class StartInContainerShown extends Lambda implements Function0 {
                      StartInContainerShown() {
                        super(0);
                      }

                      @Override
                      public Object invoke() {
                        Patch patch = EvdezoCrashReporter.getPatch(StartInContainerShown.class, "b", null);
                        if (patch != null && !patch.callSuper()) {
                          return (Object) patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
                        }
                        a();
                        return Unit.INSTANCE;
                      }

                      public final void a() {
                        Patch patch = EvdezoCrashReporter.getPatch(StartInContainerShown.class, "a", null);
                        if (patch != null && !patch.callSuper()) {
                          patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
                          return;
                        }
                        HashMap timerEvent = new HashMap();
                        timerEvent.put("ui_context", "timer_started");
                        timerEvent.put("game_session_id", FindOpponentActivity.d(FindOpponentActivity.this));
                        ExtensionsKt.viewEventWithParams(FindOpponentActivity.this, "finding-opponent", timerEvent);
                        // The count is set to 5 before animateCount runs; when the countdown
                        // finishes, CountdownFinished asks the presenter to start the game.
                        FindOpponentActivity.this.w().setCount(5);
                        @EvdezoInclude
                        final class CountdownFinished extends Lambda implements Function0 {
                          CountdownFinished() {
                            super(0);
                          }

                          @Override
                          public Object invoke() {
                            Patch patch = EvdezoCrashReporter.getPatch(CountdownFinished.class, "b", null);
                            if (patch != null && !patch.callSuper()) {
                              return (Object) patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
                            }
                            a();
                            return Unit.INSTANCE;
                          }

                          public final void a() {
                            Patch patch = EvdezoCrashReporter.getPatch(CountdownFinished.class, "a", null);
                            if (patch != null && !patch.callSuper()) {
                              patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
                              return;
                            }
                            FindOpponentActivity.this.getPresenter2().startGame();
                          }
                        }
                        FindOpponentActivity.this.w().animateCount((TextView) FindOpponentActivity.s(FindOpponentActivity.this), new CountdownFinished());
                      }
                    }
                    // Runs after the start-in text animation, and animates the start-in container
                    // before the timer event and countdown begin.
                    FindOpponentActivity.this.w().animateStartInContainer((View) FindOpponentActivity.r(FindOpponentActivity.this), new StartInContainerShown());
                  }
                }
                // Starts the chain: start-in text, then the container, then the countdown, then
                // startGame. Each step starts only from the previous step's end callback.
                challengeAnimator4.animateStartInText(this.startInText, new StartInShownAction());
            }
        }
  }

  /**
   * Loads the opponent's avatar into the opponent image with the player-2 placeholder and sets the
   * opponent name label. Before onDetach2 creates the loader, only the name is set.
   */
  @Override
  public void showMessage(String profileUrl, String name) {
    Patch patch = EvdezoCrashReporter.getPatch(FindOpponentActivity.class, "a", String.class, String.class);
    if (patch != null && !patch.callSuper()) {
      patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{profileUrl, name}).toPatchJoinPoint());
      return;
    }
    ImageLoader imageLoader2 = this.imageLoader;
    if (imageLoader2 != null) {
      imageLoader2.loadCircleWithPlaceholder((ImageView) this.opponentImage, profileUrl, R.drawable.ic_live_challenge_player_2);
    }
    TextViewPlus textViewPlus = this.opponentNameSupporter;
    if (textViewPlus != null) {
        textViewPlus.setText((CharSequence) name);
    }
  }

  /**
   * Loads the player's own avatar into the self supporter image with the player placeholder, and
   * always labels it You; the name argument is only null-checked.
   */
  @Override
  public void showStatus(String profileUrl, String name) {
    Patch patch = EvdezoCrashReporter.getPatch(FindOpponentActivity.class, "b", String.class, String.class);
    if (patch != null && !patch.callSuper()) {
      patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{profileUrl, name}).toPatchJoinPoint());
      return;
    }
    Intrinsics.checkParameterIsNotNull(name, "name");
    ImageLoader imageLoader2 = this.imageLoader;
    if (imageLoader2 != null) {
      imageLoader2.loadCircleWithPlaceholder((ImageView) this.selfSupporterImage, profileUrl, R.drawable.ic_live_challenge_player);
    }
    TextViewPlus textViewPlus = this.selfNameSupporter;
    if (textViewPlus != null) {
        textViewPlus.setText((CharSequence) "You");
    }
  }

  /**
   * Hides the search images, then shows the join-challenge error with the given model.
   */
  @Override
  public void showChallengeInfo(ErrorModel errorModel) {
    Patch patch = EvdezoCrashReporter.getPatch(FindOpponentActivity.class, "a", ErrorModel.class);
    if (patch != null && !patch.callSuper()) {
      patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{errorModel}).toPatchJoinPoint());
      return;
    }
    Intrinsics.checkParameterIsNotNull(errorModel, "errorModel");
    ab();
    a("Error joining challenge", "something-went-wrong", errorModel);
  }

  /**
   * Shows the send-invitation error without touching the search animations.
   */
  @Override
  public void showResult(ErrorModel errorModel) {
    Patch patch = EvdezoCrashReporter.getPatch(FindOpponentActivity.class, "b", ErrorModel.class);
    if (patch != null && !patch.callSuper()) {
      patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{errorModel}).toPatchJoinPoint());
      return;
    }
    Intrinsics.checkParameterIsNotNull(errorModel, "errorModel");
    a("Error sending invitation", "send-invitation-error", errorModel);
  }

  /**
   * Shows the accept-invitation error. H also uses it when the opponent id or challenge id is
   * zero.
   */
  @Override
  public void showOpponent(ErrorModel errorModel) {
    Patch patch = EvdezoCrashReporter.getPatch(FindOpponentActivity.class, "c", ErrorModel.class);
    if (patch != null && !patch.callSuper()) {
      patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{errorModel}).toPatchJoinPoint());
      return;
    }
    Intrinsics.checkParameterIsNotNull(errorModel, "errorModel");
    a("Error accepting invitation", "accept-invitation-error", errorModel);
  }

  /**
   * Animates the search images out without a completion callback, so no reveal follows.
   */
  private final void ab() {
      Patch patch = EvdezoCrashReporter.getPatch(FindOpponentActivity.class, "ab", null);
    if (patch != null && !patch.callSuper()) {
      patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    } else {
      ChallengeAnimator challengeAnimator = this.anims;
      if (challengeAnimator == null) {
          Intrinsics.throwUninitializedPropertyAccessException("anims");
      }
      ChallengeAnimator.animateSearchImages$default(challengeAnimator, false, (View) this.searchImagesContainer, null, 4, null);
    }
  }

  /**
   * Starts the game screen with the first question and the players, unless the network is down. In
   * that case the disconnect error is shown instead.
   */
  @Override
  public void showPlayers(ChallengeQuestionModel challengeQuestionModel, ArrayList<User2> arrayList) {
    Patch patch = EvdezoCrashReporter.getPatch(FindOpponentActivity.class, "a", ChallengeQuestionModel.class, ArrayList.class);
    if (patch != null && !patch.callSuper()) {
      patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{challengeQuestionModel, arrayList}).toPatchJoinPoint());
    } else {
      Intrinsics.checkParameterIsNotNull(challengeQuestionModel, "question");
      Intrinsics.checkParameterIsNotNull(arrayList, "users");
      if (this.networkDisconnected) {
        a("Network disconnected", "internet-disconnected", new ErrorModel("Unable to start game, network disconnected", "android", "internet-disconnected", "internet-disconnected"));
      } else {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        Intrinsics.checkExpressionValueIsNotNull(supportFragmentManager, "supportFragmentManager");
        // The game is launched only when the fragment manager holds no fragments. Once the error
        // dialog has been added, the players event no longer opens the game, and this screen does
        // not finish.
        if (supportFragmentManager.getFragments().size() <= 0) {
          // Sends the purpose and session id on to the game screen, then finishes so back does not
          // return to the search.
          LiveChallengeActivity.Companion.launch(new WeakReference<>(this), challengeQuestionModel, arrayList, this.gamePurpose, this.sessionId);
          finish();
        }
      }
    }
  }

  /**
   * Search timed out: unloads the sound, hides the search images and shows the time-up error.
   */
  @Override
  public void showFinished() {
    Patch patch = EvdezoCrashReporter.getPatch(FindOpponentActivity.class, "A", null);
    if (patch != null && !patch.callSuper()) {
      patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
      return;
    }
    B();
    ab();
    a("All opponents are busy", "time-up", new ErrorModel("Time up", "android", "time-up", "time-up"));
  }

  /**
   * Unloads only the find_opponent sound. onPause, the error paths and the reveal delay call it;
   * onDestroy releases every sound.
   */
  public final void B() {
      Patch patch = EvdezoCrashReporter.getPatch(FindOpponentActivity.class, "B", null);
    if (patch != null && !patch.callSuper()) {
      patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    } else {
      SoundPlayer soundPlayer = this.searchSound;
      if (soundPlayer == null) {
          Intrinsics.throwUninitializedPropertyAccessException("searchSound");
      }
      soundPlayer.unload("find_opponent");
    }
  }

  /**
   * Unloads the sound, hides the search images and shows the question-not-found error with the
   * given message.
   */
  @Override
  public void showAnswer(String message, ErrorModel errorModel) {
    Patch patch = EvdezoCrashReporter.getPatch(FindOpponentActivity.class, "a", String.class, ErrorModel.class);
    if (patch != null && !patch.callSuper()) {
      patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{message, errorModel}).toPatchJoinPoint());
      return;
    }
    Intrinsics.checkParameterIsNotNull(message, "msg");
    Intrinsics.checkParameterIsNotNull(errorModel, "errorModel");
    B();
    ab();
    a(message, "question-not-found", errorModel);
  }

  /**
   * Unloads the sound and shows the opponent-not-found error; unlike showAnswer, the search images
   * are left as they are.
   */
  @Override
  public void showUserResult(String message, ErrorModel errorModel) {
    Patch patch = EvdezoCrashReporter.getPatch(FindOpponentActivity.class, "b", String.class, ErrorModel.class);
    if (patch != null && !patch.callSuper()) {
      patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{message, errorModel}).toPatchJoinPoint());
      return;
    }
    Intrinsics.checkParameterIsNotNull(message, "message");
    Intrinsics.checkParameterIsNotNull(errorModel, "errorModel");
    B();
    a(message, "opponent-not-found", errorModel);
  }

  /**
   * Single path for every error on this screen. It stops the presenter timer and the search sound,
   * loads the error data into the shared dialog, and swaps the dialog into the error container.
   */
  public final void a(String message, String screenType, ErrorModel errorModel) {
    Patch patch = EvdezoCrashReporter.getPatch(FindOpponentActivity.class, "a", String.class, String.class, ErrorModel.class);
    if (patch != null && !patch.callSuper()) {
      patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{message, screenType, errorModel}).toPatchJoinPoint());
      return;
    }
    Intrinsics.checkParameterIsNotNull(message, "message");
    Intrinsics.checkParameterIsNotNull(screenType, "screenType");
    Intrinsics.checkParameterIsNotNull(errorModel, "errorModel");
    // Cancels the presenter's timer before the dialog appears.
    getPresenter2().cancelTimer();
    B();
    FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
    Intrinsics.checkExpressionValueIsNotNull(beginTransaction, "supportFragmentManager.beginTransaction()");
    this.errorFragment.setErrorModel(errorModel);
    this.errorFragment.setScreenName(getPageName());
    this.errorFragment.setSessionId(this.sessionId);
    ErrorDialogFragment errorDialogFragment = this.errorFragment;
    ChallengeDetails details = this.challengeDetails;
    Challenge challenge;
    int errorChallengeId;
    if (details != null && (challenge = details.getChallenge()) != null) {
      errorChallengeId = challenge.getId();
    } else {
      // Without challenge details the dialog gets -1 as its game id.
      errorChallengeId = -1;
    }
    errorDialogFragment.setGameId(errorChallengeId);
    // The four slide animations apply to enter, exit, pop-enter and pop-exit in that order.
    beginTransaction.setCustomAnimations(R.anim.anim_slide_in_right, R.anim.anim_slide_out_left, R.anim.anim_slide_in_left, R.anim.anim_slide_out_right);
    // replace swaps out whatever fragment is in the error container, so repeated errors reuse the
    // one dialog.
    beginTransaction.replace(R.id.error_view, (Fragment) this.errorFragment);
    // commitAllowingStateLoss does not throw when it runs after the activity state was saved, for
    // example from an asynchronous callback; the change may then not survive a state restore.
    beginTransaction.commitAllowingStateLoss();
  }

    /**
     * Runs the base back handling first, then logs whether an opponent was found, whether the room
     * was joined and the presenter's start time, and then runs the exit logic in ac.
     */
    @Override
    public void onBackPressed() {
        Patch patch = EvdezoCrashReporter.getPatch(FindOpponentActivity.class, "onBackPressed", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        super.onBackPressed();
        HashMap hashMap = new HashMap();
        hashMap.put("game_session_id", this.sessionId);
        hashMap.put("is_opponent_found_success", getPresenter2().isOpponentFound());
        hashMap.put("is_join_challenge_success", getPresenter2().isRoomJoined());
        hashMap.put("timer", getPresenter2().getStartTime());
        ExtensionsKt.tapEventWithParams(this, getPageName(), "back-arrow", hashMap);
        ac();
    }

  /**
   * Leaves the search: user-vs-user games surrender through the presenter, and any other purpose
   * finishes the screen. Then, for every purpose, the service is unbound if bound and the socket
   * client released.
   */
  private final void ac() {
      Patch patch = EvdezoCrashReporter.getPatch(FindOpponentActivity.class, "ac", null);
      if (patch != null && !patch.callSuper()) {
      patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
      return;
    }
    String purpose = this.gamePurpose;
    int hashCode = purpose.hashCode();
    // Trace: user-vs-user-invite passes the first hash test's else branch and its equals, and
    // surrenders. user-vs-bot matches the second hash and finishes either way. user-vs-user-accept
    // surrenders through the third branch. Anything else finishes.
    if (hashCode != -1980292483) {
        if (hashCode != -1492644103) {
            if (hashCode == 2074912892 && purpose.equals("user-vs-user-accept")) {
                getPresenter2().surrender();
            } else {
                finish();
            }
        } else if (!purpose.equals("user-vs-bot")) {
            finish();
        } else {
            finish();
        }
    } else if (!purpose.equals("user-vs-user-invite")) {
        finish();
    } else {
        getPresenter2().surrender();
    }
    // This teardown runs after either outcome. Checking isBound keeps unbindService from being
    // called on an unbound connection, which would throw.
    if (isBound()) {
        unbindService(getServiceConnection());
        setBound(false);
    }
    LiveChallengeClient socketManager = getSocketManager();
    if (socketManager != null) {
        socketManager.release();
    }
  }

  /**
   * When a patch asks for the normal path, only the base teardown runs. Otherwise all sounds are
   * released, the invite timer is disposed and the decline receiver is unregistered when they
   * exist.
   */
  @Override
  protected void onDestroy() {
    Patch patch = EvdezoCrashReporter.getPatch(FindOpponentActivity.class, "onDestroy", null);
    if (patch != null) {
      if (!patch.callSuper()) {
        patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        return;
      }
      super.onDestroy();
      return;
    }
    super.onDestroy();
    SoundPlayer soundPlayer = this.searchSound;
    if (soundPlayer == null) {
        Intrinsics.throwUninitializedPropertyAccessException("searchSound");
    }
    // Throws if setupViews never created the sound player, as the other readers of this field do.
    soundPlayer.releaseAll();
    if (this.inviteTimer != null) {
        this.inviteTimer.dispose();
    }
    if (this.declineReceiver != null) {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(this.declineReceiver);
    }
  }

  /**
   * Opens the disconnect error dialog, marks the network as down so showPlayers will not start a
   * game, and shows the network banner.
   */
  @Override
  public void onReconnecting() {
    Patch patch = EvdezoCrashReporter.getPatch(FindOpponentActivity.class, "E_", null);
    if (patch != null) {
      if (!patch.callSuper()) {
        patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        return;
      }
      super.onReconnecting();
      return;
    }
    super.onReconnecting();
    a("Network Disconnected", "internet-disconnected", new ErrorModel("Network disconnected", "android", "internet-disconnected", "internet-disconnected"));
    this.networkDisconnected = true;
    LinearLayout linearLayout = this.networkError;
    if (linearLayout != null) {
      linearLayout.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Marks the network as up again and hides the banner. An error dialog shown on disconnect stays
   * open.
   */
  @Override
  public void onReconnected() throws JSONException {
    Patch patch = EvdezoCrashReporter.getPatch(FindOpponentActivity.class, "D_", null);
    if (patch != null) {
      if (!patch.callSuper()) {
        patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        return;
      }
      super.onReconnected();
      return;
    }
    super.onReconnected();
    this.networkDisconnected = false;
    LinearLayout linearLayout = this.networkError;
    if (linearLayout != null) {
      linearLayout.setVisibility(View.GONE);
    }
  }

  /**
   * Registers a local broadcast receiver for pop-up notifications and keeps it in declineReceiver,
   * so onDestroy can unregister it.
   */
  private final void ad() {
    Patch patch = EvdezoCrashReporter.getPatch(FindOpponentActivity.class, "ad", null);
    if (patch != null && !patch.callSuper()) {
      patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
      return;
    }
    LocalBroadcastManager instance = LocalBroadcastManager.getInstance(this);
    Intrinsics.checkExpressionValueIsNotNull(instance, "androidx.localbroadcastm\u2026Manager.getInstance(this)");
    this.declineReceiver = new BroadcastReceiver() {
          @Override
        public void onReceive(Context context, Intent intent) {
            Patch patch = EvdezoCrashReporter.getPatch(getClass(), "onReceive", Context.class, Intent.class);
            if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{context, intent}).toPatchJoinPoint());
            return;
          }
          Intrinsics.checkParameterIsNotNull(context, "context");
          Intrinsics.checkParameterIsNotNull(intent, "intent");
          String stringExtra = intent.getStringExtra("broadcast-pop-up-type");
          // Either of the two decline notification types sends the screen to the declined state
          // through V; any other pop-up type is ignored.
          if (Intrinsics.areEqual((Object) stringExtra, (Object) NotificationTypes.Actions.ActionType.LIVE_CHALLENGE_DECLINE.value) || Intrinsics.areEqual((Object) stringExtra, (Object) NotificationTypes.Actions.ActionType.GAME_DECLINE.value)) {
            FindOpponentActivity.a(FindOpponentActivity.this);
          }
        }
    };
    // Listens only for the pop-up notification action on the local broadcast manager, so only
    // broadcasts sent inside this app arrive.
    instance.registerReceiver(this.declineReceiver, new IntentFilter("broadcast-pop-up-notification"));
  }

  /**
   * Logs a finding-opponent view event with the given context, the session id and the timer value;
   * nothing in the UI changes.
   */
  @Override
  public void showCountdown(String uiContext, long timer) {
    Patch patch = EvdezoCrashReporter.getPatch(FindOpponentActivity.class, "a", String.class, Long.TYPE);
    if (patch != null && !patch.callSuper()) {
      patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{uiContext, Long.valueOf(timer)}).toPatchJoinPoint());
      return;
    }
    Intrinsics.checkParameterIsNotNull(uiContext, "ui_context");
    HashMap hashMap = new HashMap();
    hashMap.put("ui_context", uiContext);
    hashMap.put("game_session_id", this.sessionId);
    hashMap.put("timer", Long.valueOf(timer));
    ExtensionsKt.viewEventWithParams(this, "finding-opponent", hashMap);
  }

  /**
   * Returns a view by id from a lazily created cache. When a patch asks for the normal path, the
   * base lookup is used instead.
   */
  @Override
  public View findCachedView(int id) {
      Patch patch = EvdezoCrashReporter.getPatch(FindOpponentActivity.class, "b", Integer.TYPE);
    if (patch != null) {
      return (View) (!patch.callSuper() ? patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{new Integer(id)}).toPatchJoinPoint()) : super.findCachedView(id));
    }
    if (this.viewCache == null) {
      this.viewCache = new HashMap();
    }
    View view = (View) this.viewCache.get(Integer.valueOf(id));
    // A miss calls findViewById and stores the result. An id not in the layout stores null, which
    // reads as a miss, so it is looked up again on each call.
    if (view == null) {
      view = findViewById(id);
      this.viewCache.put(Integer.valueOf(id), view);
    }
    return view;
  }

  @Override
  protected String getPageName() {
      Patch patch = EvdezoCrashReporter.getPatch(FindOpponentActivity.class, "d", null);
      if (patch != null && !patch.callSuper()) {
      return (String) patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
      }
    // Page name used for the error dialog's screen name and the back-press event.
    return "finding-opponent";
  }

  @Override
  protected boolean isPopUpEnabled() {
      Patch patch = EvdezoCrashReporter.getPatch(FindOpponentActivity.class, "u", null);
      if (patch != null && !patch.callSuper()) {
      return Conversions.booleanValue(patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()));
      }
    // Returns false so the base class keeps pop-ups disabled on this screen.
    return false;
  }
}
