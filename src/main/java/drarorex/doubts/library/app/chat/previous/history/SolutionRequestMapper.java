/*
 * Shared RxJava Function, used in flatMap, that casts its input to JSONObject and returns the
 * Single<String> from a new QuestionEncoder's encodeQuestion.
 */
package drarorex.doubts.library.app.chat.previous.history;

import io.reactivex.Single;
import io.reactivex.functions.Function;

import org.json.JSONObject;

import drarorex.doubts.library.data.mapper.QuestionEncoder;

final class SolutionRequestMapper<T, R> implements Function {
    @Override
    public Object apply(Object o) {return (Object) this.requestSolution((JSONObject) o);}

    public final Single<String> requestSolution(JSONObject it) {
        return new QuestionEncoder().encodeQuestion(it);
    }

    public static final SolutionRequestMapper instance = new SolutionRequestMapper();
}
