/*
 * Shows the result screen of a finished live challenge or game and lets the player share it or
 * open the answer key. ax_ inflates the layout, wires the click handlers and the stats grid, then
 * asks the LiveChallengePresenter built by e to load the report for the intent's challenge_id and
 * challenge_type. The report callbacks fill the subject headers, the disconnection notice and six
 * stat tiles, pass users and result to the presenter's bindUsers, and hide the loading wheel; the
 * user and outcome callbacks paint names, avatars and winner badges. Sharing runs through h, which
 * fetches a share link when the presenter holds no sharing model and otherwise builds the share
 * intent at once in g. Every method first asks EvdezoCrashReporter for a patch and, when one comes
 * back whose callSuper() is false, runs the patch instead of its own body.
 */
package ixvirio.togyah.app.challengeGame.liveChallenge.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ShareCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.pnikosis.materialishprogress.ProgressWheel;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.challengeGame.games.api.ChallengeApi;
import ixvirio.togyah.app.challengeGame.games.model.GameData;
import ixvirio.togyah.app.challengeGame.games.model.GameReportResponse;
import ixvirio.togyah.app.challengeGame.games.model.GameUser;
import ixvirio.togyah.app.challengeGame.games.model.PhotoUrlSizes;
import ixvirio.togyah.app.challengeGame.games.model.Stats2;
import ixvirio.togyah.app.challengeGame.liveChallenge.ChallengeReportAdapter;
import ixvirio.togyah.app.challengeGame.liveChallenge.LiveChallengesApiService;
import ixvirio.togyah.app.challengeGame.liveChallenge.model.ChallengeData;
import ixvirio.togyah.app.challengeGame.liveChallenge.model.LiveChallengeReportResponse;
import ixvirio.togyah.app.challengeGame.liveChallenge.model.Subject2;
import ixvirio.togyah.app.challengeGame.liveChallenge.model.User2;
import ixvirio.togyah.app.challengeGame.liveChallenge.presenter.LiveChallengePresenter3;
import ixvirio.togyah.app.challengeGame.liveChallenge.view.ChallengeLobbyView;
import ixvirio.togyah.app.challengeGame.model.GameOutcome;
import ixvirio.togyah.app.newDesign.common.model.SharingModel;
import ixvirio.togyah.app.testSeries.report.model.ReportItem;
import ixvirio.togyah.app.v3.answerkey.ui.AnswerKeyActivity;
import ixvirio.togyah.app.v3.dashboard.model.BottomBarTab;
import ixvirio.togyah.app.v3.dashboard.ui.activity.DashboardActivity;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import retrofit2.Retrofit;

import drarorex.library.MyPlan.c.PhotoUrlSizes2;
import drarorex.library.TextView.TextViewPlus;
import drarorex.library.base.AuthenticatedActivity;
import drarorex.library.data.network.ApiClient;
import drarorex.library.data.preferences.PreferenceDataHelper;
import drarorex.library.utils.ImageLoader;
import drarorex.library.utils.StringUtils;
import drarorex.library.utils.animation.ExtensionsKt;

/**
 * Acts as the click listener for its four tappable views and as the ChallengeLobbyView the
 * presenter reports to. Every getPresenter() result is cast to LiveChallengePresenter, so the
 * presenter this activity gets must be of that type.
 */
@EvdezoInclude
public final class LiveChallengeReportActivity extends AuthenticatedActivity<LiveChallengePresenter3> implements View.OnClickListener, ChallengeLobbyView {
   /**
    * Single shared launcher instance; its a method builds the intent that opens this screen.
    */
   public static final LiveChallengeReportActivity.Companion Companion = new LiveChallengeReportActivity.Companion();
   /**
    * Set by onClick just before h runs, and read later by g to pick the analytics event name and
    * to limit the share intent to one package. It keeps its value between taps, so the sharing
    * callbacks that arrive after a link fetch still see the button that was pressed.
    */
   private boolean shareToWhatsapp;
   /**
    * Created in ax_ and handed to the RecyclerView there; the report callbacks check it for null
    * before calling setItems.
    */
   private ChallengeReportAdapter statsAdapter;
   /**
    * Created in ax_; the four user callbacks load avatars through it.
    */
   private ImageLoader glideDelegate;
   /**
    * Lazily created cache from view id to View, filled by b(int).
    */
   private HashMap viewCache19;
   /**
    * Screen name returned by d().
    */
   private final String screenName = "LiveChallengeReport";

   /**
    * Returns the presenter built by e(), unless a patch supplies the value instead.
    */
   @Override
   public LiveChallengePresenter3 getPresenter() {
      Patch patch = EvdezoCrashReporter.getPatch(LiveChallengeReportActivity.class, "b", null);
      if (patch != null && !patch.callSuper()) {
         return (LiveChallengePresenter3) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
               .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
               .setArguments(new Object[0]).toPatchJoinPoint());
      }
      return this.e();
   }

   /**
    * Sharing callback that ignores msg: it hides the spinner that h showed and goes on to g. When
    * the presenter still has no sharing model, g falls back to the default message.
    */
   @Override
   public void showError(String msg) {
      Patch patch = EvdezoCrashReporter.getPatch(LiveChallengeReportActivity.class, "a", String.class);
      if (patch != null && !patch.callSuper()) {
         patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
               .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{msg})
               .toPatchJoinPoint());
         return;
      }
      ProgressBar sharingProgress = (ProgressBar) this.findCachedView(R.id.sharingProgress);
      ExtensionsKt.hide((View) sharingProgress);
      this.g();
   }

   /**
    * Same path as a(String): hides the sharing spinner and shares through g, which uses whatever
    * sharing model the presenter now holds.
    */
   @Override
   public void showLoading() {
      Patch patch = EvdezoCrashReporter.getPatch(LiveChallengeReportActivity.class, "a", null);
      if (patch != null && !patch.callSuper()) {
         patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
               .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
         return;
      }
      ProgressBar sharingProgress = (ProgressBar) this.findCachedView(R.id.sharingProgress);
      ExtensionsKt.hide((View) sharingProgress);
      this.g();
   }

   /**
    * Sends each of the four registered views to its action. The two share buttons differ only in
    * the shareToWhatsapp flag they set before calling h.
    */
   @Override
   public void onClick(View v) {
      Patch patch = EvdezoCrashReporter.getPatch(LiveChallengeReportActivity.class, "onClick", View.class);
      if (patch != null && !patch.callSuper()) {
         patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
               .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{v})
               .toPatchJoinPoint());
         return;
      }
      // A null view leaves viewId null, so none of the branches below match and the tap is
      // ignored.
      Integer viewId;
      if (v != null) {
         viewId = v.getId();
      } else {
         viewId = null;
      }

      if (viewId != null && viewId.intValue() == R.id.view_answer_key) {
         this.f();
      } else if (viewId != null && viewId.intValue() == R.id.back_arrow) {
         this.onBackPressed();
      } else if (viewId != null && viewId.intValue() == R.id.image_share) {
         // The flag has to be set before h, because g may run later, after an asynchronous link
         // fetch, and reads it then.
         this.shareToWhatsapp = false;
         this.h();
      } else if (viewId != null && viewId.intValue() == R.id.btn_whatsapp_share) {
         this.shareToWhatsapp = true;
         this.h();
      }
   }

   /**
    * Opens the answer key for this challenge. It passes the same challenge_type and challenge_id
    * extras that ax_ used to load the report.
    */
   private final void f() {
      Patch patch = EvdezoCrashReporter.getPatch(LiveChallengeReportActivity.class, "f", null);
      if (patch != null && !patch.callSuper()) {
         patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
               .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
         return;
      }
      String challengeType;
      // Falls back to an empty type when the launcher did not put challenge_type in the intent.
      if (this.getIntent().hasExtra("challenge_type")) {
         challengeType = this.getIntent().getStringExtra("challenge_type");
      } else {
         challengeType = "";
      }

      // A missing challenge_id extra gives -1.
      AnswerKeyActivity.Companion.start(new WeakReference<>(this), false, challengeType, "",
            this.getIntent().getIntExtra("challenge_id", -1), null, false);
   }

   /**
    * Paints the outcome card. On WIN the own avatar gets the green circle from m, the opponent the
    * red one from n, and only the own winner badge shows. LOSE swaps the colours and badges. DRAW
    * gives both avatars the blue circle from p and hides both badges. challengeStatus must not be
    * null, because a switch on a null enum throws NullPointerException.
    */
   @Override
   public void showDialog(GameOutcome challengeStatus) {
      Patch patch = EvdezoCrashReporter.getPatch(LiveChallengeReportActivity.class, "a", GameOutcome.class);
      if (patch != null && !patch.callSuper()) {
         patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
               .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{challengeStatus})
               .toPatchJoinPoint());
         return;
      }
      String statusText;
      switch (challengeStatus) {
         case WIN: {
            ((TextViewPlus) this.findCachedView(R.id.tv_challenge_status))
                  .setTextColor(ContextCompat.getColor((Context) this, R.color.blue_challenges));
            AppCompatImageView selfImg = (AppCompatImageView) this.findCachedView(R.id.self_img);
            selfImg.setBackground(this.m());
            AppCompatImageView selfWinner = (AppCompatImageView) this.findCachedView(R.id.ic_self_winner);
            selfWinner.setVisibility(View.VISIBLE);
            AppCompatImageView opponentImg = (AppCompatImageView) this.findCachedView(R.id.opponent_img);
            opponentImg.setBackground(this.n());
            AppCompatImageView opponentWinner = (AppCompatImageView) this.findCachedView(R.id.ic_opponent_winner);
            opponentWinner.setVisibility(View.GONE);
            statusText = this.getResources().getString(R.string.live_challenge_status_won);
            break;
         }
         case LOSE: {
            ((TextViewPlus) this.findCachedView(R.id.tv_challenge_status))
                  .setTextColor(ContextCompat.getColor((Context) this, R.color.red));
            AppCompatImageView selfImg = (AppCompatImageView) this.findCachedView(R.id.self_img);
            selfImg.setBackground(this.n());
            AppCompatImageView selfWinner = (AppCompatImageView) this.findCachedView(R.id.ic_self_winner);
            selfWinner.setVisibility(View.GONE);
            AppCompatImageView opponentImg = (AppCompatImageView) this.findCachedView(R.id.opponent_img);
            opponentImg.setBackground(this.m());
            AppCompatImageView opponentWinner = (AppCompatImageView) this.findCachedView(R.id.ic_opponent_winner);
            opponentWinner.setVisibility(View.VISIBLE);
            statusText = this.getResources().getString(R.string.live_challenge_status_lost);
            break;
         }
         case DRAW: {
            ((TextViewPlus) this.findCachedView(R.id.tv_challenge_status))
                  .setTextColor(ContextCompat.getColor((Context) this, R.color._616161));
            AppCompatImageView selfImg = (AppCompatImageView) this.findCachedView(R.id.self_img);
            selfImg.setBackground(this.p());
            AppCompatImageView selfWinner = (AppCompatImageView) this.findCachedView(R.id.ic_self_winner);
            selfWinner.setVisibility(View.GONE);
            AppCompatImageView opponentImg = (AppCompatImageView) this.findCachedView(R.id.opponent_img);
            opponentImg.setBackground(this.p());
            AppCompatImageView opponentWinner = (AppCompatImageView) this.findCachedView(R.id.ic_opponent_winner);
            opponentWinner.setVisibility(View.GONE);
            statusText = this.getResources().getString(R.string.live_challenge_status_draw);
            break;
         }
         // Any other outcome leaves the colours, avatars and badges as they were and clears the
         // status text.
         default:
            statusText = "";
            break;
      }

      // Runs for every outcome, including the default one, so the card becomes visible even when
      // no status text was chosen.
      TextViewPlus statusView = (TextViewPlus) this.findCachedView(R.id.tv_challenge_status);
      statusView.setText((CharSequence) statusText);
      ConstraintLayout cardBackground = (ConstraintLayout) this.findCachedView(R.id.layout_card_bg);
      cardBackground.setVisibility(View.VISIBLE);
   }

   /**
    * Builds and launches the share intent. It records a tap event, then takes the text and link
    * from the presenter's sharing model when one exists, and otherwise uses the default message
    * resource. With the flag set, the intent is limited to a single messaging app's package. When
    * no activity can take the intent, a toast is shown instead.
    */
   private final void g() {
      Patch patch = EvdezoCrashReporter.getPatch(LiveChallengeReportActivity.class, "g", null);
      if (patch != null && !patch.callSuper()) {
         patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
               .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
         return;
      }
      // The analytics params carry the ui context from j(); the event name comes from the share
      // flag.
      HashMap params = new HashMap();
      params.put("ui_context", this.j());
      ExtensionsKt.tapEventWithParams(this, this.i(), this.shareToWhatsapp ? "share_whatsapp" : "share_general", params);
      String message = null;
      LiveChallengePresenter3 presenter = (LiveChallengePresenter3) this.getPresenter2();
      SharingModel sharingModel;
      String url;
      // With a sharing model present, its message is used and the short URL is preferred over the
      // long one. For example, shortUrl null and longUrl set gives the long URL.
      if (presenter != null && (sharingModel = presenter.getProfile()) != null) {
         message = sharingModel.getMessage();
         String shortUrl = sharingModel.getShortUrl();
         url = shortUrl != null ? shortUrl : sharingModel.getLongUrl();
      } else {
         url = message;
      }

      // Runs only when the model gave no message. The default text is followed by the model URL
      // when there is one, and by the store link otherwise.
      if (message == null) {
         String defaultMessage = this.getString(R.string.whats_app_game_sharing_msg);
         message = kotlin.text.StringsKt.trimMargin(defaultMessage, "|");
         if (url == null) {
            int challengeId = this.getIntent().getIntExtra("challenge_id", -1);
            String campaign = this.j();
            // The referrer value is itself URL-encoded, with %3D for '=' and %26 for '&'. For
            // example, challenge id 42 and campaign live_challenge end it with
            // object_id%3D42%26utm_campaign%3Dlive_challenge. An id of -1 appears when the intent
            // carried no challenge_id.
            message = message + ("https://play.google.com/store/apps/details?id=" + this.getPackageName()
                  + "&referrer=utm_source%3DAndroid%26page%3Dreferral%26utm_medium%3Dwhatsapp%26object_id%3D"
                  + challengeId + "%26utm_campaign%3D" + campaign);
         } else {
            message = message + url;
         }
      }

      // A plain-text share with only the message; the URL reaches the text through the model's
      // message or the link appended above.
      ShareCompat.IntentBuilder builder = ShareCompat.IntentBuilder.from((Activity) this).setType("text/plain").setText((CharSequence) message);
      Intent intent = builder.getIntent();
      // Limits the intent to one package, so resolveActivity below fails when that app is not
      // installed.
      if (this.shareToWhatsapp) {
         intent.setPackage("com.whatsapp");
      }

      // resolveActivity returns null when nothing can handle the intent. Starting it anyway would
      // throw, so the method picks a toast that depends on which button was tapped.
      if (intent.resolveActivity(this.getPackageManager()) != null) {
         this.startActivity(intent);
      } else if (this.shareToWhatsapp) {
         ExtensionsKt.showToast(this, "Whatsapp is not available on your device", 0, 2, null);
      } else {
         ExtensionsKt.showToast(this, "App not available", 0, 2, null);
      }
   }

   /**
    * Fills the own player slot from a GameUser. The name is always the fixed "you" string, never
    * the user's name. The 64-size photo URL is used when the photo sizes object exists, and the
    * own placeholder drawable is shown otherwise.
    */
   @Override
   public void showUser(GameUser user) {
      Patch patch = EvdezoCrashReporter.getPatch(LiveChallengeReportActivity.class, "a", GameUser.class);
      if (patch != null && !patch.callSuper()) {
         patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
               .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{user})
               .toPatchJoinPoint());
         return;
      }
      drarorex.library.TextView.TextViewPlus selfName = (drarorex.library.TextView.TextViewPlus) this.findCachedView(R.id.self_name);
      selfName.setText((CharSequence) this.getString(R.string.you));
      ImageLoader loader = this.glideDelegate;
      AppCompatImageView selfImg = (AppCompatImageView) this.findCachedView(R.id.self_img);
      PhotoUrlSizes sizes = user.getPhotoUrlSizes();
      loader.loadCircleWithPlaceholder(selfImg, sizes != null ? sizes.getUrl64() : null, R.drawable.ic_live_challenge_player);
   }

   /**
    * Fills the opponent slot from a GameUser with the user's own name. The avatar falls back to
    * the second placeholder drawable, so the two slots stay visually distinct when photos are
    * missing.
    */
   @Override
   public void hideUser(GameUser user) {
      Patch patch = EvdezoCrashReporter.getPatch(LiveChallengeReportActivity.class, "b", GameUser.class);
      if (patch != null && !patch.callSuper()) {
         patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
               .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{user})
               .toPatchJoinPoint());
         return;
      }
      drarorex.library.TextView.TextViewPlus opponentName = (drarorex.library.TextView.TextViewPlus) this.findCachedView(R.id.opponent_name);
      opponentName.setText((CharSequence) user.getName());
      ImageLoader loader = this.glideDelegate;
      AppCompatImageView opponentImg = (AppCompatImageView) this.findCachedView(R.id.opponent_img);
      PhotoUrlSizes sizes = user.getPhotoUrlSizes();
      loader.loadCircleWithPlaceholder(opponentImg, sizes != null ? sizes.getUrl64() : null, R.drawable.ic_live_challenge_player_2);
   }

   /**
    * Same as the GameUser variant for the own slot, but reads getSize64 from the PhotoUrlSizes2
    * model used by User2.
    */
   @Override
   public void showQuestion(User2 user) {
      Patch patch = EvdezoCrashReporter.getPatch(LiveChallengeReportActivity.class, "a", User2.class);
      if (patch != null && !patch.callSuper()) {
         patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
               .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{user})
               .toPatchJoinPoint());
         return;
      }
      drarorex.library.TextView.TextViewPlus selfName = (drarorex.library.TextView.TextViewPlus) this.findCachedView(R.id.self_name);
      selfName.setText((CharSequence) this.getString(R.string.you));
      ImageLoader loader = this.glideDelegate;
      AppCompatImageView selfImg = (AppCompatImageView) this.findCachedView(R.id.self_img);
      PhotoUrlSizes2 sizes = user.getPhotoUrlSizes();
      loader.loadCircleWithPlaceholder(selfImg, sizes != null ? sizes.getSize64() : null, R.drawable.ic_live_challenge_player);
   }

   /**
    * Opponent slot for a User2: the user's name, and the size-64 photo or the second placeholder.
    */
   @Override
   public void showAnswerFeedback(User2 user) {
      Patch patch = EvdezoCrashReporter.getPatch(LiveChallengeReportActivity.class, "b", User2.class);
      if (patch != null && !patch.callSuper()) {
         patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
               .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{user})
               .toPatchJoinPoint());
         return;
      }
      drarorex.library.TextView.TextViewPlus opponentName = (drarorex.library.TextView.TextViewPlus) this.findCachedView(R.id.opponent_name);
      opponentName.setText((CharSequence) user.getName());
      ImageLoader loader = this.glideDelegate;
      AppCompatImageView opponentImg = (AppCompatImageView) this.findCachedView(R.id.opponent_img);
      PhotoUrlSizes2 sizes = user.getPhotoUrlSizes();
      loader.loadCircleWithPlaceholder(opponentImg, sizes != null ? sizes.getSize64() : null, R.drawable.ic_live_challenge_player_2);
   }

   /**
    * Handles a live challenge report. The response's data and challenge must be present and the
    * subject non-null, because they are dereferenced without checks. The method fills both chapter
    * headers, shows the disconnection note when needed, loads the six stat tiles, passes users and
    * result to bindUsers, and hides the loading wheel last.
    */
   @Override
   public void showLiveChallenge(LiveChallengeReportResponse report) {
      Patch patch = EvdezoCrashReporter.getPatch(LiveChallengeReportActivity.class, "a", LiveChallengeReportResponse.class);
      if (patch != null && !patch.callSuper()) {
         patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
               .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{report})
               .toPatchJoinPoint());
         return;
      }
      ChallengeData data = report.getData();
      Subject2 subject = data.getChallenge().getSubject();
      // The same subject name goes into the expanded header and the compact one; the listener in k
      // decides which of the two is visible.
      drarorex.library.TextView.TextViewPlus chapterExpand = (drarorex.library.TextView.TextViewPlus) this.findCachedView(R.id.chapter_name_expand);
      chapterExpand.setText((CharSequence) StringUtils.toDisplayString(subject.getName()));
      drarorex.library.TextView.TextViewPlus chapterHead = (drarorex.library.TextView.TextViewPlus) this.findCachedView(R.id.chapter_name_head);
      chapterHead.setText((CharSequence) StringUtils.toDisplayString(subject.getName()));
      String endReason = data.getChallenge().getState();
      // "network_disconnected" matches in any letter case, but "user_surrendered" must match
      // exactly. The note is only ever made visible here and is never hidden again.
      if ("network_disconnected".equalsIgnoreCase(endReason) || endReason.equals("user_surrendered")) {
         TextViewPlus statusMsg = (TextViewPlus) this.findCachedView(R.id.tv_challenge_status_msg);
         statusMsg.setVisibility(View.VISIBLE);
         TextViewPlus statusMsgText = (TextViewPlus) this.findCachedView(R.id.tv_challenge_status_msg);
         statusMsgText.setText((CharSequence) "(Challenge Disconnected)");
      }

      // The adapter exists once ax_ has run; the check keeps a report that arrives earlier from
      // failing here.
      ChallengeReportAdapter adapter = this.statsAdapter;
      if (adapter != null) {
         adapter.setItems(this.a(data.getStats()));
      }

      ((LiveChallengePresenter3) this.getPresenter2()).applyUserResults(data.getUsers(), data.getChallenge().getWinner());
      // Hides the wheel that q showed in ax_, only after every view has been filled.
      this.r();
   }

   /**
    * Same flow as the live challenge report, but reads subject, end reason, users and result from
    * the game object. Here the subject may be null, in which case toDisplayString receives null
    * for both headers.
    */
   @Override
   public void showGameInfo(GameReportResponse report) {
      Patch patch = EvdezoCrashReporter.getPatch(LiveChallengeReportActivity.class, "a", GameReportResponse.class);
      if (patch != null && !patch.callSuper()) {
         patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
               .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{report})
               .toPatchJoinPoint());
         return;
      }
      GameData data = report.getData();
      Subject2 subject = data.getGame().getSubject();
      drarorex.library.TextView.TextViewPlus chapterExpand = (drarorex.library.TextView.TextViewPlus) this.findCachedView(R.id.chapter_name_expand);
      chapterExpand.setText((CharSequence) StringUtils.toDisplayString(subject != null ? subject.getName() : null));
      drarorex.library.TextView.TextViewPlus chapterHead = (drarorex.library.TextView.TextViewPlus) this.findCachedView(R.id.chapter_name_head);
      chapterHead.setText((CharSequence) StringUtils.toDisplayString(subject != null ? subject.getName() : null));
      String endReason = data.getGame().getState();
      // Same disconnection rule: the first reason is compared ignoring case, the second exactly.
      if ("network_disconnected".equalsIgnoreCase(endReason) || endReason.equals("user_surrendered")) {
         TextViewPlus statusMsg = (TextViewPlus) this.findCachedView(R.id.tv_challenge_status_msg);
         statusMsg.setVisibility(View.VISIBLE);
         TextViewPlus statusMsgText = (TextViewPlus) this.findCachedView(R.id.tv_challenge_status_msg);
         statusMsgText.setText((CharSequence) "(Challenge Disconnected)");
      }

      ChallengeReportAdapter adapter = this.statsAdapter;
      if (adapter != null) {
         adapter.setItems(this.a(data.getStats()));
      }

      ((LiveChallengePresenter3) this.getPresenter2()).applyGameResults(data.getGame().getParticipants(), data.getGame().getWinner());
      // Hides the loading wheel once the game report is shown.
      this.r();
   }

   /**
    * Error path: shows msg as a toast, hides the loading wheel and closes the screen, so no
    * partial report stays on display.
    */
   @Override
   public void showToast(String msg) {
      Patch patch = EvdezoCrashReporter.getPatch(LiveChallengeReportActivity.class, "b", String.class);
      if (patch != null && !patch.callSuper()) {
         patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
               .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{msg})
               .toPatchJoinPoint());
         return;
      }
      ExtensionsKt.showToast(this, msg, 0, 2, null);
      this.r();
      this.finish();
   }

   /**
    * Builds the presenter. One Retrofit instance, created from the context and the stored
    * preferences, backs both the live challenge service and the game service. The user id and
    * grade id are read once here, so later preference changes do not reach this presenter.
    */
   public LiveChallengePresenter3 e() {
      Patch patch = EvdezoCrashReporter.getPatch(LiveChallengeReportActivity.class, "e", null);
      if (patch != null && !patch.callSuper()) {
         return (LiveChallengePresenter3) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
               .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
               .setArguments(new Object[0]).toPatchJoinPoint());
      }
      Class<LiveChallengesApiService> serviceClass = LiveChallengesApiService.class;
      Context context = (Context) this;
      PreferenceDataHelper preference = PreferenceDataHelper.getInstance(context);
      Retrofit retrofit = ApiClient.getClient(context, preference);
      LiveChallengesApiService challengesApiService = ApiClient.createService(serviceClass, retrofit);
      ChallengeApi gameService = ApiClient.createService(ChallengeApi.class, retrofit);
      String userId = preference.getUserId();
      int gradeId = preference.getGradeId();
      return new LiveChallengePresenter3(challengesApiService, gameService, userId, gradeId);
   }

   /**
    * Sets the screen up in an order the rest of the class relies on. The layout is inflated before
    * any b(id) lookup, the loading wheel is shown, the collapse listener is added, the titles and
    * click listeners are set, and the image loader and stats adapter are created. Only then is the
    * report requested, so the callbacks find every view and helper in place.
    */
   @Override
   public void onDetach2() {
      Patch patch = EvdezoCrashReporter.getPatch(LiveChallengeReportActivity.class, "ax_", null);
      if (patch != null && !patch.callSuper()) {
         patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
               .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
         return;
      }
      // Must come first: b(int) uses findViewById and caches the result, so a lookup before this
      // line would store null for that id.
      this.setContentView(R.layout.a_live_challenge_report);
      this.q();
      this.k();
      drarorex.library.TextView.TextViewPlus titleExpand = (drarorex.library.TextView.TextViewPlus) this.findCachedView(R.id.title_expand);
      titleExpand.setText((CharSequence) this.getString(R.string.lc_report_title));
      drarorex.library.TextView.TextViewPlus titleCollapse = (drarorex.library.TextView.TextViewPlus) this.findCachedView(R.id.title_collapse);
      titleCollapse.setText((CharSequence) this.getString(R.string.lc_report_title));
      // Status bar colour matches the challenge screens; it is set once and never changed here.
      ExtensionsKt.setStatusBarColor(this, R.color.blueDark_challenges);
      AppCompatImageView backArrow = (AppCompatImageView) this.findCachedView(R.id.back_arrow);
      View.OnClickListener listener = (View.OnClickListener) this;
      backArrow.setOnClickListener(listener);
      ((RelativeLayout) this.findCachedView(R.id.view_answer_key)).setOnClickListener(listener);
      ((AppCompatImageView) this.findCachedView(R.id.image_share)).setOnClickListener(listener);
      ((TextViewPlus) this.findCachedView(R.id.btn_whatsapp_share)).setOnClickListener(listener);
      Context context = (Context) this;
      // Created before loadReport below, because the user callbacks that follow a report load
      // avatars through this loader.
      this.glideDelegate = new ImageLoader(context);
      this.statsAdapter = new ChallengeReportAdapter();
      RecyclerView statsRecycleView = (RecyclerView) this.findCachedView(R.id.statsRecycleView);
      // Two columns, so the six tiles from a(Stats2) form three rows; setHasFixedSize on the next
      // line keeps the RecyclerView's own size fixed when items change.
      statsRecycleView.setLayoutManager((RecyclerView.LayoutManager) new GridLayoutManager(context, 2));
      ((RecyclerView) this.findCachedView(R.id.statsRecycleView)).setHasFixedSize(true);
      RecyclerView statsList = (RecyclerView) this.findCachedView(R.id.statsRecycleView);
      statsList.setAdapter((RecyclerView.Adapter) this.statsAdapter);
      // Same fallback as in f: an absent challenge_type becomes an empty string, and an absent
      // challenge_id becomes -1.
      String challengeType;
      if (this.getIntent().hasExtra("challenge_type")) {
         challengeType = this.getIntent().getStringExtra("challenge_type");
      } else {
         challengeType = "";
      }

      ((LiveChallengePresenter3) this.getPresenter2()).loadReportDetails(this.getIntent().getIntExtra("challenge_id", -1), challengeType);
   }

   /**
    * Starts a share. Without a sharing model it shows the spinner, logs a view event and asks the
    * presenter for a link, always with the same channel literal and the j() campaign, whichever
    * button was tapped. The sharing callbacks a(String) and a() later hide the spinner and call g.
    * With a model already present, g runs at once and no second fetch is made.
    */
   private final void h() {
      Patch patch = EvdezoCrashReporter.getPatch(LiveChallengeReportActivity.class, "h", null);
      if (patch != null && !patch.callSuper()) {
         patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
               .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
         return;
      }
      if (((LiveChallengePresenter3) this.getPresenter2()).getProfile() == null) {
         ProgressBar sharingProgress = (ProgressBar) this.findCachedView(R.id.sharingProgress);
         ExtensionsKt.show((View) sharingProgress);
         int challengeId = this.getIntent().getIntExtra("challenge_id", -1);
         String campaign = this.j();
         ExtensionsKt.viewEvent(this, this.i(), this.j());
         ((LiveChallengePresenter3) this.getPresenter2()).loadSharingDetails("whatsapp", challengeId, campaign);
      } else {
         this.g();
      }
   }

   /**
    * Registers a listener that swaps between the expanded title block and the compact header as
    * the app bar collapses.
    */
   private final void k() {
      Patch patch = EvdezoCrashReporter.getPatch(LiveChallengeReportActivity.class, "k", null);
      if (patch != null && !patch.callSuper()) {
         patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
               .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
         return;
      }
      // Fades the expanded title out while collapsing and shows the compact title once it is fully hidden.
      final class TitleOffsetListener implements AppBarLayout.OnOffsetChangedListener {
         /**
          * Turns the app bar's scroll offset into a fade of the expanded block, and switches the
          * compact title and chapter header on only at full collapse.
          */
         @Override
         public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
            Patch patch = EvdezoCrashReporter.getPatch(TitleOffsetListener.class, "onOffsetChanged",
                  AppBarLayout.class, int.class);
            if (patch != null && !patch.callSuper()) {
               patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                     .setMethod(patch.getMethodForPatch()).setTarget(this)
                     .setArguments(new Object[]{appBarLayout, new Integer(verticalOffset)}).toPatchJoinPoint());
               return;
            }
            // verticalOffset runs from 0 down to minus the total scroll range. For example, a
            // range of 300 and an offset of -150 give a fraction of 0.5 and an alpha of 0.5; -300
            // gives an alpha of 0. With a range of 0, the float division yields NaN, which is not
            // equal to 0, so the compact views stay hidden.
            float offset = Math.abs(verticalOffset);
            float collapsedFraction = offset / appBarLayout.getTotalScrollRange();
            ConstraintLayout titleExpandLayout = (ConstraintLayout) LiveChallengeReportActivity.this.findCachedView(R.id.title_expand_layout);
            float alpha = 1 - collapsedFraction;
            titleExpandLayout.setAlpha(alpha);
            // Exact equality holds only at full collapse. Any partial scroll keeps the compact
            // title and chapter header gone while the expanded block fades.
            if (alpha == 0.0F) {
               drarorex.library.TextView.TextViewPlus titleCollapse = (drarorex.library.TextView.TextViewPlus) LiveChallengeReportActivity.this.findCachedView(R.id.title_collapse);
               titleCollapse.setVisibility(View.VISIBLE);
               drarorex.library.TextView.TextViewPlus chapterHead = (drarorex.library.TextView.TextViewPlus) LiveChallengeReportActivity.this.findCachedView(R.id.chapter_name_head);
               chapterHead.setVisibility(View.VISIBLE);
            } else {
               drarorex.library.TextView.TextViewPlus titleCollapse = (drarorex.library.TextView.TextViewPlus) LiveChallengeReportActivity.this.findCachedView(R.id.title_collapse);
               titleCollapse.setVisibility(View.GONE);
               drarorex.library.TextView.TextViewPlus chapterHead = (drarorex.library.TextView.TextViewPlus) LiveChallengeReportActivity.this.findCachedView(R.id.chapter_name_head);
               chapterHead.setVisibility(View.GONE);
            }
         }
      }
      ((AppBarLayout) this.findCachedView(R.id.appbar)).addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) new TitleOffsetListener());
   }

   /**
    * Returns the circle shape tinted with colorRes. SRC_IN keeps the shape's outline and alpha and
    * replaces only its colour. When the drawable cannot be loaded, null is returned and the
    * avatar's background is cleared.
    */
   private final Drawable a(int colorRes) {
      Patch patch = EvdezoCrashReporter.getPatch(LiveChallengeReportActivity.class, "a", int.class);
      if (patch != null && !patch.callSuper()) {
         return (Drawable) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
               .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
               .setArguments(new Object[]{new Integer(colorRes)}).toPatchJoinPoint());
      }
      Context context = (Context) this;
      Drawable drawable = ContextCompat.getDrawable(context, R.drawable.shape_circle_black_transparant);
      if (drawable != null) {
         drawable.setColorFilter(ContextCompat.getColor(context, colorRes), PorterDuff.Mode.SRC_IN);
      }

      return drawable;
   }

   /**
    * Green circle, used for the winner's avatar in a(GameOutcome).
    */
   private final Drawable m() {
      Patch patch = EvdezoCrashReporter.getPatch(LiveChallengeReportActivity.class, "m", null);
      if (patch != null && !patch.callSuper()) {
         return (Drawable) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
               .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
               .setArguments(new Object[0]).toPatchJoinPoint());
      }
      return this.a(R.color.green);
   }

   /**
    * Red circle, used for the loser's avatar.
    */
   private final Drawable n() {
      Patch patch = EvdezoCrashReporter.getPatch(LiveChallengeReportActivity.class, "n", null);
      if (patch != null && !patch.callSuper()) {
         return (Drawable) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
               .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
               .setArguments(new Object[0]).toPatchJoinPoint());
      }
      return this.a(R.color.red);
   }

   /**
    * Blue circle, used for both avatars on a draw.
    */
   private final Drawable p() {
      Patch patch = EvdezoCrashReporter.getPatch(LiveChallengeReportActivity.class, "p", null);
      if (patch != null && !patch.callSuper()) {
         return (Drawable) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
               .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
               .setArguments(new Object[0]).toPatchJoinPoint());
      }
      return this.a(R.color.blue);
   }

   /**
    * Shows the loading wheel; ax_ calls it before the report request so the screen shows progress
    * until a report or error callback runs r.
    */
   private final void q() {
      Patch patch = EvdezoCrashReporter.getPatch(LiveChallengeReportActivity.class, "q", null);
      if (patch != null && !patch.callSuper()) {
         patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
               .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
         return;
      }
      ProgressWheel progressBar = (ProgressWheel) this.findCachedView(R.id.progressBar);
      progressBar.setVisibility(View.VISIBLE);
   }

   /**
    * Hides the loading wheel; it runs after a report is bound or an error arrives.
    */
   private final void r() {
      Patch patch = EvdezoCrashReporter.getPatch(LiveChallengeReportActivity.class, "r", null);
      if (patch != null && !patch.callSuper()) {
         patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
               .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
         return;
      }
      ProgressWheel progressBar = (ProgressWheel) this.findCachedView(R.id.progressBar);
      progressBar.setVisibility(View.GONE);
   }

   /**
    * Returns the fixed screen name held in screenName.
    */
   @Override
   protected String getPageName() {
      Patch patch = EvdezoCrashReporter.getPatch(LiveChallengeReportActivity.class, "d", null);
      if (patch != null && !patch.callSuper()) {
         return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
               .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
               .setArguments(new Object[0]).toPatchJoinPoint());
      }
      return this.screenName;
   }

   /**
    * Builds the six stat tiles in a fixed order: marks, attempted, time taken, average speed,
    * accuracy and correct. In the two-column grid they pair up as marks and attempted, time and
    * speed, then accuracy and correct. For example, a score of 8 out of 12 gives the value "8" and
    * a unit made of the backslash string resource, a space and "12".
    */
   private final List<ReportItem> a(Stats2 stats) {
      Patch patch = EvdezoCrashReporter.getPatch(LiveChallengeReportActivity.class, "a", Stats2.class);
      if (patch != null && !patch.callSuper()) {
         return (List) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
               .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
               .setArguments(new Object[]{stats}).toPatchJoinPoint());
      }
      ArrayList<ReportItem> items = new ArrayList<>();
      ReportItem.Builder marksBuilder = new ReportItem.Builder()
            .setTitle(this.getString(R.string.report_overview_marks_title)).setValue(String.valueOf(stats.getScore()));
      Locale marksLocale = Locale.getDefault();
      Object[] marksArgs = {this.getString(R.string.backslash), stats.getTotalScore()};
      // The marks total uses %s, so any score type prints. The two question totals below use %d,
      // so getTotalQuestion must give an integer type, or String.format throws
      // IllegalFormatConversionException.
      String marksTotal = String.format(marksLocale, "%s %s", Arrays.copyOf(marksArgs, marksArgs.length));
      ReportItem marksItem = marksBuilder.suffix(marksTotal).setIcon(R.drawable.ic_marks_overview).build();
      ReportItem.Builder attemptedBuilder = new ReportItem.Builder()
            .setTitle(this.getString(R.string.report_overview_attempted_title)).setValue(String.valueOf(stats.getAttemptedQuestions()));
      Locale attemptedLocale = Locale.getDefault();
      Object[] attemptedArgs = {this.getString(R.string.backslash), stats.getTotalQuestion()};
      String attemptedTotal = String.format(attemptedLocale, "%s %d", Arrays.copyOf(attemptedArgs, attemptedArgs.length));
      ReportItem attemptedItem = attemptedBuilder.suffix(attemptedTotal).setIcon(R.drawable.ic_ques_attempted).build();
      // Time taken is shown as the raw total-time value with no unit.
      ReportItem timeItem = new ReportItem.Builder()
            .setTitle(this.getString(R.string.report_overview_time_taken_title)).setValue(String.valueOf(stats.getTotalTime())).suffix(null)
            .setIcon(R.drawable.ic_time_taken).build();
      ReportItem.Builder speedBuilder = new ReportItem.Builder()
            .setTitle(this.getString(R.string.report_overview_avg_speed_title));
      Locale speedLocale = Locale.getDefault();
      Object[] speedArgs = {stats.getQuestionsPerHour()};
      // Questions per hour is formatted with %s in the default locale; the unit is two metric
      // strings joined directly, with no space between them.
      String speedValue = String.format(speedLocale, "%s", Arrays.copyOf(speedArgs, speedArgs.length));
      ReportItem speedItem = speedBuilder.setValue(speedValue)
            .suffix(this.getString(R.string.report_overview_avg_speed_title_metric)
            + this.getString(R.string.report_overview_avg_speed_metric)).setIcon(R.drawable.ic_avg_speed).build();
      // Accuracy's unit is prefixed with a space so that it does not touch the number.
      ReportItem accuracyItem = new ReportItem.Builder()
            .setTitle(this.getString(R.string.report_overview_accuracy_title)).setValue(String.valueOf(stats.getAccuracy()))
            .suffix(" " + this.getString(R.string.report_overview_accuracy_metric)).setIcon(R.drawable.ic_accuracy).build();
      ReportItem.Builder correctBuilder = new ReportItem.Builder()
            .setTitle(this.getString(R.string.correct)).setValue(String.valueOf(stats.getCorrectQuestions()));
      Locale correctLocale = Locale.getDefault();
      Object[] correctArgs = {this.getString(R.string.backslash), stats.getTotalQuestion()};
      String correctTotal = String.format(correctLocale, "%s %d", Arrays.copyOf(correctArgs, correctArgs.length));
      ReportItem correctItem = correctBuilder.suffix(correctTotal).setIcon(R.drawable.ic_correct_answers).build();
      items.add(marksItem);
      items.add(attemptedItem);
      items.add(timeItem);
      items.add(speedItem);
      items.add(accuracyItem);
      items.add(correctItem);
      return (List) items;
   }

   /**
    * Runs the default back handling first. When the intent's source extra is "report", it also
    * finishes the screen; otherwise it opens the dashboard on the games tab.
    */
   @Override
   public void onBackPressed() {
      Patch patch = EvdezoCrashReporter.getPatch(LiveChallengeReportActivity.class, "onBackPressed", null);
      if (patch != null && !patch.callSuper()) {
         patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
               .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
         return;
      }
      super.onBackPressed();
      if (this.getIntent().hasExtra("source") && this.getIntent().getStringExtra("source").equals("report")) {
         this.finish();
      } else {
         DashboardActivity.Companion.launch(new WeakReference<>(this), BottomBarTab.GAMES);
      }
   }

   /**
    * Page name passed to the tap and view analytics events.
    */
   private final String i() {
      Patch patch = EvdezoCrashReporter.getPatch(LiveChallengeReportActivity.class, "i", null);
      if (patch != null && !patch.callSuper()) {
         return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
               .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
               .setArguments(new Object[0]).toPatchJoinPoint());
      }
      return "challenge-report";
   }

   /**
    * Used as the ui_context analytics parameter, as the campaign of the fallback store link and as
    * the campaign of the share-link fetch.
    */
   private final String j() {
      Patch patch = EvdezoCrashReporter.getPatch(LiveChallengeReportActivity.class, "j", null);
      if (patch != null && !patch.callSuper()) {
         return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
               .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
               .setArguments(new Object[0]).toPatchJoinPoint());
      }
      return "live_challenge";
   }

   /**
    * Returns the view for id, calling findViewById only on a cache miss. A lookup that finds
    * nothing stores null, and since get then returns null, that id is searched again on the next
    * call.
    */
   @Override
   public View findCachedView(int id) {
      Patch patch = EvdezoCrashReporter.getPatch(LiveChallengeReportActivity.class, "b", int.class);
      if (patch != null && !patch.callSuper()) {
         return (View) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
               .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
               .setArguments(new Object[]{new Integer(id)}).toPatchJoinPoint());
      }
      if (this.viewCache19 == null) {
         this.viewCache19 = new HashMap<>();
      }

      View view = (View) this.viewCache19.get(id);
      if (view == null) {
         view = this.findViewById(id);
         this.viewCache19.put(id, view);
      }

      return view;
   }

   /**
    * The static form of Companion.launch (for Kotlin callers).
    */
   public static void start(WeakReference<FragmentActivity> activity, Bundle bundle) {
      Companion.launch(activity, bundle);
   }

   /**
    * Launcher for this screen, reached through the static companion field.
    */
   @EvdezoInclude
   public static final class Companion {
      private Companion() {
      }

      public final void launch(WeakReference<FragmentActivity> activity, Bundle bundle) {
         Patch patch = EvdezoCrashReporter.getPatch(LiveChallengeReportActivity.Companion.class, "a", WeakReference.class,
               Bundle.class);
         if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                  .setMethod(patch.getMethodForPatch()).setTarget(this)
                  .setArguments(new Object[]{activity, bundle}).toPatchJoinPoint());
            return;
         }
         if (activity.get() == null) return;
         Intent intent = new Intent(activity.get(), LiveChallengeReportActivity.class);
         intent.putExtras(bundle);
         // The reference is read again here, so a host collected after the intent was built simply
         // starts nothing.
         FragmentActivity host = activity.get();
         if (host != null) {
            host.startActivity(intent);
         }
      }
   }
}
