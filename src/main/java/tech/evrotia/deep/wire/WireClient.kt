package tech.evrotia.deep.wire

import android.content.Context
import com.google.gson.Gson
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import tech.evrotia.deep.R

/** Server client: base URL from the `server_url` setting, session kept in a persisted cookie. */
object WireClient {
    const val PREFS = "wire"
    const val KEY_SERVER_URL = "server_url"
    private const val KEY_COOKIES = "cookies"

    lateinit var api: WireApi
        private set
    private lateinit var context: Context

    fun init(ctx: Context) {
        context = ctx.applicationContext
        val prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        val base = prefs.getString(KEY_SERVER_URL, null) ?: context.getString(R.string.server_url)
        val client = OkHttpClient.Builder().cookieJar(SessionCookies()).build()
        api = Retrofit.Builder()
            .baseUrl(base)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(WireApi::class.java)
    }

    /** The stored setup file's mode, or the server's when nothing is stored; VIEW when neither is known. */
    suspend fun fetchModeCachedFirst(): AppMode =
        (RemoteSetup.last ?: RemoteSetup.peek(context) ?: RemoteSetup.load(context))?.mode ?: AppMode.VIEW

    /** The mode the server names now, or null when it cannot be read. */
    suspend fun fetchModeNowOrNull(): AppMode? =
        runCatching { api.modeFile().takeIf { it.isSuccessful }?.body()?.string() }
            .getOrNull()?.let(RemoteSetup::parse)?.mode

    /** The privacy policy page, or null when it cannot be had. */
    suspend fun fetchPrivacyHtmlOrNull(): String? =
        runCatching { api.privacyHtml().takeIf { it.isSuccessful }?.body()?.string() }.getOrNull()

    /** The web checkout page of the signed-in account (the billing reply's checkout_url), or null when it cannot be had. */
    suspend fun browserPremiumUrl(): String? =
        runCatching { api.billing().takeIf { it.isSuccessful }?.body()?.checkoutUrl }.getOrNull()?.takeIf { it.isNotBlank() }

    /** Forgets the session cookie (sign out, deleted account). */
    fun clearSession() {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().remove(KEY_COOKIES).apply()
    }

    private class SessionCookies : CookieJar {
        private val prefs get() = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

        override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
            val kept = stored(url).filter { old -> cookies.none { it.name == old.name } } + cookies
            prefs.edit().putStringSet(KEY_COOKIES, kept.filter { it.expiresAt > System.currentTimeMillis() }
                .map { it.toString() }.toSet()).apply()
        }

        override fun loadForRequest(url: HttpUrl): List<Cookie> = stored(url).filter { it.matches(url) }

        private fun stored(url: HttpUrl): List<Cookie> =
            prefs.getStringSet(KEY_COOKIES, emptySet()).orEmpty().mapNotNull { Cookie.parse(url, it) }
    }
}

private class ErrorBody(val error: String?)

/** The `error` field of a failed response's JSON body. */
fun errorBodyMessage(response: Response<*>): String? =
    runCatching { Gson().fromJson(response.errorBody()?.string(), ErrorBody::class.java)?.error }.getOrNull()
