package ixvirio.togyah.app.newDesign.tests.challenges.model

/**
 * fromValue compares these strings case-insensitively, so no two may differ only by letter case.
 */
enum class ChallengeType(val value: String) {
    GAME("game"),
    LIVE_CHALLENGE("live_challenge");

    companion object {
        // Case-insensitive lookup; unknown values fall back to LIVE_CHALLENGE
        fun fromValue(str: String): ChallengeType =
            values().firstOrNull { it.value.toLowerCase() == str.toLowerCase() }
                ?: LIVE_CHALLENGE
    }
}
