/*
 * Each server call is a Retrofit suspend function returning the raw Response, so callers check
 * isSuccessful and read body() or errorBody() themselves, as WireClient and errorBodyMessage do.
 * The session is not passed per call; it rides in the cookie that the client built in
 * WireClient.init attaches. Request and reply bodies go through Gson, apart from the raw
 * ResponseBody replies and the multipart uploads.
 */
package tech.evrotia.deep.wire

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import retrofit2.http.Url

/** The app's server, relative to the base URL set in [WireClient.init]. */
interface WireApi {
    /**
     * Raw body, because WireClient reads it as text and hands it to RemoteSetup.parse instead of
     * Gson.
     */
    @GET("setup/mode") suspend fun modeFile(): Response<ResponseBody>

    /**
     * Raw HTML, returned as text by fetchPrivacyHtmlOrNull.
     */
    @GET("legal/privacy") suspend fun privacyHtml(): Response<ResponseBody>

    // session
    @GET("session") suspend fun checkSession(): Response<EnterResponse>
    @POST("session/login") suspend fun enter(@Body request: EnterRequest): Response<EnterResponse>
    @POST("session/register") suspend fun register(@Body request: RegisterRequest): Response<EnterResponse>
    @POST("session/key") suspend fun swapKey(@Query("key") key: String): Response<EnterResponse>
    /**
     * Response<Unit> discards the reply body; the stored cookie is removed separately by
     * WireClient.clearSession.
     */
    @POST("session/logout") suspend fun logout(): Response<Unit>
    @POST("account/close") suspend fun closeAccount(@Body request: AccountActionRequest): Response<OkResponse>
    @POST("session/heartbeat") suspend fun heartbeat(): Response<Unit>
    @POST("stamp") suspend fun stamp(@Body request: StampRequest): Response<Unit>

    // feed
    @GET("showcase") suspend fun showcase(@Query("page") page: Int = 1, @Query("mode") mode: String): Response<ShowcaseResponse>
    /**
     * Unlike showcase, page has no default and no mode is sent.
     */
    @GET("vitrine") suspend fun vitrine(@Query("page") page: Int): Response<ShowcaseResponse>
    @POST("choices") suspend fun choose(@Body request: ChoiceRequest): Response<ChoiceResponse>
    @GET("panorama") suspend fun panorama(): Response<PanoramaResponse>
    @GET("chats") suspend fun chats(): Response<ChatsResponse>
    @GET("likes") suspend fun likes(): Response<LikesResponse>
    @GET("activity") suspend fun activity(): Response<ActivityResponse>

    // own profile
    @GET("profile") suspend fun myProfile(): Response<ProfileResponse>
    @Multipart @POST("profile/photo") suspend fun uploadProfilePhoto(@Part photo: MultipartBody.Part): Response<PhotoResponse>
    @POST("profile") suspend fun saveMyProfile(@Body request: SaveProfileRequest): Response<EnterResponse>
    @POST("greetings") suspend fun sendGreetings(@Body request: GreetingRequest): Response<GreetingResponse>

    // onboarding survey
    @POST("account/onboarding") suspend fun saveOnboarding(@Body request: OnboardingRequest): Response<EnterResponse>

    // billing
    @GET("billing") suspend fun billing(): Response<BillingResponse>
    @GET("billing/status") suspend fun billingStatus(): Response<BillingResponse>

    // chats (a chat is named by the partner's id)
    @GET("chats/messages") suspend fun messages(@Query("chat_id") chatId: Int, @Query("after_id") afterId: Int = 0): Response<MessagesResponse>
    @POST("chats/messages") suspend fun sendMessage(@Body request: SendMessageRequest): Response<MessageResponse>
    /**
     * chat_id is a separate form part named by its annotation, unlike the photo part, which names
     * itself.
     */
    @Multipart @POST("chats/photo") suspend fun uploadChatPhoto(@Part photo: MultipartBody.Part, @Part("chat_id") chatId: RequestBody): Response<ChatPhotoResponse>
    @GET suspend fun chatState(@Url url: String): Response<ChatStateResponse>
    @GET suspend fun peekProfile(@Url url: String): Response<PeekProfileResponse>
    // question of the day and polls
    @GET("daily-question") suspend fun dailyQuestion(): Response<DailyQuestionResponse>
    @POST("daily-question/answer") suspend fun saveDailyAnswer(@Body request: DailyAnswerRequest): Response<OkResponse>
    @GET("polls/current") suspend fun poll(): Response<PollResponse>
    @POST("polls/ballot") suspend fun saveBallot(@Body request: BallotRequest): Response<BallotResponse>
}
