/*
 * Keeps a local list of online friends in step with four LiveData streams from the view model and
 * renders that list through an adapter. One stream replaces the whole list, one adds new arrivals
 * without duplicates, one removes a departing friend by id, and one shows errors as a toast. Every
 * change goes through showUsers, which refreshes the adapter and toggles the empty label. Tapping
 * a row looks up the friend in this same list and starts the game type chooser for that friend.
 */
package ixvirio.togyah.app.challengeGame.userVsUser.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.challengeGame.userVsUser.data.model.OnlineUser;
import ixvirio.togyah.app.challengeGame.userVsUser.friends.FriendsViewModel;
import ixvirio.togyah.app.challengeGame.userVsUser.ui.adapter.OnlineOpponentAdapter;
import kotlin.Unit;

import drarorex.library.auth.models.InviterDetailsModel;
import drarorex.library.base.ViewModelActivity;
import drarorex.library.utils.ImageLoader;

/**
 * The user-vs-user opponents screen: the friends online now (loaded once, then kept up to date as
 * friends join and leave). Tapping a friend opens the game type chooser against that friend.
 * viewModelFactory and glideDelegate are filled by OnlineOpponentsInjector before onCreate.
 */
public final class OnlineOpponentsActivity extends ViewModelActivity<FriendsViewModel> {
    public static final Companion Companion = new Companion();

    public ViewModelProvider.Factory viewModelFactory;
    public ImageLoader glideDelegate;

    /**
     * The list given to the adapter; the observers below change it in place and then call
     * showUsers so the adapter redraws.
     */
    private final List<OnlineUser> onlineUsers = new ArrayList<>();
    private OnlineOpponentAdapter adapter;

    public static final class Companion {
        private Companion() {
        }

        /**
         * Opens the screen; inviterDetails are those of the invite link that led here (its source
         * goes in the "source" extra; none when null), flags are the intent flags (e.g.
         * REORDER_TO_FRONT brings an open one forward; none when null).
         */
        public void launch(WeakReference<Activity> activity, InviterDetailsModel inviterDetails, Integer flags) {
            Activity context = activity.get();
            // If the weakly held activity has already been collected, nothing is launched and the
            // call returns quietly.
            if (context == null) {
                return;
            }
            Intent intent = new Intent(context, OnlineOpponentsActivity.class);
            if (inviterDetails != null) {
                intent.putExtra("source", inviterDetails.getInviterSource());
            }
            if (flags != null) {
                intent.addFlags(flags);
            }
            context.startActivity(intent);
        }
    }

    /**
     * Static shortcut for callers that call the class directly; it forwards unchanged to the
     * Companion.
     */
    public static void launch(WeakReference<Activity> activity, InviterDetailsModel inviterDetails, Integer flags) {
        Companion.launch(activity, inviterDetails, flags);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_opponents);
        // Uses the injected factory, so viewModelFactory has to be set before super.onCreate's
        // caller reaches this line.
        FriendsViewModel viewModel = ViewModelProviders.of(this, viewModelFactory).get(FriendsViewModel.class);
        setViewModel(viewModel);
        adapter = new OnlineOpponentAdapter(onlineUsers, glideDelegate, position -> {
            int index = position;
            // Ignores positions that fall outside the current list, such as -1 or an index that a
            // later removal made stale, instead of throwing.
            if (index >= 0 && index < onlineUsers.size()) {
                GameTypeChooserActivity.Companion.startActivity(new WeakReference<>(this), onlineUsers.get(index));
            }
            // The callback is a Kotlin function type that returns Unit, so it has to hand back
            // Unit.INSTANCE.
            return Unit.INSTANCE;
        });
        RecyclerView list = findViewById(R.id.rv_online_opponents);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        observeFriends(viewModel);
        viewModel.j();
        viewModel.i();
    }

    private void observeFriends(FriendsViewModel viewModel) {
        viewModel.e().observe(this, online -> {
            // Replaces the whole list; a null payload or a null user list leaves it empty, which
            // makes the empty label visible.
            onlineUsers.clear();
            if (online != null && online.getUsers() != null) {
                onlineUsers.addAll(online.getUsers());
            }
            showUsers();
        });
        viewModel.b().observe(this, joined -> {
            if (joined != null) {
                for (OnlineUser user : joined) {
                    // Adds only ids that are not yet present: with ids [3, 7] and joined [7, 9],
                    // the list becomes [3, 7, 9].
                    if (indexOf(user) < 0) {
                        onlineUsers.add(user);
                    }
                }
            }
            showUsers();
        });
        viewModel.c().observe(this, left -> {
            // Removes the first entry with a matching id; a null or unknown user changes nothing
            // and skips the refresh.
            int index = left != null ? indexOf(left) : -1;
            if (index >= 0) {
                onlineUsers.remove(index);
                showUsers();
            }
        });
        viewModel.h().observe(this, error -> {
            // Shows a toast only when there is a message, so an error without a message stays
            // silent.
            if (error != null && error.getErrorMessage() != null) {
                Toast.makeText(this, error.getErrorMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private int indexOf(OnlineUser user) {
        for (int i = 0; i < onlineUsers.size(); i++) {
            Integer id = onlineUsers.get(i).getId();
            // Entries with a null id never match, and a user whose id is null is never found here,
            // so such a user is added again on every join and never removed.
            if (id != null && id.equals(user.getId())) {
                return i;
            }
        }
        return -1;
    }

    private void showUsers() {
        // Redraws the whole list instead of single rows, then shows the empty label only while the
        // list has no friends.
        adapter.notifyDataSetChanged();
        ((TextView) findViewById(R.id.tv_online_opponents_empty))
                .setVisibility(onlineUsers.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
