/*
 * Gson-mapped envelope for finishing a class change: status code, status and message around an
 * optional FinishChangeClassData payload.
 */
package drarorex.library.onboarding.models

import com.google.gson.annotations.SerializedName

data class FinishChangeClassResponse(
    @SerializedName("status_code")
    val statusCode: Int? = 0,
    @SerializedName("data")
    val data: FinishChangeClassData?,
    @SerializedName("message")
    val message: String? = "",
    @SerializedName("status")
    val status: String? = ""
)
