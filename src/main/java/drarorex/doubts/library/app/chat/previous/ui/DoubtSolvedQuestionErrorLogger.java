/*
 * RxJava error handler shared as INSTANCE: each Throwable it receives is logged at error level
 * under the tag previous chat, and String.valueOf prints null when the exception has no message.
 */
package drarorex.doubts.library.app.chat.previous.ui;

import android.util.Log;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

final class DoubtSolvedQuestionErrorLogger<T> implements Consumer {
    public static final DoubtSolvedQuestionErrorLogger INSTANCE = new DoubtSolvedQuestionErrorLogger();

    @Override
    public void accept(Object o) {
        logError((Throwable) o);
    }

    public final void logError(Throwable it) {
        Intrinsics.checkExpressionValueIsNotNull(it, "it");
        Log.e("previous chat", String.valueOf(it.getLocalizedMessage()));
    }
}
