package tech.evrotia.deep.wire

import com.google.gson.annotations.SerializedName

enum class AppMode { PAY, VIEW }

/** Reply of the session calls: the signed-in user, or the server's error. */
data class EnterResponse(val user: SeekerDto?, val error: String? = null)

/** Sign-in with email and password. */
data class EnterRequest(
    @SerializedName("email") val email: String,
    @SerializedName("password") val password: String,
)

/** Registration: name, email, password and the consent to the legal texts. */
data class RegisterRequest(
    @SerializedName("name") val name: String,
    @SerializedName("email") val email: String,
    @SerializedName("password") val password: String,
    @SerializedName("consent") val consent: Boolean,
)

/** An account action: "delete_account" or "unsubscribe". */
data class AccountActionRequest(val action: String)

data class OkResponse(val ok: Boolean, val error: String? = null)

/** A like or dislike of a profile, from the feed ("app") or the dashboard. */
data class ChoiceRequest(
    @SerializedName("seeker_id") val seekerId: Int,
    val choice: String,
    val mode: String,
)

data class FigureDto(
    val id: Int,
    val name: String,
    val age: Int,
    val region: String? = null,
    val bio: String? = null,
    val avatar: String? = null,
    @SerializedName("is_online") val isOnline: Boolean = false,
)

data class PanoramaResponse(
    val ok: Boolean,
    val plan: String = "free",
    val remaining: Int = 0,
    val likes: Int = 0,
    val matches: Int = 0,
    val advice: String? = null,
    @SerializedName("is_real_woman") val isRealWoman: Boolean = false,
    /** Likes given today, and whether the free plan's daily likes are used up. */
    @SerializedName("swipes_today") val swipesToday: Int = 0,
    @SerializedName("swipes_finished") val swipesFinished: Boolean = false,
    /** Greetings a real woman may still send today. */
    @SerializedName("flirt_remaining") val flirtRemaining: Int = 0,
)

/** The user's own profile. */
data class ProfileRecord(
    @SerializedName("user_id") val userId: Int,
    val name: String,
    val city: String,
    val about: String,
    val avatar: String?,
    val email: String,
    val gender: String,
    val region: String?,
)

data class ConvoDto(
    @SerializedName("partner_id") val partnerId: Int,
    val name: String? = null,
    val avatar: String? = null,
    /** The chat's newest message and how many of the partner's messages are unread. */
    @SerializedName("last_message") val lastMessage: String? = null,
    val unread: Int = 0,
)

data class LikeDto(val id: Int, val name: String? = null, val avatar: String? = null)

data class ChatsResponse(val chats: List<ConvoDto> = emptyList())

data class LikesResponse(val likes: List<LikeDto> = emptyList())

data class ProfileResponse(val profile: ProfileRecord?)

data class PhotoResponse(val ok: Boolean, val avatar: String? = null, val error: String? = null)

data class ReceiptDto(
    val id: Int,
    val status: String,
    val amount: Double,
    val currency: String,
    @SerializedName("created_at") val createdAt: String,
)

/** The paywall a choice may answer with. */
data class PaywallDto(val text: String? = null)
