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
    @GET("setup/mode") suspend fun modeFile(): Response<ResponseBody>

    @GET("legal/privacy") suspend fun privacyHtml(): Response<ResponseBody>

    // session
    @GET("session") suspend fun passCheck(): Response<EnterResponse>
    @POST("session/login") suspend fun enter(@Body request: EnterRequest): Response<EnterResponse>
    @POST("session/register") suspend fun register(@Body request: RegisterRequest): Response<EnterResponse>
    @POST("session/key") suspend fun swapKey(@Query("key") key: String): Response<EnterResponse>
    @POST("session/logout") suspend fun claspOut(): Response<Unit>
    @POST("account/close") suspend fun meltAccount(@Body request: MeltRequest): Response<OkResponse>
    @POST("session/heartbeat") suspend fun beat(): Response<Unit>
    @POST("stamp") suspend fun stamp(@Body request: StampRequest): Response<Unit>

    // feed
    @GET("showcase") suspend fun showcase(@Query("page") page: Int = 1, @Query("mode") mode: String): Response<ShowcaseResponse>
    @GET("vitrine") suspend fun vitrine(@Query("page") page: Int): Response<ShowcaseResponse>
    @POST("choices") suspend fun choose(@Body request: ChoiceRequest): Response<VerdictResponse>
    @GET("panorama") suspend fun hallmark(): Response<PanoramaResponse>
    @GET("chats") suspend fun chains(): Response<ChainsResponse>
    @GET("likes") suspend fun pairs(): Response<PairsResponse>
    @GET("activity") suspend fun track(): Response<TrackResponse>

    // own profile
    @GET("profile") suspend fun myBand(): Response<BandResponse>
    @Multipart @POST("profile/photo") suspend fun uploadFacet(@Part photo: MultipartBody.Part): Response<FacetResponse>
    @POST("profile") suspend fun saveMyBand(@Body request: SaveBandRequest): Response<EnterResponse>
    @POST("greetings") suspend fun shine(@Body request: ShineRequest): Response<ShineResponse>

    // onboarding survey
    @POST("account/onboarding") suspend fun mount(@Body request: MountRequest): Response<EnterResponse>

    // billing
    @GET("billing") suspend fun safe(): Response<SafeResponse>
    @GET("billing/status") suspend fun appraisal(): Response<SafeResponse>

    // chats (a chat is named by the partner's id)
    @GET("chats/messages") suspend fun messages(@Query("chat_id") chatId: Int, @Query("after_id") afterId: Int = 0): Response<LinesResponse>
    @POST("chats/messages") suspend fun sendMessage(@Body request: SendLineRequest): Response<LineResponse>
    @Multipart @POST("chats/photo") suspend fun uploadGlint(@Part photo: MultipartBody.Part, @Part("chat_id") chatId: RequestBody): Response<GlintResponse>
    @GET suspend fun chainState(@Url url: String): Response<ChainStateResponse>
    @GET suspend fun peekProfile(@Url url: String): Response<PeekProfileResponse>
    // question of the day and polls
    @GET("daily-question") suspend fun tableQuestion(): Response<TableResponse>
    @POST("daily-question/answer") suspend fun saveTableAnswer(@Body request: TableAnswerRequest): Response<OkResponse>
    @GET("polls/current") suspend fun poll(): Response<PollResponse>
    @POST("polls/ballot") suspend fun saveBallot(@Body request: BallotRequest): Response<BallotResponse>
}
