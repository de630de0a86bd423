/*
 * Lets the user pick a subject or a game for a challenge against an opponent passed in as JSON,
 * then hands off to the matching opponent-finding screen and closes. onCreate builds the view
 * model, starts its refresh, subscribes to its error, subjects, game-card and user streams, reads
 * the opponent from the intent and puts a shimmer adapter on both lists. Each stream reaches a
 * private handler through a static bridge: subjects and games replace the shimmer with real
 * adapters or an empty message, the user stream fills currentUser, and errors show a retry panel
 * or a toast. A tapped row is resolved from its position to an item, logged, and turned into two
 * players built from currentUser and opponentUser before the next screen starts.
 */
package ixvirio.togyah.app.challengeGame.userVsUser.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import kotlin.jvm.internal.DefaultConstructorMarker;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.challengeGame.games.model.GameUser;
import ixvirio.togyah.app.challengeGame.games.ui.FindGameOpponentActivity;
import ixvirio.togyah.app.challengeGame.liveChallenge.activities.FindOpponentActivity;
import ixvirio.togyah.app.challengeGame.liveChallenge.model.Subject2;
import ixvirio.togyah.app.challengeGame.liveChallenge.model.User2;
import ixvirio.togyah.app.challengeGame.userVsUser.data.model.OnlineUser;
import ixvirio.togyah.app.challengeGame.userVsUser.friends.UserVsUserViewModel;
import ixvirio.togyah.app.challengeGame.userVsUser.ui.adapter.GameTypeAdapter;
import ixvirio.togyah.app.challengeGame.userVsUser.ui.adapter.GameTypeAdapter2;
import ixvirio.togyah.app.challengeGame.userVsUser.ui.adapter.ShimmerLoaderAdapter;
import ixvirio.togyah.app.dashboard.leaderboard.models.PhotoUrlSizes;
import ixvirio.togyah.app.newDesign.home.models.Subject;
import ixvirio.togyah.app.newDesign.tests.models.GameCard;
import ixvirio.togyah.app.newDesign.utils.OnPageChangedListener;
import ixvirio.togyah.app.newDesign.widgets.ErrorCaseViewV2;
import drarorex.library.TextView.TextViewPlus;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

import drarorex.library.base.BaseViewModel;
import drarorex.library.base.ViewModelActivity;
import drarorex.library.data.preferences.PreferenceDataHelper;
import drarorex.library.onboarding.models.User;
import drarorex.library.utils.IconUrls;
import drarorex.library.utils.ImageLoader;
import drarorex.library.utils.ResourcesProvider;
import drarorex.library.utils.animation.ExtensionsKt;

/**
 * Every non-trivial method first asks EvdezoCrashReporter for a patch keyed by class, method key
 * and parameter types. If a patch exists and does not ask for the super call, the patch runs in
 * place of the body and the original code is skipped.
 */
@EvdezoInclude
public final class GameTypeChooserActivity extends ViewModelActivity<UserVsUserViewModel> {
    /**
     * Id-to-view cache used by findCachedView; it stays null until the first lookup creates it.
     */
    private HashMap _$_findViewCache;
    /**
     * One shimmer adapter object is shared by both lists while they load. showSubjects and
     * showGames each replace only their own list's adapter, so one list can keep the shimmer while
     * the other already shows data.
     */
    private final ShimmerLoaderAdapter loadingAdapter = new ShimmerLoaderAdapter("loading-type-game");

    /**
     * Read by handleSubjectSelected to get the challenge type, so it must be assigned before the
     * user can tap a subject.
     */
    public PreferenceDataHelper preferenceDataHelper;
    /**
     * Rebuilt by handleUser each time the user stream emits, so the latest user wins. It stays
     * null until that stream emits; the two game-launch paths then fall back to the name "You" and
     * id 0, while sendSubjectInvite passes the null on unchanged.
     */
    private User2 currentUser;
    /**
     * Decoded once in readOpponentUser from the "user" extra. It stays null when the extra is
     * missing, which makes handleSubjectSelected close the screen instead of starting anything.
     */
    private OnlineUser opponentUser;
    /**
     * Passed to ViewModelProviders in onCreate, so it must already be assigned when that call
     * runs.
     */
    public ViewModelProvider.Factory viewModelFactory;
    /**
     * Holds startActivity, the entry point that writes the "user" extra this activity reads back
     * in readOpponentUser.
     */
    public static final GameTypeChooserActivity.Companion Companion = new GameTypeChooserActivity.Companion(
            (DefaultConstructorMarker) null);

    /**
     * Static bridge that lets the retry listener inside showError reach the view model of the
     * given activity. Patches are looked up by key plus parameter types, and several members share
     * the key "a". Each one is told apart only by its class list, so a new member that uses "a"
     * needs a type list that no other member uses.
     */
    public static final UserVsUserViewModel access$getViewModel$p(GameTypeChooserActivity activity) {
        Patch patch = EvdezoCrashReporter.getPatch(GameTypeChooserActivity.class, "a", GameTypeChooserActivity.class);
        if (patch != null && !patch.callSuper()) {
            return (UserVsUserViewModel) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                    .setTarget(GameTypeChooserActivity.class).setArguments(new Object[]{activity}).toPatchJoinPoint());
        }
        // Returns the view model that onCreate stored through setViewModel.
        return activity.getViewModel();
    }

    /**
     * Called from the subject row listener in showSubjects, which has already bounds-checked the
     * position, so the subject here is a real list element.
     */
    public static final void access$handleSubjectSelected(GameTypeChooserActivity activity, Subject2 subject) {
        Patch patch = EvdezoCrashReporter.getPatch(GameTypeChooserActivity.class, "a", GameTypeChooserActivity.class,
                Subject2.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(GameTypeChooserActivity.class)
                    .setArguments(new Object[]{activity, subject}).toPatchJoinPoint());
            return;
        }
        activity.handleSubjectSelected(subject);
    }

    /**
     * Called from the game row listener in showGames after its bounds check, so the card is one of
     * the displayed cards.
     */
    public static final void access$handleGameSelected(GameTypeChooserActivity activity, GameCard game) {
        Patch patch = EvdezoCrashReporter.getPatch(GameTypeChooserActivity.class, "a", GameTypeChooserActivity.class,
                GameCard.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(GameTypeChooserActivity.class)
                    .setArguments(new Object[]{activity, game}).toPatchJoinPoint());
            return;
        }
        activity.handleGameSelected(game);
    }

    /**
     * Called by the error observer with the raw string, which may be null. handleError then
     * decides between the retry panel and a toast.
     */
    public static final void access$handleError(GameTypeChooserActivity activity, String error) {
        Patch patch = EvdezoCrashReporter.getPatch(GameTypeChooserActivity.class, "a", GameTypeChooserActivity.class,
                String.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(GameTypeChooserActivity.class)
                    .setArguments(new Object[]{activity, error}).toPatchJoinPoint());
            return;
        }
        activity.handleError(error);
    }

    /**
     * Called by the subjects observer with the list as emitted, which may be null or empty;
     * showSubjects treats both the same.
     */
    public static final void access$showSubjects(GameTypeChooserActivity activity, ArrayList subjects) {
        Patch patch = EvdezoCrashReporter.getPatch(GameTypeChooserActivity.class, "a", GameTypeChooserActivity.class,
                ArrayList.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(GameTypeChooserActivity.class)
                    .setArguments(new Object[]{activity, subjects}).toPatchJoinPoint());
            return;
        }
        activity.showSubjects(subjects);
    }

    /**
     * Called by the user observer; the user may be null, and handleUser then stores a User2 with a
     * null id and name.
     */
    public static final void access$handleUser(GameTypeChooserActivity activity, User user) {
        Patch patch = EvdezoCrashReporter.getPatch(GameTypeChooserActivity.class, "a", GameTypeChooserActivity.class,
                User.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(GameTypeChooserActivity.class)
                    .setArguments(new Object[]{activity, user}).toPatchJoinPoint());
            return;
        }
        activity.handleUser(user);
    }

    public static final void access$showGames(GameTypeChooserActivity activity, ArrayList games) {
        // Uses the key "b" because "a" with an ArrayList argument already identifies the subjects
        // bridge; showGames itself also uses "b" for the same reason.
        Patch patch = EvdezoCrashReporter.getPatch(GameTypeChooserActivity.class, "b", GameTypeChooserActivity.class,
                ArrayList.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(GameTypeChooserActivity.class)
                    .setArguments(new Object[]{activity, games}).toPatchJoinPoint());
            return;
        }
        activity.showGames(games);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // When a patch asks for the super call, only super.onCreate runs here. Layout, view model,
        // observers, opponent parsing and view setup are all skipped and left to the patch.
        Patch patch = EvdezoCrashReporter.getPatch(GameTypeChooserActivity.class, "onCreate", Bundle.class);
        if (patch != null) {
            if (!patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{savedInstanceState})
                        .toPatchJoinPoint());
                return;
            } else {
                super.onCreate(savedInstanceState);
            }
        } else {
            super.onCreate(savedInstanceState);
            // The content view must be set before setupViews calls findCachedView, or every lookup
            // returns null.
            this.setContentView(R.layout.activity_game_type_chooser);
            ExtensionsKt.setStatusBarColor(this, R.color.live_challenge_status_bar);
            // ViewModelProviders keeps one view model per activity and hands back the same
            // instance after a configuration change, so a rotation reuses it instead of building a
            // fresh one from the factory.
            ViewModel model = ViewModelProviders
                    .of((FragmentActivity) this, this.viewModelFactory)
                    .get(UserVsUserViewModel.class);
            this.setViewModel((UserVsUserViewModel) model);
            UserVsUserViewModel viewModel = this.getViewModel();
            // refresh runs before the observers are attached. LiveData hands its latest value to
            // an observer once that observer becomes active, so results set during or after
            // refresh are still delivered.
            viewModel.refresh();
            // The observers are tied to this activity's lifecycle, which is only CREATED at this
            // point, so none fires before onStart. That lets readOpponentUser and setupViews
            // finish first, and the shimmer adapters are in place before any list data replaces
            // them.
            this.observeViewModel();
            // Must run before any row can be tapped, because both tap paths read opponentUser.
            this.readOpponentUser();
            this.setupViews();
        }
    }

    /**
     * Decodes the opponent written by Companion.startActivity. A missing extra leaves opponentUser
     * null. A present but malformed JSON string makes Gson throw, and the exception leaves
     * onCreate.
     */
    private final void readOpponentUser() {
        Patch patch = EvdezoCrashReporter.getPatch(GameTypeChooserActivity.class, "d", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(
                    new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                            .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0])
                            .toPatchJoinPoint());
        } else {
            if (this.getIntent().hasExtra("user")) {
                this.opponentUser = new Gson().fromJson(this.getIntent().getStringExtra("user"), OnlineUser.class);
            }
        }
    }

    /**
     * Sets the fixed titles, wires the back arrow, and gives both lists a vertical
     * LinearLayoutManager with the shared shimmer adapter until data arrives.
     */
    private final void setupViews() {
        Patch patch = EvdezoCrashReporter.getPatch(GameTypeChooserActivity.class, "e", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(
                    new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                            .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0])
                            .toPatchJoinPoint());
        } else {
            TextViewPlus titleView = (TextViewPlus) this.findCachedView(R.id.tv_title);
            titleView.setText("Select Subject or Game");
            View gamesView = this.findCachedView(R.id.games_view);
            // The same ids type_title, recycler and no_item_tv exist inside both containers, so
            // they are looked up inside each container. An activity-wide lookup returns only the
            // first match in the hierarchy.
            TextViewPlus gamesTitle = (TextViewPlus) gamesView.findViewById(R.id.type_title);
            gamesTitle.setText("Games");
            View subjectsView = this.findCachedView(R.id.subjects_view);
            TextViewPlus subjectsTitle = (TextViewPlus) subjectsView.findViewById(R.id.type_title);
            subjectsTitle.setText("Select Subject");
            ((AppCompatImageView) this.findCachedView(R.id.back_arrow))
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View view) {
                            // The listener looks up its patch by its own anonymous class, not by
                            // the activity class, so its "onClick" key cannot clash with the
                            // activity's own members.
                            Patch patch = EvdezoCrashReporter.getPatch(getClass(), "onClick", View.class);
                            if (patch != null && !patch.callSuper()) {
                                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                                        .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{view})
                                        .toPatchJoinPoint());
                            } else {
                                // The back arrow only closes the screen; nothing is returned to
                                // the caller.
                                GameTypeChooserActivity.this.finish();
                            }
                        }
                    });
            RecyclerView subjectsRecycler = (RecyclerView) this.findCachedView(R.id.subjects_view)
                    .findViewById(R.id.recycler);
            Context context = (Context) this;
            // Each list gets its own layout manager, because a RecyclerView layout manager can be
            // attached to only one list at a time.
            subjectsRecycler.setLayoutManager((RecyclerView.LayoutManager) new LinearLayoutManager(context));
            // Both lists point at the same shimmer adapter object until showSubjects or showGames
            // installs a real adapter on its own list.
            subjectsRecycler.setAdapter((RecyclerView.Adapter) this.loadingAdapter);
            RecyclerView gamesRecycler = (RecyclerView) this.findCachedView(R.id.games_view)
                    .findViewById(R.id.recycler);
            gamesRecycler.setLayoutManager((RecyclerView.LayoutManager) new LinearLayoutManager(context));
            gamesRecycler.setAdapter((RecyclerView.Adapter) this.loadingAdapter);
        }
    }

    /**
     * Subscribes four observers: error, subjects, game cards and user. All are bound to this
     * activity's lifecycle, so LiveData removes them when the activity is destroyed and nothing
     * here removes them by hand.
     */
    private final void observeViewModel() {
        Patch patch = EvdezoCrashReporter.getPatch(GameTypeChooserActivity.class, "f", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(
                    new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                            .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0])
                            .toPatchJoinPoint());
        } else {
            UserVsUserViewModel viewModel = this.getViewModel();
            // With no view model set, no observer is registered and both lists keep the shimmer
            // with no way to leave it.
            if (viewModel != null) {
                GameTypeChooserActivity activity = this;
                // Each observer casts the raw Object to the expected type, passes it to a typed
                // method, and then through a static bridge into the activity. A value of another
                // type fails with ClassCastException at the cast.
                viewModel.getError().observe(activity, new Observer() {
                    @Override
                    public void onChanged(Object value) {
                        Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", Object.class);
                        if (patch != null && !patch.callSuper()) {
                            patch.apply(
                                    new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                                            .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{value})
                                            .toPatchJoinPoint());
                        } else {
                            // A null error string passes the cast and reaches handleError, which
                            // shows the generic toast for it.
                            this.onErrorChanged((String) value);
                        }
                    }

                    public final void onErrorChanged(String errorString) {
                        Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", String.class);
                        if (patch != null && !patch.callSuper()) {
                            patch.apply(
                                    new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                                            .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{errorString})
                                            .toPatchJoinPoint());
                        } else {
                            GameTypeChooserActivity.access$handleError(GameTypeChooserActivity.this, errorString);
                        }
                    }
                });
                // Subject lists pass through unchanged, null included; showSubjects decides
                // between the list and the empty message.
                viewModel.getSubjects().observe(activity, new Observer() {
                    @Override
                    public void onChanged(Object value) {
                        Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", Object.class);
                        if (patch != null && !patch.callSuper()) {
                            patch.apply(
                                    new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                                            .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{value})
                                            .toPatchJoinPoint());
                        } else {
                            this.onSubjectsChanged((ArrayList) value);
                        }
                    }

                    public final void onSubjectsChanged(ArrayList<Subject2> newSubjects) {
                        Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", ArrayList.class);
                        if (patch != null && !patch.callSuper()) {
                            patch.apply(
                                    new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                                            .setMethod(patch.getMethodForPatch()).setTarget(this)
                                            .setArguments(new Object[]{newSubjects}).toPatchJoinPoint());
                        } else {
                            GameTypeChooserActivity.access$showSubjects(GameTypeChooserActivity.this, newSubjects);
                        }
                    }
                });
                // Game-card lists pass through unchanged, null included; showGames decides between
                // the list and the empty message.
                viewModel.getGameCards().observe(activity, new Observer() {
                    @Override
                    public void onChanged(Object value) {
                        Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", Object.class);
                        if (patch != null && !patch.callSuper()) {
                            patch.apply(
                                    new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                                            .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{value})
                                            .toPatchJoinPoint());
                        } else {
                            this.onGamesChanged((ArrayList) value);
                        }
                    }

                    public final void onGamesChanged(ArrayList<GameCard> games) {
                        Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", ArrayList.class);
                        if (patch != null && !patch.callSuper()) {
                            patch.apply(
                                    new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                                            .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{games})
                                            .toPatchJoinPoint());
                        } else {
                            GameTypeChooserActivity.access$showGames(GameTypeChooserActivity.this, games);
                        }
                    }
                });
                // Every emission, including null, replaces currentUser through handleUser.
                viewModel.getUser().observe(activity, new Observer() {
                    @Override
                    public void onChanged(Object value) {
                        Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", Object.class);
                        if (patch != null && !patch.callSuper()) {
                            patch.apply(
                                    new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                                            .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{value})
                                            .toPatchJoinPoint());
                        } else {
                            this.onUserChanged((User) value);
                        }
                    }

                    public final void onUserChanged(User user) {
                        Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", User.class);
                        if (patch != null && !patch.callSuper()) {
                            patch.apply(
                                    new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                                            .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{user})
                                            .toPatchJoinPoint());
                        } else {
                            GameTypeChooserActivity.access$handleUser(GameTypeChooserActivity.this, user);
                        }
                    }
                });
            }
        }
    }

    /**
     * A null or empty list hides the subject list and shows a no-subject message. Otherwise it
     * shows the list, hides the message, and installs GameTypeAdapter2 with a listener that maps a
     * row position back to its subject.
     */
    private final void showSubjects(ArrayList<Subject2> subjects) {
        Patch patch = EvdezoCrashReporter.getPatch(GameTypeChooserActivity.class, "a", new Class[]{ArrayList.class});
        if (patch != null && !patch.callSuper()) {
            patch.apply(
                    new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                            .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{subjects})
                            .toPatchJoinPoint());
        } else {
            // Null counts as size 0, so a null list and an empty list take the same branch.
            if ((subjects != null ? subjects.size() : 0) <= 0) {
                View subjectsView = this.findCachedView(R.id.subjects_view);
                RecyclerView recycler = (RecyclerView) subjectsView.findViewById(R.id.recycler);
                ExtensionsKt.remove((View) recycler);
                // In this branch the message view is found from the activity root, not inside
                // subjects_view, so the first no_item_tv in the hierarchy is the one shown.
                TextViewPlus noItemText = (TextViewPlus) this.findCachedView(R.id.no_item_tv);
                ExtensionsKt.show((View) noItemText);
                noItemText = (TextViewPlus) this.findCachedView(R.id.no_item_tv);
                noItemText.setText("No Subject for your syllabus");
            } else {
                View subjectsView = this.findCachedView(R.id.subjects_view);
                RecyclerView recycler = (RecyclerView) subjectsView.findViewById(R.id.recycler);
                ExtensionsKt.show((View) recycler);
                TextViewPlus noItemText = (TextViewPlus) this.findCachedView(R.id.no_item_tv);
                ExtensionsKt.remove((View) noItemText);
                subjectsView = this.findCachedView(R.id.subjects_view);
                RecyclerView subjectsRecycler = (RecyclerView) subjectsView.findViewById(R.id.recycler);
                // The adapter reports positions, not items. The listener resolves each position
                // against the same list that was given to the adapter, so the two stay in step as
                // long as that list is not changed.
                OnPageChangedListener listener = new OnPageChangedListener() {
                    @Override
                    public final void onPageChanged(int position) {
                        Patch patch = EvdezoCrashReporter.getPatch(getClass(), "d_", Integer.TYPE);
                        if (patch != null && !patch.callSuper()) {
                            patch.apply(
                                    new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                                            .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{position})
                                            .toPatchJoinPoint());
                        } else {
                            // Position -1 and any position at or past the end are ignored. For
                            // three subjects, position 2 selects the third subject and position 3
                            // does nothing.
                            if (position != -1 && position < subjects.size()) {
                                GameTypeChooserActivity.access$handleSubjectSelected(GameTypeChooserActivity.this, subjects.get(position));
                            }
                        }
                    }
                };
                Context context = (Context) this;
                // A fresh ResourcesProvider, IconUrls and ImageLoader are built on every call, so
                // each new subjects emission gets a new adapter with its own helpers.
                ResourcesProvider resourcesProvider = new ResourcesProvider(context);
                IconUrls iconUrls = new IconUrls(resourcesProvider);
                ImageLoader imageLoader = new ImageLoader(context);
                subjectsRecycler.setAdapter((RecyclerView.Adapter) (new GameTypeAdapter2(subjects, listener, iconUrls,
                        imageLoader)));
            }
        }
    }

    /**
     * Turns the app user into the User2 form used by the invite and game paths. Only the id and
     * name come from the user; the other constructor arguments are fixed.
     */
    private final void handleUser(User user) {
        Patch patch = EvdezoCrashReporter.getPatch(GameTypeChooserActivity.class, "a", User.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(
                    new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                            .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{user})
                            .toPatchJoinPoint());
        } else {
            Integer userId;
            // A null user or a null id both give a null id. Integer.parseInt throws
            // NumberFormatException for a non-numeric id, and the exception leaves the observer.
            if (user != null) {
                String id = user.getId();
                if (id != null) {
                    userId = Integer.parseInt(id);
                } else {
                    userId = null;
                }
            } else {
                userId = null;
            }

            String userName = user != null ? user.getName() : null;
            // Replaces any earlier currentUser, so a later emission overwrites the one a tap would
            // otherwise use.
            currentUser = new User2(null, 0, userId, true, userName);
        }
    }

    /**
     * Mirrors showSubjects for the games list. A null or empty list shows a no-games message, and
     * otherwise GameTypeAdapter is installed with a position listener.
     */
    private final void showGames(ArrayList<GameCard> games) {
        Patch patch = EvdezoCrashReporter.getPatch(GameTypeChooserActivity.class, "b", new Class[]{ArrayList.class});
        if (patch != null && !patch.callSuper()) {
            patch.apply(
                    new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                            .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{games})
                            .toPatchJoinPoint());
        } else {
            // Null counts as size 0, so a null list and an empty list take the same branch.
            if ((games != null ? games.size() : 0) <= 0) {
                View gamesView = this.findCachedView(R.id.games_view);
                RecyclerView recycler = (RecyclerView) gamesView.findViewById(R.id.recycler);
                ExtensionsKt.remove((View) recycler);
                gamesView = this.findCachedView(R.id.games_view);
                // In this branch the empty message is taken from inside games_view, the
                // container's own copy of no_item_tv.
                TextViewPlus noItemText = (TextViewPlus) gamesView.findViewById(R.id.no_item_tv);
                ExtensionsKt.show((View) noItemText);
                gamesView = this.findCachedView(R.id.games_view);
                noItemText = (TextViewPlus) gamesView.findViewById(R.id.no_item_tv);
                noItemText.setText("You don't have any games");
            } else {
                View gamesView = this.findCachedView(R.id.games_view);
                RecyclerView recycler = (RecyclerView) gamesView.findViewById(R.id.recycler);
                ExtensionsKt.show((View) recycler);
                TextViewPlus noItemText = (TextViewPlus) this.findCachedView(R.id.no_item_tv);
                ExtensionsKt.remove((View) noItemText);
                gamesView = this.findCachedView(R.id.games_view);
                RecyclerView gamesRecycler = (RecyclerView) gamesView.findViewById(R.id.recycler);
                // The context comes from the list view itself; it is used only to build the icon
                // URL helper.
                Context context = gamesRecycler.getContext();
                ResourcesProvider resourcesProvider = new ResourcesProvider(context);
                IconUrls iconUrls = new IconUrls(resourcesProvider);
                OnPageChangedListener listener = new OnPageChangedListener() {
                    @Override
                    public final void onPageChanged(int position) {
                        Patch patch = EvdezoCrashReporter.getPatch(getClass(), "d_", Integer.TYPE);
                        if (patch != null && !patch.callSuper()) {
                            patch.apply(
                                    new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                                            .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{position})
                                            .toPatchJoinPoint());
                        } else {
                            // The same bounds rule as for subjects applies. For a single game,
                            // position 0 selects it, while -1 or 1 is ignored.
                            if (position != -1 && position < games.size()) {
                                GameTypeChooserActivity.access$handleGameSelected(GameTypeChooserActivity.this, games.get(position));
                            }
                        }
                    }
                };
                // GameTypeAdapter takes the icon helper before the listener and needs no
                // ImageLoader, unlike GameTypeAdapter2.
                gamesRecycler.setAdapter((RecyclerView.Adapter) (new GameTypeAdapter(games, iconUrls, listener)));
            }
        }
    }

    /**
     * Logs the tap and then picks the next screen by the stored challenge type: 0 and 1 send an
     * invite, 2 starts a game directly, and any other value starts nothing. This screen closes in
     * every case that reaches the switch.
     */
    private final void handleSubjectSelected(Subject2 subject) {
        Patch patch = EvdezoCrashReporter.getPatch(GameTypeChooserActivity.class, "a", Subject2.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(
                    new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                            .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{subject})
                            .toPatchJoinPoint());
        } else {
            HashMap properties = new HashMap();
            properties.put("ui_context", String.valueOf(subject.getId()));
            properties.put("ui_element_name", "subject");
            // The event is sent before the opponent check, so it is logged even when the screen
            // then closes because the opponent is missing.
            ExtensionsKt.trackEvent(this, this.getScreenName4(), "", properties);
            PreferenceDataHelper helper = this.preferenceDataHelper;
            int challengeType = helper.getChallengeType();

            // This check runs before the invite or game is started, so a missing opponent starts
            // nothing.
            if (this.opponentUser == null) {
                // With no opponent the user sees a toast and the screen closes without any invite
                // or game, because the return skips both the switch and the later finish.
                ExtensionsKt.showToast$default(this, "Please select opponent again", 0, 2, null);
                this.finish();
                return;
            }

            // For example, with a type of 3 no case matches and nothing starts, but the finish
            // below still closes this screen.
            switch (challengeType) {
                case 0:
                case 1:
                    this.sendSubjectInvite(subject);
                    break;
                case 2:
                    this.startGameWithSubject(subject);
                    break;
            }

            // finish runs after the next screen has been started, so going back from that screen
            // does not return here.
            this.finish();
        }
    }

    /**
     * Passes both users and the converted subject to FindOpponentActivity, tagged
     * "user-vs-user-invite". The activity is passed only weakly, inside a WeakReference.
     */
    private final void sendSubjectInvite(Subject2 subject) {
        Patch patch = EvdezoCrashReporter.getPatch(GameTypeChooserActivity.class, "b", Subject2.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(
                    new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                            .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{subject})
                            .toPatchJoinPoint());
        } else {
            // Subject2 is converted to the home subject by a JSON round trip. It relies on the two
            // classes sharing field names that Gson can map, and unmatched fields are left at
            // their defaults.
            ixvirio.togyah.app.newDesign.home.filter.Subject2 homeSubject = new Gson().fromJson(ExtensionsKt.toJson2(subject), ixvirio.togyah.app.newDesign.home.filter.Subject2.class);
            // currentUser goes through unchanged and is null if the user stream has not emitted
            // yet.
            FindOpponentActivity.Companion.startWithActivity(new WeakReference<>(this), currentUser,
                    opponentUser, homeSubject, "user-vs-user-invite");
        }
    }

    /**
     * Builds the local player and the opponent as GameUser values, wraps the subject in a new
     * GameCard, and launches FindGameOpponentActivity with them. This method does not close the
     * screen; handleSubjectSelected does that after it returns.
     */
    private final void startGameWithSubject(Subject2 subject) {
        Patch patch = EvdezoCrashReporter.getPatch(GameTypeChooserActivity.class, "c", Subject2.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(
                    new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                            .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{subject})
                            .toPatchJoinPoint());
        } else {
            User2 current = this.currentUser;
            String userName;
            // The name falls back to "You" when either currentUser or its name is null.
            if (current == null || (userName = current.getName()) == null) {
                userName = "You";
            }
            User2 currentForId = this.currentUser;
            Integer idValue;
            int userId;
            // The id falls back to 0 when either currentUser or its id is null. The Integer is
            // unboxed only after the null check, so a missing id cannot throw here.
            if (currentForId != null && (idValue = currentForId.getId()) != null) {
                userId = idValue;
            } else {
                userId = 0;
            }
            // The local player carries no photo sizes. The two GameUser values differ only in
            // photo sizes, name, id and the boolean, which is true here and false for the
            // opponent.
            GameUser player = new GameUser(0, null, userName, true, userId, null, null, 64, null);
            OnlineUser opponent = this.opponentUser;
            String smallUrl = "";
            PhotoUrlSizes sizes;
            String originalUrl;
            // Each photo size is read through a null chain over opponentUser, its size holder and
            // the field, with "" as the fallback. An opponent without photo data therefore gets
            // four empty strings.
            if (opponent == null || (sizes = opponent.getPhotoUrlSizes()) == null || (originalUrl = sizes.getOriginal()) == null) {
                originalUrl = "";
            }
            opponent = this.opponentUser;
            String mediumUrl;
            if (opponent == null || (sizes = opponent.getPhotoUrlSizes()) == null || (mediumUrl = sizes.getMedium()) == null) {
                mediumUrl = "";
            }
            opponent = this.opponentUser;
            String largeUrl;
            if (opponent == null || (sizes = opponent.getPhotoUrlSizes()) == null || (largeUrl = sizes.getLarge()) == null) {
                largeUrl = "";
            }
            opponent = this.opponentUser;
            if (opponent != null) {
                PhotoUrlSizes opponentSizes = opponent.getPhotoUrlSizes();
                if (opponentSizes != null) {
                    String url = opponentSizes.getSmall();
                    if (url != null) {
                        smallUrl = url;
                    }
                }
            }
            // This PhotoUrlSizes takes original, small, large and medium in that order, which is
            // not the order in which the values are read above.
            ixvirio.togyah.app.challengeGame.games.model.PhotoUrlSizes photoUrlSizes =
                    new ixvirio.togyah.app.challengeGame.games.model.PhotoUrlSizes(originalUrl, smallUrl, largeUrl, mediumUrl);
            opponent = this.opponentUser;
            String opponentName;
            // The opponent name falls back to "opponent" and the id below falls back to 0, so the
            // launch gets values even if opponentUser were null.
            if (opponent == null || (opponentName = opponent.getName()) == null) {
                opponentName = "opponent";
            }
            opponent = this.opponentUser;
            Integer opponentIdValue;
            int opponentId;
            if (opponent != null && (opponentIdValue = opponent.getId()) != null) {
                opponentId = opponentIdValue;
            } else {
                opponentId = 0;
            }
            GameUser opponentPlayer = new GameUser(0, photoUrlSizes, opponentName, false, opponentId, null, null, 64, null);
            String title = subject.getName();
            // The card's title is the subject's name, and the subject object itself rides along in
            // the card. The "live_challenge" and "user-vs-user-invite" strings are fixed.
            GameCard card = new GameCard(title, "", "live_challenge", null, 0, "user-vs-user-invite",
                    subject, null, 128, null);
            card.setChallengeType("user-vs-user-invite");
            // The opponent is passed before the local player, so a change to this call must keep
            // that order.
            FindGameOpponentActivity.Companion.launch$default(FindGameOpponentActivity.Companion,
                    new WeakReference(this), card, opponentPlayer, player, 0, 16, null);
        }
    }

    /**
     * Uses the same player-building steps as startGameWithSubject, but with the tapped card
     * instead of a new one. Unlike the subject path it has no opponent null check, so the
     * fallbacks "opponent" and id 0 apply, and it closes the screen itself.
     */
    private final void handleGameSelected(GameCard game) {
        Patch patch = EvdezoCrashReporter.getPatch(GameTypeChooserActivity.class, "a", GameCard.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(
                    new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                            .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{game})
                            .toPatchJoinPoint());
        } else {
            HashMap properties = new HashMap();
            // ui_context carries the card's type, where the subject path uses the subject id.
            properties.put("ui_context", String.valueOf(game.getType()));
            properties.put("ui_element_name", "game");
            String screenName = this.getScreenName4();
            // smallUrl starts as "" and is filled below only when opponentUser, its size holder
            // and its small URL are all non-null.
            String smallUrl = "";
            ExtensionsKt.trackEvent(this, screenName, "", properties);
            // The challenge type is written into the card object that the adapter's list also
            // holds, so that list's element changes too.
            game.setChallengeType("user-vs-user-invite");
            User2 current = this.currentUser;
            String userName;
            if (current == null || (userName = current.getName()) == null) {
                userName = "You";
            }
            User2 currentForId = this.currentUser;
            Integer idValue;
            int userId;
            if (currentForId != null && (idValue = currentForId.getId()) != null) {
                userId = idValue;
            } else {
                userId = 0;
            }
            // The same fallbacks as the subject path apply: "You" for a missing name and 0 for a
            // missing id.
            GameUser player = new GameUser(0, null, userName, true, userId, null, null, 64, null);
            OnlineUser opponent = this.opponentUser;
            PhotoUrlSizes sizes;
            String originalUrl;
            if (opponent == null || (sizes = opponent.getPhotoUrlSizes()) == null || (originalUrl = sizes.getOriginal()) == null) {
                originalUrl = "";
            }
            opponent = this.opponentUser;
            String mediumUrl;
            if (opponent == null || (sizes = opponent.getPhotoUrlSizes()) == null || (mediumUrl = sizes.getMedium()) == null) {
                mediumUrl = "";
            }
            opponent = this.opponentUser;
            String largeUrl;
            if (opponent == null || (sizes = opponent.getPhotoUrlSizes()) == null || (largeUrl = sizes.getLarge()) == null) {
                largeUrl = "";
            }
            opponent = this.opponentUser;
            if (opponent != null) {
                PhotoUrlSizes opponentSizes = opponent.getPhotoUrlSizes();
                if (opponentSizes != null) {
                    String url = opponentSizes.getSmall();
                    if (url != null) {
                        smallUrl = url;
                    }
                }
            }
            // The argument order is original, small, large, medium here as well.
            ixvirio.togyah.app.challengeGame.games.model.PhotoUrlSizes photoUrlSizes =
                    new ixvirio.togyah.app.challengeGame.games.model.PhotoUrlSizes(originalUrl, smallUrl, largeUrl, mediumUrl);
            opponent = this.opponentUser;
            String opponentName;
            if (opponent == null || (opponentName = opponent.getName()) == null) {
                opponentName = "opponent";
            }
            opponent = this.opponentUser;
            Integer opponentIdValue;
            int opponentId;
            if (opponent != null && (opponentIdValue = opponent.getId()) != null) {
                opponentId = opponentIdValue;
            } else {
                opponentId = 0;
            }
            GameUser opponentPlayer = new GameUser(0, photoUrlSizes, opponentName, false, opponentId, null, null, 64, null);
            // The opponent again comes before the local player in the launch call.
            FindGameOpponentActivity.Companion.launch$default(FindGameOpponentActivity.Companion,
                    new WeakReference(this), game, opponentPlayer, player, 0, 16, null);
            // Closes the chooser once the game screen has been started.
            this.finish();
        }
    }

    /**
     * Only the exact string "subjects-load-error" shows the retry panel, and only when the hash
     * test and equals both pass. Any other string, and null, shows the generic toast instead.
     */
    private final void handleError(String error) {
        Patch patch = EvdezoCrashReporter.getPatch(GameTypeChooserActivity.class, "a", String.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(
                    new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                            .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{error})
                            .toPatchJoinPoint());
        } else if (error != null && error.hashCode() == -1278177497 && error
                .equals("subjects-load-error")) {
            this.showError();
        } else {
            ExtensionsKt.showToast$default(this, "Something went wrong", 0, 2, null);
        }
    }

    /**
     * Makes the error_case view visible with a retry button and a message. Each call installs a
     * new retry listener, replacing the one set before.
     */
    private final void showError() {
        Patch patch = EvdezoCrashReporter.getPatch(GameTypeChooserActivity.class, "g", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(
                    new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                            .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0])
                            .toPatchJoinPoint());
        } else {
            ErrorCaseViewV2 errorView = (ErrorCaseViewV2) this.findCachedView(R.id.error_case);
            errorView.setVisibility(View.VISIBLE);
            errorView.showRetryButton();
            errorView.setErrorMessage("Error getting games");
            errorView.setOnRetryListener((ErrorCaseViewV2.RetryListener) (new ErrorCaseViewV2.RetryListener() {
                @Override
                public void onRetry() {
                    Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", null);
                    if (patch != null && !patch.callSuper()) {
                        patch.apply(
                                new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                                        .setMethod(patch.getMethodForPatch()).setTarget(this)
                                        .setArguments(new Object[0]).toPatchJoinPoint());
                    } else {
                        // Retry first removes the error view, then asks the view model to load
                        // subjects again. It calls loadSubjects, not the refresh that onCreate
                        // uses.
                        ErrorCaseViewV2 errorView = (ErrorCaseViewV2) GameTypeChooserActivity.this.findCachedView(R.id.error_case);
                        ExtensionsKt.remove((View) errorView);
                        // Goes through the static bridge because this code runs inside the
                        // anonymous listener rather than on the activity.
                        UserVsUserViewModel viewModel = GameTypeChooserActivity.access$getViewModel$p(GameTypeChooserActivity.this);
                        // If there is no view model the error view is still removed, but nothing
                        // reloads.
                        if (viewModel != null) {
                            viewModel.loadSubjects();
                        }
                    }
                }
            }));
        }
    }

    /**
     * Screen name attached to both tap analytics events; without a patch it is always
     * "select_subject".
     */
    public String getScreenName4() {
        Patch patch = EvdezoCrashReporter.getPatch(GameTypeChooserActivity.class, "G_", null);
        return patch != null && !patch.callSuper() ? (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                .setArguments(new Object[0]).toPatchJoinPoint()) : "select_subject";
    }

    @Override
    public View findCachedView(int patchArgument) {
        Patch patch = EvdezoCrashReporter.getPatch(GameTypeChooserActivity.class, "a", Integer.TYPE);
        if (patch != null) {
            return (View) (!patch.callSuper() ? patch
                    .apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                            .setMethod(patch.getMethodForPatch()).setTarget(this)
                            .setArguments(new Object[]{patchArgument}).toPatchJoinPoint())
                    : super.findCachedView(patchArgument));
        }
        // Created on first use, so an activity that never looks up a view never allocates the map.
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        // The int id is boxed as the map key. A miss stores null, and because get returns null
        // both for an absent key and for a stored null, a missing id is looked up again on every
        // call.
        View view = (View) this._$_findViewCache.get(patchArgument);
        if (view == null) {
            view = this.findViewById(patchArgument);
            this._$_findViewCache.put(patchArgument, view);
        }

        return view;
    }

    @EvdezoInclude
    public static final class Companion {
        /**
         * Serializes the opponent to JSON under "user", the key that readOpponentUser expects, and
         * starts the chooser from the referenced activity. A cleared reference starts nothing.
         */
        public final void startActivity(WeakReference<Activity> activityWeakReference, OnlineUser onlineUser) {
            Patch patch = EvdezoCrashReporter.getPatch(GameTypeChooserActivity.Companion.class, "a", WeakReference.class, OnlineUser.class);
            if (patch != null && !patch.callSuper()) {
                patch.apply(
                        new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                                .setMethod(patch.getMethodForPatch()).setTarget(this)
                                .setArguments(new Object[]{activityWeakReference, onlineUser}).toPatchJoinPoint());
            } else {
                // The referent is checked before the Intent is built, because the Intent needs a
                // Context.
                if (activityWeakReference.get() == null) return;
                Intent intent = new Intent((Context) activityWeakReference.get(),
                        GameTypeChooserActivity.class);
                // Gson turns a null onlineUser into the text "null", which readOpponentUser
                // decodes back to null, so the chooser then closes on the first subject tap.
                intent.putExtra("user", (new Gson()).toJson(onlineUser));
                // The referent is read again because a weak reference can be cleared between the
                // two reads; the check stops startActivity from being called on null.
                Activity activity = activityWeakReference.get();
                if (activity != null) {
                    activity.startActivity(intent);
                }
            }
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
