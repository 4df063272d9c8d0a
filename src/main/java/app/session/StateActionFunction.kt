package app.session

import tech.evrotia.deep.wire.ProfileRecord
import tech.evrotia.deep.wire.SeekerDto

/**
 * Binds a switch of the Profile tab to [itemClick] with the feed's profile and account; kind 7 (the
 * notifications switch) is the one the home screen builds.
 */
internal class StateActionFunction(
    private val kind: Int,
    private val feed: Feed,
    private val itemClick: (Boolean, ProfileRecord?, SeekerDto?) -> Unit,
) : (Boolean) -> Unit {
    override fun invoke(on: Boolean) {
        itemClick(on, feed.profile, feed.user)
    }
}
