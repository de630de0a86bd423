/*
 * Gson-mapped habit task card that holds display text, start and end colour strings, and optional
 * recommended goal, challenge or question payloads, each read through a plain getter. Task status
 * and card type are never returned raw. Status is reduced to a completion flag, and card type to a
 * HabitType ordinal whose value depends on the order in which that enum declares its constants.
 */
package ixvirio.togyah.app.newDesign.habits.model

import com.google.gson.annotations.SerializedName
import ixvirio.togyah.app.newDesign.tests.challenges.model.OpenChallenges

data class HabitTaskModel(
    @SerializedName("estimated_time") private val estimateTime: String?,
    @SerializedName("header") private val header: String?,
    @SerializedName("end_color") private val endColor: String?,
    @SerializedName("start_color") private val startColor: String?,
    @SerializedName("card_type") private val cardType: String?,
    @SerializedName("card_number") private val cardNumber: String?,
    @SerializedName("task_status_text") private val taskStatusText: String?,
    @SerializedName("task_status") private val taskStatus: String?,
    @SerializedName("recommended_goal") private val recommendedGoal: RecommendedGoal?,
    @SerializedName("recommended_challenge") private val recommendedChallenge: OpenChallenges?,
    @SerializedName("recommended_question") private val recommendedQuestion: RecommendedQuestion?
) {
    fun getEstimateTime() = estimateTime
    fun getHeader() = header
    fun getEndColor() = endColor
    fun getStartColor() = startColor
    fun getCardNumber() = cardNumber
    fun getTaskStatusText() = taskStatusText
    fun getRecommendedGoal() = recommendedGoal
    fun getRecommendedChallenge() = recommendedChallenge
    fun getRecommendedQuestion() = recommendedQuestion

    /**
     * The match is exact and case-sensitive, so "Complete" or a null status gives false, unlike
     * the uppercased card type lookup.
     */
    fun isComplete() = taskStatus == "complete"

    // Ordinal of the card type, or -1 when it is missing or unknown.
    fun getCardTypeIndex() = try {
        // A null cardType throws at !! and is caught the same way as a name with no matching
        // constant.
        HabitType.valueOf(cardType!!.toUpperCase()).ordinal
    } catch (e: Throwable) {
        -1
    }
}
