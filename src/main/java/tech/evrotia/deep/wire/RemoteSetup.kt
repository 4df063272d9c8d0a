/*
 * Fetches a remote configuration file and parses it into an app mode, a metrics key, Firebase ids,
 * topic names and an auth URL. It keeps the last raw text that parsed in private shared
 * preferences. load tries the network first and falls back to that stored text, while peek and
 * cached read only the stored text. load always sets last, even to null, but peek sets it only
 * when the stored copy parses.
 */
package tech.evrotia.deep.wire

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

data class RemoteSetup(
    val mode: AppMode,
    val appmetricaKey: String? = null,
    val firebase: FirebaseIds? = null,
    val topics: Topics? = null,
    val yaAuthUrl: String? = null,
) {
    /**
     * parse keeps these ids only when projectId, appId and apiKey are non-blank; senderId may be
     * empty.
     */
    data class FirebaseIds(
        val projectId: String,
        val appId: String,
        val apiKey: String,
        val senderId: String,
    )

    data class Topics(
        val all: String? = null,
        val pay: String? = null,
        val women: String? = null,
        val menFree: String? = null,
        val menPaid: String? = null,
    ) {
        /**
         * Lists the set topic names in field order, skipping nulls, so it is empty when no topic
         * is set.
         */
        fun allNames(): List<String> = listOfNotNull(all, pay, women, menFree, menPaid)
    }

    companion object {
        private const val PREFS = "deep_config"
        private const val KEY_RAW = "raw"

        /**
         * Volatile so a value written by load on the IO thread is visible to other threads; stays
         * null until load or a successful peek runs.
         */
        @Volatile
        var last: RemoteSetup? = null
            private set

        suspend fun load(context: Context): RemoteSetup? = withContext(Dispatchers.IO) {
            val app = context.applicationContext
            // A non-2xx response or any thrown error leaves raw null, which sends control to the
            // stored copy.
            val raw = runCatching {
                WireClient.api.modeFile().takeIf { it.isSuccessful }?.body()?.string()
            }.getOrNull()
            val fresh = raw?.let(::parse)
            // Only a fetched body that parses replaces the stored one; a failed fetch or an
            // unreadable body leaves the previous copy in place.
            if (fresh != null) {
                // apply writes in the background, so load returns without waiting for the disk
                // write.
                app.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
                    .edit().putString(KEY_RAW, raw).apply()
            }
            (fresh ?: cached(app)).also { last = it }
        }

        fun parse(raw: String): RemoteSetup? {
            // Trimming lets a bare word with surrounding whitespace or a trailing newline still
            // match the fallback below.
            val text = raw.trim()
            return try {
                val root = JSONObject(text)
                // Any mode except pay, in any letter case, becomes VIEW, including a missing key.
                // optString gives empty strings for absent keys, which takeIf turns into null.
                // yaAuthUrl is kept only if it starts with http, so https also passes.
                RemoteSetup(
                    mode = if (root.optString("mode").equals("pay", ignoreCase = true)) AppMode.PAY else AppMode.VIEW,
                    appmetricaKey = root.optString("appmetrica_key").takeIf { it.isNotBlank() },
                    firebase = root.optJSONObject("firebase")?.let {
                        val fid = FirebaseIds(
                            projectId = it.optString("project_id"),
                            appId = it.optString("app_id"),
                            apiKey = it.optString("api_key"),
                            senderId = it.optString("sender_id"),
                        )
                        // If any of the three required ids is blank, the whole firebase section
                        // becomes null rather than holding partial ids.
                        if (fid.projectId.isBlank() || fid.appId.isBlank() || fid.apiKey.isBlank()) null else fid
                    },
                    topics = root.optJSONObject("topics")?.let { t ->
                        Topics(
                            all = t.optString("all").takeIf { it.isNotBlank() },
                            pay = t.optString("pay").takeIf { it.isNotBlank() },
                            women = t.optString("women").takeIf { it.isNotBlank() },
                            menFree = t.optString("men_free").takeIf { it.isNotBlank() },
                            menPaid = t.optString("men_paid").takeIf { it.isNotBlank() },
                        )
                    },
                    yaAuthUrl = root.optString("ya_auth_url").takeIf { it.startsWith("http") },
                )
            } catch (_: Exception) {
                // Not JSON: the file may hold just the bare mode name
                when (text.lowercase()) {
                    "pay" -> RemoteSetup(AppMode.PAY)
                    "view" -> RemoteSetup(AppMode.VIEW)
                    else -> null
                }
            }
        }

        /**
         * Reads only the stored copy and, unlike load, leaves last unchanged when nothing parses.
         */
        fun peek(context: Context): RemoteSetup? = cached(context)?.also { last = it }

        /**
         * Because runCatching is inline, a missing stored key returns null from cached at once.
         * Any exception from reading preferences also yields null.
         */
        fun cached(context: Context): RemoteSetup? = runCatching {
            val raw = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
                .getString(KEY_RAW, null) ?: return null
            parse(raw)
        }.getOrNull()
    }
}
