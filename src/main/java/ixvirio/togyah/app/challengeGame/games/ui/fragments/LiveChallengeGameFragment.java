/*
 * Runs one live two-player quiz round on screen. A WebView loads a local HTML page and talks back
 * through a JavaScript bridge: the page reports when it is ready, which triggers startGame on
 * LiveChallengeViewModel, and reports the chosen option, which becomes submitAnswer. Callbacks
 * from the ChallengeGameFragment base class draw each question in the page, run the timer bar,
 * update both players' score cards and push answer highlights back into the page as encoded JSON.
 * Chat bubbles, a pause screen and an error screen are layered on top through shared view lists
 * and the child fragment manager. End-of-game choices launch follow-up activities and usually
 * finish the host activity.
 */
package ixvirio.togyah.app.challengeGame.games.ui.fragments;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.challengeGame.model.SoundPlayer;
import ixvirio.togyah.app.challengeGame.animation.ChallengeAnimator;
import ixvirio.togyah.app.challengeGame.games.binding.LiveChallengeViewModel;
import ixvirio.togyah.app.challengeGame.games.model.ChoicesItem;
import ixvirio.togyah.app.challengeGame.games.model.ErrorModel;
import ixvirio.togyah.app.challengeGame.games.model.Game;
import ixvirio.togyah.app.challengeGame.games.model.GameMessageLocalModel;
import ixvirio.togyah.app.challengeGame.games.model.GameState;
import ixvirio.togyah.app.challengeGame.games.model.GameUser;
import ixvirio.togyah.app.challengeGame.games.model.PhotoUrlSizes;
import ixvirio.togyah.app.challengeGame.games.model.Question;
import ixvirio.togyah.app.challengeGame.games.model.QuestionTimer;
import ixvirio.togyah.app.challengeGame.games.model.RecordedQuestion;
import ixvirio.togyah.app.challengeGame.games.ui.FindGameOpponentActivity;
import ixvirio.togyah.app.challengeGame.games.ui.GameEndReportActivity;
import ixvirio.togyah.app.challengeGame.games.ui.adapter.GameMessageAdapter;
import ixvirio.togyah.app.challengeGame.liveChallenge.EndChallengeDialog;
import ixvirio.togyah.app.challengeGame.liveChallenge.activities.LiveChallengeReportActivity;
import ixvirio.togyah.app.challengeGame.liveChallenge.activities.SelectSubjectActivity;
import ixvirio.togyah.app.challengeGame.liveChallenge.fragments.ErrorDialogFragment;
import ixvirio.togyah.app.challengeGame.liveChallenge.fragments.LiveChallengeFeedbackFragment;
import ixvirio.togyah.app.challengeGame.liveChallenge.fragments.PauseFragmentHolder;
import ixvirio.togyah.app.challengeGame.liveChallenge.model.OptionsStatus;
import ixvirio.togyah.app.challengeGame.liveChallenge.model.OptionsStatusMap;
import ixvirio.togyah.app.challengeGame.liveChallenge.model.Subject2;
import ixvirio.togyah.app.challengeGame.userVsUser.ui.activity.OnlineOpponentsActivity;
import ixvirio.togyah.app.common.utils.Utils;
import ixvirio.togyah.app.newDesign.tests.models.GameCard;
import ixvirio.togyah.app.v3.dashboard.model.BottomBarTab;
import ixvirio.togyah.app.v3.dashboard.ui.activity.DashboardActivity;
import drarorex.library.TextView.TextViewPlus;
import ixvirio.togyah.app.widget.DrarorexWebView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import drarorex.library.base.BaseViewModel;
import drarorex.library.data.preferences.PreferenceDataHelper;
import drarorex.library.utils.ImageLoader;
import drarorex.library.utils.animation.ExtensionsKt;

/**
 * Also serves as the EndChallengeDialog.EndChallengeListener and the
 * LiveChallengeFeedbackFragment.FeedbackListener, so report, play-again, feedback, submit and
 * cancel choices come back into this fragment. The quiz, timer, chat and error callbacks override
 * hooks of ChallengeGameFragment.
 */
@EvdezoInclude
public final class LiveChallengeGameFragment extends ChallengeGameFragment implements EndChallengeDialog.EndChallengeListener, LiveChallengeFeedbackFragment.FeedbackListener {
    /**
     * Static holder whose only shown member is newInstance, which builds the fragment with its
     * arguments bundle.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * No assignment appears in this class, yet F and a(Subject2) read the challenge mode and user
     * id from it, so it must be set before play again reaches those methods.
     */
    public PreferenceDataHelper prefs;
    /**
     * Stays false until the page calls mathjax_done on the bridge. While false,
     * onGameResultReceived shows an error screen instead of the question. It is written on the
     * bridge's thread and read on the UI thread.
     */
    private boolean questionReady;
    /**
     * Holds the most recent error screen, replaced on each onErrorShown call.
     */
    private ErrorDialogFragment errorFragment;
    /**
     * Created lazily by findCachedView and maps a view id to the View found for it. onDestroyView
     * empties it through clearViewCache.
     */
    private HashMap _$_findViewCache;
    /**
     * The single pause screen instance this fragment reuses. A adds it to top_layout, B removes
     * it, and isGameActive checks isVisible to choose between the two. onCreate sets its resume
     * and quit callbacks.
     */
    private final PauseFragmentHolder questionFragment = PauseFragmentHolder.Companion.get();
    /**
     * Opponent chat bubbles currently in recieved_chat_container, oldest at the head.
     * onMessageReceived pops the head before adding when two are already present, so no more than
     * two stay.
     */
    private final LinkedList<View> opponentChatViews = new LinkedList<>();
    /**
     * The user's own chat bubbles, with the same oldest-first, two-at-most rule kept by
     * showSelfMessage.
     */
    private final LinkedList<View> selfChatViews = new LinkedList<>();

    @Override
    public void onCreate(Bundle bundle) {
        // Every method first asks EvdezoCrashReporter for a patch, and a patch whose callSuper()
        // is false replaces the body. In this method, a patch with callSuper() true runs only
        // super.onCreate and skips the setup below.
        Patch patch = EvdezoCrashReporter.getPatch(LiveChallengeGameFragment.class, "onCreate", Bundle.class);
        if (patch != null) {
            if (!patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch())
                        .setTarget(this)
                        .setArguments(new Object[]{bundle})
                        .toPatchJoinPoint());
                return;
            }
            super.onCreate(bundle);
            return;
        }
        super.onCreate(bundle);
        // A ChallengeAnimator is created only while attached to an activity. The score,
        // answer-result and other animations later read it through getAnimations.
        FragmentActivity activity = getActivity();
        if (activity != null) {
            setAnimations(new ChallengeAnimator(activity));
        }
        // Wires the pause screen's resume action to B, which removes the pause screen, and its
        // quit action to the view model's quitGame.
        this.questionFragment.setOnResume(new ShowQuestionCallback());
        this.questionFragment.setOnQuit(new QuitGameCallback());
    }

    /**
     * Kotlin Function0 given to the pause screen as its resume action. invoke runs a and returns
     * Unit.INSTANCE, as a Function0 must return a value.
     */
    @EvdezoInclude
    final class ShowQuestionCallback extends Lambda implements Function0 {
        ShowQuestionCallback() {
            super(0);
        }

        @Override
        public Object invoke() {
            Patch patch = EvdezoCrashReporter.getPatch(ShowQuestionCallback.class, "b", null);
            if (patch == null || patch.callSuper()) {
                a();
                return Unit.INSTANCE;
            }
            return patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[0])
                    .toPatchJoinPoint());
        }

        public final void a() {
            Patch patch = EvdezoCrashReporter.getPatch(ShowQuestionCallback.class, "a", null);
            if (patch == null || patch.callSuper()) {
                // Delegates to the outer fragment's B, which removes the pause screen with a
                // slide-out animation.
                LiveChallengeGameFragment.this.B();
                return;
            }
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[0])
                    .toPatchJoinPoint());
        }
    }

    /**
     * Kotlin Function0 given to the pause screen as its quit action. invoke runs a and returns
     * Unit.INSTANCE.
     */
    @EvdezoInclude
    final class QuitGameCallback extends Lambda implements Function0 {
        QuitGameCallback() {
            super(0);
        }

        @Override
        public Object invoke() {
            Patch patch = EvdezoCrashReporter.getPatch(QuitGameCallback.class, "b", null);
            if (patch == null || patch.callSuper()) {
                a();
                return Unit.INSTANCE;
            }
            return patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[0])
                    .toPatchJoinPoint());
        }

        public final void a() {
            Patch patch = EvdezoCrashReporter.getPatch(QuitGameCallback.class, "a", null);
            if (patch == null || patch.callSuper()) {
                // If there is no view model, nothing happens. Otherwise quitGame on the view model
                // handles leaving the game.
                LiveChallengeViewModel liveChallengeViewModel = (LiveChallengeViewModel) LiveChallengeGameFragment.this.getViewModel();
                if (liveChallengeViewModel != null) {
                    liveChallengeViewModel.quitGame();
                }
                return;
            }
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[0])
                    .toPatchJoinPoint());
        }
    }

    /**
     * Removes the pause screen. The transaction is committed, then executed at once with
     * executePendingTransactions, so the pause fragment is really gone before this returns.
     * Without this, a later A call would still count it among the child fragments and refuse to
     * show the pause screen again.
     */
    private final void B() {
        Patch patch = EvdezoCrashReporter.getPatch(LiveChallengeGameFragment.class, "B", null);
        if (patch == null || patch.callSuper()) {
            FragmentTransaction beginTransaction = getChildFragmentManager().beginTransaction();
            // This two-argument form sets only enter and exit animations. A remove uses only the
            // exit one, anim_slide_out_right.
            beginTransaction.setCustomAnimations(R.anim.anim_slide_in_left, R.anim.anim_slide_out_right);
            beginTransaction.remove(this.questionFragment);
            beginTransaction.commit();
            getChildFragmentManager().executePendingTransactions();
            return;
        }
        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                .setClassOfMethod(patch.getClassForPatch())
                .setMethod(patch.getMethodForPatch())
                .setTarget(this)
                .setArguments(new Object[0])
                .toPatchJoinPoint());
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Patch patch = EvdezoCrashReporter.getPatch(LiveChallengeGameFragment.class, "onCreateView", LayoutInflater.class, ViewGroup.class, Bundle.class);
        if (patch == null || patch.callSuper()) {
            // Passing false for attachToRoot leaves attaching the layout to the fragment
            // framework, as onCreateView requires.
            return layoutInflater.inflate(R.layout.fragment_live_challenge_game, viewGroup, false);
        }
        return (View) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                .setClassOfMethod(patch.getClassForPatch())
                .setMethod(patch.getMethodForPatch())
                .setTarget(this)
                .setArguments(new Object[]{layoutInflater, viewGroup, bundle})
                .toPatchJoinPoint());
    }

    /**
     * Order matters. Base setup runs first, then the start notice is sent, result and error views
     * are hidden, chat is built (C), the question page is loaded (P), and player cards are filled
     * (c). A patch with callSuper() true runs only the base setup.
     */
    @Override
    protected void setup() {
        Patch patch = EvdezoCrashReporter.getPatch(LiveChallengeGameFragment.class, "k", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch())
                        .setTarget(this)
                        .setArguments(new Object[0])
                        .toPatchJoinPoint());
                return;
            }
            super.setup();
            return;
        }
        super.setup();
        LiveChallengeViewModel liveChallengeViewModel = (LiveChallengeViewModel) getViewModel();
        if (liveChallengeViewModel != null) {
            // Posting through MutableLiveData.setValue needs the main thread, which setup runs on.
            // The string "game-started" is the event name the view model's observers receive.
            MutableLiveData<String> gameEvents = liveChallengeViewModel.getNotice();
            if (gameEvents != null) {
                gameEvents.setValue("game-started");
            }
        }
        // Hides the per-question result views, the network banner and the chat panel so the round
        // opens in a neutral state. onFocusResult, onRetryRequested and D show these again later.
        TextViewPlus textViewPlus = (TextViewPlus) findCachedView(R.id.que_status);
        ExtensionsKt.gone(textViewPlus);
        AppCompatImageView appCompatImageView = (AppCompatImageView) findCachedView(R.id.answer_notifier);
        ExtensionsKt.gone(appCompatImageView);
        AppCompatImageView appCompatImageView2 = (AppCompatImageView) findCachedView(R.id.answer_notifier_img);
        ExtensionsKt.gone(appCompatImageView2);
        LinearLayout linearLayout = (LinearLayout) findCachedView(R.id.network_error);
        ExtensionsKt.gone(linearLayout);
        View messageView = findCachedView(R.id.message_view);
        ExtensionsKt.gone(messageView);
        // P must run in setup because questions can only be drawn after the loaded page reports
        // ready through mathjax_done.
        C();
        P();
        List<GameUser> users = null;
        LiveChallengeViewModel liveChallengeViewModel2 = (LiveChallengeViewModel) getViewModel();
        if (liveChallengeViewModel2 != null) {
            Game game = liveChallengeViewModel2.getGame();
            if (game != null) {
                users = game.getParticipants();
            }
        }
        // Users stays null when there is no view model or game. In that case c shows the "Error
        // updating profiles" error instead of filling the cards.
        c(users);
    }

    /**
     * Builds the chat panel. If the view model offers no message list, the chat icon is hidden and
     * nothing else is set up. Otherwise the messages are split into emoticons and texts, and each
     * set is shown in its own horizontal list.
     */
    private final void C() {
        Patch patch = EvdezoCrashReporter.getPatch(LiveChallengeGameFragment.class, "C", null);
        if (patch == null || patch.callSuper()) {
            LiveChallengeViewModel liveChallengeViewModel = (LiveChallengeViewModel) getViewModel();
            // Only a null list hides the chat. An empty list still builds both adapters with empty
            // lists.
            if ((liveChallengeViewModel != null ? liveChallengeViewModel.getGameMessages() : null) == null) {
                LinearLayout linearLayout = (LinearLayout) findCachedView(R.id.chat_icon);
                ExtensionsKt.gone(linearLayout);
                return;
            }
            AppCompatImageView appCompatImageView = (AppCompatImageView) findCachedView(R.id.chat_cross);
            Context context = getContext();
            // When detached there is no context, so the cross image is cleared to null rather than
            // set.
            appCompatImageView.setImageDrawable(context != null
                    ? ExtensionsKt.getDrawableCompat(context, R.drawable.ic_games_messaging_cross_challenges)
                    : null);
            LiveChallengeViewModel liveChallengeViewModel2 = (LiveChallengeViewModel) getViewModel();
            if (liveChallengeViewModel2 != null) {
                List<GameMessageLocalModel> list = liveChallengeViewModel2.getGameMessages();
                if (list != null) {
                    // Both handlers receive both filtered lists together with the context and this
                    // fragment, whichever list they serve.
                    List<GameMessageLocalModel> emoticons = filterEmoticonMessages(list);
                    List<GameMessageLocalModel> texts = filterTextMessages(list);
                    Context attachedContext = getContext();
                    // Adapters are created only while a context is available. If detached at this
                    // point, the lists stay without adapters.
                    if (attachedContext != null) {
                        RecyclerView recyclerView = (RecyclerView) findCachedView(R.id.emoticons_list);
                        // Orientation 0 is LinearLayoutManager.HORIZONTAL, and false keeps the
                        // normal item order.
                        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), 0, false));
                        // The "Emoticon" and "Text" tags passed here are the only difference
                        // between the two adapters besides their lists and handlers.
                        recyclerView.setAdapter(new GameMessageAdapter(attachedContext, "Emoticon", emoticons, new ModelSelectHandler(attachedContext, emoticons, texts, this)));
                        RecyclerView recyclerView2 = (RecyclerView) findCachedView(R.id.text_msgs_list);
                        recyclerView2.setLayoutManager(new LinearLayoutManager(recyclerView2.getContext(), 0, false));
                        recyclerView2.setAdapter(new GameMessageAdapter(attachedContext, "Text", texts, new ModelDismissHandler(attachedContext, emoticons, texts, this)));
                    }
                }
            }
            return;
        }
        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                .setClassOfMethod(patch.getClassForPatch())
                .setMethod(patch.getMethodForPatch())
                .setTarget(this)
                .setArguments(new Object[0])
                .toPatchJoinPoint());
    }

    @Override
    protected void bindViews() {
        Patch patch = EvdezoCrashReporter.getPatch(LiveChallengeGameFragment.class, "v", null);
        if (patch == null || patch.callSuper()) {
            // message_view, chat_icon and chat_cross all call D, so a tap on any of them flips
            // between the open chat panel and the closed chat icon.
            findCachedView(R.id.message_view).setOnClickListener(new MessageViewClickListener());
            ((LinearLayout) findCachedView(R.id.messsages_view)).setOnClickListener(EmptyClickListener.INSTANCE);
            ((LinearLayout) findCachedView(R.id.chat_icon)).setOnClickListener(new ChatIconClickListener());
            ((AppCompatImageView) findCachedView(R.id.chat_cross)).setOnClickListener(new ChatCrossClickListener());
            return;
        }
        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                .setClassOfMethod(patch.getClassForPatch())
                .setMethod(patch.getMethodForPatch())
                .setTarget(this)
                .setArguments(new Object[0])
                .toPatchJoinPoint());
    }

    /**
     * Routes a tap on message_view to D.
     */
    final class MessageViewClickListener implements View.OnClickListener {
        MessageViewClickListener() {
        }

        @Override
        public final void onClick(View view) {
            Patch patch = EvdezoCrashReporter.getPatch(MessageViewClickListener.class, "onClick", View.class);
            if (patch == null || patch.callSuper()) {
                LiveChallengeGameFragment.this.D();
                return;
            }
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{view})
                    .toPatchJoinPoint());
        }
    }

    /**
     * Routes a tap on chat_icon to D.
     */
    final class ChatIconClickListener implements View.OnClickListener {
        ChatIconClickListener() {
        }

        @Override
        public final void onClick(View view) {
            Patch patch = EvdezoCrashReporter.getPatch(ChatIconClickListener.class, "onClick", View.class);
            if (patch == null || patch.callSuper()) {
                LiveChallengeGameFragment.this.D();
                return;
            }
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{view})
                    .toPatchJoinPoint());
        }
    }

    /**
     * Routes a tap on chat_cross to D.
     */
    final class ChatCrossClickListener implements View.OnClickListener {
        ChatCrossClickListener() {
        }

        @Override
        public final void onClick(View view) {
            Patch patch = EvdezoCrashReporter.getPatch(ChatCrossClickListener.class, "onClick", View.class);
            if (patch == null || patch.callSuper()) {
                LiveChallengeGameFragment.this.D();
                return;
            }
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{view})
                    .toPatchJoinPoint());
        }
    }

    /**
     * Toggles the chat panel. VISIBLE (0) hides the panel and shows the icon. INVISIBLE (4) or
     * GONE (8) shows the panel and hides the icon. Those are the only View visibility values, so
     * every tap flips the state. Example: setup leaves message_view gone, so the first tap on
     * chat_icon opens the panel and hides the icon, and a tap on chat_cross closes it again.
     */
    private final void D() {
        Patch patch = EvdezoCrashReporter.getPatch(LiveChallengeGameFragment.class, "D", null);
        if (patch == null || patch.callSuper()) {
            View a2 = findCachedView(R.id.message_view);
            int visibility = a2.getVisibility();
            if (visibility != 0) {
                if (visibility == 4 || visibility == 8) {
                    View a3 = findCachedView(R.id.message_view);
                    ExtensionsKt.visible(a3);
                    LinearLayout linearLayout = (LinearLayout) findCachedView(R.id.chat_icon);
                    ExtensionsKt.gone(linearLayout);
                    return;
                }
                // Reached only for a visibility value other than 0, 4 and 8, which leaves both
                // views as they are.
                return;
            }
            View a4 = findCachedView(R.id.message_view);
            ExtensionsKt.gone(a4);
            LinearLayout linearLayout2 = (LinearLayout) findCachedView(R.id.chat_icon);
            ExtensionsKt.visible(linearLayout2);
            return;
        }
        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                .setClassOfMethod(patch.getClassForPatch())
                .setMethod(patch.getMethodForPatch())
                .setTarget(this)
                .setArguments(new Object[0])
                .toPatchJoinPoint());
    }

    @Override
    public void onGameLoading() {
        // Resets both player cards to the neutral bordered background and default text colors,
        // brings back the timer views, and hides the answer-result views. onGameEnded calls this
        // first.
        Patch patch = EvdezoCrashReporter.getPatch(LiveChallengeGameFragment.class, "n", null);
        if (patch == null || patch.callSuper()) {
            Context context = getContext();
            // Colors need a context, so when detached neither the backgrounds nor the text colors
            // change. The timer views below are still updated.
            if (context != null) {
                ((LinearLayout) findCachedView(R.id.self_container)).setBackgroundResource(R.drawable.rounded_ffffff_border_cbcbcb);
                ((TextViewPlus) findCachedView(R.id.self_name)).setTextColor(ExtensionsKt.getColorCompat(context, R.color.live_challenge_name_text));
                ((TextViewPlus) findCachedView(R.id.self_score)).setTextColor(ExtensionsKt.getColorCompat(context, R.color.live_challenge_score_text));
                ((LinearLayout) findCachedView(R.id.opponent_container)).setBackgroundResource(R.drawable.rounded_ffffff_border_cbcbcb);
                ((TextViewPlus) findCachedView(R.id.opponent_name)).setTextColor(ExtensionsKt.getColorCompat(context, R.color.live_challenge_name_text));
                ((TextViewPlus) findCachedView(R.id.opponent_score)).setTextColor(ExtensionsKt.getColorCompat(context, R.color.live_challenge_score_text));
            }
            TextViewPlus textViewPlus = (TextViewPlus) findCachedView(R.id.time_left);
            textViewPlus.setText("Time Left");
            ProgressBar progressBar = (ProgressBar) findCachedView(R.id.progress_bar);
            ExtensionsKt.visible(progressBar);
            TextViewPlus textViewPlus2 = (TextViewPlus) findCachedView(R.id.time_elapsed);
            ExtensionsKt.visible(textViewPlus2);
            TextViewPlus textViewPlus3 = (TextViewPlus) findCachedView(R.id.time_left);
            ExtensionsKt.visible(textViewPlus3);
            AppCompatImageView appCompatImageView = (AppCompatImageView) findCachedView(R.id.answer_notifier);
            ExtensionsKt.gone(appCompatImageView);
            AppCompatImageView appCompatImageView2 = (AppCompatImageView) findCachedView(R.id.answer_notifier_img);
            ExtensionsKt.gone(appCompatImageView2);
            TextViewPlus textViewPlus4 = (TextViewPlus) findCachedView(R.id.que_status);
            ExtensionsKt.gone(textViewPlus4);
            return;
        }
        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                .setClassOfMethod(patch.getClassForPatch())
                .setMethod(patch.getMethodForPatch())
                .setTarget(this)
                .setArguments(new Object[0])
                .toPatchJoinPoint());
    }

    /**
     * Handles the back action during play. It logs a "back-arrow" event, then opens or closes the
     * pause screen. Every unpatched path returns true, so the caller treats back as consumed and
     * the activity is not left this way.
     */
    @Override
    public boolean isGameActive() {
        Patch patch = EvdezoCrashReporter.getPatch(LiveChallengeGameFragment.class, "u", null);
        if (patch == null || patch.callSuper()) {
            HashMap hashMap = new HashMap();
            Map map = hashMap;
            Long l = null;
            LiveChallengeViewModel liveChallengeViewModel = (LiveChallengeViewModel) getViewModel();
            String str;
            // A missing view model or session id is logged as an empty string rather than skipped.
            if (liveChallengeViewModel == null || (str = liveChallengeViewModel.getSegmentTrackerId()) == null) {
                str = "";
            }
            map.put("game_session_id", str);
            LiveChallengeViewModel liveChallengeViewModel2 = (LiveChallengeViewModel) getViewModel();
            // The event's "timer" entry is the view model's time taken in seconds, stored as a
            // long.
            map.put("timer", (liveChallengeViewModel2 != null ? Long.valueOf(liveChallengeViewModel2.getTimeTakenSec()) : l).longValue());
            FragmentActivity activity = getActivity();
            if (activity != null) {
                // The event is sent only while attached. It is tagged with getScreenName, which is
                // "game_in_progress".
                ExtensionsKt.trackEvent(activity, getScreenName(), "back-arrow", hashMap);
            }
            // Acts as a toggle: a visible pause screen is removed by B. Otherwise A tries to add
            // it, which does nothing if any child fragment is already present or the game or user
            // id is missing.
            if (this.questionFragment.isVisible()) {
                B();
            } else {
                A();
            }
            return true;
        }
        return Conversions.booleanValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                .setClassOfMethod(patch.getClassForPatch())
                .setMethod(patch.getMethodForPatch())
                .setTarget(this)
                .setArguments(new Object[0])
                .toPatchJoinPoint()));
    }

    @Override
    public void onSubmit(String feedback, float rating) {
        // Sends the feedback and then takes the same path as onViewReportClicked, so submitting
        // also leaves this screen. The view model takes rating first and text second, the reverse
        // of this method's order.
        Patch patch = EvdezoCrashReporter.getPatch(LiveChallengeGameFragment.class, "a", String.class, float.class);
        if (patch == null || patch.callSuper()) {
            LiveChallengeViewModel liveChallengeViewModel = (LiveChallengeViewModel) getViewModel();
            if (liveChallengeViewModel != null) {
                liveChallengeViewModel.submitFeedback(rating, feedback);
            }
            onViewReportClicked();
            return;
        }
        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                .setClassOfMethod(patch.getClassForPatch())
                .setMethod(patch.getMethodForPatch())
                .setTarget(this)
                .setArguments(new Object[]{feedback, new Float(rating)})
                .toPatchJoinPoint());
    }

    @Override
    public void onCancel() {
        Patch patch = EvdezoCrashReporter.getPatch(LiveChallengeGameFragment.class, "w", null);
        if (patch == null || patch.callSuper()) {
            // Cancelling skips submitting feedback but still opens the report and finishes the
            // host activity.
            onViewReportClicked();
            return;
        }
        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                .setClassOfMethod(patch.getClassForPatch())
                .setMethod(patch.getMethodForPatch())
                .setTarget(this)
                .setArguments(new Object[0])
                .toPatchJoinPoint());
    }

    @Override
    public void onViewReportClicked() {
        Patch patch = EvdezoCrashReporter.getPatch(LiveChallengeGameFragment.class, "x", null);
        if (patch == null || patch.callSuper()) {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                Bundle bundle = new Bundle();
                LiveChallengeViewModel liveChallengeViewModel = (LiveChallengeViewModel) getViewModel();
                Game game;
                int gameId;
                if (liveChallengeViewModel != null && (game = liveChallengeViewModel.getGame()) != null) {
                    gameId = game.getId();
                } else {
                    // With no view model or game, the report is opened for challenge_id -1.
                    gameId = -1;
                }
                bundle.putInt("challenge_id", gameId);
                bundle.putString("challenge_type", "game");
                // The report activity receives only a weak reference to the host activity, and the
                // host is finished right after.
                LiveChallengeReportActivity.Companion.launch(new WeakReference<>(activity), bundle);
                activity.finish();
            }
            return;
        }
        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                .setClassOfMethod(patch.getClassForPatch())
                .setMethod(patch.getMethodForPatch())
                .setTarget(this)
                .setArguments(new Object[0])
                .toPatchJoinPoint());
    }

    @Override
    public void onPlayAgainClicked() {
        Patch patch = EvdezoCrashReporter.getPatch(LiveChallengeGameFragment.class, "y", null);
        if (patch == null || patch.callSuper()) {
            String str = null;
            LiveChallengeViewModel liveChallengeViewModel = (LiveChallengeViewModel) getViewModel();
            if (liveChallengeViewModel != null) {
                GameCard gameCard = liveChallengeViewModel.getGameCard();
                if (gameCard != null) {
                    str = gameCard.getType();
                }
            }
            if (str != null) {
                // The hash comparison only narrows the case. Each branch still calls equals, so a
                // different string with a matching hash falls through to the default path.
                int hashCode = str.hashCode();
                if (hashCode != -1980292483) {
                    if (hashCode == -1492644103) {
                        if (str.equals("user-vs-bot")) {
                            Intent intent = new Intent(getContext(), SelectSubjectActivity.class);
                            // FLAG_ACTIVITY_CLEAR_TOP reuses an existing SelectSubjectActivity in
                            // the task and clears the activities above it, instead of stacking a
                            // second copy.
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                            FragmentActivity activity = getActivity();
                            if (activity != null) {
                                activity.finish();
                            }
                            return;
                        }
                    } else if (hashCode == 2074912892 && str.equals("user-vs-user-accept")) {
                        F();
                        return;
                    }
                } else if (str.equals("user-vs-user-invite")) {
                    F();
                    return;
                }
            }
            Intent intent = new Intent(getContext(), SelectSubjectActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            FragmentActivity activity = getActivity();
            if (activity != null) {
                activity.finish();
            }
            return;
        }
        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                .setClassOfMethod(patch.getClassForPatch())
                .setMethod(patch.getMethodForPatch())
                .setTarget(this)
                .setArguments(new Object[0])
                .toPatchJoinPoint());
    }

    /**
     * Starts a rematch after a user-vs-user game. With no subject, it opens the online opponents
     * list (K). With a subject, the stored challenge mode decides. The host activity is finished
     * in every case while attached.
     */
    private final void F() {
        Patch patch = EvdezoCrashReporter.getPatch(LiveChallengeGameFragment.class, "F", null);
        if (patch == null || patch.callSuper()) {
            LiveChallengeViewModel liveChallengeViewModel = (LiveChallengeViewModel) getViewModel();
            GameCard gameCard;
            Subject2 subject;
            if (liveChallengeViewModel != null && (gameCard = liveChallengeViewModel.getGameCard()) != null) {
                subject = gameCard.getSubject();
            } else {
                subject = null;
            }
            if (subject != null) {
                // Modes 0 and 1 open the online opponents list. Mode 2 re-invites the same
                // opponent with the same subject through a(Subject2). Any other mode launches
                // nothing, but the host is still finished. Example: mode 2 with a subject present
                // calls a(subject), then finish.
                int challengeMode = this.prefs.getChallengeMode();
                if (challengeMode != 0 && challengeMode != 1) {
                    if (challengeMode == 2) {
                        Subject2 subject2 = null;
                        LiveChallengeViewModel liveChallengeViewModel2 = (LiveChallengeViewModel) getViewModel();
                        if (liveChallengeViewModel2 != null) {
                            GameCard gameCard2 = liveChallengeViewModel2.getGameCard();
                            if (gameCard2 != null) {
                                subject2 = gameCard2.getSubject();
                            }
                        }
                        // The subject is read again here and must still be present; if not, a
                        // NullPointerException is thrown.
                        if (subject2 == null) {
                            throw new NullPointerException();
                        }
                        a(subject2);
                    }
                } else {
                    K();
                }
            } else {
                K();
            }
            // Finishing after the launch takes the game screen out of the back stack behind the
            // new screen.
            FragmentActivity activity = getActivity();
            if (activity != null) {
                activity.finish();
            }
            return;
        }
        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                .setClassOfMethod(patch.getClassForPatch())
                .setMethod(patch.getMethodForPatch())
                .setTarget(this)
                .setArguments(new Object[0])
                .toPatchJoinPoint());
    }

    /**
     * Opens OnlineOpponentsActivity with FLAG_ACTIVITY_CLEAR_TOP, so an instance already in the
     * task is brought forward with the activities above it cleared. It does not finish the host
     * itself; F does that.
     */
    private final void K() {
        Patch patch = EvdezoCrashReporter.getPatch(LiveChallengeGameFragment.class, "K", null);
        if (patch == null || patch.callSuper()) {
            Intent intent = new Intent(getContext(), OnlineOpponentsActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            return;
        }
        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                .setClassOfMethod(patch.getClassForPatch())
                .setMethod(patch.getMethodForPatch())
                .setTarget(this)
                .setArguments(new Object[0])
                .toPatchJoinPoint());
    }

    /**
     * Re-invites the last opponent. It finds the self and opponent users among the game state's
     * participants, builds a "user-vs-user-invite" card for the subject, and starts
     * FindGameOpponentActivity with both users.
     */
    private final void a(Subject2 subject) {
        Patch patch = EvdezoCrashReporter.getPatch(LiveChallengeGameFragment.class, "a", Subject2.class);
        if (patch == null || patch.callSuper()) {
            GameUser selfUser = null;
            GameUser opponentUser = null;
            LiveChallengeViewModel liveChallengeViewModel = (LiveChallengeViewModel) getViewModel();
            GameState gameState;
            Game game;
            List<GameUser> users;
            if (liveChallengeViewModel != null && (gameState = liveChallengeViewModel.getGameState()) != null
                    && (game = gameState.getGame()) != null && (users = game.getParticipants()) != null) {
                // Each participant whose id differs from the stored user id overwrites
                // opponentUser, so with more than two participants the last such one is used.
                for (GameUser gameUser : users) {
                    int userId = gameUser.getId();
                    String prefsUserId = this.prefs.getUserId();
                    // Integer.parseInt throws NumberFormatException if the stored user id is not a
                    // decimal number. This compares ints, while c compares strings against the
                    // view model's user id.
                    if (userId == Integer.parseInt(prefsUserId)) {
                        selfUser = gameUser;
                    } else {
                        opponentUser = gameUser;
                    }
                }
            }
            // The challenge type "user-vs-user-invite" is given both in the constructor and again
            // through setChallengeType.
            GameCard gameCard = new GameCard(subject.getName(), "", "live_challenge", null, 0, "user-vs-user-invite", subject, null, 128, null);
            gameCard.setChallengeType("user-vs-user-invite");
            FragmentActivity activity = getActivity();
            // Throws NullPointerException when detached. The next check also throws when no
            // opponent was found, for example when participants are null or every participant
            // matches the stored id. selfUser may still be null and is passed as it is.
            if (activity == null) {
                throw new NullPointerException();
            }
            WeakReference weakReference = new WeakReference<>(activity);
            if (opponentUser == null) {
                throw new NullPointerException();
            }
            FindGameOpponentActivity.Companion.launch$default(FindGameOpponentActivity.Companion, weakReference, gameCard, opponentUser, selfUser, 0, 16, null);
            return;
        }
        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                .setClassOfMethod(patch.getClassForPatch())
                .setMethod(patch.getMethodForPatch())
                .setTarget(this)
                .setArguments(new Object[]{subject})
                .toPatchJoinPoint());
    }

    @Override
    public void onFeedbackClicked() {
        Patch patch = EvdezoCrashReporter.getPatch(LiveChallengeGameFragment.class, "z", null);
        if (patch == null || patch.callSuper()) {
            LiveChallengeFeedbackFragment liveChallengeFeedbackFragment = new LiveChallengeFeedbackFragment();
            liveChallengeFeedbackFragment.setListener(this);
            liveChallengeFeedbackFragment.show(getChildFragmentManager(), "TAG");
            return;
        }
        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                .setClassOfMethod(patch.getClassForPatch())
                .setMethod(patch.getMethodForPatch())
                .setTarget(this)
                .setArguments(new Object[0])
                .toPatchJoinPoint());
    }

    /**
     * Shows the pause screen in top_layout. It requires that no child fragment exists and that
     * both the game and the user id are present; otherwise it does nothing.
     */
    public void A() {
        Patch patch = EvdezoCrashReporter.getPatch(LiveChallengeGameFragment.class, "A", null);
        if (patch == null || patch.callSuper()) {
            FragmentManager childFragmentManager = getChildFragmentManager();
            // Any child fragment blocks this: the pause screen itself, the error screen or the
            // feedback dialog. This keeps the pause screen from being added twice or stacked over
            // another screen.
            if (childFragmentManager.getFragments().size() > 0) {
                return;
            }
            LiveChallengeViewModel liveChallengeViewModel = (LiveChallengeViewModel) getViewModel();
            if ((liveChallengeViewModel != null ? liveChallengeViewModel.getGame() : null) != null) {
                LiveChallengeViewModel liveChallengeViewModel2 = (LiveChallengeViewModel) getViewModel();
                if ((liveChallengeViewModel2 != null ? liveChallengeViewModel2.getUserId() : null) != null) {
                    FragmentTransaction beginTransaction = getChildFragmentManager().beginTransaction();
                    PauseFragmentHolder pauseFragmentHolder = this.questionFragment;
                    BaseViewModel viewModel = getViewModel();
                    // Reads the view model, game and user id again and throws NullPointerException
                    // if any is null on this second read, despite the checks just above.
                    if (viewModel == null) {
                        throw new NullPointerException();
                    }
                    Game game = ((LiveChallengeViewModel) viewModel).getGame();
                    if (game == null) {
                        throw new NullPointerException();
                    }
                    BaseViewModel viewModel2 = getViewModel();
                    if (viewModel2 == null) {
                        throw new NullPointerException();
                    }
                    String userId = ((LiveChallengeViewModel) viewModel2).getUserId();
                    if (userId == null) {
                        throw new NullPointerException();
                    }
                    // The pause screen gets the game and the user id before it is attached.
                    pauseFragmentHolder.setData(game, userId);
                    // The four animations apply to entering, exiting, and to the pop back, so a
                    // back-stack pop slides the pause screen out to the right.
                    beginTransaction.setCustomAnimations(R.anim.anim_slide_in_right, R.anim.anim_slide_out_left, R.anim.anim_slide_in_left, R.anim.anim_slide_out_right);
                    // Adding to the back stack under "challenge_pause" lets a back-stack pop undo
                    // this replace. B removes the fragment directly instead.
                    beginTransaction.addToBackStack("challenge_pause");
                    beginTransaction.replace(R.id.top_layout, this.questionFragment);
                    beginTransaction.commit();
                }
            }
            return;
        }
        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                .setClassOfMethod(patch.getClassForPatch())
                .setMethod(patch.getMethodForPatch())
                .setTarget(this)
                .setArguments(new Object[0])
                .toPatchJoinPoint());
    }

    @Override
    public void onGameResultReceived(Question question) {
        Patch patch = EvdezoCrashReporter.getPatch(LiveChallengeGameFragment.class, "a", Question.class);
        if (patch == null || patch.callSuper()) {
            if (this.questionReady) {
                b(question);
                // After the question is drawn, the timer bar and reading-time countdown are reset
                // from this question's timer. The question must not be null, since its timer is
                // read here.
                onTimeUpdated(question.getTimer());
                return;
            }
            ErrorModel errorModel = new ErrorModel("Question is null/empty", "android", "question-not-found", "question-not-found");
            String string = getResources().getString(R.string.something_wentwrong);
            onErrorShown(string, errorModel, "lol");
            return;
        }
        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                .setClassOfMethod(patch.getClassForPatch())
                .setMethod(patch.getMethodForPatch())
                .setTarget(this)
                .setArguments(new Object[]{question})
                .toPatchJoinPoint());
    }

    /**
     * Serializes the question to JSON with a new Gson, encodes it with Utils.encodeBase64, and
     * passes that string to the page's displayQuestion function. The page receives the encoded
     * form, not raw JSON, inside the single-quoted JavaScript literal.
     */
    private final void b(Question question) {
        Patch patch = EvdezoCrashReporter.getPatch(LiveChallengeGameFragment.class, "b", Question.class);
        if (patch == null || patch.callSuper()) {
            String encodeBase64 = Utils.encodeBase64(new Gson().toJson(question));
            DrarorexWebView drarorexWebView = (DrarorexWebView) findCachedView(R.id.webView);
            // Both view lookups are null-checked, so a call after the view is destroyed does
            // nothing.
            if (drarorexWebView != null) {
                drarorexWebView.loadUrl("javascript:displayQuestion('" + encodeBase64 + "');");
            }
            NestedScrollView nestedScrollView = (NestedScrollView) findCachedView(R.id.scroll_view);
            if (nestedScrollView != null) {
                // Scrolls back to the top so a new question is not shown at the previous
                // question's scroll position.
                nestedScrollView.scrollTo(0, 0);
            }
            return;
        }
        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                .setClassOfMethod(patch.getClassForPatch())
                .setMethod(patch.getMethodForPatch())
                .setTarget(this)
                .setArguments(new Object[]{question})
                .toPatchJoinPoint());
    }

    @Override
    public void onRestore() {
        Patch patch = EvdezoCrashReporter.getPatch(LiveChallengeGameFragment.class, "o", null);
        if (patch == null || patch.callSuper()) {
            LiveChallengeViewModel liveChallengeViewModel = (LiveChallengeViewModel) getViewModel();
            if (liveChallengeViewModel != null) {
                MutableLiveData<String> gameEvents = liveChallengeViewModel.getNotice();
                if (gameEvents != null) {
                    gameEvents.setValue("lc-connection-reconnected");
                }
            }
            LinearLayout linearLayout = (LinearLayout) findCachedView(R.id.network_error);
            ExtensionsKt.gone(linearLayout);
            return;
        }
        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                .setClassOfMethod(patch.getClassForPatch())
                .setMethod(patch.getMethodForPatch())
                .setTarget(this)
                .setArguments(new Object[0])
                .toPatchJoinPoint());
    }

    @Override
    public void onRetryRequested() {
        Patch patch = EvdezoCrashReporter.getPatch(LiveChallengeGameFragment.class, "p", null);
        if (patch == null || patch.callSuper()) {
            LiveChallengeViewModel liveChallengeViewModel = (LiveChallengeViewModel) getViewModel();
            if (liveChallengeViewModel != null) {
                MutableLiveData<String> gameEvents = liveChallengeViewModel.getNotice();
                if (gameEvents != null) {
                    gameEvents.setValue("lc-connection-lost");
                }
            }
            LinearLayout linearLayout = (LinearLayout) findCachedView(R.id.network_error);
            ExtensionsKt.visible(linearLayout);
            TextViewPlus textViewPlus = (TextViewPlus) findCachedView(R.id.network_info);
            textViewPlus.setText("Internet disconnected. Waiting to reconnect");
            return;
        }
        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                .setClassOfMethod(patch.getClassForPatch())
                .setMethod(patch.getMethodForPatch())
                .setTarget(this)
                .setArguments(new Object[0])
                .toPatchJoinPoint());
    }

    @Override
    public void onTimerTick(Long l) {
        Patch patch = EvdezoCrashReporter.getPatch(LiveChallengeGameFragment.class, "a", Long.class);
        if (patch == null || patch.callSuper()) {
            timber.log.Timber.i("Time - " + l);
            if (l != null) {
                // The long is cast to int before comparing, so only its low 32 bits count.
                if (((int) l.longValue()) <= 0) {
                    L();
                    return;
                }
                // Plural only when the shown value is above 1. Example: tick 5 shows "4 SECS",
                // tick 2 shows "1 SEC", tick 1 shows "0 SEC".
                if (((int) l.longValue()) - 1 > 1) {
                    TextViewPlus textViewPlus = (TextViewPlus) findCachedView(R.id.time_elapsed);
                    StringBuilder sb = new StringBuilder();
                    sb.append(l.longValue() - ((long) 1));
                    sb.append(" SECS");
                    textViewPlus.setText(sb.toString());
                    return;
                }
                TextViewPlus textViewPlus2 = (TextViewPlus) findCachedView(R.id.time_elapsed);
                StringBuilder sb2 = new StringBuilder();
                sb2.append(l.longValue() - ((long) 1));
                sb2.append(" SEC");
                textViewPlus2.setText(sb2.toString());
            }
            return;
        }
        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                .setClassOfMethod(patch.getClassForPatch())
                .setMethod(patch.getMethodForPatch())
                .setTarget(this)
                .setArguments(new Object[]{l})
                .toPatchJoinPoint());
    }

    private final void L() {
        // Handles time running out. It sends "time-up" to the view model, fills the bar to its
        // maximum with the timeout drawable, shows "TIME UP!", hides time_left, then clears option
        // highlights in the page through M.
        Patch patch = EvdezoCrashReporter.getPatch(LiveChallengeGameFragment.class, "L", null);
        if (patch == null || patch.callSuper()) {
            LiveChallengeViewModel liveChallengeViewModel = (LiveChallengeViewModel) getViewModel();
            if (liveChallengeViewModel != null) {
                MutableLiveData<String> gameEvents = liveChallengeViewModel.getNotice();
                if (gameEvents != null) {
                    gameEvents.setValue("time-up");
                }
            }
            ProgressBar progressBar = (ProgressBar) findCachedView(R.id.progress_bar);
            // Setting progress to getMax fills the bar completely, whatever maximum onTimeUpdated
            // gave it.
            progressBar.setProgress(progressBar.getMax());
            ProgressBar progressBar2 = (ProgressBar) findCachedView(R.id.progress_bar);
            Context context = getContext();
            progressBar2.setProgressDrawable(context != null
                    ? ExtensionsKt.getDrawableCompat(context, R.drawable.progressbar_timeout_challenge)
                    : null);
            TextViewPlus textViewPlus = (TextViewPlus) findCachedView(R.id.time_elapsed);
            textViewPlus.setText("TIME UP!");
            TextViewPlus textViewPlus2 = (TextViewPlus) findCachedView(R.id.time_left);
            textViewPlus2.setVisibility(View.GONE);
            M();
            return;
        }
        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                .setClassOfMethod(patch.getClassForPatch())
                .setMethod(patch.getMethodForPatch())
                .setTarget(this)
                .setArguments(new Object[0])
                .toPatchJoinPoint());
    }

    private final void M() {
        // Pushes an OptionsStatusMap with no entries to the page, which clears the option states
        // it was last given. L, e and a "timeout" self result all call this.
        Patch patch = EvdezoCrashReporter.getPatch(LiveChallengeGameFragment.class, "M", null);
        if (patch == null || patch.callSuper()) {
            a(new OptionsStatusMap(new HashMap<String, OptionsStatus>()));
            return;
        }
        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                .setClassOfMethod(patch.getClassForPatch())
                .setMethod(patch.getMethodForPatch())
                .setTarget(this)
                .setArguments(new Object[0])
                .toPatchJoinPoint());
    }

    @Override
    public void onAnswerSelected(int i) {
        Patch patch = EvdezoCrashReporter.getPatch(LiveChallengeGameFragment.class, "b", int.class);
        if (patch == null || patch.callSuper()) {
            if (i < 0) {
                return;
            }
            TextViewPlus textViewPlus = (TextViewPlus) findCachedView(R.id.time_left);
            textViewPlus.setText("");
            HashMap<String, OptionsStatus> hashMap = new HashMap<>();
            LiveChallengeViewModel liveChallengeViewModel = (LiveChallengeViewModel) getViewModel();
            if (liveChallengeViewModel != null) {
                Question question = liveChallengeViewModel.getCurrentQuestion();
                if (question != null) {
                    List<ChoicesItem> choices = question.getChoices();
                    if (choices != null) {
                        // The index must be below the number of choices, or List.get throws
                        // IndexOutOfBoundsException.
                        ChoicesItem choicesItem = choices.get(i);
                        if (choicesItem != null) {
                            String text = choicesItem.getChoice();
                            // The map key is the choice id as a string, not the index. Example:
                            // index 2 whose choice has id 57, is right and reads "Paris" gives
                            // {"57": OptionsStatus(true, true, "Paris")}. A null choice text is
                            // sent as "".
                            hashMap.put(String.valueOf(choicesItem.getChoiceId()), new OptionsStatus(true, choicesItem.isRight(), text != null ? text : ""));
                            ((LinearLayout) findCachedView(R.id.opponent_container)).setBackgroundResource(choicesItem.isRight() ? R.drawable.live_challenge_correct : R.drawable.live_challenge_wrong);
                            Context context = getContext();
                            if (context != null) {
                                ((TextViewPlus) findCachedView(R.id.opponent_name)).setTextColor(ExtensionsKt.getColorCompat(context, R.color.white));
                                ((TextViewPlus) findCachedView(R.id.opponent_score)).setTextColor(ExtensionsKt.getColorCompat(context, R.color.white));
                            }
                        }
                    }
                }
            }
            // Sent even when the map stayed empty because the view model, question or choices were
            // missing, which then clears the page's option states like M.
            a(new OptionsStatusMap(hashMap));
            return;
        }
        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                .setClassOfMethod(patch.getClassForPatch())
                .setMethod(patch.getMethodForPatch())
                .setTarget(this)
                .setArguments(new Object[]{new Integer(i)})
                .toPatchJoinPoint());
    }

    @Override
    public void onOpponentAnswered(int i) {
        Patch patch = EvdezoCrashReporter.getPatch(LiveChallengeGameFragment.class, "c", int.class);
        if (patch == null || patch.callSuper()) {
            if (i < 0) {
                return;
            }
            TextViewPlus textViewPlus = (TextViewPlus) findCachedView(R.id.time_left);
            textViewPlus.setText("");
            HashMap<String, OptionsStatus> hashMap = new HashMap<>();
            LiveChallengeViewModel liveChallengeViewModel = (LiveChallengeViewModel) getViewModel();
            if (liveChallengeViewModel != null) {
                Question question = liveChallengeViewModel.getCurrentQuestion();
                if (question != null) {
                    List<ChoicesItem> choices = question.getChoices();
                    if (choices != null) {
                        ChoicesItem choicesItem = choices.get(i);
                        if (choicesItem != null) {
                            String text = choicesItem.getChoice();
                            hashMap.put(String.valueOf(choicesItem.getChoiceId()), new OptionsStatus(true, choicesItem.isRight(), text == null ? "" : text));
                        }
                    }
                }
            }
            a(new OptionsStatusMap(hashMap));
            return;
        }
        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                .setClassOfMethod(patch.getClassForPatch())
                .setMethod(patch.getMethodForPatch())
                .setTarget(this)
                .setArguments(new Object[]{new Integer(i)})
                .toPatchJoinPoint());
    }

    @Override
    public void onUserResultUpdated(GameUser gameUser, Question question) {
        Patch patch = EvdezoCrashReporter.getPatch(LiveChallengeGameFragment.class, "a", GameUser.class, Question.class);
        if (patch == null || patch.callSuper()) {
            long questionId = question.getId();
            LiveChallengeViewModel liveChallengeViewModel = (LiveChallengeViewModel) getViewModel();
            if (liveChallengeViewModel == null) {
                return;
            }
            Question currentQuestion = liveChallengeViewModel.getCurrentQuestion();
            if (currentQuestion == null || questionId != currentQuestion.getId()) {
                return;
            }
            timber.log.Timber.i("TAG2 - user state : " + gameUser.getStatus());
            int score = gameUser.getScore();
            LiveChallengeViewModel liveChallengeViewModel2 = (LiveChallengeViewModel) getViewModel();
            // The score is stored and animated only when it changed, or when there is no view
            // model. Example: stored 20 and update 30 stores 30 and animates self_score to 30. An
            // update of 20 skips both.
            if (liveChallengeViewModel2 == null || score != liveChallengeViewModel2.getSelfScore()) {
                LiveChallengeViewModel liveChallengeViewModel3 = (LiveChallengeViewModel) getViewModel();
                if (liveChallengeViewModel3 != null) {
                    liveChallengeViewModel3.setSelfScore(gameUser.getScore());
                }
                ChallengeAnimator animations = getAnimations();
                TextViewPlus textViewPlus = (TextViewPlus) findCachedView(R.id.self_score);
                LiveChallengeViewModel liveChallengeViewModel4 = (LiveChallengeViewModel) getViewModel();
                animations.animateScore(textViewPlus, (liveChallengeViewModel4 != null ? Integer.valueOf(liveChallengeViewModel4.getSelfScore()) : null).intValue());
            }
            String state = gameUser.getStatus();
            // "answered_question" colors the self card by the recorded answer. "timeout" only
            // clears the page's option states through M. Any other status resets the card to
            // neutral.
            int hashCode = state.hashCode();
            if (hashCode != -1313911455) {
                if (hashCode == 1246970120 && state.equals("answered_question")) {
                    LinearLayout linearLayout = (LinearLayout) findCachedView(R.id.self_container);
                    RecordedQuestion recordedQuestion = gameUser.getRecordedQuestion();
                    // A missing recorded question counts as wrong and shows the wrong background.
                    linearLayout.setBackgroundResource(recordedQuestion != null && recordedQuestion.isCorrect()
                            ? R.drawable.live_challenge_correct
                            : R.drawable.live_challenge_wrong);
                    Context context = getContext();
                    if (context != null) {
                        ((TextViewPlus) findCachedView(R.id.self_name)).setTextColor(ExtensionsKt.getColorCompat(context, R.color.white));
                        ((TextViewPlus) findCachedView(R.id.self_score)).setTextColor(ExtensionsKt.getColorCompat(context, R.color.white));
                    }
                    return;
                }
            } else if (state.equals("timeout")) {
                M();
                return;
            }
            ((LinearLayout) findCachedView(R.id.self_container)).setBackgroundResource(R.drawable.rounded_ffffff_border_cbcbcb);
            // Reached for every status except "answered_question" and "timeout". It restores the
            // neutral background and, when attached, the default name and score colors.
            Context context = getContext();
            if (context != null) {
                ((TextViewPlus) findCachedView(R.id.self_name)).setTextColor(ExtensionsKt.getColorCompat(context, R.color.live_challenge_name_text));
                ((TextViewPlus) findCachedView(R.id.self_score)).setTextColor(ExtensionsKt.getColorCompat(context, R.color.live_challenge_score_text));
            }
            return;
        }
        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                .setClassOfMethod(patch.getClassForPatch())
                .setMethod(patch.getMethodForPatch())
                .setTarget(this)
                .setArguments(new Object[]{gameUser, question})
                .toPatchJoinPoint());
    }

    @Override
    public void onUserStateUpdated(GameUser gameUser, GameState gameState) {
        Patch patch = EvdezoCrashReporter.getPatch(LiveChallengeGameFragment.class, "a", GameUser.class, GameState.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{gameUser, gameState})
                    .toPatchJoinPoint());
            return;
        }
        timber.log.Timber.i("TAG2 - opponent state : " + gameUser.getStatus());
        int score = gameUser.getScore();
        LiveChallengeViewModel liveChallengeViewModel = (LiveChallengeViewModel) getViewModel();
        if (liveChallengeViewModel == null || score != liveChallengeViewModel.getOpponentScore()) {
            LiveChallengeViewModel liveChallengeViewModel2 = (LiveChallengeViewModel) getViewModel();
            if (liveChallengeViewModel2 != null) {
                liveChallengeViewModel2.setOpponentScore(gameUser.getScore());
            }
            ChallengeAnimator animations = getAnimations();
            TextViewPlus textViewPlus = (TextViewPlus) findCachedView(R.id.opponent_score);
            LiveChallengeViewModel liveChallengeViewModel3 = (LiveChallengeViewModel) getViewModel();
            animations.animateScore(textViewPlus, (liveChallengeViewModel3 != null ? Integer.valueOf(liveChallengeViewModel3.getOpponentScore()) : null).intValue());
        }
        String state = gameUser.getStatus();
        // "timeout" leaves the card unchanged. "answering_question" and "reading_question" break
        // out to the neutral reset below. "answered_question" colors by the recorded answer, with
        // a missing one counting as wrong. "quit_game" ends the game with the game from gameState.
        // Any other status changes nothing.
        switch (state.hashCode()) {
            case -1313911455:
                state.equals("timeout");
                return;
            case -1137170847:
                if (state.equals("answering_question")) {
                    break;
                }
                return;
            case -766297031:
                if (state.equals("reading_question")) {
                    break;
                }
                return;
            case 1246970120:
                if (state.equals("answered_question")) {
                    LinearLayout linearLayout = (LinearLayout) findCachedView(R.id.opponent_container);
                    RecordedQuestion recordedQuestion = gameUser.getRecordedQuestion();
                    linearLayout.setBackgroundResource(recordedQuestion != null && recordedQuestion.isCorrect()
                            ? R.drawable.live_challenge_correct
                            : R.drawable.live_challenge_wrong);
                    Context context = getContext();
                    if (context != null) {
                        ((TextViewPlus) findCachedView(R.id.opponent_name)).setTextColor(ExtensionsKt.getColorCompat(context, R.color.white));
                        ((TextViewPlus) findCachedView(R.id.opponent_score)).setTextColor(ExtensionsKt.getColorCompat(context, R.color.white));
                    }
                }
                return;
            case 1776942050:
                if (state.equals("quit_game")) {
                    onGameEnded(gameState.getGame());
                }
                return;
            default:
                return;
        }
        ((LinearLayout) findCachedView(R.id.opponent_container)).setBackgroundResource(R.drawable.rounded_ffffff_border_cbcbcb);
        // Reached only through the break cases, reading_question and answering_question, which
        // reset the opponent card to neutral.
        Context context = getContext();
        if (context != null) {
            ((TextViewPlus) findCachedView(R.id.opponent_name)).setTextColor(ExtensionsKt.getColorCompat(context, R.color.live_challenge_name_text));
            ((TextViewPlus) findCachedView(R.id.opponent_score)).setTextColor(ExtensionsKt.getColorCompat(context, R.color.live_challenge_score_text));
        }
    }

    /**
     * Sends the option states to the page. The map is serialized with Gson, encoded with
     * Utils.encodeBase64, and passed to onUpdateAttemptedOptionState in the same way b passes
     * questions.
     */
    private final void a(OptionsStatusMap optionsStatusMap) {
        Patch patch = EvdezoCrashReporter.getPatch(LiveChallengeGameFragment.class, "a", OptionsStatusMap.class);
        if (patch == null || patch.callSuper()) {
            String encodeBase64 = Utils.encodeBase64(new Gson().toJson(optionsStatusMap));
            ((DrarorexWebView) findCachedView(R.id.webView)).loadUrl("javascript:onUpdateAttemptedOptionState('" + encodeBase64 + "');");
            return;
        }
        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                .setClassOfMethod(patch.getClassForPatch())
                .setMethod(patch.getMethodForPatch())
                .setTarget(this)
                .setArguments(new Object[]{optionsStatusMap})
                .toPatchJoinPoint());
    }

    @Override
    public void onGameEnded(Game game) {
        Patch patch = EvdezoCrashReporter.getPatch(LiveChallengeGameFragment.class, "a", Game.class);
        if (patch == null || patch.callSuper()) {
            onGameLoading();
            FragmentActivity activity = getActivity();
            if (activity != null) {
                LiveChallengeViewModel liveChallengeViewModel = (LiveChallengeViewModel) getViewModel();
                if (liveChallengeViewModel != null) {
                    GameCard gameCard = liveChallengeViewModel.getGameCard();
                    if (gameCard != null) {
                        GameEndReportActivity.launcher.start(new WeakReference<>(activity), game, gameCard);
                    }
                }
                activity.finish();
            }
            return;
        }
        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                .setClassOfMethod(patch.getClassForPatch())
                .setMethod(patch.getMethodForPatch())
                .setTarget(this)
                .setArguments(new Object[]{game})
                .toPatchJoinPoint());
    }

    @Override
    public void onFocusResult(boolean isCorrect) {
        Patch patch = EvdezoCrashReporter.getPatch(LiveChallengeGameFragment.class, "a", boolean.class);
        if (patch == null || patch.callSuper()) {
            if (isCorrect) {
                SoundPlayer soundPlayer = getSoundPlayer();
                if (soundPlayer != null) {
                    SoundPlayer.play$default(soundPlayer, "right_answer", false, 2, null);
                }
            } else {
                Context context = getContext();
                if (context != null) {
                    // The vibrate call needs a context, so a wrong answer while detached gives no
                    // feedback besides the views.
                    ExtensionsKt.vibrate(context, 500L);
                }
            }
            ProgressBar progressBar = (ProgressBar) findCachedView(R.id.progress_bar);
            ExtensionsKt.gone(progressBar);
            TextViewPlus textViewPlus = (TextViewPlus) findCachedView(R.id.time_elapsed);
            ExtensionsKt.gone(textViewPlus);
            TextViewPlus textViewPlus2 = (TextViewPlus) findCachedView(R.id.time_left);
            ExtensionsKt.gone(textViewPlus2);
            AppCompatImageView appCompatImageView = (AppCompatImageView) findCachedView(R.id.answer_notifier);
            ExtensionsKt.visible(appCompatImageView);
            AppCompatImageView appCompatImageView2 = (AppCompatImageView) findCachedView(R.id.answer_notifier_img);
            ExtensionsKt.visible(appCompatImageView2);
            TextViewPlus textViewPlus3 = (TextViewPlus) findCachedView(R.id.que_status);
            ExtensionsKt.visible(textViewPlus3);
            ((AppCompatImageView) findCachedView(R.id.answer_notifier)).setImageResource(isCorrect ? R.drawable.ic_live_challenge_answered_correct : R.drawable.ic_live_challenge_answered_wrong);
            ((AppCompatImageView) findCachedView(R.id.answer_notifier_img)).setImageResource(isCorrect ? R.drawable.ic_live_challenge_img_correct : R.drawable.ic_live_challenge_img_wrong);
            TextViewPlus textViewPlus4 = (TextViewPlus) findCachedView(R.id.que_status);
            textViewPlus4.setText(isCorrect ? "CORRECT!" : "WRONG!");
            ChallengeAnimator animations = getAnimations();
            AppCompatImageView appCompatImageView3 = (AppCompatImageView) findCachedView(R.id.answer_notifier);
            AppCompatImageView appCompatImageView4 = (AppCompatImageView) findCachedView(R.id.answer_notifier_img);
            TextViewPlus textViewPlus5 = (TextViewPlus) findCachedView(R.id.que_status);
            ProgressBar progressBar2 = (ProgressBar) findCachedView(R.id.progress_bar);
            // OnAnswerTimeoutCallback is handed to animateAnswerResult together with the animated
            // views. When it is invoked, it switches to the waiting display if the opponent has
            // not answered yet.
            animations.animateAnswerResult(appCompatImageView3, appCompatImageView4, textViewPlus5, progressBar2, new OnAnswerTimeoutCallback());
            ((LinearLayout) findCachedView(R.id.self_container)).setBackgroundResource(isCorrect ? R.drawable.live_challenge_correct : R.drawable.live_challenge_wrong);
            Context context = getContext();
            if (context != null) {
                ((TextViewPlus) findCachedView(R.id.self_name)).setTextColor(ExtensionsKt.getColorCompat(context, R.color.white));
                ((TextViewPlus) findCachedView(R.id.self_score)).setTextColor(ExtensionsKt.getColorCompat(context, R.color.white));
            }
            return;
        }
        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                .setClassOfMethod(patch.getClassForPatch())
                .setMethod(patch.getMethodForPatch())
                .setTarget(this)
                .setArguments(new Object[]{new Boolean(isCorrect)})
                .toPatchJoinPoint());
    }

    /**
     * Callback for the end of the answer-result animation. If the view model is missing or the
     * opponent has already answered, it does nothing. Otherwise N shows the waiting display.
     */
    @EvdezoInclude
    final class OnAnswerTimeoutCallback extends Lambda implements Function0 {
        OnAnswerTimeoutCallback() {
            super(0);
        }

        @Override
        public Object invoke() {
            Patch patch = EvdezoCrashReporter.getPatch(OnAnswerTimeoutCallback.class, "b", null);
            if (patch == null || patch.callSuper()) {
                a();
                return Unit.INSTANCE;
            }
            return patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[0])
                    .toPatchJoinPoint());
        }

        public final void a() {
            Patch patch = EvdezoCrashReporter.getPatch(OnAnswerTimeoutCallback.class, "a", null);
            if (patch == null || patch.callSuper()) {
                LiveChallengeViewModel liveChallengeViewModel = (LiveChallengeViewModel) LiveChallengeGameFragment.this.getViewModel();
                if (liveChallengeViewModel != null && !liveChallengeViewModel.isOpponentAnswered()) {
                    LiveChallengeGameFragment.this.N();
                }
                return;
            }
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[0])
                    .toPatchJoinPoint());
        }
    }

    /**
     * Brings the timer bar and elapsed time back and shows "Waiting for Opponent" in time_left.
     * que_status is made invisible rather than gone, so it keeps its space in the layout.
     */
    private final void N() {
        Patch patch = EvdezoCrashReporter.getPatch(LiveChallengeGameFragment.class, "N", null);
        if (patch == null || patch.callSuper()) {
            ProgressBar progressBar = (ProgressBar) findCachedView(R.id.progress_bar);
            ExtensionsKt.visible(progressBar);
            TextViewPlus textViewPlus = (TextViewPlus) findCachedView(R.id.time_elapsed);
            ExtensionsKt.visible(textViewPlus);
            TextViewPlus textViewPlus2 = (TextViewPlus) findCachedView(R.id.que_status);
            ExtensionsKt.invisible(textViewPlus2);
            TextViewPlus textViewPlus3 = (TextViewPlus) findCachedView(R.id.time_left);
            ExtensionsKt.visible(textViewPlus3);
            TextViewPlus textViewPlus4 = (TextViewPlus) findCachedView(R.id.time_left);
            textViewPlus4.setText("Waiting for Opponent");
            return;
        }
        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                .setClassOfMethod(patch.getClassForPatch())
                .setMethod(patch.getMethodForPatch())
                .setTarget(this)
                .setArguments(new Object[0])
                .toPatchJoinPoint());
    }

    @Override
    public void showWaiting() {
        Patch patch = EvdezoCrashReporter.getPatch(LiveChallengeGameFragment.class, "q", null);
        if (patch == null || patch.callSuper()) {
            LinearLayout linearLayout = (LinearLayout) findCachedView(R.id.network_error);
            ExtensionsKt.visible(linearLayout);
            TextViewPlus textViewPlus = (TextViewPlus) findCachedView(R.id.network_info);
            textViewPlus.setText("Opponent disconnected. Waiting to rejoin");
            return;
        }
        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                .setClassOfMethod(patch.getClassForPatch())
                .setMethod(patch.getMethodForPatch())
                .setTarget(this)
                .setArguments(new Object[0])
                .toPatchJoinPoint());
    }

    @Override
    public void hideWaiting() {
        Patch patch = EvdezoCrashReporter.getPatch(LiveChallengeGameFragment.class, "r", null);
        if (patch == null || patch.callSuper()) {
            LinearLayout linearLayout = (LinearLayout) findCachedView(R.id.network_error);
            ExtensionsKt.gone(linearLayout);
            return;
        }
        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                .setClassOfMethod(patch.getClassForPatch())
                .setMethod(patch.getMethodForPatch())
                .setTarget(this)
                .setArguments(new Object[0])
                .toPatchJoinPoint());
    }

    @Override
    public void onTimeUpdated(QuestionTimer timer) {
        Patch patch = EvdezoCrashReporter.getPatch(LiveChallengeGameFragment.class, "c", QuestionTimer.class);
        if (patch == null || patch.callSuper()) {
            ProgressBar progressBar = (ProgressBar) findCachedView(R.id.progress_bar);
            // Without a timer, the bar's maximum defaults to 10000.
            progressBar.setMax(timer != null ? timer.getMaxTime() : 10000);
            // With a positive reading time, the bar shows the reading time with the not-started
            // drawable and the "Reading Time" label. With none, it keeps its current look until
            // the consumer swaps the drawable.
            if (getReadingTime(timer) > 0L) {
                ProgressBar progressBar2 = (ProgressBar) findCachedView(R.id.progress_bar);
                progressBar2.setProgress((int) getReadingTime(timer));
                ProgressBar progressBar3 = (ProgressBar) findCachedView(R.id.progress_bar);
                Context context = getContext();
                progressBar3.setProgressDrawable(context != null ? ExtensionsKt.getDrawableCompat(context, R.drawable.progressbar_timer_not_started) : null);
                TextViewPlus textViewPlus = (TextViewPlus) findCachedView(R.id.time_elapsed);
                textViewPlus.setText("Reading Time");
            }
            // Any previous animator is cancelled before being replaced, so two animators never
            // drive the same bar at once.
            if (getAnimator() == null) {
                // ObjectAnimator animates the "progress" property through ProgressBar.setProgress,
                // from the remaining time down to 0.
                setAnimator(ObjectAnimator.ofInt((ProgressBar) findCachedView(R.id.progress_bar), "progress", (int) getRemainingTime(timer), 0));
            } else {
                ObjectAnimator animator = getAnimator();
                if (animator != null) {
                    animator.cancel();
                }
                setAnimator(ObjectAnimator.ofInt((ProgressBar) findCachedView(R.id.progress_bar), "progress", (int) getRemainingTime(timer), 0));
            }
            ObjectAnimator animator2 = getAnimator();
            if (animator2 != null) {
                // The duration in milliseconds equals the remaining value, so progress drops one
                // unit per millisecond. Example: remaining 10000 runs from 10000 to 0 over ten
                // seconds.
                animator2.setDuration(getRemainingTime(timer));
            }
            ObjectAnimator animator3 = getAnimator();
            if (animator3 != null) {
                animator3.setInterpolator(new LinearInterpolator());
            }
            // Disposing the previous timer keeps a reading timer from an earlier question from
            // starting this question's animator.
            Disposable disposable = getDisposable();
            if (disposable != null) {
                disposable.dispose();
            }
            // Observable.timer emits once after the reading time in milliseconds, observed on the
            // main thread. The animator is not started here but in ReadingTimeEndConsumer.
            setDisposable(Observable.timer(getReadingTime(timer), TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new ReadingTimeEndConsumer(timer)));
            return;
        }
        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                .setClassOfMethod(patch.getClassForPatch())
                .setMethod(patch.getMethodForPatch())
                .setTarget(this)
                .setArguments(new Object[]{timer})
                .toPatchJoinPoint());
    }

    // Starts the answering-time animation once the reading time has elapsed.
    final class ReadingTimeEndConsumer implements Consumer {
        /**
         * Kept so the remaining time can be measured again at the moment the reading timer fires.
         */
        private final QuestionTimer timer;

        ReadingTimeEndConsumer(QuestionTimer timer) {
            this.timer = timer;
        }

        @Override
        public void accept(Object o) {
            Patch patch = EvdezoCrashReporter.getPatch(ReadingTimeEndConsumer.class, "accept", Object.class);
            if (patch == null || patch.callSuper()) {
                // Observable.timer emits a Long, so this cast holds for the emissions this
                // consumer is subscribed to.
                a((Long) o);
                return;
            }
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{o})
                    .toPatchJoinPoint());
        }

        public final void a(Long l) {
            Patch patch = EvdezoCrashReporter.getPatch(ReadingTimeEndConsumer.class, "a", Long.class);
            if (patch == null || patch.callSuper()) {
                // The remaining time is computed when the timer fires, not when it was scheduled.
                // If none is left, the bar keeps its reading-phase drawable and the animator is
                // not started.
                if (LiveChallengeGameFragment.this.getRemainingTime(this.timer) > 0L) {
                    ProgressBar progressBar = (ProgressBar) LiveChallengeGameFragment.this.findCachedView(R.id.progress_bar);
                    // The bar lookup can return null once the view is gone, so the drawable swap
                    // is skipped then. The animator is still started if one exists.
                    if (progressBar != null) {
                        Context context = LiveChallengeGameFragment.this.getContext();
                        progressBar.setProgressDrawable(context != null
                                ? ExtensionsKt.getDrawableCompat(context, R.drawable.progressbar_challenge) : null);
                    }
                    ObjectAnimator animator = LiveChallengeGameFragment.this.getAnimator();
                    if (animator != null) {
                        animator.start();
                    }
                }
                return;
            }
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{l})
                    .toPatchJoinPoint());
        }
    }

    @Override
    public void onQuestionIndexChanged(int i) {
        Patch patch = EvdezoCrashReporter.getPatch(LiveChallengeGameFragment.class, "d", int.class);
        if (patch == null || patch.callSuper()) {
            if (i < 0) {
                return;
            }
            HashMap<String, OptionsStatus> hashMap = new HashMap<>();
            LiveChallengeViewModel liveChallengeViewModel = (LiveChallengeViewModel) getViewModel();
            if (liveChallengeViewModel != null) {
                Question question = liveChallengeViewModel.getCurrentQuestion();
                if (question != null) {
                    List<ChoicesItem> choices = question.getChoices();
                    if (choices != null) {
                        ChoicesItem choicesItem = choices.get(i);
                        // The self card turns correct or wrong before the opponent has answered.
                        // onUserResultUpdated may recolor it when the result arrives.
                        if (choicesItem != null) {
                            ((LinearLayout) findCachedView(R.id.self_container)).setBackgroundResource(choicesItem.isRight() ? R.drawable.live_challenge_correct : R.drawable.live_challenge_wrong);
                            LiveChallengeViewModel liveChallengeViewModel2 = (LiveChallengeViewModel) getViewModel();
                            if (liveChallengeViewModel2 != null && !liveChallengeViewModel2.isOpponentAnswered()) {
                                TextViewPlus textViewPlus = (TextViewPlus) findCachedView(R.id.time_left);
                                textViewPlus.setText("Waiting for Opponent");
                            }
                            Context context = getContext();
                            if (context != null) {
                                ((TextViewPlus) findCachedView(R.id.self_name)).setTextColor(ExtensionsKt.getColorCompat(context, R.color.white));
                                ((TextViewPlus) findCachedView(R.id.self_score)).setTextColor(ExtensionsKt.getColorCompat(context, R.color.white));
                            }
                            String text = choicesItem.getChoice();
                            hashMap.put(String.valueOf(choicesItem.getChoiceId()), new OptionsStatus(true, choicesItem.isRight(), text == null ? "" : text));
                        }
                    }
                }
            }
            // As in onAnswerSelected, the map goes to the page even if it stayed empty.
            a(new OptionsStatusMap(hashMap));
            return;
        }
        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                .setClassOfMethod(patch.getClassForPatch())
                .setMethod(patch.getMethodForPatch())
                .setTarget(this)
                .setArguments(new Object[]{new Integer(i)})
                .toPatchJoinPoint());
    }

    @Override
    public void hideProgress() {
        Patch patch = EvdezoCrashReporter.getPatch(LiveChallengeGameFragment.class, "s", null);
        if (patch == null || patch.callSuper()) {
            FrameLayout frameLayout = (FrameLayout) findCachedView(R.id.fl_loader);
            ExtensionsKt.gone(frameLayout);
            return;
        }
        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                .setClassOfMethod(patch.getClassForPatch())
                .setMethod(patch.getMethodForPatch())
                .setTarget(this)
                .setArguments(new Object[0])
                .toPatchJoinPoint());
    }

    @Override
    public void showProgress() {
        Patch patch = EvdezoCrashReporter.getPatch(LiveChallengeGameFragment.class, "t", null);
        if (patch == null || patch.callSuper()) {
            FrameLayout frameLayout = (FrameLayout) findCachedView(R.id.fl_loader);
            ExtensionsKt.visible(frameLayout);
            return;
        }
        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                .setClassOfMethod(patch.getClassForPatch())
                .setMethod(patch.getMethodForPatch())
                .setTarget(this)
                .setArguments(new Object[0])
                .toPatchJoinPoint());
    }

    /**
     * Opens the dashboard on its GAMES tab. The weak reference wraps getActivity as it is, and the
     * host is not finished here. The error screen's retry action is the only shown caller.
     */
    private final void O() {
        Patch patch = EvdezoCrashReporter.getPatch(LiveChallengeGameFragment.class, "O", null);
        if (patch == null || patch.callSuper()) {
            DashboardActivity.Companion.launch(new WeakReference<>(getActivity()), BottomBarTab.GAMES);
            return;
        }
        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                .setClassOfMethod(patch.getClassForPatch())
                .setMethod(patch.getMethodForPatch())
                .setTarget(this)
                .setArguments(new Object[0])
                .toPatchJoinPoint());
    }

    @Override
    public void onErrorShown(String caption, ErrorModel errorModel, String description) {
        Patch patch = EvdezoCrashReporter.getPatch(LiveChallengeGameFragment.class, "a", String.class, ErrorModel.class, String.class);
        if (patch == null || patch.callSuper()) {
            this.errorFragment = ErrorDialogFragment.Companion.newInstance();
            ErrorDialogFragment errorDialogFragment = this.errorFragment;
            if (errorDialogFragment != null) {
                LiveChallengeViewModel liveChallengeViewModel = (LiveChallengeViewModel) getViewModel();
                Game game;
                int gameId;
                if (liveChallengeViewModel != null && (game = liveChallengeViewModel.getGame()) != null) {
                    gameId = game.getId();
                } else {
                    // With no view model or game, the error is reported for game id -1.
                    gameId = -1;
                }
                errorDialogFragment.setGameId(gameId);
            }
            ErrorDialogFragment errorDialogFragment2 = this.errorFragment;
            if (errorDialogFragment2 != null) {
                errorDialogFragment2.setErrorModel(errorModel);
            }
            ErrorDialogFragment errorDialogFragment3 = this.errorFragment;
            if (errorDialogFragment3 != null) {
                errorDialogFragment3.setMessage(caption);
            }
            ErrorDialogFragment errorDialogFragment4 = this.errorFragment;
            if (errorDialogFragment4 != null) {
                errorDialogFragment4.setOnDismiss(new FinishActivityCallback());
            }
            ErrorDialogFragment errorDialogFragment5 = this.errorFragment;
            if (errorDialogFragment5 != null) {
                errorDialogFragment5.setOnRetry(new OpenDashboardCallback());
            }
            // The error screen replaces whatever is in top_layout, including a shown pause screen.
            // It is not added to the back stack, unlike the pause screen.
            FragmentTransaction beginTransaction = getChildFragmentManager().beginTransaction();
            beginTransaction.setCustomAnimations(R.anim.anim_slide_in_right, R.anim.anim_slide_out_left, R.anim.anim_slide_in_left, R.anim.anim_slide_out_right);
            ErrorDialogFragment errorDialogFragment6 = this.errorFragment;
            if (errorDialogFragment6 == null) {
                throw new NullPointerException();
            }
            beginTransaction.replace(R.id.top_layout, errorDialogFragment6);
            // commitAllowingStateLoss lets the error screen appear even after the host has saved
            // its state, for example while in the background. Such a transaction can be lost if
            // the state is later restored.
            beginTransaction.commitAllowingStateLoss();
            return;
        }
        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                .setClassOfMethod(patch.getClassForPatch())
                .setMethod(patch.getMethodForPatch())
                .setTarget(this)
                .setArguments(new Object[]{caption, errorModel, description})
                .toPatchJoinPoint());
    }

    /**
     * Kotlin Function0 used as the error screen's dismiss action. It finishes the host activity if
     * one is attached.
     */
    @EvdezoInclude
    final class FinishActivityCallback extends Lambda implements Function0 {
        FinishActivityCallback() {
            super(0);
        }

        @Override
        public Object invoke() {
            Patch patch = EvdezoCrashReporter.getPatch(FinishActivityCallback.class, "b", null);
            if (patch == null || patch.callSuper()) {
                a();
                return Unit.INSTANCE;
            }
            return patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[0])
                    .toPatchJoinPoint());
        }

        public final void a() {
            Patch patch = EvdezoCrashReporter.getPatch(FinishActivityCallback.class, "a", null);
            if (patch == null || patch.callSuper()) {
                FragmentActivity activity = LiveChallengeGameFragment.this.getActivity();
                if (activity != null) {
                    activity.finish();
                }
                return;
            }
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[0])
                    .toPatchJoinPoint());
        }
    }

    /**
     * Kotlin Function0 used as the error screen's retry action. It opens the dashboard through O.
     */
    @EvdezoInclude
    final class OpenDashboardCallback extends Lambda implements Function0 {
        OpenDashboardCallback() {
            super(0);
        }

        @Override
        public Object invoke() {
            Patch patch = EvdezoCrashReporter.getPatch(OpenDashboardCallback.class, "b", null);
            if (patch == null || patch.callSuper()) {
                a();
                return Unit.INSTANCE;
            }
            return patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[0])
                    .toPatchJoinPoint());
        }

        public final void a() {
            Patch patch = EvdezoCrashReporter.getPatch(OpenDashboardCallback.class, "a", null);
            if (patch == null || patch.callSuper()) {
                LiveChallengeGameFragment.this.O();
                return;
            }
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[0])
                    .toPatchJoinPoint());
        }
    }

    /**
     * Fills both player cards from the participant list. The user whose id matches the view
     * model's user id gets the self card with the label "You". Every other participant writes the
     * opponent card, so with several others the last one shown wins. A null list shows an error
     * instead.
     */
    private final void c(List<GameUser> list) {
        Patch patch = EvdezoCrashReporter.getPatch(LiveChallengeGameFragment.class, "c", List.class);
        if (patch == null || patch.callSuper()) {
            if (list != null) {
                for (GameUser gameUser : list) {
                    String valueOf = String.valueOf(gameUser.getId());
                    LiveChallengeViewModel liveChallengeViewModel = (LiveChallengeViewModel) getViewModel();
                    String str = null;
                    // Ids are compared as strings, so a null user id in the view model matches
                    // nobody and every participant is drawn as the opponent.
                    if (valueOf.equals(liveChallengeViewModel != null ? liveChallengeViewModel.getUserId() : null)) {
                        TextViewPlus textViewPlus = (TextViewPlus) findCachedView(R.id.self_score);
                        textViewPlus.setText(String.valueOf(gameUser.getScore()));
                        TextViewPlus textViewPlus2 = (TextViewPlus) findCachedView(R.id.self_name);
                        textViewPlus2.setText("You");
                        ImageLoader imageLoader = getGlideDelegate();
                        AppCompatImageView appCompatImageView = (AppCompatImageView) findCachedView(R.id.self_img);
                        PhotoUrlSizes photoUrlSizes = gameUser.getPhotoUrlSizes();
                        if (photoUrlSizes != null) {
                            str = photoUrlSizes.getUrl64();
                        }
                        // The 64-pixel photo url is used when photo sizes exist. Otherwise null is
                        // passed along with the player placeholder drawable.
                        imageLoader.loadWithPlaceholder(appCompatImageView, str, R.drawable.ic_live_challenge_player);
                        continue;
                    }
                    TextViewPlus textViewPlus3 = (TextViewPlus) findCachedView(R.id.opponent_name);
                    textViewPlus3.setText(gameUser.getName());
                    ImageLoader imageLoader2 = getGlideDelegate();
                    AppCompatImageView appCompatImageView2 = (AppCompatImageView) findCachedView(R.id.opponent_img);
                    PhotoUrlSizes photoUrlSizes2 = gameUser.getPhotoUrlSizes();
                    if (photoUrlSizes2 != null) {
                        str = photoUrlSizes2.getUrl64();
                    }
                    imageLoader2.loadWithPlaceholder(appCompatImageView2, str, R.drawable.ic_live_challenge_player_2);
                    TextViewPlus textViewPlus4 = (TextViewPlus) findCachedView(R.id.opponent_score);
                    textViewPlus4.setText(String.valueOf(gameUser.getScore()));
                }
                return;
            }
            // A null participant list is reported with the "game-state-update" codes rather than
            // leaving the cards blank without notice.
            showError(new ErrorModel("Error updating profiles", "android", "game-state-update", "game-state-update"));
            return;
        }
        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                .setClassOfMethod(patch.getClassForPatch())
                .setMethod(patch.getMethodForPatch())
                .setTarget(this)
                .setArguments(new Object[]{list})
                .toPatchJoinPoint());
    }

    private final void P() {
        Patch patch = EvdezoCrashReporter.getPatch(LiveChallengeGameFragment.class, "P", null);
        if (patch == null || patch.callSuper()) {
            // Steps run in this order: enable JavaScript, clear history, turn off caching,
            // register the bridge as "jsObject", then load the asset page. A bridge added with
            // addJavascriptInterface is visible to pages loaded after it, so registering before
            // loadUrl lets the page call mathjax_done from its first load.
            DrarorexWebView drarorexWebView = (DrarorexWebView) findCachedView(R.id.webView);
            WebSettings settings = drarorexWebView.getSettings();
            // JavaScript must be on for the displayQuestion and onUpdateAttemptedOptionState calls
            // and for the bridge.
            settings.setJavaScriptEnabled(true);
            ((DrarorexWebView) findCachedView(R.id.webView)).clearHistory();
            DrarorexWebView drarorexWebView2 = (DrarorexWebView) findCachedView(R.id.webView);
            WebSettings settings2 = drarorexWebView2.getSettings();
            // Cache mode 2 is WebSettings.LOAD_NO_CACHE, so the page and its resources are loaded
            // without using the cache.
            settings2.setCacheMode(2);
            ((DrarorexWebView) findCachedView(R.id.webView)).addJavascriptInterface(new JsBridge(), "jsObject");
            ((DrarorexWebView) findCachedView(R.id.webView)).loadUrl("file:///android_asset/live_challenage.html");
            return;
        }
        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                .setClassOfMethod(patch.getClassForPatch())
                .setMethod(patch.getMethodForPatch())
                .setTarget(this)
                .setArguments(new Object[0])
                .toPatchJoinPoint());
    }

    /**
     * Starts the game on the view model with the current game id, or -1 when there is no game. It
     * runs on the UI thread through QuestionReadyRunnable after the page reports ready.
     */
    private final void Q() {
        Patch patch = EvdezoCrashReporter.getPatch(LiveChallengeGameFragment.class, "Q", null);
        if (patch == null || patch.callSuper()) {
            LiveChallengeViewModel liveChallengeViewModel = (LiveChallengeViewModel) getViewModel();
            if (liveChallengeViewModel != null) {
                LiveChallengeViewModel liveChallengeViewModel2 = (LiveChallengeViewModel) getViewModel();
                Game game;
                int gameId;
                if (liveChallengeViewModel2 != null && (game = liveChallengeViewModel2.getGame()) != null) {
                    gameId = game.getId();
                } else {
                    gameId = -1;
                }
                liveChallengeViewModel.startGame(gameId);
            }
            return;
        }
        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                .setClassOfMethod(patch.getClassForPatch())
                .setMethod(patch.getMethodForPatch())
                .setTarget(this)
                .setArguments(new Object[0])
                .toPatchJoinPoint());
    }

    /**
     * Submits the chosen option. The page's option states are cleared first through M, then the
     * index, not a choice id, is sent as a one-element list of Long with the game id. Example:
     * index 1 submits [1L].
     */
    private final void e(int i) {
        Patch patch = EvdezoCrashReporter.getPatch(LiveChallengeGameFragment.class, "e", int.class);
        if (patch == null || patch.callSuper()) {
            M();
            LiveChallengeViewModel liveChallengeViewModel = (LiveChallengeViewModel) getViewModel();
            if (liveChallengeViewModel != null) {
                ArrayList arrayListOf = CollectionsKt.arrayListOf(new Long[]{Long.valueOf(i)});
                LiveChallengeViewModel liveChallengeViewModel2 = (LiveChallengeViewModel) getViewModel();
                Game game;
                int gameId;
                if (liveChallengeViewModel2 != null && (game = liveChallengeViewModel2.getGame()) != null) {
                    gameId = game.getId();
                } else {
                    gameId = -1;
                }
                liveChallengeViewModel.submitAnswer(arrayListOf, gameId);
            }
            return;
        }
        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                .setClassOfMethod(patch.getClassForPatch())
                .setMethod(patch.getMethodForPatch())
                .setTarget(this)
                .setArguments(new Object[]{new Integer(i)})
                .toPatchJoinPoint());
    }

    @Override
    public void onMessageReceived(GameMessageLocalModel gameMessageLocalModel) {
        Patch patch = EvdezoCrashReporter.getPatch(LiveChallengeGameFragment.class, "c", GameMessageLocalModel.class);
        if (patch == null || patch.callSuper()) {
            Context context = getContext();
            // When detached, the screen width is taken as 0 and the margin below is computed from
            // that.
            int screenWidth = context != null ? ExtensionsKt.getScreenWidth(context) : 0;
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.topMargin = 0;
            // Rule 11 is RelativeLayout.ALIGN_PARENT_RIGHT, so the right margin sets the bubble's
            // distance from the right edge.
            layoutParams.addRule(11);
            AppCompatImageView opponentImage = (AppCompatImageView) findCachedView(R.id.opponent_img);
            // The image width is halved with integer division before adding. Example: screen 1080
            // and image 101 give 1130. With container x 900 and width 180, rightMargin is 1130 -
            // 1080 = 50.
            float imageCenter = screenWidth + opponentImage.getWidth() / 2;
            View container = findCachedView(R.id.opponent_include_container);
            float x = container.getX();
            View container2 = findCachedView(R.id.opponent_include_container);
            layoutParams.rightMargin = (int) (imageCenter - (x + container2.getWidth()));
            // With no bubble, nothing is removed. With one, it stays and only loses its arrows.
            // With two, the head is popped and removed from the container, and the remaining one
            // loses its arrows. After the add, at most two remain.
            int size = this.opponentChatViews.size();
            if (size != 0) {
                if (size != 1) {
                    ((RelativeLayout) findCachedView(R.id.recieved_chat_container)).removeView(this.opponentChatViews.pop());
                    View peek = this.opponentChatViews.peek();
                    View findViewById = peek.findViewById(R.id.opponent_msg_img_arrow);
                    ExtensionsKt.invisible(findViewById);
                    View findViewById2 = peek.findViewById(R.id.opponent_msg_text_arrow);
                    ExtensionsKt.invisible(findViewById2);
                    slideViewIn(peek);
                } else {
                    View peek2 = this.opponentChatViews.peek();
                    View findViewById3 = peek2.findViewById(R.id.opponent_msg_img_arrow);
                    ExtensionsKt.invisible(findViewById3);
                    View findViewById4 = peek2.findViewById(R.id.opponent_msg_text_arrow);
                    ExtensionsKt.invisible(findViewById4);
                    slideViewIn(peek2);
                }
            }
            // The new bubble goes to the tail, so the head is always the oldest, the one the next
            // call pops.
            View messageView = createOpponentMessageView(gameMessageLocalModel);
            this.opponentChatViews.add(messageView);
            RelativeLayout relativeLayout = (RelativeLayout) findCachedView(R.id.recieved_chat_container);
            addMessageView(messageView, relativeLayout, layoutParams);
            return;
        }
        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                .setClassOfMethod(patch.getClassForPatch())
                .setMethod(patch.getMethodForPatch())
                .setTarget(this)
                .setArguments(new Object[]{gameMessageLocalModel})
                .toPatchJoinPoint());
    }

    /**
     * Sends the user's message through the view model, then shows it as a bubble under the user's
     * picture, keeping at most two bubbles like onMessageReceived but sliding the older one out.
     */
    public void showSelfMessage(GameMessageLocalModel gameMessageLocalModel) {
        Patch patch = EvdezoCrashReporter.getPatch(LiveChallengeGameFragment.class, "d", GameMessageLocalModel.class);
        if (patch == null || patch.callSuper()) {
            LiveChallengeViewModel liveChallengeViewModel = (LiveChallengeViewModel) getViewModel();
            if (liveChallengeViewModel != null) {
                liveChallengeViewModel.sendMessage(gameMessageLocalModel);
            }
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.topMargin = 0;
            View container = findCachedView(R.id.self_include_container);
            float x = container.getX();
            AppCompatImageView selfImage = (AppCompatImageView) findCachedView(R.id.self_img);
            // The left margin is the self container's x plus half the image width, with integer
            // halving. Example: x 40 and width 100 give 90.
            layoutParams.leftMargin = (int) (x + selfImage.getWidth() / 2);
            int size = this.selfChatViews.size();
            // Own bubbles are removed from and added to recieved_chat_container, the same
            // container used for opponent bubbles.
            if (size != 0) {
                if (size != 1) {
                    ((RelativeLayout) findCachedView(R.id.recieved_chat_container)).removeView(this.selfChatViews.pop());
                    View peek = this.selfChatViews.peek();
                    View findViewById = peek.findViewById(R.id.user_msg_img_arrow);
                    ExtensionsKt.invisible(findViewById);
                    View findViewById2 = peek.findViewById(R.id.user_msg_text_arrow);
                    ExtensionsKt.invisible(findViewById2);
                    slideViewOut(peek);
                } else {
                    View peek2 = this.selfChatViews.peek();
                    View findViewById3 = peek2.findViewById(R.id.user_msg_img_arrow);
                    ExtensionsKt.invisible(findViewById3);
                    View findViewById4 = peek2.findViewById(R.id.user_msg_text_arrow);
                    ExtensionsKt.invisible(findViewById4);
                    slideViewOut(peek2);
                }
            }
            View messageView = createUserMessageView(gameMessageLocalModel);
            this.selfChatViews.add(messageView);
            RelativeLayout relativeLayout = (RelativeLayout) findCachedView(R.id.recieved_chat_container);
            addMessageView(messageView, relativeLayout, layoutParams);
            return;
        }
        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                .setClassOfMethod(patch.getClassForPatch())
                .setMethod(patch.getMethodForPatch())
                .setTarget(this)
                .setArguments(new Object[]{gameMessageLocalModel})
                .toPatchJoinPoint());
    }

    @Override
    public void clearViewCache() {
        Patch patch = EvdezoCrashReporter.getPatch(LiveChallengeGameFragment.class, "E", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch())
                        .setTarget(this)
                        .setArguments(new Object[0])
                        .toPatchJoinPoint());
                return;
            }
            super.clearViewCache();
            return;
        }
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public View findCachedView(int i) {
        Patch patch = EvdezoCrashReporter.getPatch(LiveChallengeGameFragment.class, "a", int.class);
        if (patch != null) {
            if (!patch.callSuper()) {
                return (View) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch())
                        .setTarget(this)
                        .setArguments(new Object[]{new Integer(i)})
                        .toPatchJoinPoint());
            }
            return super.findCachedView(i);
        }
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            View rootView = getView();
            // Before onCreateView or after onDestroyView there is no root view, so null is
            // returned and nothing is stored.
            if (rootView == null) {
                return null;
            }
            view = rootView.findViewById(i);
            // A null result from findViewById is stored too, but get then returns null again, so
            // the next call searches once more.
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    protected String getScreenName() {
        Patch patch = EvdezoCrashReporter.getPatch(LiveChallengeGameFragment.class, "f", null);
        // The name "game_in_progress" tags the back-arrow event sent from isGameActive.
        if (patch == null || patch.callSuper()) {
            return "game_in_progress";
        }
        return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                .setClassOfMethod(patch.getClassForPatch())
                .setMethod(patch.getMethodForPatch())
                .setTarget(this)
                .setArguments(new Object[0])
                .toPatchJoinPoint());
    }

    @Override
    public void onDestroyView() {
        Patch patch = EvdezoCrashReporter.getPatch(LiveChallengeGameFragment.class, "onDestroyView", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch())
                        .setTarget(this)
                        .setArguments(new Object[0])
                        .toPatchJoinPoint());
                return;
            }
            super.onDestroyView();
            return;
        }
        super.onDestroyView();
        // Emptying the cache after the view is destroyed keeps a recreated view from being served
        // views of the destroyed hierarchy.
        clearViewCache();
    }

    /**
     * Object the page calls through the name "jsObject" registered in P. Methods annotated with
     * JavascriptInterface run on a WebView background thread, not the main thread, so the ones
     * that touch the fragment post their work with runOnUiThread.
     */
    @EvdezoInclude
    private final class JsBridge {
        public JsBridge() {
        }

        @JavascriptInterface
        public final void mathjax_done() {
            Patch patch = EvdezoCrashReporter.getPatch(JsBridge.class, "mathjax_done", null);
            if (patch == null || patch.callSuper()) {
                // The flag is set before posting, so later questions can be drawn even if no
                // activity is attached now. In that case startGame is not called.
                LiveChallengeGameFragment.this.questionReady = true;
                FragmentActivity activity = LiveChallengeGameFragment.this.getActivity();
                if (activity != null) {
                    activity.runOnUiThread(new QuestionReadyRunnable());
                }
                return;
            }
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[0])
                    .toPatchJoinPoint());
        }

        @JavascriptInterface
        public final void onChoiceChange(long id, int index, boolean checked) {
            Patch patch = EvdezoCrashReporter.getPatch(JsBridge.class, "onChoiceChange", long.class, int.class, boolean.class);
            if (patch == null || patch.callSuper()) {
                FragmentActivity activity = LiveChallengeGameFragment.this.getActivity();
                if (activity != null) {
                    activity.runOnUiThread(new ChoiceChangeRunnable(index));
                }
                return;
            }
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{new Long(id), new Integer(index), new Boolean(checked)})
                    .toPatchJoinPoint());
        }

        @JavascriptInterface
        public final void onInputValueChange(long id, String value) {
            Patch patch = EvdezoCrashReporter.getPatch(JsBridge.class, "onInputValueChange", long.class, String.class);
            if (patch != null && !patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch())
                        .setTarget(this)
                        .setArguments(new Object[]{new Long(id), value})
                        .toPatchJoinPoint());
            }
        }

        @JavascriptInterface
        public final void onMatrixChoiceChange(long id, int index, boolean checked) {
            Patch patch = EvdezoCrashReporter.getPatch(JsBridge.class, "onMatrixChoiceChange", long.class, int.class, boolean.class);
            if (patch != null && !patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch())
                        .setTarget(this)
                        .setArguments(new Object[]{new Long(id), new Integer(index), new Boolean(checked)})
                        .toPatchJoinPoint());
            }
        }

        @JavascriptInterface
        public final void showToast(String message) {
            Patch patch = EvdezoCrashReporter.getPatch(JsBridge.class, "showToast", String.class);
            if (patch != null && !patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch())
                        .setTarget(this)
                        .setArguments(new Object[]{message})
                        .toPatchJoinPoint());
            }
        }

        @JavascriptInterface
        public final void submitAnswer(String questionId, String choices) {
            Patch patch = EvdezoCrashReporter.getPatch(JsBridge.class, "submitAnswer", String.class, String.class);
            if (patch != null && !patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch())
                        .setTarget(this)
                        .setArguments(new Object[]{questionId, choices})
                        .toPatchJoinPoint());
            }
        }

        /**
         * Runs Q on the UI thread, which starts the game once the page is ready.
         */
        final class QuestionReadyRunnable implements Runnable {
            @Override
            public final void run() {
                Patch patch = EvdezoCrashReporter.getPatch(QuestionReadyRunnable.class, "run", null);
                if (patch == null || patch.callSuper()) {
                    LiveChallengeGameFragment.this.Q();
                    return;
                }
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch())
                        .setTarget(this)
                        .setArguments(new Object[0])
                        .toPatchJoinPoint());
            }
        }

        final class ChoiceChangeRunnable implements Runnable {
            /**
             * The option index captured from the bridge call, passed to e when this runs.
             */
            private final int index;

            ChoiceChangeRunnable(int index) {
                this.index = index;
            }

            @Override
            public final void run() {
                Patch patch = EvdezoCrashReporter.getPatch(ChoiceChangeRunnable.class, "run", null);
                if (patch == null || patch.callSuper()) {
                    LiveChallengeGameFragment.this.e(this.index);
                    return;
                }
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch())
                        .setTarget(this)
                        .setArguments(new Object[0])
                        .toPatchJoinPoint());
            }
        }
    }

    @EvdezoInclude
    public static final class Companion {
        private Companion() {
        }

        /**
         * Public constructor taking the Kotlin DefaultConstructorMarker. It delegates to the
         * private one and is what the static Companion field uses.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Builds the fragment with its arguments: the game under "game", the game card under
         * "game_info" and the session tracker id under "segment_tracker_id". Game and GameCard
         * must be Parcelable for putParcelable to accept them.
         */
        public final LiveChallengeGameFragment newInstance(Game game, GameCard gameCard, String str) {
            Patch patch = EvdezoCrashReporter.getPatch(Companion.class, "a", Game.class, GameCard.class, String.class);
            if (patch == null || patch.callSuper()) {
                Bundle bundle = new Bundle();
                bundle.putParcelable("game", game);
                bundle.putParcelable("game_info", gameCard);
                bundle.putString("segment_tracker_id", str);
                LiveChallengeGameFragment liveChallengeGameFragment = new LiveChallengeGameFragment();
                liveChallengeGameFragment.setArguments(bundle);
                return liveChallengeGameFragment;
            }
            return (LiveChallengeGameFragment) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{game, gameCard, str})
                    .toPatchJoinPoint());
        }
    }
}
