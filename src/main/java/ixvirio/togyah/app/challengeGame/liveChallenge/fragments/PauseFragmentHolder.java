/*
 * Keeps the players' names and scores and a subject, fills them from either User2 players or a
 * Game's participants, and draws one text row per player. setData can come before or after the
 * view exists: it renders at once when there is a view, and onCreateView renders whatever was
 * stored before. Each button runs its stored action only when one was set; otherwise a tap does
 * nothing.
 */
package ixvirio.togyah.app.challengeGame.liveChallenge.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.challengeGame.games.model.Game;
import ixvirio.togyah.app.challengeGame.games.model.GameUser;
import ixvirio.togyah.app.challengeGame.liveChallenge.model.User2;
import kotlin.jvm.functions.Function0;

import java.util.ArrayList;
import java.util.List;

/**
 * The pause page a challenge screen puts over its game when the back key is pressed: the subject,
 * each player's score (the user shown as "You"), a resume button that runs the resume action (the
 * screens pop this page) and a give-up button that runs the quit action (the screens surrender).
 * Live challenges hand in their players (User2), games their Game.
 */
public final class PauseFragmentHolder extends Fragment {
    public static final Companion Companion = new Companion();

    /**
     * Parallel to playerScores: index i in both lists describes the same player, so they are only
     * ever cleared and appended together.
     */
    private final List<String> playerNames = new ArrayList<>();
    private final List<Integer> playerScores = new ArrayList<>();
    private String subject = "";
    private Function0<?> onResume;
    private Function0<?> onQuit;

    public static final class Companion {
        private Companion() {
        }

        public PauseFragmentHolder get() {
            return new PauseFragmentHolder();
        }
    }

    /**
     * The static form of Companion.get() (for Kotlin callers).
     */
    public static PauseFragmentHolder create() {
        return Companion.get();
    }

    public void setData(List<User2> players, String userId, String subject) {
        // Clearing first means each call replaces the whole list instead of adding to the last
        // one.
        playerNames.clear();
        playerScores.clear();
        if (players != null) {
            for (User2 player : players) {
                if (player == null) {
                    continue;
                }
                // A player counts as the user only when their id is non-null and its string form
                // equals userId; a null userId matches no one.
                boolean self = player.getId() != null && String.valueOf(player.getId()).equals(userId);
                playerNames.add(self ? "You" : player.getName());
                playerScores.add(player.getScore());
            }
        }
        this.subject = subject != null ? subject : "";
        // Before onCreateView, getView() is null and render returns at once; the stored values are
        // drawn when the view is created.
        render(getView());
    }

    public void setData(Game game, String userId) {
        playerNames.clear();
        playerScores.clear();
        // The game must be non-null, since it is read without a check; a null participant list
        // leaves the page with no player rows.
        List<GameUser> participants = game.getParticipants();
        if (participants != null) {
            for (GameUser user : participants) {
                if (user == null) {
                    continue;
                }
                playerNames.add(String.valueOf(user.getId()).equals(userId) ? "You" : user.getName());
                playerScores.add(user.getScore());
            }
        }
        // The subject falls back to an empty string when either the subject or its name is null.
        subject = game.getSubject() != null && game.getSubject().getName() != null ? game.getSubject().getName() : "";
        render(getView());
    }

    public void setOnResume(Function0<?> onResume) {
        this.onResume = onResume;
    }

    public void setOnQuit(Function0<?> onQuit) {
        this.onQuit = onQuit;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_challenge_pause, container, false);
        view.findViewById(R.id.btn_pause_resume).setOnClickListener(v -> {
            if (onResume != null) {
                onResume.invoke();
            }
        });
        view.findViewById(R.id.btn_pause_quit).setOnClickListener(v -> {
            if (onQuit != null) {
                onQuit.invoke();
            }
        });
        // Draws data that setData stored before this view existed.
        render(view);
        return view;
    }

    private void render(View view) {
        if (view == null) {
            return;
        }
        ((TextView) view.findViewById(R.id.tv_pause_subject)).setText(subject);
        LinearLayout players = view.findViewById(R.id.ll_pause_players);
        // Without this, each render would append a second set of rows below the old ones.
        players.removeAllViews();
        for (int i = 0; i < playerNames.size(); i++) {
            TextView row = new TextView(view.getContext());
            // A user with score 12 gives the row "You  12", with two spaces between name and
            // score.
            row.setText(playerNames.get(i) + "  " + playerScores.get(i));
            players.addView(row);
        }
    }
}
