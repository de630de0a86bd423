/*
 * Shows a game error in a dialog that is set up through its setters before it is shown.
 * onCreateView inflates the layout and fills in the title and the message, falling back from the
 * explicit message to the error model's text. Each button first dismisses the dialog and then runs
 * its optional callback. The game type, id, tracker id, screen name and session id are only stored
 * and returned here.
 */
package ixvirio.togyah.app.challengeGame.games.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.challengeGame.games.model.ErrorModel;
import kotlin.jvm.functions.Function0;

/**
 * The error shown when a game can't go on: its title and message, a close button that runs the
 * dismiss action and a retry button that runs the retry action. The game type, game id and
 * tracker id say which game failed.
 */
public final class ErrorDialog extends DialogFragment {
    /**
     * Companion.newInstance and the static newInstance both build an empty dialog; every setting
     * comes from the setters afterwards.
     */
    public static final Companion Companion = new Companion();

    private ErrorModel errorModel;
    private String gameType = "";
    /**
     * These defaults (-1, empty strings) stay until the setters run.
     */
    private int gameId = -1;
    private String title;
    private String message;
    private String segmentTrackerId = "";
    private String screenName = "";
    private String sessionId = "";
    /**
     * These are no-argument function objects whose results are ignored.
     */
    private Function0<?> onDismissListener;
    private Function0<?> onRetryListener;

    public static final class Companion {
        private Companion() {
        }

        public ErrorDialog newInstance() {
            return new ErrorDialog();
        }
    }

    public static ErrorDialog newInstance() {
        return Companion.newInstance();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_game_error, container, false);
        ((TextView) view.findViewById(R.id.tv_game_error_title)).setText(title);
        // An explicit message wins, and the model's text is used only when message is null. So
        // setMessage("") shows an empty message even when an error model is set.
        String text = message;
        if (text == null && errorModel != null) {
            text = errorModel.getErrorMessage();
        }
        ((TextView) view.findViewById(R.id.tv_game_error_message)).setText(text);
        view.findViewById(R.id.btn_game_error_close).setOnClickListener(v -> {
            // dismissAllowingStateLoss still closes the dialog after the host has saved its state,
            // where dismiss() would throw.
            dismissAllowingStateLoss();
            // The callback is read when the button is clicked, so a listener set after the view is
            // built still runs; a null one is skipped.
            if (onDismissListener != null) {
                onDismissListener.invoke();
            }
        });
        view.findViewById(R.id.btn_game_error_retry).setOnClickListener(v -> {
            dismissAllowingStateLoss();
            if (onRetryListener != null) {
                onRetryListener.invoke();
            }
        });
        return view;
    }

    public ErrorModel getErrorModel() {
        return errorModel;
    }

    /**
     * The title, message and error model are read only in onCreateView, so setting them after the
     * view is built doesn't change what is shown.
     */
    public void setErrorModel(ErrorModel errorModel) {
        this.errorModel = errorModel;
    }

    public String getGameType() {
        return gameType;
    }

    public void setGameType(String gameType) {
        this.gameType = gameType;
    }

    public int getGameId() {
        return gameId;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getSegmentTrackerId() {
        return segmentTrackerId;
    }

    public void setSegmentTrackerId(String segmentTrackerId) {
        this.segmentTrackerId = segmentTrackerId;
    }

    public String getScreenName() {
        return screenName;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public Function0<?> getOnDismissListener() {
        return onDismissListener;
    }

    public void setOnDismissListener(Function0<?> onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    public Function0<?> getOnRetryListener() {
        return onRetryListener;
    }

    public void setOnRetryListener(Function0<?> onRetryListener) {
        this.onRetryListener = onRetryListener;
    }
}
