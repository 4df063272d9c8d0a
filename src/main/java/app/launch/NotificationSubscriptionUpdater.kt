/*
 * First binds the DTO's user id to AppMetrica whenever the id changes. Next it makes sure Firebase
 * exists, building it from remote setup ids if needed. Finally it either tears push down
 * (auto-init off, all topics dropped, token deleted) or subscribes to the shared topics plus one
 * cohort topic. The stored preference can turn notifications off but never on.
 */
package app.launch

import android.content.Context

import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.messaging.FirebaseMessaging

import io.appmetrica.analytics.AppMetrica

import tech.evrotia.deep.wire.RemoteSetup

import tech.evrotia.deep.MainActivity
import tech.evrotia.deep.wire.ProfileRecord
import tech.evrotia.deep.wire.SeekerDto

class NotificationSubscriptionUpdater(private val activity: MainActivity) : (Boolean, ProfileRecord?, SeekerDto?) -> Unit {

    override operator fun invoke(enabled: Boolean, record: ProfileRecord?, dto: SeekerDto?) {
        // Binding runs only while the activity reports isBound and the id differs from the last
        // bound one, so repeat calls don't resend the event.
        if (dto != null && activity.isBound) {
            val current = activity.boundUserId
            if (current == null || current != dto.id) {
                activity.boundUserId = dto.id
                AppMetrica.setUserProfileID(dto.id.toString())
                AppMetrica.reportEvent("bind_user_${dto.id}")
                AppMetrica.sendEventsBuffer()
            }
        }
        val ctx = activity.applicationContext.applicationContext
        // The user's choice (stored by the Profile tab's switch) stands; VIEW and signed-out pass false.
        @Suppress("NAME_SHADOWING")
        val enabled = enabled && ctx.getSharedPreferences("deep_notify_store", Context.MODE_PRIVATE).getBoolean("enabled", true)

        // Firebase is initialized only if no app exists yet and remote setup supplied firebase
        // ids. Otherwise the second check returns without touching messaging.
        if (FirebaseApp.getApps(ctx).isEmpty()) {
            RemoteSetup.last?.firebase?.let { ids ->
                FirebaseApp.initializeApp(
                    ctx, FirebaseOptions.Builder()
                        .setApplicationId(ids.appId)
                        .setProjectId(ids.projectId)
                        .setGcmSenderId(ids.senderId)
                        .setApiKey(ids.apiKey)
                        .build(),
                )
            }
        }
        if (FirebaseApp.getApps(ctx).isEmpty()) return

        val messaging = FirebaseMessaging.getInstance()
        if (!enabled) {
            messaging.isAutoInitEnabled = false
            val allTopics = RemoteSetup.last?.topics?.allNames().orEmpty()
            allTopics.forEach { topic -> messaging.unsubscribeFromTopic(topic) }
            messaging.deleteToken()
        } else {
            messaging.isAutoInitEnabled = true
            val gender = record?.gender?.lowercase()
            val plan = dto?.plan?.lowercase().orEmpty()
            // Only one cohort topic is kept subscribed, picked from gender and plan
            val cohort = when {
                gender == "female" -> RemoteSetup.last?.topics?.women
                // For example, gender "Male" with plan "FREE" picks menFree, while a male with a
                // blank plan gets no cohort.
                gender == "male" && plan == "free" -> RemoteSetup.last?.topics?.menFree
                gender == "male" && plan.isNotBlank() -> RemoteSetup.last?.topics?.menPaid
                else -> null
            }
            // Putting a null cohort removes the stored key.
            ctx.getSharedPreferences("deep_notify_store", Context.MODE_PRIVATE)
                .edit().putString("cohort", cohort).apply()

            // Every topic but the cohort is unsubscribed first, so a cohort change leaves the old
            // cohort dropped.
            RemoteSetup.last?.topics?.allNames().orEmpty()
                .filter { it != cohort }
                .forEach { topic -> messaging.unsubscribeFromTopic(topic) }
            RemoteSetup.last?.topics?.all?.let { messaging.subscribeToTopic(it) }
            RemoteSetup.last?.topics?.pay?.let { messaging.subscribeToTopic(it) }
            cohort?.let { messaging.subscribeToTopic(it) }
        }
    }
}
