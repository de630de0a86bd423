package ixvirio.togyah.app.challengeGame.games.ui;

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
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.pnikosis.materialishprogress.ProgressWheel;

import kotlin.text.StringsKt;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.challengeGame.games.binding.ResultPresenter;
import ixvirio.togyah.app.challengeGame.games.model.Game;
import ixvirio.togyah.app.challengeGame.games.model.GameData;
import ixvirio.togyah.app.challengeGame.games.model.GameReportResponse;
import ixvirio.togyah.app.challengeGame.games.model.GameUser;
import ixvirio.togyah.app.challengeGame.games.model.PhotoUrlSizes;
import ixvirio.togyah.app.challengeGame.games.model.Stats2;
import ixvirio.togyah.app.challengeGame.liveChallenge.ChallengeReportAdapter;
import ixvirio.togyah.app.challengeGame.model.GameOutcome;
import ixvirio.togyah.app.newDesign.common.model.SharingModel;
import ixvirio.togyah.app.testSeries.report.model.ReportItem;
import ixvirio.togyah.app.v3.answerkey.ui.AnswerKeyActivity;
import ixvirio.togyah.app.v3.dashboard.model.BottomBarTab;
import ixvirio.togyah.app.v3.dashboard.ui.activity.DashboardActivity;
import drarorex.library.TextView.TextViewPlus;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import drarorex.library.base.BaseViewModel;
import drarorex.library.base.ViewModelActivity;
import drarorex.library.utils.ImageLoader;
import drarorex.library.utils.StringUtils;
import drarorex.library.utils.animation.ExtensionsKt;

/**
 * The activity is the View.OnClickListener for its own header and share controls. It reads the
 * intent extras "gameId" (default -1), "game" and "source", all copied in by Companion.start from
 * the caller's Bundle.
 */
@EvdezoInclude
public final class GameReportActivity extends ViewModelActivity<ResultPresenter> implements View.OnClickListener {
    /**
     * The only instance of Companion, because its constructor is private; Kotlin-style callers
     * reach start through it, Java callers through the static start below.
     */
    public static final GameReportActivity.Companion Companion = new GameReportActivity.Companion();

    /**
     * The static form of Companion.start (for Kotlin callers).
     */
    public static void start(WeakReference<FragmentActivity> activity, Bundle bundle) {
        Companion.start(activity, bundle);
    }
    /**
     * Read once in onCreate, after super.onCreate has returned, to build the ResultPresenter, so
     * whatever assigns it must have done so by then.
     */
    public ViewModelProvider.Factory viewModelFactory;
    /**
     * Created in setupViews and reused for every report; applyReport skips the grid update while
     * it is still null.
     */
    private ChallengeReportAdapter challengeReportAdapter;
    /**
     * Assigned in setupViews. showSelf and showOpponent use it without a null check, which holds
     * because LiveData only delivers to an observer once the activity is started, after onCreate
     * has finished setupViews.
     */
    public ImageLoader imageLoader;
    /**
     * Maps a view id (boxed Integer) to the View found for it. findCachedView creates it on first
     * use and never clears it, so it only holds views of the single layout set in onCreate.
     */
    private HashMap viewCache;
    /**
     * Which share control was tapped last: true for the WhatsApp button, false for the share icon.
     * It is kept as a field because the share may only run later, from the loading observer, and
     * shareReport then reads it for the event action and to restrict the intent to WhatsApp.
     */
    private boolean shareToWhatsapp;

    @EvdezoInclude
    public static final class Companion {
        private Companion() {
        }

        /**
         * Opens this screen from a host activity held through a weak reference, copying every
         * entry of the bundle into the intent extras; nothing happens if the host has already been
         * collected.
         */
        public final void start(WeakReference<FragmentActivity> activity, Bundle bundle) {
            // Every method here first asks EvdezoCrashReporter for a patch keyed by the owning
            // class, a short name and the parameter types. When one exists and callSuper() is
            // false, patch.apply runs instead of the body, and its result is returned where there
            // is one. Overloads share names such as "a" and differ only by parameter types, so
            // changing a signature changes which patch matches.
            Patch patch = EvdezoCrashReporter.getPatch(GameReportActivity.Companion.class, "a", WeakReference.class, Bundle.class);
            if(patch != null && !patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{activity, bundle}).toPatchJoinPoint());
                return;
            }

            // The weak reference can be cleared at any time, so it is checked before building the
            // intent and read again before starting it.
            if (activity.get() == null) return;
            Intent result = new Intent(activity.get(), GameReportActivity.class);
            result.putExtras(bundle);
            FragmentActivity hostActivity = activity.get();
            if(hostActivity != null) {
                hostActivity.startActivity(result);
            }
        }
    }

    // Accessors used by the observers below.
    public static final void callShareReport(GameReportActivity activity) {
        // Static helpers pass the class as patch target because there is no instance here. This
        // key is name "a" with (GameReportActivity); the instance methods also use "a" but with
        // other parameter lists, so the keys stay distinct only while those type lists differ.
        Patch patch = EvdezoCrashReporter.getPatch(GameReportActivity.class, "a", GameReportActivity.class);
        if(patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(GameReportActivity.class).setArguments(new Object[]{activity}).toPatchJoinPoint());
        }
        else {
            activity.shareReport();
        }
    }

    public static final void callHideProgress(GameReportActivity activity) {
        // Shares the name "b" with callShowSelf; the two keys differ only by the extra GameUser
        // parameter.
        Patch patch = EvdezoCrashReporter.getPatch(GameReportActivity.class, "b", GameReportActivity.class);
        if(patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(GameReportActivity.class).setArguments(new Object[]{activity}).toPatchJoinPoint());
        }
        else {
            activity.hideProgress();
        }
    }

    public static final void callShowOpponent(GameReportActivity activity, GameUser user) {
        // Keyed "a" with (GameReportActivity, GameUser) and forwards to showOpponent, while
        // showSelf is keyed "a" with (GameUser) alone. The letters do not pair helpers with their
        // targets, so find a key by its full parameter list.
        Patch patch = EvdezoCrashReporter.getPatch(GameReportActivity.class, "a", GameReportActivity.class, GameUser.class);
        if(patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(GameReportActivity.class).setArguments(new Object[]{activity, user}).toPatchJoinPoint());
        }
        else {
            activity.showOpponent(user);
        }
    }

    public static final void callShowSelf(GameReportActivity activity, GameUser user) {
        Patch patch = EvdezoCrashReporter.getPatch(GameReportActivity.class, "b", GameReportActivity.class, GameUser.class);
        if(patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(GameReportActivity.class).setArguments(new Object[]{activity, user}).toPatchJoinPoint());
        }
        else {
            activity.showSelf(user);
        }
    }

    /**
     * Reached from the message observer only with a non-null message; finishOnMessage closes the
     * screen without showing the text.
     */
    public static final void callFinishOnMessage(GameReportActivity activity, String error) {
        Patch patch = EvdezoCrashReporter.getPatch(GameReportActivity.class, "a", GameReportActivity.class, String.class);
        if(patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(GameReportActivity.class).setArguments(new Object[]{activity, error}).toPatchJoinPoint());
        }
        else {
            activity.finishOnMessage(error);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // onCreate handles callSuper() differently from the other methods. When a patch exists and
        // callSuper() is true, only super.onCreate runs and all of this activity's setup is
        // skipped; the normal body runs only when there is no patch at all.
        Patch patch = EvdezoCrashReporter.getPatch(GameReportActivity.class, "onCreate", Bundle.class);
        if(patch != null) {
            if(patch.callSuper()) {
                super.onCreate(savedInstanceState);
                return;
            }

            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{savedInstanceState}).toPatchJoinPoint());
            return;
        }

        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.a_live_challenge_report);
        ViewModelProvider.Factory factory = this.viewModelFactory;
        // ViewModelProviders scopes the presenter to this activity, so a recreated activity gets
        // the same instance back and its LiveData values survive configuration changes.
        ViewModel viewModel = ViewModelProviders.of((FragmentActivity) this, factory).get(ResultPresenter.class);
        this.setViewModel((ResultPresenter) viewModel);
        // Observers are attached before setupViews calls loadReport, so every value the load posts
        // has a listener; LiveData still holds back delivery until the activity is started.
        this.setupViewModelObservers();
        this.setupViews();
    }

    @Override
    protected void onStart() {
        Patch patch = EvdezoCrashReporter.getPatch(GameReportActivity.class, "onStart", null);
        if(patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }

        // onStart and onStop bracket the visible period: refresh here and dispose in onStop, so
        // each return to the screen calls refresh again.
        super.onStart();
        ResultPresenter presenter = this.getViewModel();
        if(presenter != null) {
            presenter.refresh();
        }
    }

    @Override
    protected void onStop() {
        Patch patch = EvdezoCrashReporter.getPatch(GameReportActivity.class, "onStop", null);
        if(patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }

        // Runs each time the activity stops, including when another screen such as the answer key
        // or a share target covers it; onStart refreshes again on return.
        super.onStop();
        ResultPresenter presenter = this.getViewModel();
        if(presenter != null) {
            presenter.dispose();
        }
    }

    @Override
    public void onClick(View v) {
        Patch patch = EvdezoCrashReporter.getPatch(GameReportActivity.class, "onClick", View.class);
        if(patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{v}).toPatchJoinPoint());
            return;
        }

        // A null view leaves viewId null, so no branch matches and the click is ignored.
        Integer viewId = null;
        if(v != null) {
            viewId = Integer.valueOf(v.getId());
        }

        // Branches compare resource ids one after another and return after the first match, so
        // each click runs exactly one action.
        int targetId = R.id.back_arrow;
        if(viewId != null && viewId.intValue() == targetId) {
            this.onBackPressed();
            return;
        }

        targetId = R.id.view_answer_key;
        if(viewId != null && viewId.intValue() == targetId) {
            this.openAnswerKey();
            return;
        }

        targetId = R.id.image_share;
        if(viewId != null && viewId.intValue() == targetId) {
            // Set before shareOnWhatsApp because the share itself may run later from the loading
            // observer and must still know which control started it.
            this.shareToWhatsapp = false;
            this.shareOnWhatsApp();
            return;
        }

        targetId = R.id.btn_whatsapp_share;
        if(viewId != null && viewId.intValue() == targetId) {
            // Same path as the share icon; only the flag differs, and it later restricts the
            // intent to the WhatsApp package.
            this.shareToWhatsapp = true;
            this.shareOnWhatsApp();
        }
    }

    @Override
    public void onBackPressed() {
        Patch patch = EvdezoCrashReporter.getPatch(GameReportActivity.class, "onBackPressed", null);
        if(patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }

        super.onBackPressed();
        // The tap event is sent after super.onBackPressed with the fixed ui_context "vocab", while
        // shareReport puts the game type there instead.
        HashMap params = new HashMap();
        ((Map)params).put("ui_context", "vocab");
        ExtensionsKt.tapEventWithParams(this, "game_report", "back_arrow", params);
        // Only a "source" extra equal to "report" finishes this screen here; any other value, or
        // no extra, opens the dashboard on its GAMES tab.
        if(this.getIntent().hasExtra("source") && this.getIntent().getStringExtra("source").equals("report")) {
            this.finish();
        }
        else {
            DashboardActivity.Companion.launch(new WeakReference<>(this), BottomBarTab.GAMES);
        }
    }

    public final void openAnswerKey() {
        Patch patch = EvdezoCrashReporter.getPatch(GameReportActivity.class, "x_", null);
        if(patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }

        // Passes the "gameId" extra, or -1 when it is absent, straight through to the answer key
        // screen; the other arguments are fixed for this screen.
        AnswerKeyActivity.Companion.start(new WeakReference<>(this), false, "game", "", this.getIntent().getIntExtra("gameId", -1), null, false);
    }

    private final void shareOnWhatsApp() {
        Patch patch = EvdezoCrashReporter.getPatch(GameReportActivity.class, "d", null);
        if(patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }

        ResultPresenter presenter = this.getViewModel();
        // getView() returns the presenter's SharingModel, the same value shareReport reads for its
        // text and link; a missing presenter counts as having no model.
        if((presenter != null ? presenter.getView() : null) == null) {
            // No sharing data yet: request it, sharing starts once loading ends.
            ProgressBar sharingProgress = (ProgressBar)this.findCachedView(R.id.sharingProgress);
            // This small sharing spinner stays up until onLoadingChanged hides it; it is separate
            // from the full-screen progress wheel.
            ExtensionsKt.show((View)sharingProgress);
            int gameId = this.getIntent().getIntExtra("gameId", -1);
            String gameType = null;
            ResultPresenter reportPresenter = this.getViewModel();
            if(reportPresenter != null) {
                MutableLiveData<GameReportResponse> report = reportPresenter.getReport();
                if(report != null) {
                    GameReportResponse value = report.getValue();
                    if(value != null) {
                        GameData data = value.getData();
                        if(data != null) {
                            Game game = data.getGame();
                            if(game != null) {
                                gameType = game.getGameType();
                            }
                        }
                    }
                }
            }

            // The view event is sent only when the report has loaded and its game has a type;
            // trackOpen below still runs, with gameType possibly null and gameId -1 when the extra
            // is missing.
            if(gameType != null) {
                ExtensionsKt.viewEvent(this, this.getReportScreenName(), gameType);
            }

            ResultPresenter trackingPresenter = this.getViewModel();
            if(trackingPresenter != null) {
                trackingPresenter.trackOpen("whatsapp", gameId, gameType, "game");
            }
        }
        else {
            this.shareReport();
        }
    }

    /**
     * Walks presenter, report LiveData, response, data, game and type in turn, and any null link
     * yields "". Example: before the report loads this gives "", which shareReport sends as
     * ui_context and which keeps game_type off the fallback link.
     */
    private final String getUiContext() {
        Patch patch = EvdezoCrashReporter.getPatch(GameReportActivity.class, "f", null);
        if(patch != null && !patch.callSuper()) {
            return (String)patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }

        ResultPresenter presenter = this.getViewModel();
        if(presenter != null) {
            MutableLiveData<GameReportResponse> report = presenter.getReport();
            if(report != null) {
                GameReportResponse value = report.getValue();
                if(value != null) {
                    GameData gameData = value.getData();
                    if(gameData != null) {
                        Game game = gameData.getGame();
                        if(game != null) {
                            String gameType = game.getGameType();
                            if(gameType != null) {
                                return gameType;
                            }
                        }
                    }
                }
            }
        }

        return "";
    }

    private final void setupViewModelObservers() {
        Patch patch = EvdezoCrashReporter.getPatch(GameReportActivity.class, "g", null);
        if(patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }

        // Each observer handles one LiveData on its own, so the order only matters for values
        // already held when the activity starts.
        this.observeLoading();
        this.observeReport();
        this.observeResult();
        this.observeMessage();
        this.observeOpponent();
        this.observeSelf();
    }

    private final void observeLoading() {
        Patch patch = EvdezoCrashReporter.getPatch(GameReportActivity.class, "h", null);
        if(patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }

        ResultPresenter presenter = this.getViewModel();
        if(presenter == null) {
            return;
        }

        MutableLiveData<Boolean> loadingEvent = presenter.getLoading();
        if(loadingEvent == null) {
            return;
        }

        // Anonymous observer whose patch key uses its own class, so patches for it stay apart from
        // the activity's keys; here a missing patch or callSuper() true runs the normal handler.
        loadingEvent.observe((LifecycleOwner) this, new Observer() {
            @Override
            public void onChanged(Object value) {
                Patch patch = EvdezoCrashReporter.getPatch(this.getClass(), "a", Object.class);
                if(patch == null || patch.callSuper()) {
                    this.onLoadingChanged((Boolean)value);
                }
                else {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{value}).toPatchJoinPoint());
                }
            }

            // Only non-null values act. For both true and false the sharing spinner is hidden and
            // shareReport runs through callShareReport; a null value does nothing.
            public final void onLoadingChanged(Boolean loading) {
                Patch patch = EvdezoCrashReporter.getPatch(this.getClass(), "a", Boolean.class);
                if(patch == null || patch.callSuper()) {
                    if(Boolean.valueOf(true).equals(loading)) {
                        ProgressBar sharingProgress = (ProgressBar)GameReportActivity.this.findCachedView(R.id.sharingProgress);
                        ExtensionsKt.hide((View)sharingProgress);
                        GameReportActivity.callShareReport(GameReportActivity.this);
                    }
                    else if(Boolean.valueOf(false).equals(loading)) {
                        ProgressBar sharingProgress2 = (ProgressBar)GameReportActivity.this.findCachedView(R.id.sharingProgress);
                        ExtensionsKt.hide((View)sharingProgress2);
                        GameReportActivity.callShareReport(GameReportActivity.this);
                    }
                }
                else {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{loading}).toPatchJoinPoint());
                }
            }
        });
    }

    private final void setupViews() {
        Patch patch = EvdezoCrashReporter.getPatch(GameReportActivity.class, "i", null);
        if(patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }

        // The full-screen wheel shown here is hidden by the report observer, by applyReport or by
        // finishOnMessage.
        this.showProgress();
        ResultPresenter presenter = this.getViewModel();
        if(presenter != null) {
            // -1 is requested when the "gameId" extra is missing; what the presenter returns for
            // it decides what the screen shows.
            presenter.loadReport(this.getIntent().getIntExtra("gameId", -1));
        }

        this.setupCollapsingHeader();
        TextViewPlus titleExpand = (TextViewPlus)this.findCachedView(R.id.title_expand);
        // Both titles get the same text; the offset listener in setupCollapsingHeader decides
        // which one is visible.
        titleExpand.setText((CharSequence)this.getString(R.string.title_vocab_challenge));
        TextViewPlus titleCollapse = (TextViewPlus)this.findCachedView(R.id.title_collapse);
        titleCollapse.setText((CharSequence)this.getString(R.string.title_vocab_challenge));
        ExtensionsKt.setStatusBarColor(this, R.color.blueDark_challenges);
        // One listener serves all four controls and onClick dispatches on view id, so a new
        // control needs both a registration here and a branch there.
        View.OnClickListener listener = (View.OnClickListener)this;
        ((AppCompatImageView)this.findCachedView(R.id.back_arrow)).setOnClickListener(listener);
        ((RelativeLayout)this.findCachedView(R.id.view_answer_key)).setOnClickListener(listener);
        ((AppCompatImageView)this.findCachedView(R.id.image_share)).setOnClickListener(listener);
        ((drarorex.library.TextView.TextViewPlus)this.findCachedView(R.id.btn_whatsapp_share)).setOnClickListener(listener);
        Context context = (Context)this;
        this.imageLoader = new ImageLoader(context);
        this.challengeReportAdapter = new ChallengeReportAdapter();
        RecyclerView statsRecycleView = (RecyclerView)this.findCachedView(R.id.statsRecycleView);
        // Two columns, and buildReportItems always yields six tiles, so the grid has three rows.
        statsRecycleView.setLayoutManager((RecyclerView.LayoutManager)new GridLayoutManager(context, 2));
        ((RecyclerView)this.findCachedView(R.id.statsRecycleView)).setHasFixedSize(true);
        // The adapter starts empty; applyReport fills it through setItems once a report arrives.
        RecyclerView statsRecycleView2 = (RecyclerView)this.findCachedView(R.id.statsRecycleView);
        statsRecycleView2.setAdapter((RecyclerView.Adapter)this.challengeReportAdapter);
    }

    private final void shareReport() {
        Patch patch = EvdezoCrashReporter.getPatch(GameReportActivity.class, "j", null);
        if(patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }

        HashMap params = new HashMap();
        ((Map)params).put("ui_context", this.getUiContext());
        // The action is "share_whatsapp" or "share_general" depending on the last control tapped;
        // the screen name is the fixed "game-report".
        ExtensionsKt.tapEventWithParams(this, this.getReportScreenName(), this.shareToWhatsapp ? "share_whatsapp" : "share_general", params);
        String text = null;
        String url;
        ResultPresenter presenter = this.getViewModel();
        SharingModel sharingModel;
        // With a model, text is its message and url is the short link, falling back to the long
        // link; either can still be null.
        if(presenter != null && (sharingModel = presenter.getView()) != null) {
            text = sharingModel.getMessage();
            String shortLink = sharingModel.getShortUrl();
            url = shortLink != null ? shortLink : sharingModel.getLongUrl();
        }
        else {
            // Without a model text is still null here, so url becomes null too and this path takes
            // both fallbacks below.
            url = text;
        }

        // The resource message is used only when the sharing model has no text; a link from the
        // server follows it.
        if(text == null) {
            String sharingMessage = this.getString(R.string.whats_app_game_sharing_msg);
            // Kotlin trimMargin strips leading whitespace up to and including "|" on each line and
            // drops a blank first and last line, so the resource string can be written indented.
            text = StringsKt.trimMargin(sharingMessage, "|");
            if(url != null) {
                text = text + url;
            }
        }

        // Without a link from the server, append a Play Store referral link.
        if(url == null) {
            int gameId = this.getIntent().getIntExtra("gameId", -1);
            String gameType = this.getUiContext();
            // The referrer value is percent-encoded (%3D for =, %26 for &) so all its utm fields
            // travel as one referrer parameter. Example: gameId 42 and an empty game type end the
            // link with object_id%3D42%26utm_campaign%3Dgame and no game_type part.
            String playStoreUrl = "https://play.google.com/store/apps/details?id=" + this.getPackageName() + "&referrer=utm_source%3DAndroid%26page%3Dreferral%26utm_medium%3Dwhatsapp%26object_id%3D" + gameId + "%26utm_campaign%3Dgame";
            CharSequence gameTypeText = (CharSequence)gameType;
            // getUiContext returns "" rather than null, so the emptiness test is what decides
            // whether game_type is added.
            if(gameTypeText != null && gameTypeText.length() != 0) {
                playStoreUrl = playStoreUrl + "%26game_type%3D" + gameType;
            }

            // The link is joined straight onto the message text. When a link does exist, it
            // reaches the text through the model's message or after the resource message above.
            text = text + playStoreUrl;
        }

        // ShareCompat builds an ACTION_SEND intent that carries the final text as plain text.
        Intent intent = ShareCompat.IntentBuilder.from((Activity)this).setType("text/plain").setText((CharSequence)text).getIntent();
        if(this.shareToWhatsapp) {
            // With the package set, only WhatsApp can take the intent, so resolveActivity below
            // returns null when it is not installed.
            intent.setPackage("com.whatsapp");
        }

        // Resolving first keeps startActivity from being called with no handler; the two failure
        // cases show different toasts.
        if(intent.resolveActivity(this.getPackageManager()) != null) {
            this.startActivity(intent);
        }
        else if(this.shareToWhatsapp) {
            ExtensionsKt.showToast(this, "Whatsapp is not available on your device", 0, 2, null);
        }
        else {
            ExtensionsKt.showToast(this, "App not available", 0, 2, null);
        }
    }

    private final void observeReport() {
        Patch patch = EvdezoCrashReporter.getPatch(GameReportActivity.class, "l", null);
        if(patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }

        ResultPresenter presenter = this.getViewModel();
        if(presenter == null) {
            return;
        }

        MutableLiveData<GameReportResponse> reportViewModel = presenter.getReport();
        if(reportViewModel == null) {
            return;
        }

        reportViewModel.observe((LifecycleOwner) this, new Observer() {
            @Override
            public void onChanged(Object value) {
                // Keyed by this observer's own class, so it cannot match a patch written for the
                // activity's methods.
                Patch patch = EvdezoCrashReporter.getPatch(this.getClass(), "a", Object.class);
                if(patch == null || patch.callSuper()) {
                    this.onReportChanged((GameReportResponse)value);
                }
                else {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{value}).toPatchJoinPoint());
                }
            }

            public final void onReportChanged(GameReportResponse report) {
                Patch patch = EvdezoCrashReporter.getPatch(this.getClass(), "a", GameReportResponse.class);
                if(patch == null || patch.callSuper()) {
                    // The wheel is hidden for every value, null included, so a null report does
                    // not leave it spinning; applyReport runs only with a report.
                    GameReportActivity.callHideProgress(GameReportActivity.this);
                    if(report != null) {
                        GameReportActivity.this.applyReport(report);
                    }
                }
                else {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{report}).toPatchJoinPoint());
                }
            }
        });
    }

    private final void observeResult() {
        Patch patch = EvdezoCrashReporter.getPatch(GameReportActivity.class, "m", null);
        if(patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }

        ResultPresenter presenter = this.getViewModel();
        if(presenter == null) {
            return;
        }

        MutableLiveData<GameOutcome> result = presenter.getResult();
        if(result == null) {
            return;
        }

        result.observe((LifecycleOwner) this, new Observer() {
            @Override
            public void onChanged(Object value) {
                Patch patch = EvdezoCrashReporter.getPatch(this.getClass(), "a", Object.class);
                if(patch == null || patch.callSuper()) {
                    this.onResultChanged((GameOutcome)value);
                }
                else {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{value}).toPatchJoinPoint());
                }
            }

            public final void onResultChanged(GameOutcome challengeStatus) {
                Patch patch = EvdezoCrashReporter.getPatch(this.getClass(), "a", GameOutcome.class);
                if(patch == null || patch.callSuper()) {
                    // Null outcomes are ignored because showChallengeStatus switches on the enum
                    // and needs a value.
                    if(challengeStatus != null) {
                        GameReportActivity.this.showChallengeStatus(challengeStatus);
                    }
                }
                else {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{challengeStatus}).toPatchJoinPoint());
                }
            }
        });
    }

    private final void observeMessage() {
        Patch patch = EvdezoCrashReporter.getPatch(GameReportActivity.class, "n", null);
        if(patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }

        ResultPresenter presenter = this.getViewModel();
        if(presenter == null) {
            return;
        }

        MutableLiveData<String> message = presenter.getMessage();
        if(message == null) {
            return;
        }

        message.observe((LifecycleOwner) this, new Observer() {
            @Override
            public void onChanged(Object value) {
                Patch patch = EvdezoCrashReporter.getPatch(this.getClass(), "a", Object.class);
                if(patch == null || patch.callSuper()) {
                    this.onMessageChanged((String)value);
                }
                else {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{value}).toPatchJoinPoint());
                }
            }

            public final void onMessageChanged(String message) {
                Patch patch = EvdezoCrashReporter.getPatch(this.getClass(), "a", String.class);
                if(patch == null || patch.callSuper()) {
                    // Any non-null message ends the screen, whatever its text.
                    if(message != null) {
                        GameReportActivity.callFinishOnMessage(GameReportActivity.this, message);
                    }
                }
                else {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{message}).toPatchJoinPoint());
                }
            }
        });
    }

    private final void observeOpponent() {
        Patch patch = EvdezoCrashReporter.getPatch(GameReportActivity.class, "v", null);
        if(patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }

        ResultPresenter presenter = this.getViewModel();
        if(presenter == null) {
            return;
        }

        // Values from the presenter's losers LiveData go to the opponent slot; winners, observed
        // below, go to the self slot.
        MutableLiveData<GameUser> losers = presenter.getLosers();
        if(losers == null) {
            return;
        }

        losers.observe((LifecycleOwner) this, new Observer() {
            @Override
            public void onChanged(Object value) {
                Patch patch = EvdezoCrashReporter.getPatch(this.getClass(), "a", Object.class);
                if(patch == null || patch.callSuper()) {
                    this.onLoserChanged((GameUser)value);
                }
                else {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{value}).toPatchJoinPoint());
                }
            }

            public final void onLoserChanged(GameUser loser) {
                Patch patch = EvdezoCrashReporter.getPatch(this.getClass(), "a", GameUser.class);
                if(patch == null || patch.callSuper()) {
                    if(loser != null) {
                        GameReportActivity.callShowOpponent(GameReportActivity.this, loser);
                    }
                }
                else {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{loser}).toPatchJoinPoint());
                }
            }
        });
    }

    private final void observeSelf() {
        Patch patch = EvdezoCrashReporter.getPatch(GameReportActivity.class, "w", null);
        if(patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }

        ResultPresenter presenter = this.getViewModel();
        if(presenter == null) {
            return;
        }

        MutableLiveData<GameUser> winners = presenter.getWinners();
        if(winners == null) {
            return;
        }

        winners.observe((LifecycleOwner) this, new Observer() {
            @Override
            public void onChanged(Object value) {
                Patch patch = EvdezoCrashReporter.getPatch(this.getClass(), "a", Object.class);
                if(patch == null || patch.callSuper()) {
                    this.onWinnerChanged((GameUser)value);
                }
                else {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{value}).toPatchJoinPoint());
                }
            }

            public final void onWinnerChanged(GameUser winner) {
                Patch patch = EvdezoCrashReporter.getPatch(this.getClass(), "a", GameUser.class);
                if(patch == null || patch.callSuper()) {
                    // Only non-null winners reach showSelf, which reads the user's photo sizes
                    // without a null check on the user.
                    if(winner != null) {
                        GameReportActivity.callShowSelf(GameReportActivity.this, winner);
                    }
                }
                else {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{winner}).toPatchJoinPoint());
                }
            }
        });
    }

    /**
     * Fills the screen from a loaded response. It reads data, game, state and stats without
     * checks, so it expects all of them present; it is public and also runs outside the observer.
     */
    public final void applyReport(GameReportResponse report) {
        Patch patch = EvdezoCrashReporter.getPatch(GameReportActivity.class, "a", GameReportResponse.class);
        if(patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{report}).toPatchJoinPoint());
            return;
        }

        // The title comes from the "game" extra when present, otherwise from the fixed subject
        // string; both header copies get the same title-cased text.
        if(this.getIntent().hasExtra("game")) {
            String gameName = this.getIntent().getStringExtra("game");
            TextViewPlus chapterNameExpand = (TextViewPlus)this.findCachedView(R.id.chapter_name_expand);
            chapterNameExpand.setText((CharSequence)StringUtils.toTitle(gameName));
            TextViewPlus chapterNameHead = (TextViewPlus)this.findCachedView(R.id.chapter_name_head);
            chapterNameHead.setText((CharSequence)StringUtils.toTitle(gameName));
        }
        else {
            TextViewPlus chapterNameExpand = (TextViewPlus)this.findCachedView(R.id.chapter_name_expand);
            chapterNameExpand.setText((CharSequence)StringUtils.toTitle(this.getString(R.string.vocab_challenge_subject)));
            TextViewPlus chapterNameHead = (TextViewPlus)this.findCachedView(R.id.chapter_name_head);
            chapterNameHead.setText((CharSequence)StringUtils.toTitle(this.getString(R.string.vocab_challenge_subject)));
        }

        String state = report.getData().getGame().getState();
        // The first comparison ignores case and the second is exact; a match shows the fixed
        // "(Challenge Disconnected)" line, and nothing hides it again for a later report.
        if(StringsKt.equals(state, "network_disconnected", true) || state.equals("user_surrendered")) {
            drarorex.library.TextView.TextViewPlus tvChallengeStatusMsg = (drarorex.library.TextView.TextViewPlus)this.findCachedView(R.id.tv_challenge_status_msg);
            tvChallengeStatusMsg.setVisibility(View.VISIBLE);
            tvChallengeStatusMsg = (drarorex.library.TextView.TextViewPlus)this.findCachedView(R.id.tv_challenge_status_msg);
            tvChallengeStatusMsg.setText((CharSequence)"(Challenge Disconnected)");
        }

        ChallengeReportAdapter adapter = this.challengeReportAdapter;
        if(adapter != null) {
            // Replaces all grid items with the six tiles built from this report's stats.
            adapter.setItems(this.buildReportItems(report.getData().getStats()));
        }

        ResultPresenter presenter = this.getViewModel();
        if(presenter != null) {
            // Players and outcome are not drawn here; this screen draws them only from the
            // presenter's result, winners and losers values.
            presenter.showResults(report.getData().getGame().getParticipants(), report.getData().getGame().getWinner());
        }

        // The report observer has already hidden the wheel; hiding it again keeps this method
        // complete when it is called directly.
        this.hideProgress();
    }

    private final void finishOnMessage(String message) {
        Patch patch = EvdezoCrashReporter.getPatch(GameReportActivity.class, "a", String.class);
        if(patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{message}).toPatchJoinPoint());
            return;
        }

        // The message text is not shown; only the wheel is hidden before the activity finishes.
        hideProgress();
        finish();
    }

    private final void showSelf(GameUser user) {
        Patch patch = EvdezoCrashReporter.getPatch(GameReportActivity.class, "a", GameUser.class);
        if(patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{user}).toPatchJoinPoint());
            return;
        }

        ((TextViewPlus)this.findCachedView(R.id.self_name)).setText((CharSequence)this.getString(R.string.you));
        ImageLoader loader = this.imageLoader;
        AppCompatImageView selfImg = (AppCompatImageView)this.findCachedView(R.id.self_img);
        PhotoUrlSizes photoUrlSizes = user.getPhotoUrlSizes();
        // Uses the 64-size photo URL, passing null when the user has no photo sizes, with its own
        // placeholder drawable.
        loader.loadWithPlaceholder(selfImg, photoUrlSizes != null ? photoUrlSizes.getUrl64() : null, R.drawable.ic_live_challenge_player);
    }

    private final void showOpponent(GameUser user) {
        Patch patch = EvdezoCrashReporter.getPatch(GameReportActivity.class, "b", GameUser.class);
        if(patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{user}).toPatchJoinPoint());
            return;
        }

        ((TextViewPlus)this.findCachedView(R.id.opponent_name)).setText((CharSequence)user.getName());
        ImageLoader loader = this.imageLoader;
        AppCompatImageView opponentImg = (AppCompatImageView)this.findCachedView(R.id.opponent_img);
        PhotoUrlSizes opponentPhotoSizes = user.getPhotoUrlSizes();
        loader.loadWithPlaceholder(opponentImg, opponentPhotoSizes != null ? opponentPhotoSizes.getUrl64() : null, R.drawable.ic_live_challenge_player_2);
    }

    private final void setupCollapsingHeader() {
        Patch patch = EvdezoCrashReporter.getPatch(GameReportActivity.class, "x", null);
        if(patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }

        ((AppBarLayout)this.findCachedView(R.id.appbar)).addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
                Patch patch = EvdezoCrashReporter.getPatch(this.getClass(), "onOffsetChanged", AppBarLayout.class, int.class);
                if(patch != null && !patch.callSuper()) {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{appBarLayout, Integer.valueOf(offset)}).toPatchJoinPoint());
                    return;
                }

                // Fade the expanded title out as the app bar collapses.
                float total = (float)Math.abs(offset) / (appBarLayout != null ? appBarLayout.getTotalScrollRange() : 1);
                ConstraintLayout titleExpandLayout = (ConstraintLayout)GameReportActivity.this.findCachedView(R.id.title_expand_layout);
                float alpha = 1 - total;
                titleExpandLayout.setAlpha(alpha);
                // Exactly zero is reached only at full collapse, where the offset equals minus the
                // scroll range; any partial scroll keeps the collapsed title and head hidden.
                if(alpha == 0.0F) {
                    TextViewPlus titleCollapse = (TextViewPlus)GameReportActivity.this.findCachedView(R.id.title_collapse);
                    titleCollapse.setVisibility(View.VISIBLE);
                    TextViewPlus chapterNameHead = (TextViewPlus)GameReportActivity.this.findCachedView(R.id.chapter_name_head);
                    chapterNameHead.setVisibility(View.VISIBLE);
                }
                else {
                    TextViewPlus titleCollapse = (TextViewPlus)GameReportActivity.this.findCachedView(R.id.title_collapse);
                    titleCollapse.setVisibility(View.GONE);
                    TextViewPlus chapterNameHead = (TextViewPlus)GameReportActivity.this.findCachedView(R.id.chapter_name_head);
                    chapterNameHead.setVisibility(View.GONE);
                    TextViewPlus chapterNameExpand = (TextViewPlus)GameReportActivity.this.findCachedView(R.id.chapter_name_expand);
                    // Only this branch touches chapter_name_expand; the collapsed branch leaves
                    // its visibility as it was.
                    chapterNameExpand.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Loads the circle shape and tints it with a color resource id. SRC_IN keeps the shape's alpha
     * and replaces its colour, so the result is a circle in that colour, or null when the drawable
     * cannot be loaded.
     */
    private final Drawable tintedCircle(int color) {
        Patch patch = EvdezoCrashReporter.getPatch(GameReportActivity.class, "c", int.class);
        if(patch != null && !patch.callSuper()) {
            return (Drawable)patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{Integer.valueOf(color)}).toPatchJoinPoint());
        }

        Context context = (Context)this;
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.shape_circle_black_transparant);
        if(drawable != null) {
            drawable.setColorFilter(ContextCompat.getColor(context, color), PorterDuff.Mode.SRC_IN);
        }

        return drawable;
    }

    private final void showProgress() {
        Patch patch = EvdezoCrashReporter.getPatch(GameReportActivity.class, "y", null);
        if(patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }

        // The full-screen wheel is a ProgressWheel, unlike the ProgressBar sharingProgress used
        // while waiting to share.
        ProgressWheel progressBar = (ProgressWheel)this.findCachedView(R.id.progressBar);
        progressBar.setVisibility(View.VISIBLE);
    }

    private final void hideProgress() {
        Patch patch = EvdezoCrashReporter.getPatch(GameReportActivity.class, "z", null);
        if(patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }

        ProgressWheel progressBar = (ProgressWheel)this.findCachedView(R.id.progressBar);
        progressBar.setVisibility(View.GONE);
    }

    /**
     * Colours avatars and status text by outcome. WIN gives self a green circle with the winner
     * badge and the opponent red; LOSE mirrors it; DRAW gives both blue and no badges.
     */
    public final void showChallengeStatus(GameOutcome challengeStatus) {
        Patch patch = EvdezoCrashReporter.getPatch(GameReportActivity.class, "a", GameOutcome.class);
        if(patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{challengeStatus}).toPatchJoinPoint());
            return;
        }

        String status;
        switch(challengeStatus) {
            case WIN: {
                ((drarorex.library.TextView.TextViewPlus)this.findCachedView(R.id.tv_challenge_status)).setTextColor(ContextCompat.getColor((Context)this, R.color.blue_challenges));
                AppCompatImageView selfImg = (AppCompatImageView)this.findCachedView(R.id.self_img);
                selfImg.setBackground(this.greenCircle());
                AppCompatImageView icSelfWinner = (AppCompatImageView)this.findCachedView(R.id.ic_self_winner);
                icSelfWinner.setVisibility(View.VISIBLE);
                AppCompatImageView opponentImg = (AppCompatImageView)this.findCachedView(R.id.opponent_img);
                opponentImg.setBackground(this.redCircle());
                AppCompatImageView icOpponentWinner = (AppCompatImageView)this.findCachedView(R.id.ic_opponent_winner);
                icOpponentWinner.setVisibility(View.GONE);
                status = this.getResources().getString(R.string.live_challenge_status_won);
                break;
            }
            case LOSE: {
                ((drarorex.library.TextView.TextViewPlus)this.findCachedView(R.id.tv_challenge_status)).setTextColor(ContextCompat.getColor((Context)this, R.color.red));
                AppCompatImageView selfImg2 = (AppCompatImageView)this.findCachedView(R.id.self_img);
                selfImg2.setBackground(this.redCircle());
                AppCompatImageView icSelfWinner2 = (AppCompatImageView)this.findCachedView(R.id.ic_self_winner);
                icSelfWinner2.setVisibility(View.GONE);
                AppCompatImageView opponentImg2 = (AppCompatImageView)this.findCachedView(R.id.opponent_img);
                opponentImg2.setBackground(this.greenCircle());
                AppCompatImageView icOpponentWinner2 = (AppCompatImageView)this.findCachedView(R.id.ic_opponent_winner);
                icOpponentWinner2.setVisibility(View.VISIBLE);
                status = this.getResources().getString(R.string.live_challenge_status_lost);
                break;
            }
            case DRAW: {
                ((drarorex.library.TextView.TextViewPlus)this.findCachedView(R.id.tv_challenge_status)).setTextColor(ContextCompat.getColor((Context)this, R.color._616161));
                AppCompatImageView selfImg3 = (AppCompatImageView)this.findCachedView(R.id.self_img);
                selfImg3.setBackground(this.blueCircle());
                AppCompatImageView icSelfWinner3 = (AppCompatImageView)this.findCachedView(R.id.ic_self_winner);
                icSelfWinner3.setVisibility(View.GONE);
                AppCompatImageView opponentImg3 = (AppCompatImageView)this.findCachedView(R.id.opponent_img);
                opponentImg3.setBackground(this.blueCircle());
                AppCompatImageView icOpponentWinner3 = (AppCompatImageView)this.findCachedView(R.id.ic_opponent_winner);
                icOpponentWinner3.setVisibility(View.GONE);
                status = this.getResources().getString(R.string.live_challenge_status_draw);
                break;
            }
            default:
                // Any other constant leaves colours and badges as they were and clears the status
                // text, yet the card is still shown below.
                status = "";
                break;
        }

        drarorex.library.TextView.TextViewPlus tvChallengeStatus = (drarorex.library.TextView.TextViewPlus)this.findCachedView(R.id.tv_challenge_status);
        tvChallengeStatus.setText((CharSequence)status);
        ConstraintLayout layoutCard = (ConstraintLayout)this.findCachedView(R.id.layout_card_bg);
        // The outcome card becomes visible only here, once an outcome has been applied.
        layoutCard.setVisibility(View.VISIBLE);
    }

    /**
     * Builds six tiles in fixed order: marks, attempted, time taken, average speed, accuracy,
     * correct. Example: score 8 with total 10 gives value "8" and a subtitle of the backslash
     * string, a space and "10".
     */
    private final List<ReportItem> buildReportItems(Stats2 userStats) {
        Patch patch = EvdezoCrashReporter.getPatch(GameReportActivity.class, "a", Stats2.class);
        if(patch != null && !patch.callSuper()) {
            return (List)patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{userStats}).toPatchJoinPoint());
        }

        ArrayList<ReportItem> reports = new ArrayList<>();
        ReportItem.Builder builder1 = new ReportItem.Builder().setTitle(this.getString(R.string.report_overview_marks_title)).setValue(String.valueOf(userStats.getScore()));
        // The total score uses %s, so any type prints; both question-count subtitles use %d, which
        // needs getTotalQuestion to return an integral value.
        String marksSubtitle = String.format(Locale.getDefault(), "%s %s", this.getString(R.string.backslash), userStats.getTotalScore());
        ReportItem marks = builder1.setSubtitle(marksSubtitle).setIcon(R.drawable.ic_marks_overview).build();
        ReportItem.Builder builder2 = new ReportItem.Builder().setTitle(this.getString(R.string.report_overview_attempted_title)).setValue(String.valueOf(userStats.getAttemptedQuestions()));
        String attemptedSubtitle = String.format(Locale.getDefault(), "%s %d", this.getString(R.string.backslash), userStats.getTotalQuestion());
        ReportItem attempted = builder2.setSubtitle(attemptedSubtitle).setIcon(R.drawable.ic_ques_attempted).build();
        // Time taken shows the raw total time with no subtitle, so any unit formatting has to come
        // from Stats2.
        ReportItem timeTaken = new ReportItem.Builder().setTitle(this.getString(R.string.report_overview_time_taken_title)).setValue(String.valueOf(userStats.getTotalTime())).setSubtitle(null).setIcon(R.drawable.ic_time_taken).build();
        ReportItem.Builder builder3 = new ReportItem.Builder().setTitle(this.getString(R.string.report_overview_avg_speed_title));
        String avgSpeedValue = String.format(Locale.getDefault(), "%s", userStats.getQuestionsPerHour());
        // The average-speed subtitle joins two strings with nothing between them, so any spacing
        // has to come from the resources.
        ReportItem avgSpeed = builder3.setValue(avgSpeedValue).setSubtitle(this.getString(R.string.report_overview_avg_speed_title_metric) + this.getString(R.string.report_overview_avg_speed_metric)).setIcon(R.drawable.ic_avg_speed).build();
        // The accuracy subtitle starts with a space so the metric does not touch the number.
        ReportItem accuracy = new ReportItem.Builder().setTitle(this.getString(R.string.report_overview_accuracy_title)).setValue(String.valueOf(userStats.getAccuracy())).setSubtitle(" " + this.getString(R.string.report_overview_accuracy_metric)).setIcon(R.drawable.ic_accuracy).build();
        ReportItem.Builder builder5 = new ReportItem.Builder().setTitle(this.getString(R.string.correct)).setValue(String.valueOf(userStats.getCorrectQuestions()));
        String correctSubtitle = String.format(Locale.getDefault(), "%s %d", this.getString(R.string.backslash), userStats.getTotalQuestion());
        ReportItem correct = builder5.setSubtitle(correctSubtitle).setIcon(R.drawable.ic_correct_answers).build();
        reports.add(marks);
        reports.add(attempted);
        reports.add(timeTaken);
        reports.add(avgSpeed);
        reports.add(accuracy);
        reports.add(correct);
        return (List)reports;
    }

    private final Drawable greenCircle() {
        Patch patch = EvdezoCrashReporter.getPatch(GameReportActivity.class, "A", null);
        if(patch != null && !patch.callSuper()) {
            return (Drawable)patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }

        // green, red and blue circles are thin wrappers over tintedCircle; each call loads its own
        // drawable, so the self and opponent backgrounds are separate objects.
        return this.tintedCircle(R.color.green);
    }

    private final Drawable redCircle() {
        Patch patch = EvdezoCrashReporter.getPatch(GameReportActivity.class, "B", null);
        if(patch != null && !patch.callSuper()) {
            return (Drawable)patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }

        return this.tintedCircle(R.color.red);
    }

    private final Drawable blueCircle() {
        Patch patch = EvdezoCrashReporter.getPatch(GameReportActivity.class, "C", null);
        if(patch != null && !patch.callSuper()) {
            return (Drawable)patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }

        return this.tintedCircle(R.color.blue);
    }

    private final String getReportScreenName() {
        Patch patch = EvdezoCrashReporter.getPatch(GameReportActivity.class, "e", null);
        if(patch != null && !patch.callSuper()) {
            return (String)patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }

        // A fixed screen name shared by the view and tap events on the share path.
        return "game-report";
    }

    @Override
    public View findCachedView(int id) {
        Patch patch = EvdezoCrashReporter.getPatch(GameReportActivity.class, "a", int.class);
        if(patch != null) {
            // When patched with callSuper() true, the parent's findCachedView is used and this
            // cache is bypassed.
            return (View)(!patch.callSuper()
                    ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{Integer.valueOf(id)}).toPatchJoinPoint())
                    : super.findCachedView(id));
        }

        if(this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        // A null result is stored too, but get then returns null again, so a missing id is looked
        // up on every call; a found view comes from the map from then on.
        View view = (View)this.viewCache.get(Integer.valueOf(id));
        if(view == null) {
            view = this.findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }

        return view;
    }
}
