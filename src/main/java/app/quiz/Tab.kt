/*
 * Lists the viewer's sections in a fixed order, each with its title, and maps a section and its
 * selected state to the icon to draw. The companion exposes the tests catalog, so code for the
 * TESTS section can reach it through Tab.
 */
package app.quiz

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.List
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.filled.ThumbUp
import androidx.compose.material.icons.outlined.FavoriteBorder
import androidx.compose.material.icons.outlined.Home
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material.icons.outlined.Star
import androidx.compose.material.icons.outlined.ThumbUp
import androidx.compose.ui.graphics.vector.ImageVector

/** The viewer's sections, with the titles the tab bar and the trainer intro show. */
enum class Tab(val title: String) {
    /**
     * Declaration order is the order of entries and ordinals, so reordering these constants
     * changes any list built from them.
     */
    OVERVIEW("Обзор"), VITRINE("Женщины"), TASTE("Вкус"), ADVICE("Советы"), TESTS("Тесты"), PULSE("Пульс");

    /**
     * A selected section gets the filled icon and the others an outlined one. VITRINE's outlined
     * icon is the border-only heart.
     */
    fun icon(selected: Boolean): ImageVector = when (this) {
        OVERVIEW -> if (selected) Icons.Filled.Home else Icons.Outlined.Home
        VITRINE -> if (selected) Icons.Filled.Favorite else Icons.Outlined.FavoriteBorder
        TASTE -> if (selected) Icons.Filled.ThumbUp else Icons.Outlined.ThumbUp
        ADVICE -> if (selected) Icons.Filled.Info else Icons.Outlined.Info
        // TESTS shows the same filled list icon whether it is selected or not.
        TESTS -> Icons.Filled.List
        PULSE -> if (selected) Icons.Filled.Star else Icons.Outlined.Star
    }

    /**
     * tests is a getter, so it reads TestsData.tests on every access and stores nothing of its
     * own.
     */
    companion object {
        /** The tests catalog of the TESTS section. */
        val tests: List<PersonaTest> get() = TestsData.tests
    }
}
