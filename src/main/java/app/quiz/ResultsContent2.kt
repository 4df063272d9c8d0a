/*
 * Renders a results section that profiles the questionnaires the viewer marked as their own: an
 * age histogram, top trait categories, frequent names, and figures for selectivity and decision
 * speed. The class holds the liked and shown vote lists plus the series counter, and its invoke
 * extension draws everything into the caller's Column. The histogram, traits and names are counted
 * from ViewerStore.votes() entries flagged mine. The average age, the age span and the two rate
 * cells come from the constructor lists, so both sources need to describe the same votes. When
 * likedVotes is empty, only a hint is drawn.
 */
package app.quiz

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Star
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.QuizColors
import app.theme.QuizFonts
import java.util.Locale
import kotlin.math.round

/**
 * Портрет вкуса: возраст, черты и имена из анкет, отмеченных как «моё»,
 * а также избирательность и скорость решений в серии.
 */
class ResultsContent2(
    val likedVotes: ArrayList<TasteVote>,
    val shownVotes: List<TasteVote>,
    val series: Int,
) {
    /**
     * Operator extension on ColumnScope, so code inside a Column can call a ResultsContent2
     * instance like a function. It emits the header, the sections and the stat rows top to bottom,
     * recomputing every figure from the vote data on each recomposition.
     */
    @Composable
    operator fun ColumnScope.invoke() {
        // In the header row, weight(1f) on the title pushes the series counter to the right edge.
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                "Портрет вкуса",
                modifier = Modifier.weight(1f),
                color = QuizColors.text,
                fontSize = 17.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = QuizFonts.title,
            )
            // The series is printed against a fixed denominator of 10 without clamping, so a value
            // of 12 shows as 12/10.
            Text("серия ${series}/10", color = QuizColors.textMuted, fontSize = 12.sp, fontFamily = QuizFonts.body)
        }

        // With no liked votes there is nothing to average, so only the hint is shown and the
        // return skips every section below. This also guarantees that ages is non-empty further
        // down.
        if (likedVotes.isEmpty()) {
            Text(
                text = "Отметьте первую анкету «моё» — и здесь появится ваш профиль предпочтений: возрасты, черты характера, имена, избирательность и скорость решений.",
                modifier = Modifier.padding(top = 8.dp),
                color = QuizColors.textMuted,
                fontSize = 12.5.sp,
                fontFamily = QuizFonts.body,
                lineHeight = 18.sp,
            )
            return
        }

        // Source for the histogram. A vote whose age lies outside 18..120 falls into no bucket and
        // is not counted.
        val mine = ViewerStore.votes().filter { it.mine }

        // ── Возраст ───────────────────────────────────────────────────
        val ageBuckets = listOf("18–29" to 18..29, "30–39" to 30..39, "40–49" to 40..49,
            "50–59" to 50..59, "60+" to 60..120)
        val ageDist = ageBuckets.map { (label, range) ->
            label to if (mine.isEmpty()) 0 else mine.count { it.age in range }
        }
        // Largest bucket count, raised to at least 1 so ArchivalBar never receives a zero maximum
        // when no vote lands in a bucket. For example, counts 0, 3, 1, 0, 0 give 3.
        val ageMax = ageDist.maxOfOrNull { it.second }?.coerceAtLeast(1) ?: 1

        Text(
            "Возраст, который вы выбираете",
            modifier = Modifier.padding(top = 12.dp, bottom = 6.dp),
            color = QuizColors.text,
            fontSize = 13.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = QuizFonts.body,
        )
        ageDist.forEach { (label, count) ->
            ArchivalBar(label, count, ageMax, Modifier.padding(vertical = 2.5.dp))
        }
        val ages = likedVotes.map { it.age }
        // Ages 24 and 25 average 24.5, which rounds to 24. Ages 25 and 26 average 25.5, which
        // rounds to 26.
        val avgAgeRaw = ages.average()
        // округление до ближайшего чётного, как Math.rint
        val avgAge = if (avgAgeRaw.isNaN()) 0 else round(avgAgeRaw).toInt()
        val mod10 = avgAge % 10
        val mod100 = avgAge % 100
        // Picks the Russian plural form for the year word. A last digit of 1, except 11, takes год
        // (21 → год). A last digit of 2–4, except 12–14, takes года (23 → года, 13 → лет).
        // Everything else, including 0 and 5–9, takes лет.
        val yearsWord = when {
            mod10 == 1 && mod100 != 11 -> "год"
            mod10 in 2..4 && (mod100 < 12 || mod100 > 14) -> "года"
            else -> "лет"
        }
        // Min and max are non-null here because the early return guarantees at least one liked
        // vote. Ages 22, 31 and 27 give "22–31".
        val span = "${ages.minOrNull()}–${ages.maxOrNull()}"
        Text(
            "В среднем $avgAge $yearsWord · от ${ages.minOrNull()} до ${ages.maxOrNull()}",
            modifier = Modifier.padding(top = 6.dp),
            color = QuizColors.textMuted,
            fontSize = 11.5.sp,
            fontFamily = QuizFonts.body,
        )

        // ── Черты — по ключевым словам InterestCategories ─────────────
        val catCount = mutableMapOf<String, Int>()
        // Each bio is lowercased with Locale.ROOT and matched by substring, so a keyword only hits
        // if it is written in lower case. A vote adds at most 1 per category but can count toward
        // several categories. Votes without a bio are skipped.
        for (v in ViewerStore.votes()) {
            if (!v.mine) continue
            val bio = v.bio ?: continue
            val n = bio.lowercase(Locale.ROOT)
            for ((display, kws) in InterestCategories.categories) {
                if (kws.any { n.contains(it) }) catCount[display] = (catCount[display] ?: 0) + 1
            }
        }
        // Keeps the top six categories by count. The sort is stable, so ties keep the order in
        // which the categories were first counted.
        val interests = catCount.filter { it.value > 0 }.entries.sortedByDescending { it.value }.take(6).map { it.key to it.value }

        // The whole traits block, caption included, is omitted when no bio matched any keyword.
        if (interests.isNotEmpty()) {
            Text(
                "Черты, которые вас цепляют",
                modifier = Modifier.padding(top = 12.dp, bottom = 6.dp),
                color = QuizColors.text,
                fontSize = 13.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = QuizFonts.body,
            )
            interests.forEach { (name, count) ->
                Row(Modifier.fillMaxWidth().padding(vertical = 3.dp), verticalAlignment = Alignment.CenterVertically) {
                    // Gold circular badge with a star. Its contentDescription is null, so
                    // accessibility services announce only the name and count beside it.
                    Box(
                        Modifier
                            .size(26.dp)
                            .clip(CircleShape)
                            .background(Brush.linearGradient(listOf(Color(0xFFC9A227), Color(0xFF8C6D1F)))),
                        contentAlignment = Alignment.Center,
                    ) {
                        Icon(Icons.Rounded.Star, contentDescription = null, modifier = Modifier.size(13.dp), tint = Color.White)
                    }
                    Text(
                        name,
                        modifier = Modifier.weight(1f).padding(start = 9.dp),
                        color = QuizColors.text,
                        fontSize = 13.sp,
                        fontFamily = QuizFonts.body,
                    )
                    Text(
                        "×$count",
                        color = Color(0xFF8C6D1F),
                        fontSize = 13.sp,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = QuizFonts.body,
                    )
                }
            }
            Text(
                "Черты читаем по тому, что женщины пишут о себе в анкетах.",
                modifier = Modifier.padding(top = 4.dp),
                color = QuizColors.textMuted,
                fontSize = 10.5.sp,
                fontFamily = QuizFonts.body,
            )
        }

        // ── Имена ─────────────────────────────────────────────────────
        val namedVotes = ViewerStore.votes().filter { it.mine && !it.name.isNullOrBlank() }
        // Names are trimmed before grouping, so a stray leading or trailing space does not split
        // one name in two, but grouping is case-sensitive. The !! holds because the filter above
        // dropped null and blank names.
        val nameCount = namedVotes.groupingBy { it.name!!.trim() }.eachCount()
        // Keeps the three names with the most votes.
        val topNames = nameCount.entries.sortedByDescending { it.value }.take(3).map { it.key to it.value }

        if (topNames.isNotEmpty()) {
            Text(
                "Имена, которые нравятся",
                modifier = Modifier.padding(top = 12.dp, bottom = 6.dp),
                color = QuizColors.text,
                fontSize = 13.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = QuizFonts.body,
            )
            Row(
                Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Top,
            ) {
                topNames.forEach { (name, count) ->
                    val label = if (count > 1) "$name ×$count" else name
                    Text(
                        label,
                        modifier = Modifier
                            .clip(RoundedCornerShape(11.dp))
                            .background(QuizColors.accent.copy(alpha = 0.1f))
                            .border(1.dp, QuizColors.accent.copy(alpha = 0.3f), RoundedCornerShape(11.dp))
                            .padding(horizontal = 11.dp, vertical = 6.dp),
                        color = QuizColors.accent,
                        fontSize = 12.5.sp,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = QuizFonts.body,
                    )
                }
            }
        }

        // ── Избирательность и темп ───────────────────────────────────
        val total = shownVotes.size
        // Integer percentage, truncated: 7 liked out of 30 shown gives 700 / 30 = 23%. With zero
        // shown votes the result is 0 rather than a division by zero.
        val pickRate = if (total > 0) likedVotes.size * 100 / total else 0
        // Mean dwell time over all shown votes, liked or not. The average of an empty list is NaN,
        // which is replaced by 0.0.
        val avgMillis = shownVotes.map { it.dwellMs }.average().takeIf { !it.isNaN() } ?: 0.0
        val avgSeconds = avgMillis / 1000.0

        Row(
            Modifier.fillMaxWidth().padding(top = 14.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.Top,
        ) {
            StatCell("$pickRate%", "«моё» из показанных — избирательность", Modifier.weight(1f))
            // Shows the same rounded average as the text line under the histogram.
            StatCell(avgAge.toString(), "средний возраст выбранных", Modifier.weight(1f))
        }
        Row(
            Modifier.fillMaxWidth().padding(top = 10.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // Reuses the span string built above.
            StatCell(span, "лет — размах ваших выборов", Modifier.weight(1f))
            // String.format uses the default locale, so the decimal separator follows device
            // settings. For example, 2340 ms becomes 2.34 s and prints as "2.3 с".
            StatCell("%.1f".format(avgSeconds) + " с", "в среднем на решение", Modifier.weight(1f))
        }
        Text(
            "Портрет уточняется с каждым голосом и хранится только на устройстве.",
            modifier = Modifier.padding(top = 10.dp),
            color = QuizColors.textFaint,
            fontSize = 11.sp,
            fontFamily = QuizFonts.note,
        )
    }
}
