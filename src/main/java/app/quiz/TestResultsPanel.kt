/*
 * Renders the statistics block inside a Column: a heading, a note that the stats stay on this
 * device, three equal-width count cells, and rows for up to three recent test results. Every value
 * comes from the parameters, and nothing is stored or changed here.
 */
package app.quiz

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.Fonts
import app.theme.Palette

@Composable
fun ColumnScope.TestResultsPanel(collectedCount: Int, duelsCount: Int, passed: List<SolvedTest>) {
    Text(
        "Ваша статистика",
        color = Palette.heading,
        fontSize = 16.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = Fonts.display,
    )
    Text(
        "Собирается только на этом устройстве",
        modifier = Modifier.padding(top = 2.dp),
        color = Palette.muted,
        fontSize = 11.5.sp,
        fontFamily = Fonts.body,
    )
    Row(
        Modifier.fillMaxWidth().padding(top = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        StatCell(collectedCount.toString(), "в коллекции", Modifier.weight(1f))
        StatCell(duelsCount.toString(), "голосов вкуса", Modifier.weight(1f))
        StatCell(passed.size.toString(), "тестов пройдено", Modifier.weight(1f))
    }
    // When passed is empty, no result rows are drawn, and the tests cell still shows "0".
    if (passed.isNotEmpty()) {
        // The last three entries, in reverse order.
        passed.asReversed().take(3).forEach { solvedTest ->
            val result = Tab.tests.firstOrNull { it.id == solvedTest.testId }?.title ?: solvedTest.testId
            Row(
                Modifier.fillMaxWidth().padding(top = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // weight(1f) lets the test name take the leftover width, which pushes the result
                // title to the row's end.
                Text(
                    result,
                    modifier = Modifier.weight(1f),
                    color = Palette.muted,
                    fontSize = 12.sp,
                    fontFamily = Fonts.body,
                )
                Text(
                    solvedTest.resultTitle,
                    color = Palette.accent,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = Fonts.body,
                )
            }
        }
    }
}
