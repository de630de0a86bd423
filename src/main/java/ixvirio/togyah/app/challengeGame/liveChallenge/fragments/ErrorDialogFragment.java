package ixvirio.togyah.app.challengeGame.liveChallenge.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.challengeGame.games.model.ErrorModel;
import kotlin.jvm.functions.Function0;

/**
 * The error page a challenge screen puts over its game (into its error container) when the game
 * can't go on: the title and message (the error model's message when none is set), a close button
 * that runs the dismiss action (the screens finish) and a retry button that runs the retry action
 * (the screens go back to the games dashboard). Card type, screen, session and game id say which
 * game failed.
 */
public final class ErrorDialogFragment extends Fragment {
    public static final Companion Companion = new Companion();

    private ErrorModel errorModel;
    private String cardType = "";
    private String screenName = "";
    private String sessionId = "";
    private int gameId = -1;
    private String title;
    private String message;
    private Function0<?> onDismiss;
    private Function0<?> onRetry;

    public static final class Companion {
        private Companion() {
        }

        public ErrorDialogFragment newInstance() {
            return new ErrorDialogFragment();
        }
    }

    public static ErrorDialogFragment newInstance() {
        return Companion.newInstance();
    }

    public static ErrorDialogFragment create() {
        return Companion.newInstance();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_game_error, container, false);
        ((TextView) view.findViewById(R.id.tv_game_error_title)).setText(title);
        String text = message;
        if ((text == null || text.isEmpty()) && errorModel != null) {
            text = errorModel.getErrorMessage();
        }
        ((TextView) view.findViewById(R.id.tv_game_error_message)).setText(text);
        view.findViewById(R.id.btn_game_error_close).setOnClickListener(v -> {
            if (onDismiss != null) {
                onDismiss.invoke();
            }
        });
        view.findViewById(R.id.btn_game_error_retry).setOnClickListener(v -> {
            if (onRetry != null) {
                onRetry.invoke();
            }
        });
        return view;
    }

    public ErrorModel getErrorModel() {
        return errorModel;
    }

    public void setErrorModel(ErrorModel errorModel) {
        this.errorModel = errorModel;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setOnDismiss(Function0<?> onDismiss) {
        this.onDismiss = onDismiss;
    }

    public void setOnRetry(Function0<?> onRetry) {
        this.onRetry = onRetry;
    }
}
