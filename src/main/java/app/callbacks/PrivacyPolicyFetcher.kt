/*
 * Fetches the privacy policy HTML and stores a plain-text version in policy. It does nothing when
 * skipFetch is set or a value is already present. The text is cut to its main block, navigation,
 * scripts, styles and h1 are removed, h2 and h3 become "## " and "### " lines, and list items
 * become bullets. The remaining tags are then stripped and entities decoded. Whitespace is
 * collapsed, lines starting with "Дата актуальной редакции" are dropped, and h2 headings are
 * renumbered from 1.
 */
package app.callbacks

import androidx.compose.runtime.MutableState
import app.session.ActionDispatcher
import kotlinx.coroutines.CoroutineScope

import tech.evrotia.deep.wire.WireClient

/** Загружает HTML политики конфиденциальности и сводит его к простому тексту с нумерованными заголовками "## ". */
class PrivacyPolicyFetcher(
    private val skipFetch: Boolean,
    private val policy: MutableState<String?>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (skipFetch) return
        if (policy.value != null) return
        val html = WireClient.fetchPrivacyHtmlOrNull()
        val bodyText = if (html != null) {
            // The lazy group stops at the first closing main tag. Without a match, the whole HTML
            // is used.
            val mainContent = Regex("<main[^>]*>([\\s\\S]*?)</main>", RegexOption.IGNORE_CASE)
                .find(html)?.groupValues?.get(1) ?: html
            val withoutNav = mainContent
                .replace(Regex("(?i)<nav[^>]*>[\\s\\S]*?</nav>"), " ")
                .replace(Regex("(?i)<(script|style)[^>]*>[\\s\\S]*?</(script|style)>"), " ")
            val withoutH1 = withoutNav
                .replace(Regex("(?i)<h1[^>]*>[\\s\\S]*?</h1>"), "")
            val withHeadings = withoutH1
                .replace(Regex("(?i)<h2[^>]*>"), "\n## ")
                .replace(Regex("(?i)</h2>"), "\n")
                .replace(Regex("(?i)<h3[^>]*>"), "\n### ")
                .replace(Regex("(?i)</h3>"), "\n")
            // &amp; is decoded last, so "&amp;lt;" becomes "&lt;", not "<".
            val withBullets = withHeadings
                .replace(Regex("(?i)<li[^>]*>"), "\n• ")
                .replace(Regex("(?i)<br\\s*/?>"), "\n")
                .replace(Regex("(?i)</(p|li|ul|section|div|footer|nav)>"), "\n")
                .replace(Regex("<[^>]+>"), "")
                .replace("&nbsp;", " ")
                .replace("&laquo;", "«")
                .replace("&raquo;", "»")
                .replace("&mdash;", "—")
                .replace("&ndash;", "–")
                .replace("&hellip;", "…")
                .replace("&quot;", "\"")
                .replace("&apos;", "'")
                .replace("&lt;", "<")
                .replace("&gt;", ">")
                .replace("&amp;", "&")
            // This step runs after the named entities are decoded, so "&amp;#65;" first becomes
            // "&#65;" and is then matched here. Each match is replaced by ActionDispatcher(2)'s
            // result cast to CharSequence.
            val withEntities = Regex("&#(\\d+);").replace(withBullets) { ActionDispatcher(2)(it) as CharSequence }
            // Blank-line runs of three or more shrink to one empty line, so paragraphs stay
            // separated.
            val collapsed = withEntities
                .replace(Regex("[ \\t]{2,}"), " ")
                .replace(Regex("\\n{3,}"), "\n\n")
            val lines = collapsed
                .trim()
                .lines()
                .filterNot { it.trim().startsWith("Дата актуальной редакции", ignoreCase = true) }
            // The counter is local to this call, so numbering restarts at 1 on every fetch.
            var mdSection = 0
            val normalized = lines.map { line ->
                when {
                    // Only "## " lines are counted, because "### " has a third "#" where "## "
                    // expects a space.
                    line.startsWith("## ") -> {
                        // Example: the first h2 "## 4. Cookies" becomes "## 1. Cookies", since the
                        // old leading number and its spaces are removed.
                        mdSection++
                        val title = line.removePrefix("## ")
                            .replace(Regex("^\\d+\\.\\s*"), "")
                        "## $mdSection. $title"
                    }
                    else -> line
                }
            }
            normalized.joinToString("\n")
        } else {
            null
        }
        // A failed fetch stores null, so the early return above does not apply, and the next
        // invocation fetches again.
        policy.value = bodyText
    }
}
