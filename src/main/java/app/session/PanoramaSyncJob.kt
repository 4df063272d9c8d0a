package app.session

import kotlinx.coroutines.delay
import tech.evrotia.deep.wire.WireClient

// Applies the syncPanorama background loop — beat/panorama/chats/likes/track refresh.
internal suspend fun SeekerViewModel.syncPanorama() {
            var lastTrack = 0L
            while (true) {
                delay(15_000)
                val st = uiState.value as? Feed ?: continue
                // Skip the whole tick while busy or off the feed.
                if (st.flirtSending) continue
                runCatching { WireClient.api.beat() }
                val pano = runCatching { WireClient.api.hallmark().body() }.getOrNull()
                val convs = runCatching { WireClient.api.chains().body() }.getOrNull()?.chats
                val liked = runCatching { WireClient.api.pairs().body() }.getOrNull()?.likes
                val now = System.currentTimeMillis()
                // lastTrack updates only when track is requested, even if it fails, so track runs
                // at most every 30 s, about every other 15 s tick.
                val trk = if (now - lastTrack < 30_000) null
                          else runCatching { WireClient.api.track().body() }.getOrNull()
                    .also { lastTrack = now }
                // Re-read the state after the network calls, since it may have changed while they
                // ran; a failed fetch yields null and keeps the previous value.
                val fresh = uiState.value as? Feed ?: continue
                uiState.value =
                    fresh.copy(
                        dashboard = pano ?: fresh.dashboard,
                        chats = convs ?: fresh.chats,
                        likes = liked ?: fresh.likes,
                        activity = trk ?: fresh.activity,
                    )
            }
        }
