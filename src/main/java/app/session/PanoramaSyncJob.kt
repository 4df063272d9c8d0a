package app.session

import kotlinx.coroutines.delay
import tech.evrotia.deep.wire.WireClient

// Applies the syncPanorama background loop — heartbeat/panorama/chats/likes/activity refresh.
internal suspend fun SeekerViewModel.syncPanorama() {
            var lastActivity = 0L
            while (true) {
                delay(15_000)
                val st = uiState.value as? Feed ?: continue
                // Skip the whole tick while busy or off the feed.
                if (st.flirtSending) continue
                runCatching { WireClient.api.heartbeat() }
                val pano = runCatching { WireClient.api.panorama().body() }.getOrNull()
                val convs = runCatching { WireClient.api.chats().body() }.getOrNull()?.chats
                val liked = runCatching { WireClient.api.likes().body() }.getOrNull()?.likes
                val now = System.currentTimeMillis()
                // lastActivity updates only when activity is requested, even if it fails, so it runs
                // at most every 30 s, about every other 15 s tick.
                val activity = if (now - lastActivity < 30_000) null
                          else runCatching { WireClient.api.activity().body() }.getOrNull()
                    .also { lastActivity = now }
                // Re-read the state after the network calls, since it may have changed while they
                // ran; a failed fetch yields null and keeps the previous value.
                val fresh = uiState.value as? Feed ?: continue
                uiState.value =
                    fresh.copy(
                        dashboard = pano ?: fresh.dashboard,
                        chats = convs ?: fresh.chats,
                        likes = liked ?: fresh.likes,
                        activity = activity ?: fresh.activity,
                    )
            }
        }
