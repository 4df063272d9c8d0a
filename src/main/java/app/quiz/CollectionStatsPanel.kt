/*
 * Shows three counts side by side: collected items, taste votes and tests. As a ColumnScope
 * extension, it can only be called inside a Column. Each count is converted to text before it
 * reaches StatTile.
 */
package app.quiz

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Callers pass counts that are already computed. A count of zero is shown as "0", with no separate
 * empty state.
 */
@Composable
fun ColumnScope.CollectionStatsPanel(
    collectedCount: Int,
    duelsCount: Int,
    passedCount: Int,
    onTab: (Tab) -> Unit,
) {
    // Three equal-width tiles, each handing onTab its own Tab value.
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(10.dp)) {
        // Each weight(1f) gives a tile one third of the row's width, after the two 10 dp gaps are
        // removed.
        StatTile(
            collectedCount.toString(),
            "в коллекции",
            Modifier.weight(1f),
            onTab,
            Tab.VITRINE
        )
        StatTile(
            duelsCount.toString(),
            "голосов вкуса",
            Modifier.weight(1f),
            onTab,
            Tab.TASTE
        )
        StatTile(
            passedCount.toString(),
            "тестов",
            Modifier.weight(1f),
            onTab,
            Tab.TESTS
        )
    }
}
