/*
 * Static setters that assign SuggestionViewModel's public collaborator fields after construction,
 * one field each and with no null check; SuggestionViewModelFactory calls all four before
 * returning an instance.
 */
package drarorex.doubts.library.app.askdoubt.viewmodel;

import com.google.gson.Gson;

import drarorex.doubts.library.domain.askdoubt.interactors.AskDoubtInteractor;
import drarorex.doubts.library.domain.interactors.DoubtSessionUseCase;
import drarorex.doubts.library.domain.socket.usecases.ObserveRecentDoubtsUseCase;

public final class SuggestionViewModelInjector {

    /**
     * Gson is injected here rather than through the constructor; parseSessionModel reads it, so it
     * must be set before that call.
     */
    public static void setGson(SuggestionViewModel instance, Gson gson) {
        instance.gson = gson;
    }

    public static void setExitSessionWithSuggestionUseCase(SuggestionViewModel instance, AskDoubtInteractor mExitSessionWithSuggestionUseCase) {
        instance.exitSessionWithSuggestionUseCase = mExitSessionWithSuggestionUseCase;
    }

    public static void setGetSessionInfoUseCase(SuggestionViewModel instance, DoubtSessionUseCase mGetSessionInfoUseCase) {
        instance.getSessionInfoUseCase = mGetSessionInfoUseCase;
    }

    public static void setOnSessionStateChangedUseCase(SuggestionViewModel instance, ObserveRecentDoubtsUseCase mOnSessionStateChangedUseCase) {
        instance.onSessionStateChangedUseCase = mOnSessionStateChangedUseCase;
    }
}
