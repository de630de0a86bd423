/*
 * Onboarding status envelope. errorMessage sits outside the constructor, so equals, hashCode,
 * toString and copy ignore it.
 */
package drarorex.library.onboarding.models

data class OnboardingStatusReponse(
    val status: String? = null,
    val status_code: Int? = null,
    val message: String? = null,
    val data: Data? = null
){
    var errorMessage: String? = null
}
