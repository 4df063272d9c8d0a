package app.quiz

import android.content.SharedPreferences

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.lang.reflect.Type

import tech.evrotia.deep.wire.FigureDto

object ViewerStore { // хранилище на SharedPreferences: значения лежат в JSON (Gson)
    @JvmField val gson = Gson()
    var prefs: SharedPreferences? = null
    /**
     * Calendar months start at 0, hence the +1; the result is a zero-padded year-month-day string.
     */
    fun today(): String = java.util.Calendar.getInstance().run {
        "%04d-%02d-%02d".format(get(java.util.Calendar.YEAR), get(java.util.Calendar.MONTH) + 1, get(java.util.Calendar.DAY_OF_MONTH))
    }
    /**
     * Returns default while prefs is unset, when the key is absent, or when the JSON fails to
     * parse or parses to null.
     */
    fun <T> load(key: String, type: Type, default: T): T {
        val json = prefs?.getString(key, null) ?: return default
        return runCatching { gson.fromJson<T>(json, type) ?: default }.getOrDefault(default)
    }
    /**
     * Does nothing while prefs is null; apply() writes in the background.
     */
    @JvmStatic fun save(value: Any?, key: String) { prefs?.edit()?.putString(key, gson.toJson(value))?.apply() }
    fun votes(): List<TasteVote> = load("taste_votes_v1", object : TypeToken<List<TasteVote>>() {}.type, emptyList())
    @JvmStatic fun kept(): List<KeptCard> = load("vitrine_kept_v1", object : TypeToken<List<KeptCard>>() {}.type, emptyList())
    @JvmStatic fun emulatorRuns(): List<EmulatorRun> = load("talk_emulator_v1", object : TypeToken<List<EmulatorRun>>() {}.type, emptyList())
    @JvmStatic fun readAdvice(): Set<String> = load("advice_read_v1", object : TypeToken<Set<String>>() {}.type, emptySet())
    fun solved(): List<SolvedTest> = load("tests_solved_v1", object : TypeToken<List<SolvedTest>>() {}.type, emptyList())
    /**
     * Keeps one entry per test: the earlier one is dropped and the new one goes last with the
     * current time in millis.
     */
    fun markSolved(testId: String, resultTitle: String) {
        val rest = solved().filter { it.testId != testId }
        save(rest + SolvedTest(testId, resultTitle, System.currentTimeMillis()), "tests_solved_v1")
    }

    /**
     * Keeps a profile in the collection: once per id, stamped with the current time. Returns the
     * stored list.
     */
    fun keep(figure: FigureDto): List<KeptCard> {
        val stored = kept()
        if (stored.any { it.id == figure.id }) return stored
        val updated = stored + KeptCard(figure.id, figure.name, figure.age, figure.region, figure.avatar, System.currentTimeMillis())
        save(updated, "vitrine_kept_v1")
        return updated
    }

    /** Profiles liked on this device: the kept collection. */
    fun likes(): List<KeptCard> = kept()

    /** Profiles looked at closely enough to vote on them. */
    fun views(): List<TasteVote> = votes()

    /** The last three kept profiles, newest first. */
    fun recent(): List<KeptCard> = kept().takeLast(3).asReversed()

    /** Answers to the poll of the day, by day, oldest first. */
    fun history(): Map<String, String> =
        load("daily_poll_v1", object : TypeToken<Map<String, String>>() {}.type, emptyMap())
}
