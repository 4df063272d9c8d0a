package tech.evrotia.deep.wire

/**
 * The onboarding survey's answers: [birthDate] in ISO form (2000-05-17), [ageFrom]..[ageTo] the
 * partner age range.
 */
data class OnboardingRequest(
    val name: String,
    val birthDate: String,
    val gender: String,
    val region: String,
    val ageFrom: Int,
    val ageTo: Int,
)
