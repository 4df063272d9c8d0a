/*
 * Immutable snapshot of the signed-in feed screen. It holds the user, profiles, dashboard, chats,
 * likes, billing and activity data, together with UI flags and Int counters. Updates replace the
 * whole value through copy.
 */
package app.session

import tech.evrotia.deep.wire.AppMode
import tech.evrotia.deep.wire.ProfileRecord
import tech.evrotia.deep.wire.ConvoDto
import tech.evrotia.deep.wire.FigureDto
import tech.evrotia.deep.wire.LikeDto
import tech.evrotia.deep.wire.PanoramaResponse
import tech.evrotia.deep.wire.BillingResponse
import tech.evrotia.deep.wire.SeekerDto
import tech.evrotia.deep.wire.ActivityResponse

/**
 * SessionRefreshLoop changes reengageRequest by copying the current Feed with the value plus one.
 * The last three fields have defaults, so callers may leave them out.
 */
data class Feed(
    val user: SeekerDto,
    val profiles: List<FigureDto>,
    val dashboardProfile: FigureDto?,
    val dashboard: PanoramaResponse,
    val chats: List<ConvoDto>,
    val likes: List<LikeDto>,
    val profile: ProfileRecord?,
    val page: Int,
    val billing: BillingResponse?,
    val activity: ActivityResponse?,
    val initialDiscovery: Boolean,
    val appMode: AppMode,
    val premiumRequest: Int,
    val profileNoticeEvent: Int,
    val flirtSending: Boolean,
    val flirtMessage: String?,
    val flirtEvent: Int,
    val reengageRequest: Int,
    val error: String?,
    val avatarVersion: Int = 0,
    val exhausted: Boolean = false,
    val loading: Boolean = false,
) : SessionState
