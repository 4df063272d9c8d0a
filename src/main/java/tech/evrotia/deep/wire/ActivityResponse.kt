/*
 * The activity reply: today's views, a rating string, match and like counts, recent ActivityItem
 * entries and new or unread markers, three keys renamed from snake case.
 */
package tech.evrotia.deep.wire

import com.google.gson.annotations.SerializedName

data class ActivityResponse(
    val status: String,
    @SerializedName("views_today") val viewsToday: Int = 0,
    val rating: String = "0.0",
    val matches: Int = 0,
    val likes: Int = 0,
    val activities: List<ActivityItem> = emptyList(),
    @SerializedName("has_new") val hasNew: Boolean = false,
    @SerializedName("unread_total") val unreadTotal: Int = 0,
)
