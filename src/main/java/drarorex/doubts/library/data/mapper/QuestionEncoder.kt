/*
 * Emits, as a Single, the unwrapped Base64 of the "question" object's JSON text, or an empty
 * string if there is none.
 */
package drarorex.doubts.library.data.mapper

import android.util.Base64

import io.reactivex.Single

import org.json.JSONObject

internal class QuestionEncoder {

    fun encodeQuestion(model: JSONObject): Single<String> {
        val encoded = model.optJSONObject("question")?.run {
            Base64.encodeToString(this.toString().toByteArray(), Base64.NO_WRAP)
        } ?: ""
        return Single.just(encoded)
    }
}
