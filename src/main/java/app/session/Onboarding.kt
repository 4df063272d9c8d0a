package app.session

import tech.evrotia.deep.wire.SeekerDto

/**
 * Signed in, but onboarding is not yet completed.
 */
data class Onboarding(val user: SeekerDto, val error: String?) : SessionState
