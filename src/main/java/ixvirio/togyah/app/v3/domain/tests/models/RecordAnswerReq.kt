/*
 * Holds one answer submission and renders it as a URL-encoded query string. Equality and hashing
 * are hand-written over all nine fields, comparing choices as the stored list, while the query
 * string sends choices deduplicated.
 */
package ixvirio.togyah.app.v3.domain.tests.models

import androidx.collection.ArrayMap
import java.net.URLEncoder
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude

@EvdezoInclude
data class RecordAnswerReq(
    val questionId: Long,
    val testType: String,
    val testId: Long,
    val answerSheetId: Long,
    val action: String,
    val timeTaken: Int,
    var choices: List<Long>?,
    val blankAns: String?,
    val isOffline: Boolean
) {

    private fun uniqueChoices(): List<Long> {
        // Deduplicates through a HashSet, so ids come out in set iteration order rather than the
        // original order; null choices give an empty list.
        return choices?.toHashSet()?.toList().orEmpty()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RecordAnswerReq) return false
        // Unlike toQueryString, duplicates and order in choices count here, so [3, 3] and [3] are
        // unequal.
        return questionId == other.questionId &&
                testType == other.testType &&
                testId == other.testId &&
                answerSheetId == other.answerSheetId &&
                action == other.action &&
                timeTaken == other.timeTaken &&
                (choices == other.choices) &&
                blankAns == other.blankAns &&
                isOffline == other.isOffline
    }

    override fun hashCode(): Int {
        var result = questionId.hashCode()
        result = 31 * result + testType.hashCode()
        result = 31 * result + testId.hashCode()
        result = 31 * result + answerSheetId.hashCode()
        result = 31 * result + action.hashCode()
        result = 31 * result + timeTaken
        result = 31 * result + (choices?.hashCode() ?: 0)
        result = 31 * result + (blankAns?.hashCode() ?: 0)
        result = 31 * result + (if (isOffline) 1 else 0)
        return result
    }

    fun toQueryString(): String {
        // ArrayMap keeps entries sorted by key hash, so parameter order in the output follows the
        // hashes, not these insertion steps.
        val map = ArrayMap<String, Any>()
        map["question_id"] = questionId.toString()
        map["time_taken"] = timeTaken.toString()
        map["action"] = action
        map["test_type"] = testType
        map["test_id"] = testId
        map["answer_sheet_id"] = answerSheetId

        // A null choices sends blankAns as the only choice value; if both are null, the empty list
        // writes no choice= pair.
        if (choices == null) {

            map["choice"] = blankAns?.let { listOf(it) } ?: emptyList<Any>()
        } else {

            map["choice"] = uniqueChoices()
        }
        // List values are expanded into one "key=item" pair per element
        return map.entries.joinToString("&") { (key, value) ->
            if (value is List<*>) {
                // For example, choice with [5, 7] becomes choice=5&choice=7, each item UTF-8
                // URL-encoded.
                value.joinToString("&") { "$key=${URLEncoder.encode(it.toString(), "UTF-8")}" }
            } else {
                "$key=${URLEncoder.encode(value.toString(), "UTF-8")}"
            }
        }
    }
}
