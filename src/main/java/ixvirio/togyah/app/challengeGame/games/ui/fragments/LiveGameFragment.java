package ixvirio.togyah.app.challengeGame.games.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.challengeGame.games.binding.LiveChallengeViewModel;
import ixvirio.togyah.app.challengeGame.games.model.ChoicesItem;
import ixvirio.togyah.app.challengeGame.games.model.ErrorModel;
import ixvirio.togyah.app.challengeGame.games.model.Game;
import ixvirio.togyah.app.challengeGame.games.model.GameMessageLocalModel;
import ixvirio.togyah.app.challengeGame.games.model.GameState;
import ixvirio.togyah.app.challengeGame.games.model.GameUser;
import ixvirio.togyah.app.challengeGame.games.model.Question;
import ixvirio.togyah.app.challengeGame.games.model.QuestionTimer;
import ixvirio.togyah.app.challengeGame.games.ui.GameEndReportActivity;
import ixvirio.togyah.app.challengeGame.liveChallenge.fragments.ErrorDialogFragment;
import ixvirio.togyah.app.newDesign.tests.models.GameCard;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The game page of the word games (vocabulary, word twist and any other non live-challenge game
 * type): the question's text with one button per choice, the answer timer and both players'
 * scores. A tapped choice is recorded through the view model; the view model's updates colour the
 * user's, the opponent's and the right choice. When the game ends the end report opens.
 */
public final class LiveGameFragment extends ChallengeGameFragment {
    public static final Companion Companion = new Companion();

    private final HashMap<Integer, View> viewCache = new HashMap<>();
    private final List<Button> choiceButtons = new ArrayList<>();
    private boolean answered;

    public static final class Companion {
        private Companion() {
        }

        /**
         * The arguments ChallengeGameFragment reads: "game", "game_info" and "segment_tracker_id".
         */
        public final LiveGameFragment newInstance(Game game, GameCard gameCard, String segmentTrackerId) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("game", game);
            bundle.putParcelable("game_info", gameCard);
            bundle.putString("segment_tracker_id", segmentTrackerId);
            LiveGameFragment fragment = new LiveGameFragment();
            fragment.setArguments(bundle);
            return fragment;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_live_game, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    protected String getScreenName() {
        return "game_in_progress";
    }

    /**
     * Starts the game once the page is set up: the view model asks for the first question.
     */
    @Override
    protected void setup() {
        super.setup();
        LiveChallengeViewModel viewModel = gameModel();
        if (viewModel != null) {
            Game game = viewModel.getGame();
            if (game != null) {
                viewModel.startGame(game.getId());
            }
        }
    }

    @Override
    public View findCachedView(int id) {
        View view = viewCache.get(id);
        if (view == null && getView() != null) {
            view = getView().findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void clearViewCache() {
        viewCache.clear();
    }

    /**
     * A question arrived: its text and one button per choice; a tap records that choice.
     */
    @Override
    public void onGameResultReceived(Question question) {
        answered = false;
        ((TextView) findCachedView(R.id.tv_game_question)).setText(question.getQuestion());
        LinearLayout choicesView = (LinearLayout) findCachedView(R.id.ll_game_choices);
        choicesView.removeAllViews();
        choiceButtons.clear();
        List<ChoicesItem> choices = question.getChoices();
        if (choices != null) {
            for (ChoicesItem choice : choices) {
                Button button = new Button(getContext());
                button.setText(choice.getChoice());
                button.setOnClickListener(v -> submit(choice));
                choicesView.addView(button);
                choiceButtons.add(button);
            }
        }
        onTimeUpdated(question.getTimer());
    }

    private void submit(ChoicesItem choice) {
        LiveChallengeViewModel viewModel = gameModel();
        if (answered || viewModel == null) {
            return;
        }
        answered = true;
        ArrayList<Long> selected = new ArrayList<>();
        selected.add(choice.getChoiceId());
        Game game = viewModel.getGame();
        viewModel.submitAnswer(selected, game != null ? game.getId() : -1);
    }

    /**
     * The opponent's pick, marked "Opponent" (or "Both" where the user picked it too) by the view model.
     */
    @Override
    public void onAnswerSelected(int position) {
        showChoiceState(position, R.color.game_selected_answer);
    }

    /**
     * The right choice, revealed once the round is over ("Correct", unless a player's mark is on it).
     */
    @Override
    public void onOpponentAnswered(int position) {
        showChoiceState(position, R.color.game_correct_answer);
    }

    /**
     * The user's pick, marked "You" once the server recorded it.
     */
    @Override
    public void onQuestionIndexChanged(int position) {
        showChoiceState(position, R.color.game_selected_answer);
    }

    /**
     * The user's answer was right (true) or wrong (false).
     */
    @Override
    public void onFocusResult(boolean timerRunning) {
        ((TextView) findCachedView(R.id.tv_game_time_left)).setText(timerRunning ? "CORRECT!" : "WRONG!");
    }

    @Override
    public void onTimeUpdated(QuestionTimer timer) {
        ProgressBar bar = (ProgressBar) findCachedView(R.id.pb_game_timer);
        bar.setMax(timer != null ? timer.getMaxTime() : 10000);
        bar.setProgress(bar.getMax());
    }

    /**
     * Seconds left to answer.
     */
    @Override
    public void onTimerTick(Long time) {
        if (time == null) {
            return;
        }
        ((TextView) findCachedView(R.id.tv_game_time_left)).setText(time <= 0L ? "TIME UP!" : time + (time > 1L ? " secs" : " sec"));
        ProgressBar bar = (ProgressBar) findCachedView(R.id.pb_game_timer);
        bar.setProgress((int) Math.min(bar.getMax(), Math.max(0L, time * 1000L)));
    }

    @Override
    public void onUserResultUpdated(GameUser user, Question question) {
        ((TextView) findCachedView(R.id.tv_game_self_score)).setText(String.valueOf(user.getScore()));
    }

    @Override
    public void onUserStateUpdated(GameUser user, GameState gameState) {
        ((TextView) findCachedView(R.id.tv_game_opponent_name)).setText(user.getName());
        ((TextView) findCachedView(R.id.tv_game_opponent_score)).setText(String.valueOf(user.getScore()));
    }

    @Override
    public void onMessageReceived(GameMessageLocalModel message) {
        View bubble = createOpponentMessageView(message);
        ViewGroup top = (ViewGroup) findCachedView(R.id.fl_game_top);
        top.addView(bubble);
        scheduleViewRemoval(top, bubble);
    }

    /**
     * The user's own chat message: sent through the view model, then shown as the user's bubble,
     * which goes again after 2 seconds.
     */
    public void addSelfMessage(GameMessageLocalModel message) {
        LiveChallengeViewModel viewModel = gameModel();
        if (viewModel != null) {
            viewModel.sendMessage(message);
        }
        View bubble = createUserMessageView(message);
        ViewGroup top = (ViewGroup) findCachedView(R.id.fl_game_top);
        top.addView(bubble);
        scheduleViewRemoval(top, bubble);
    }

    /**
     * The game is over: the end report opens (when the game card is known) and this screen closes.
     */
    @Override
    public void onGameEnded(Game game) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        LiveChallengeViewModel viewModel = gameModel();
        GameCard gameCard = viewModel != null ? viewModel.getGameCard() : null;
        if (gameCard != null) {
            GameEndReportActivity.launcher.start(new WeakReference<>(activity), game, gameCard);
        }
        activity.finish();
    }

    /**
     * The game can't go on: the error page over the game; close finishes the screen.
     */
    @Override
    public void onErrorShown(String caption, ErrorModel errorModel, String description) {
        ErrorDialogFragment errorPage = ErrorDialogFragment.create();
        errorPage.setTitle(caption);
        errorPage.setErrorModel(errorModel);
        errorPage.setScreenName(getScreenName());
        errorPage.setOnDismiss(() -> {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                activity.finish();
            }
            return null;
        });
        getChildFragmentManager().beginTransaction().replace(R.id.fl_game_top, errorPage).commitAllowingStateLoss();
    }

    @Override
    public void onGameLoading() {
        ((TextView) findCachedView(R.id.tv_game_question)).setText("");
        ((LinearLayout) findCachedView(R.id.ll_game_choices)).removeAllViews();
        choiceButtons.clear();
    }

    @Override
    public void onRetryRequested() {
        ((TextView) findCachedView(R.id.tv_game_time_left)).setText("Internet disconnected. Waiting to reconnect");
    }

    @Override
    public void onRestore() {
        ((TextView) findCachedView(R.id.tv_game_time_left)).setText("");
    }

    @Override
    public void showWaiting() {
        ((TextView) findCachedView(R.id.tv_game_time_left)).setText("Waiting for opponent");
    }

    @Override
    public void hideWaiting() {
        ((TextView) findCachedView(R.id.tv_game_time_left)).setText("");
    }

    @Override
    public void showProgress() {
        findCachedView(R.id.pb_game_loading).setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        findCachedView(R.id.pb_game_loading).setVisibility(View.GONE);
    }

    /**
     * The back key leaves the game: the view model quits it.
     */
    @Override
    public boolean isGameActive() {
        LiveChallengeViewModel viewModel = gameModel();
        if (viewModel != null) {
            viewModel.quitGame();
        }
        return false;
    }

    public static final LiveChallengeViewModel getViewModel(LiveGameFragment fragment) {
        return fragment.gameModel();
    }

    private LiveChallengeViewModel gameModel() {
        return (LiveChallengeViewModel) getViewModel();
    }

    private Button choiceAt(int position) {
        return position >= 0 && position < choiceButtons.size() ? choiceButtons.get(position) : null;
    }

    /** A choice's text with the mark the view model gave it ("You", "Opponent", "Both", "Correct"), in the colour. */
    private void showChoiceState(int position, int colorRes) {
        Button button = choiceAt(position);
        LiveChallengeViewModel viewModel = gameModel();
        Question question = viewModel != null ? viewModel.getCurrentQuestion() : null;
        if (button == null || question == null || question.getChoices() == null || getContext() == null) {
            return;
        }
        ChoicesItem choice = question.getChoices().get(position);
        String mark = choice.getStatusInfo();
        button.setText(mark == null || mark.isEmpty() ? choice.getChoice() : choice.getChoice() + "  (" + mark + ")");
        button.setTextColor(ContextCompat.getColor(getContext(), colorRes));
    }
}
