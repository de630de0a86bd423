/*
 * Builds in-app nudge dialogs and routes nudges to screens. createNudgeDialog logs analytics,
 * fills an AlertDialog from the nudge's header, texts and icon, and passes the CTA and close taps
 * back to a NudgeHost; it neither shows nor dismisses the dialog. routeNudge logs the optional
 * event, then maps the nudge's module name to one of the open* helpers. Each helper launches a
 * screen from the activity held by a WeakReference. Helpers that take subject and chapter fall
 * back to a dashboard tab or a different screen when those are missing.
 */
package ixvirio.togyah.app.newDesign.nudge;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.Glide;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.common.utils.AnalyticsHelper;
import ixvirio.togyah.app.newDesign.goals.GoalsActivity;
import ixvirio.togyah.app.newDesign.home.filter.Chapter;
import ixvirio.togyah.app.newDesign.home.filter.Subject2;
import ixvirio.togyah.app.newDesign.nudge.InAppNudgeResponse;
import ixvirio.togyah.app.newDesign.tests.activities.ChallengesActivity;
import ixvirio.togyah.app.newDesign.tests.activities.TestsActivity;
import ixvirio.togyah.app.v3.chapter.ui.activity.GoalDetailsActivity;
import ixvirio.togyah.app.v3.dashboard.model.BottomBarTab;
import ixvirio.togyah.app.v3.dashboard.ui.activity.DashboardActivity;
import ixvirio.togyah.app.v3.domain.goal.model.GoalInfo;
import ixvirio.togyah.app.v3.domain.subjectdetail.model.ChapterSubjectInfo;
import ixvirio.togyah.app.v3.questionBank.ui.activity.QuestionSetActivity;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import drarorex.library.TextView.TextViewPlus;
import drarorex.library.analytics3.AnalyticsHolder;
import drarorex.library.data.preferences.PreferenceDataHelper;
import drarorex.library.onboarding.models.Course;
import drarorex.library.utils.IconUrls;
import drarorex.library.utils.ResourcesProvider;

@EvdezoInclude
public class NudgeNavigator {
  public static AlertDialog createNudgeDialog(String eventName, NudgeHost host, final InAppNudgeResponse.AccessEventType nudge, HashMap<String, Object> nudgeEventData) {
    // The view is tracked on every call, while the named event below is sent only when both
    // eventName and nudgeEventData are non-null.
    AnalyticsHelper.trackView(nudge.getTrackingData());
    if (eventName != null && nudgeEventData != null) {
      AnalyticsHolder.Companion.getInstance().trackEvent(eventName, nudgeEventData, PreferenceDataHelper.getInstance(host.getContext()));
    }

    AlertDialog.Builder builder = new AlertDialog.Builder(host.getContext());
    // Inflated with a null parent; the builder attaches it as the dialog content at setView below.
    View dialogView = LayoutInflater.from(host.getContext()).inflate(R.layout.dialog_in_app_nudge, null);

    TextViewPlus moduleTitleTv = dialogView.findViewById(R.id.moduleTitleTv);
    TextViewPlus moduleDescTv = dialogView.findViewById(R.id.moduleDescTv);
    LinearLayout ctaBtn = dialogView.findViewById(R.id.ctaBtn);
    TextViewPlus headerTv = dialogView.findViewById(R.id.headerTv);
    TextViewPlus ctaTextView = dialogView.findViewById(R.id.ctaTextView);
    headerTv.setText(nudge.getHeader());
    ctaTextView.setText(nudge.getCtaText());
    ImageView imageView = dialogView.findViewById(R.id.closeIv);
    ImageView nudgeIcon = dialogView.findViewById(R.id.nudgeIcon);
    View viewBottom = dialogView.findViewById(R.id.viewBottom);
    viewBottom.setVisibility(View.VISIBLE);

    IconUrls iconUrls = new IconUrls(new ResourcesProvider(host.getContext()));
    // The nudge carries an icon identifier, which IconUrls turns into the URL Glide loads;
    // dontAnimate shows the image without a transition.
    String url = iconUrls.getNudgeIconUrl(nudge.getIcon());
    Glide.with(host.getContext()).load(url).dontAnimate().into(nudgeIcon);


    moduleTitleTv.setText(nudge.getModuleTitle());
    moduleDescTv.setText(nudge.getModuleDescription());

    // Neither listener dismisses the dialog itself; the host decides what a CTA tap or close tap
    // does, including closing it.
    ctaBtn.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(final View v) {
        host.onCtaClick(nudge);
      }
    });

    imageView.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(final View v) {
        host.onClose();
      }
    });
    builder.setView(dialogView);
    AlertDialog alertDialog = builder.create();

    // Done after create() and before the caller shows the dialog, so the window opens without a
    // title area.
    alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

    // The default dialog window background is replaced by a transparent one, so only the inflated
    // layout draws around the content.
    alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    // Returned unshown; the caller must call show().
    return alertDialog;
  }

  // Opens the screen of the module the nudge points to.
  public static void routeNudge(WeakReference<Activity> weakActivity, InAppNudgeResponse.AccessEventType nudge, String eventName, HashMap<String, Object> nudgeEventData, Course course, Subject2 subject, Chapter chapter) {
    // Unlike createNudgeDialog, no view is tracked here; the event is sent only when both name and
    // data are given.
    if (eventName != null && nudgeEventData != null) {
      AnalyticsHolder.Companion.getInstance().trackEvent(eventName, nudgeEventData, PreferenceDataHelper.getInstance(weakActivity.get()));
    }

    // Matching is exact and case-sensitive: "Testseries" opens the test series tab, but "Test
    // Series" falls to default and nothing opens. getModule() must not be null, as switching on a
    // null String throws NullPointerException.
    switch (nudge.getModule()) {
      case "Question Sets":
        openQuestionSets(weakActivity, course, subject, chapter);
        break;
      case "Testseries":
        openTestSeries(weakActivity);
        break;
      case "Previous Papers":
        openPreviousPapers(weakActivity);
        break;
      case "Goals":
        openGoals(weakActivity, course, subject, chapter);
        break;
      case "Challenges":
        openChallenges(weakActivity, course, subject, chapter);
        break;
      case "Doubts on Chat":
        openDoubts(weakActivity);
        break;
      default:
        break;
    }
  }

  public static void openChallenges(WeakReference<Activity> weakActivity, Course course, Subject2 subject, Chapter chapter) {
    // The chapter view needs both: subject supplies name, id and slug, and chapter is passed as
    // is; without either, the dashboard opens on the Games tab.
    if (subject != null && chapter != null) {
      ChallengesActivity.launchChapterChallenges(new WeakReference<Activity>(weakActivity.get()), chapter, subject.getName(), subject.getId(), subject.getSlug(), false);
    } else {
      DashboardActivity.Companion.launch(new WeakReference<>(weakActivity.get()), BottomBarTab.GAMES);
    }
  }

  public static void openDoubts(WeakReference<Activity> weakActivity) {
    DashboardActivity.Companion.launch(new WeakReference<>(weakActivity.get()), BottomBarTab.DOUBTS);
  }

  public static void openQuestionSets(WeakReference<Activity> weakActivity, Course course, Subject2 subject, Chapter chapter) {
    // subject and chapter are passed as given, with no null check or fallback here.
    QuestionSetActivity.Companion.start(new WeakReference<>(weakActivity.get()), course, subject, chapter);
  }

  public static void openTestSeries(WeakReference<Activity> weakActivity) {
    // Test series and previous papers both open TestsActivity and differ only in the localized
    // label put under "test_tab_clicked". The activity must still be alive, since get() is
    // dereferenced without a check.
    Intent intent = new Intent(weakActivity.get(), TestsActivity.class);
    intent.putExtra("test_tab_clicked", weakActivity.get().getString(R.string.testSeries));
    weakActivity.get().startActivity(intent);
  }

  public static void openGoals(WeakReference<Activity> weakActivity, Course course, Subject2 subject, Chapter chapter) {
    // Returns quietly when the activity has already been cleared.
    if (weakActivity.get() == null) return;
    // Goals belong to a chapter, and both goal screens read subject and chapter. Without them the
    // Learn tab of the dashboard opens instead.
    if (subject == null || chapter == null) {
      DashboardActivity.Companion.launch(new WeakReference<>(weakActivity.get()), BottomBarTab.LEARN);
    } else if (PreferenceDataHelper.getInstance(weakActivity.get()).isGoalsListEnabled()) {
      GoalsActivity.startGoals(new WeakReference<Activity>(weakActivity.get()), course, subject, chapter);
    } else {
      // GoalInfo is filled only from the subject and chapter fields; its other values are null or
      // 0.
      GoalDetailsActivity.Companion.start(weakActivity, new GoalInfo(null, 0, null, null, new ChapterSubjectInfo(subject.getSlug(), subject.getName(), subject.getIconIdentifier(), subject.getId(), chapter.getName(), chapter.getSlug(), chapter.getId())));

    }
  }

  public static void openPreviousPapers(WeakReference<Activity> weakActivity) {
    Intent intent = new Intent(weakActivity.get(), TestsActivity.class);
    // Same as openTestSeries but with the previous papers label.
    intent.putExtra("test_tab_clicked", weakActivity.get().getString(R.string.previous_papers_text));
    weakActivity.get().startActivity(intent);
  }
}
