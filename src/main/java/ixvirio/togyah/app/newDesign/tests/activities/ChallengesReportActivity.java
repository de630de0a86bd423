/*
 * Shows a challenge report screen and handles what follows from it: a report fragment that can be
 * swapped for a leaderboard, sharing a challenge through a picker dialog, an invite screen whose
 * result becomes a snackbar, and in-app nudge dialogs offered on back navigation. The test id is
 * read from the launching intent in setupViews and reaches the report fragment when onDetach2
 * builds it, while the names stored by setChallengeInfo feed the nudge parameters and the
 * presenter's course details. Presenter results come back through the ChallengeJoinView and
 * NudgeHost methods here, which open share intents, show dialogs or toasts, or pop the back stack.
 * Every method first asks EvdezoCrashReporter for a Patch keyed by a short string and its
 * parameter types; when one exists and its callSuper() is false, the patch's apply result replaces
 * the method body.
 */
package ixvirio.togyah.app.newDesign.tests.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.common.utils.AnalyticsHelper;
import ixvirio.togyah.app.newDesign.home.filter.Chapter;
import ixvirio.togyah.app.newDesign.home.filter.Subject2;
import ixvirio.togyah.app.newDesign.nudge.InAppNudgeResponse;
import ixvirio.togyah.app.newDesign.nudge.NudgeHost;
import ixvirio.togyah.app.newDesign.nudge.NudgeNavigator;
import ixvirio.togyah.app.newDesign.tests.ChallengeStatApiService;
import ixvirio.togyah.app.newDesign.tests.challenges.activities.InviteFriendsForChallengeActivity;
import ixvirio.togyah.app.newDesign.tests.challenges.dialog.ShareViaDialog;
import ixvirio.togyah.app.newDesign.tests.challenges.model.ShareViaItem;
import ixvirio.togyah.app.newDesign.tests.challenges.presenters.ChallengeNudgePresenter;
import ixvirio.togyah.app.newDesign.tests.challenges.views.ChallengeJoinView;
import ixvirio.togyah.app.newDesign.tests.fragments.ChallengesLeaderBoardFragment;
import ixvirio.togyah.app.newDesign.tests.fragments.ChallengesReportFragment;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint.PatchJoinPointBuilder;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;

import drarorex.library.base.AuthenticatedActivity;
import drarorex.library.data.network.ApiClient;
import drarorex.library.data.preferences.PreferenceDataHelper;
import drarorex.library.onboarding.models.Course;

@EvdezoInclude
public class ChallengesReportActivity extends AuthenticatedActivity<ChallengeNudgePresenter> implements NudgeHost, ChallengeJoinView, ChallengesReportFragment.ChallengeReportListener {
    /**
     * Root layout found in onDetach2; it anchors the invite snackbar in onActivityResult, so that
     * method relies on onDetach2 having run.
     */
    private CoordinatorLayout parentLayout;
    /**
     * Assigned in onDetach2; hideJoinLoading does nothing while it is null, but showJoinError and
     * onBackPressed use it without a null check.
     */
    FragmentManager fragmentManager;
    /**
     * Created in onDetach2 and removed from the container by showJoinError; the snackbar action
     * calls refreshInvites on it.
     */
    private ChallengesReportFragment reportFragment;
    /**
     * Built once by showJoinError and reused on every later call.
     */
    private ChallengesLeaderBoardFragment leaderBoardFragment;
    private final String platform = "android";
    private final int inviteRequestCode = 123;
    /**
     * Filled by setupViews from the intent and handed to the report fragment as its "test_id"
     * argument.
     */
    private String testId;
    /**
     * Nudge dialog from showJoinOptions; onCtaClick and onClose dismiss it when it is set.
     */
    private Dialog dialog;
    /**
     * Event name of the last nudge shown; onCtaClick reuses it as the tap name, so it is null if
     * no nudge was shown first.
     */
    private String trackingName;
    /**
     * This and the next four fields are set only by setChallengeInfo; until then they are null and
     * go into nudge parameters and course details as null.
     */
    private String subjectName;
    private String chapterName;
    private String challengeName;
    private String examName;
    private String studentClass;
    /**
     * Keeps its value between CTA taps, so a module name onCtaClick does not recognize reuses the
     * previous one.
     */
    private String tapEventName;

    @Override
    public ChallengeNudgePresenter getPresenter() {
        // Patch guard used by every method: a patch whose callSuper() is false runs instead of the
        // body and its result is returned; otherwise the body below runs.
        Patch patch = EvdezoCrashReporter.getPatch(ChallengesReportActivity.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            return (ChallengeNudgePresenter) patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        // Without a patch each call builds a new presenter through createPresenter rather than
        // returning a cached one.
        return createPresenter();
    }

    public ChallengeNudgePresenter createPresenter() {
        Patch patch = EvdezoCrashReporter.getPatch(ChallengesReportActivity.class, "e", null);
        if (patch != null && !patch.callSuper()) {
            return (ChallengeNudgePresenter) patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        // The API client is built from the application context and the shared preference helper
        // rather than the activity.
        ChallengeStatApiService service = ApiClient.createService(ChallengeStatApiService.class,
                ApiClient.getClient(getApplicationContext(), PreferenceDataHelper.getInstance(getApplicationContext())));
        return new ChallengeNudgePresenter(service);
    }

    @Override
    public void setupViews() {
        Patch patch = EvdezoCrashReporter.getPatch(ChallengesReportActivity.class, "v", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        // The base setup runs first, then the test id is resolved from the intent.
        super.setupViews();
        this.testId = getIntent().getStringExtra("test_id");
        if (TextUtils.isEmpty(this.testId)) {
            // Fall back to the second path segment of a deep link
            Uri uri = getIntent().getData();
            // The path is checked for null before reading segments, so a data URI without a path
            // leaves testId unchanged.
            if (!(uri == null || uri.getPath() == null)) {
                List<String> segments = uri.getPathSegments();
                // Example: a path of /challenge/42 gives segments [challenge, 42], so testId
                // becomes "42"; a single segment leaves testId as the empty or null extra.
                if (segments.size() > 1) {
                    this.testId = segments.get(1);
                }
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        Patch patch = EvdezoCrashReporter.getPatch(ChallengesReportActivity.class, "onNewIntent", Intent.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{intent}).toPatchJoinPoint());
            return;
        }
        // Only hands the intent to the base class; with no setIntent call here, getIntent()
        // elsewhere keeps returning the intent that launched the activity.
        super.onNewIntent(intent);
    }

    @Override
    public void onDetach2() {
        Patch patch = EvdezoCrashReporter.getPatch(ChallengesReportActivity.class, "ax_", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        // Builds the screen: layout, view tracking, the parent container and the report fragment.
        setContentView(R.layout.activtiy_challenges);
        AnalyticsHelper.trackView("challenges_report_screen", new String[]{""});
        this.parentLayout = (CoordinatorLayout) findViewById(R.id.parent);
        this.reportFragment = ChallengesReportFragment.newInstance();
        // An "Action" extra of "invite" in any letter case sets reload to true and any other value
        // sets false; with no extra the fragment keeps its own default.
        if (getIntent().hasExtra("Action")) {
            this.reportFragment.setShouldReload(getIntent().getStringExtra("Action").equalsIgnoreCase("invite"));
        }
        Bundle bundle = new Bundle();
        // This reads the testId set in setupViews, so that method must have run before this one.
        // Otherwise the fragment gets a null id.
        bundle.putString("test_id", this.testId);
        this.reportFragment.setArguments(bundle);
        // First place this file assigns the fragment manager that the back and leaderboard methods
        // depend on.
        this.fragmentManager = getSupportFragmentManager();
        // Replace puts the report fragment into the container without a back stack entry, so back
        // from it goes through the course check in onBackPressed.
        this.fragmentManager.beginTransaction().replace(R.id.parent, this.reportFragment).commit();
    }

    @Override
    public void showJoinError(String testId) {
        Patch patch = EvdezoCrashReporter.getPatch(ChallengesReportActivity.class, "a", String.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{testId}).toPatchJoinPoint());
            return;
        }
        // Only the first call creates the leaderboard, so later calls keep the test_id given on
        // that first call.
        if (this.leaderBoardFragment == null) {
            Bundle bundle = new Bundle();
            bundle.putString("test_id", testId);
            this.leaderBoardFragment = new ChallengesLeaderBoardFragment();
            this.leaderBoardFragment.setArguments(bundle);
        }
        // Removing the report fragment and adding the leaderboard in one transaction on the back
        // stack lets a single pop undo both and show the report again.
        FragmentTransaction ftt = this.fragmentManager.beginTransaction();
        if (this.reportFragment != null) {
            ftt.remove(this.reportFragment);
        }
        ftt.add(R.id.parent, this.leaderBoardFragment, "leaderboard").addToBackStack(null).commit();
    }

    @Override
    public void hideJoinLoading() {
        Patch patch = EvdezoCrashReporter.getPatch(ChallengesReportActivity.class, "f", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        // Pops the newest back stack entry, such as the leaderboard, when there is one and
        // finishes the activity when there is none.
        if (this.fragmentManager != null) {
            if (this.fragmentManager.getBackStackEntryCount() > 0) {
                this.fragmentManager.popBackStack();
            } else {
                finish();
            }
        }
    }

    @Override
    public void showJoinOptions(InAppNudgeResponse response) {
        Patch patch = EvdezoCrashReporter.getPatch(ChallengesReportActivity.class, "a", InAppNudgeResponse.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{response}).toPatchJoinPoint());
            return;
        }
        // A response without a nudge shows nothing and leaves trackingName and dialog as they
        // were.
        if (response.getNudge() != null) {
            this.trackingName = response.getNudge().getEventName();
            HashMap<String, Object> params = new HashMap<>();
            params.put("chapter_name", this.chapterName);
            params.put("subject_name", this.subjectName);
            params.put("challenge_name", this.challengeName);
            // Parameter values come from the fields set by setChallengeInfo, with the same keys
            // that showJoinDetails sends.
            this.dialog = NudgeNavigator.createNudgeDialog("viewed_challenges_testseries_screen_app", this, response.getNudge(), params);
            this.dialog.show();
        }
    }

    @Override
    public void onBackPressed() {
        Patch patch = EvdezoCrashReporter.getPatch(ChallengesReportActivity.class, "onBackPressed", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        // Back is handled fully here without calling the base method; while the report fragment
        // fills the container, leaving depends on the course's nudge flag.
        if (this.fragmentManager.findFragmentById(R.id.parent) instanceof ChallengesReportFragment) {
            // The course is parsed from preference JSON on every back press.
            Course course = new Gson().fromJson(PreferenceDataHelper.getInstance(this).getCourseJson(), Course.class);
            getPresenter2().setCourseDetails(course, this.subjectName, this.chapterName, this.examName, this.studentClass);
            // With nudges enabled the back press does not leave the screen; it asks the presenter
            // to load nudges for "Challenges" instead.
            if (course.isInAppNudgesEnabled()) {
                getPresenter2().loadNudges("Challenges");
                return;
            } else {
                hideJoinLoading();
                return;
            }
        }
        // Any other fragment in the container, such as the leaderboard, is popped or the activity
        // finishes.
        hideJoinLoading();
    }

    @Override
    public void showInviteDialog(final int testId, final int challengeId, final String subjectName) {
        Patch patch = EvdezoCrashReporter.getPatch(ChallengesReportActivity.class, "a", Integer.TYPE, Integer.TYPE, String.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{new Integer(testId), new Integer(challengeId), subjectName}).toPatchJoinPoint());
            return;
        }
        // A new dialog is made per call; the listener keeps testId, challengeId and subjectName
        // from this call.
        final ShareViaDialog shareViaDialog = new ShareViaDialog();
        shareViaDialog.setShareTargetListener(new ShareTargetListener() {
            @Override
            public void onShareTargetSelected(ShareViaItem shareViaItem) {
                // This patch lookup is keyed to the listener's own class rather than the activity.
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", ShareViaItem.class);
                if (patch != null && !patch.callSuper()) {
                    patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{shareViaItem}).toPatchJoinPoint());
                    return;
                }
                ChallengesReportActivity.this.handleInviteTarget(testId, challengeId, subjectName, shareViaItem);
                // The chosen target is handled before the dialog is dismissed.
                shareViaDialog.dismiss();
            }
        });
        shareViaDialog.show(getSupportFragmentManager(), "");
    }

    public void handleInviteTarget(int testId, int challengeId, String subjectName, ShareViaItem shareViaItem) {
        Patch patch = EvdezoCrashReporter.getPatch(ChallengesReportActivity.class, "a", Integer.TYPE, Integer.TYPE, String.class, ShareViaItem.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{new Integer(testId), new Integer(challengeId), subjectName, shareViaItem}).toPatchJoinPoint());
            return;
        }
        // Maps the item name to an id, then the id to an action; example: "Contacts" gives 2,
        // which opens the invite screen with isContacts true. A String switch matches
        // case-sensitively and throws NullPointerException on a null name.
        int id = -1;
        switch (shareViaItem.getName()) {
            case "Contacts":
                id = 2;
                break;
            case "Drarorex":
                id = 3;
                break;
            case "Facebook":
                id = 0;
                break;
            case "WhatsApp":
                id = 1;
                break;
            default:
                break;
        }
        // Ids 0 and 1 go to presenter share calls, 2 and 3 open the invite screen, and -1 for an
        // unmatched name returns without doing anything.
        switch (id) {
            case 0:
                getPresenter2().shareWithoutPreview(testId, challengeId, subjectName);
                return;
            case 1:
                getPresenter2().shareChallenge(testId, challengeId, subjectName);
                return;
            case 2:
                openInviteScreen(testId, challengeId, subjectName, true);
                return;
            case 3:
                openInviteScreen(testId, challengeId, subjectName, false);
                return;
            default:
                return;
        }
    }

    private void openInviteScreen(int testId, int challengeId, String subjectName, boolean isContacts) {
        Patch patch = EvdezoCrashReporter.getPatch(ChallengesReportActivity.class, "a", Integer.TYPE, Integer.TYPE, String.class, Boolean.TYPE);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{new Integer(testId), new Integer(challengeId), subjectName, new Boolean(isContacts)}).toPatchJoinPoint());
            return;
        }
        Intent intent = new Intent(this, InviteFriendsForChallengeActivity.class);
        // The ids go as int extras and isContacts as a boolean extra for the invite screen.
        intent.putExtra("test_id", testId);
        intent.putExtra("challenge_id", challengeId);
        intent.putExtra("subject_name", subjectName);
        intent.putExtra("is_contacts", isContacts);
        // Request code 123 is the value onActivityResult checks for before showing the invite
        // snackbar.
        startActivityForResult(intent, 123);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        Patch patch = EvdezoCrashReporter.getPatch(ChallengesReportActivity.class, "onActivityResult", Integer.TYPE, Integer.TYPE, Intent.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{new Integer(requestCode), new Integer(resultCode), intent}).toPatchJoinPoint());
            return;
        }
        // The base class sees every result before the invite check below.
        super.onActivityResult(requestCode, resultCode, intent);
        // The count arrives as a String: exactly "1" picks the singular text, and any other
        // value, such as "3", picks the plural one.
        if (requestCode == 123 && resultCode == RESULT_OK && intent.getExtras() != null) {
            String inviteCount = intent.getStringExtra("invites_size");
            String message = inviteCount.equalsIgnoreCase("1") ? String.format(getString(R.string.invite_sent_single_success), new Object[]{inviteCount}) : String.format(getString(R.string.invite_sent_success), new Object[]{inviteCount});
            AnalyticsHelper.trackView("invite_contacts", new String[]{"invite_sent"});
            // The action does nothing if the report fragment is gone.
            Snackbar snackbar = Snackbar.make(this.parentLayout, message, Snackbar.LENGTH_LONG).setAction(getResources().getString(R.string.inviteMore), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Patch patch = EvdezoCrashReporter.getPatch(getClass(), "onClick", View.class);
                    if (patch != null && !patch.callSuper()) {
                        patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{v}).toPatchJoinPoint());
                        return;
                    }
                    if (ChallengesReportActivity.this.reportFragment != null) {
                        AnalyticsHelper.trackTap("invite_contacts", "invite_more", new String[]{""});
                        ChallengesReportActivity.this.reportFragment.refreshInvites();
                    }
                }
            });
            // Colors the "invite more" action before the snackbar is shown.
            snackbar.setActionTextColor(getResources().getColor(R.color.colorBlueLight));
            ((TextView) snackbar.getView().findViewById(R.id.snackbar_text)).setTextColor(-1);
            snackbar.show();
        }
    }

    @Override
    public void showJoinResult(int testId, int challengeId, String challengeName, String message) {
        Patch patch = EvdezoCrashReporter.getPatch(ChallengesReportActivity.class, "a", Integer.TYPE, Integer.TYPE, String.class, String.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{new Integer(testId), new Integer(challengeId), challengeName, message}).toPatchJoinPoint());
            return;
        }
        // Sends a plain-text SEND intent limited to one package; the text fills
        // invite_challenge_whatsapp_txt with challengeName and the message tagged with medium
        // "whatsapp".
        Intent whatsAppIntent = new Intent();
        whatsAppIntent.setAction("android.intent.action.SEND");
        whatsAppIntent.putExtra("android.intent.extra.TEXT", String.format(getString(R.string.invite_challenge_whatsapp_txt), new Object[]{challengeName, showMessage(message, "whatsapp")}));
        whatsAppIntent.setType("text/plain");
        whatsAppIntent.setPackage("com.whatsapp");
        // resolveActivity returns null when no installed app in that package handles the intent,
        // which shows the noWhatsapp toast instead of crashing on startActivity.
        if (whatsAppIntent.resolveActivity(getPackageManager()) != null) {
            startActivity(whatsAppIntent);
        } else {
            Toast.makeText(this, getString(R.string.noWhatsapp), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showJoinFailure(int testId, int challengeId, String challengeName, String message) {
        Patch patch = EvdezoCrashReporter.getPatch(ChallengesReportActivity.class, "b", Integer.TYPE, Integer.TYPE, String.class, String.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{new Integer(testId), new Integer(challengeId), challengeName, message}).toPatchJoinPoint());
            return;
        }
        // Same flow as showJoinResult but with medium "fb", a different target package and the
        // noMessenger toast.
        Intent messangerIntent = new Intent();
        messangerIntent.setAction("android.intent.action.SEND");
        messangerIntent.putExtra("android.intent.extra.TEXT", String.format(getString(R.string.invite_challenge_whatsapp_txt), new Object[]{challengeName, showMessage(message, "fb")}));
        messangerIntent.setType("text/plain");
        messangerIntent.setPackage("com.facebook.orca");
        if (messangerIntent.resolveActivity(getPackageManager()) != null) {
            startActivity(messangerIntent);
        } else {
            Toast.makeText(this, getString(R.string.noMessenger), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onCtaClick(InAppNudgeResponse.AccessEventType accessEventType) {
        Patch patch = EvdezoCrashReporter.getPatch(ChallengesReportActivity.class, "a", InAppNudgeResponse.AccessEventType.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{accessEventType}).toPatchJoinPoint());
            return;
        }
        // The nudge dialog closes before the tap is tracked and the challenge starts.
        if (this.dialog != null) {
            this.dialog.dismiss();
        }
        AnalyticsHelper.trackTap("challenges_report_screen", this.trackingName, new String[0]);
        String type = accessEventType.getModule();
        int index = -1;
        // The hash comparison only narrows the candidates and equals confirms the match; "Doubts
        // on Chat" gives 0, "Question Sets" 1, "Testseries" 2, and any other name, including a
        // different letter case, stays -1.
        int hashCode = type.hashCode();
        if (hashCode != -485696784) {
            if (hashCode != -290543541) {
                if (hashCode == 328526249 && type.equals("Testseries")) {
                    index = 2;
                }
            } else if (type.equals("Question Sets")) {
                index = 1;
            }
        } else if (type.equals("Doubts on Chat")) {
            index = 0;
        }
        // An unknown type keeps the previous tap event name
        switch (index) {
            case 0:
                this.tapEventName = "tapped_finish_challenges_doc_inapp";
                break;
            case 1:
                this.tapEventName = "tapped_finish_challenges_questionset_inapp";
                break;
            case 2:
                this.tapEventName = "tapped_challenges_testseries_screen_app";
                break;
            default:
                break;
        }
        // The presenter gets the event type with the tap name chosen above, which can still be
        // null if no known module has been tapped yet.
        getPresenter2().startChallenge(accessEventType, this.tapEventName);
    }

    @Override
    public void onClose() {
        Patch patch = EvdezoCrashReporter.getPatch(ChallengesReportActivity.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        // Closing only dismisses the dialog; nothing is tracked and no challenge starts.
        if (this.dialog != null) {
            this.dialog.dismiss();
        }
    }

    public void setChallengeInfo(String subjectName, String chapterName, String challengeName, String examName, String studentClass) {
        Patch patch = EvdezoCrashReporter.getPatch(ChallengesReportActivity.class, "a", String.class, String.class, String.class, String.class, String.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{subjectName, chapterName, challengeName, examName, studentClass}).toPatchJoinPoint());
            return;
        }
        // Stored values are read later by showJoinOptions, showJoinDetails and onBackPressed, so
        // they must be set before those run to be non-null.
        this.subjectName = subjectName;
        this.chapterName = chapterName;
        this.challengeName = challengeName;
        this.studentClass = studentClass;
        this.examName = examName;
    }

    @Override
    public void showJoinDetails(InAppNudgeResponse.AccessEventType eventType, String query, Course course, Subject2 subject, Chapter chapter) {
        Patch patch = EvdezoCrashReporter.getPatch(ChallengesReportActivity.class, "a", InAppNudgeResponse.AccessEventType.class, String.class, Course.class, Subject2.class, Chapter.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{eventType, query, course, subject, chapter}).toPatchJoinPoint());
            return;
        }
        // Same parameter keys and values as the nudge dialog in showJoinOptions.
        HashMap<String, Object> params = new HashMap<>();
        params.put("chapter_name", this.chapterName);
        params.put("subject_name", this.subjectName);
        params.put("challenge_name", this.challengeName);
        // The activity is handed over only through a WeakReference.
        NudgeNavigator.routeNudge(new WeakReference<Activity>(this), eventType, query, params, course, subject, chapter);
    }

    @Override
    public void showJoinWarning(String message) {
        Patch patch = EvdezoCrashReporter.getPatch(ChallengesReportActivity.class, "b", String.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{message}).toPatchJoinPoint());
            return;
        }
        // TextUtils.isEmpty is true for both null and "", so either falls back to the generic
        // error string.
        if (!TextUtils.isEmpty(message)) {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, getResources().getString(R.string.error_something_went_wrong), Toast.LENGTH_SHORT).show();
        }
    }

    private String showMessage(String message, String medium) {
        Patch patch = EvdezoCrashReporter.getPatch(ChallengesReportActivity.class, "a", String.class, String.class);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{message, medium}).toPatchJoinPoint());
        }
        // Example: message "link" with medium "fb" gives "link?utm_source=android&utm_medium=fb".
        return message + "?utm_source=android&utm_medium=" + medium;
    }

    @Override
    protected String getPageName() {
        Patch patch = EvdezoCrashReporter.getPatch(ChallengesReportActivity.class, "d", null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        // Same name as the view tracked in onDetach2.
        return "challenges_report_screen";
    }

    @Override
    public Context getContext() {
        Patch patch = EvdezoCrashReporter.getPatch(ChallengesReportActivity.class, "getContext", null);
        if (patch != null && !patch.callSuper()) {
            return (Context) patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        // The activity serves as its own context for the view interfaces.
        return this;
    }

    /**
     * Callback set on ShareViaDialog; showInviteDialog's implementation handles the picked item,
     * then dismisses the dialog.
     */
    public interface ShareTargetListener {
        void onShareTargetSelected(ShareViaItem shareViaItem);
    }
}
