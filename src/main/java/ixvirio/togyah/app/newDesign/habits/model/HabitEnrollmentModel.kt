/*
 * Gson-mapped habit enrollment record that returns the target time as stored and turns the raw
 * status string into a HabitStatus value on each call.
 */
package ixvirio.togyah.app.newDesign.habits.model

import com.google.gson.annotations.SerializedName

data class HabitEnrollmentModel(
    @SerializedName("enrolled_on") private val enrolledOn: String?,
    @SerializedName("status") private val status: String?,
    @SerializedName("target_time") private val targetTime: Int
) {
    fun getTargetTime() = targetTime

    // Missing or unknown status values fall back to INACTIVE.
    fun getStatus(): HabitStatus {
        return try {
            // The !! turns a null status into an exception, and uppercasing lets "inactive" match
            // INACTIVE.
            HabitStatus.valueOf(status!!.toUpperCase())
        } catch (e: Throwable) {
            HabitStatus.INACTIVE
        }
    }
}
