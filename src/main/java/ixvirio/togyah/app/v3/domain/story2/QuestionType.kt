/*
 * Maps description strings to a fixed set of question kinds, falling back to UNKNOWN when no
 * constant's description matches.
 */
package ixvirio.togyah.app.v3.domain.story2

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude
import java.util.Locale

@EvdezoInclude
enum class QuestionType(val description: String) {

    TEXT("text"),
    MEDIA("media-url"),
    TEXT_MEDIA("text-media"),
    EQUATION("derivative"),
    EQUATION_SUB_CARD("derivative-step"),
    UNKNOWN("unknown");

    @EvdezoInclude
companion object {
        // Case-insensitive lookup; anything unmatched (including null) maps to UNKNOWN
        fun fromDescription(s: String?): QuestionType {
            for (v in values()) {
                // Both sides are lowercased with the device's default locale. A null s makes the
                // right side null, which never equals a description.
                if (v.description.lowercase(Locale.getDefault()) == s?.lowercase(Locale.getDefault())) return v
            }
            return UNKNOWN
        }
    }
}
