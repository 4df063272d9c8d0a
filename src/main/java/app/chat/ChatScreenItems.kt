/*
 * Emits one lazy-list item, called the way Compose calls a composable lambda: with the item scope,
 * the composer and the changed bits. kind picks the item once. For the header, the layout nodes
 * are built by hand: a row node is opened and given an icon, then a nested column node holding two
 * texts is opened, and both nodes are closed in reverse order. Each branch first checks whether
 * the composer may skip it and keep what it emitted before.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.chat

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppColors
import app.theme.AppFonts
import app.ui.compose

/**
 * kind never changes after construction, so an instance always draws the same item.
 */
class ChatScreenItems(
    private val kind: Int,
    private val onClick: () -> Unit
) : Function3<LazyItemScope, Composer, Int, Unit> {
    /**
     * Every kind routes its clicks to onClick.
     */
    override fun invoke(item: LazyItemScope, composer: Composer, changed: Int) {
        // 0 — заголовок со значком и подписью, 1 — кнопка выхода, иначе — пункт ActionEntry
        when (kind) {
            // When the masked changed bits equal 0x10 and the composer is skipping, the header
            // emitted last time is kept and none of the node code below runs.
            0 -> if ((changed and 0x11) == 0x10 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // The row's modifier, policy, key hash and locals are read before its node is
                // opened, then written into the node just after.
                val rowModifier = Modifier.fillMaxWidth().padding(14.dp)
                val rowPolicy = s.RowBridge.rowMeasurePolicy(Arrangement.Start, Alignment.CenterVertically, composer, 48)
                val rowHash = composer.compoundKeyHash
                val rowLocals = composer.currentCompositionLocalMap
                val rowMaterialized = composer.materialize(rowModifier)
                // The same factory serves both the row node and the column node.
                val factory = y0.ComposeUiNodeCompanion.Constructor
                // Узел строки
                composer.startReusableNode()
                // On first composition a new node is built from factory; on later passes the node
                // already in this slot is reused.
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                O.RuntimeBridge.set(composer, y0.ComposeUiNodeCompanion.SetMeasurePolicy, rowPolicy)
                O.RuntimeBridge.set(composer, y0.ComposeUiNodeCompanion.SetResolvedCompositionLocals, rowLocals)
                // The key hash is rewritten only when inserting or when the remembered value
                // differs from it, so a stable recomposition skips that update.
                if (composer.inserting || composer.rememberedValue() != rowHash) {
                    A.InlineSteps.setCompositeKeyHash(rowHash, composer, rowHash, y0.ComposeUiNodeCompanion.SetCompositeKeyHash)
                }
                O.RuntimeBridge.set(composer, y0.ComposeUiNodeCompanion.SetModifier, rowMaterialized)
                // The icon is emitted while the row node is open, so it becomes the row's first
                // child.
                composer.compose {
                    Icon(
                        Icons.AutoMirrored.Filled.ArrowBack, null,
                        Modifier.size(28.dp).clickable(onClick = onClick),
                        AppColors.iconTint
                    )
                }
                // The column is opened inside the still open row, so it is placed after the icon
                // with a 16 dp gap.
                val columnModifier = Modifier.padding(start = 16.dp)
                val columnPolicy = s.ColumnBridge.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                val columnHash = composer.compoundKeyHash
                val columnLocals = composer.currentCompositionLocalMap
                val columnMaterialized = composer.materialize(columnModifier)
                // Узел колонки с заголовком и подписью
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                O.RuntimeBridge.set(composer, y0.ComposeUiNodeCompanion.SetMeasurePolicy, columnPolicy)
                O.RuntimeBridge.set(composer, y0.ComposeUiNodeCompanion.SetResolvedCompositionLocals, columnLocals)
                if (composer.inserting || composer.rememberedValue() != columnHash) {
                    A.InlineSteps.setCompositeKeyHash(columnHash, composer, columnHash, y0.ComposeUiNodeCompanion.SetCompositeKeyHash)
                }
                O.RuntimeBridge.set(composer, y0.ComposeUiNodeCompanion.SetModifier, columnMaterialized)
                composer.compose {
                    Text(
                        "Финансы", color = AppColors.titleText, fontSize = 21.sp,
                        fontWeight = FontWeight.Bold, fontFamily = AppFonts.heading
                    )
                }
                // The subtitle is emitted second, so the column stacks it under the title.
                composer.compose {
                    Text(
                        "Информация о вашем статусе и платежах", color = AppColors.subtitleText, fontSize = 13.sp,
                        fontFamily = AppFonts.body
                    )
                }
                // The first endNode closes the column and the second closes the row; each pairs
                // with one startReusableNode above.
                composer.endNode()
                composer.endNode()
            }
            1 -> if ((changed and 0x11) == 0x10 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                composer.compose {
                    // clickable comes before padding, so the full width, including the 12 dp and
                    // 18 dp padding, is tappable.
                    Text(
                        "ВЫЙТИ ИЗ АККАУНТА",
                        Modifier.fillMaxWidth().clickable(onClick = onClick).padding(top = 12.dp, bottom = 18.dp),
                        AppColors.logoutText, 13.sp, fontWeight = FontWeight.Bold, fontFamily = AppFonts.body,
                        textAlign = TextAlign.Center
                    )
                }
            }
            else -> if ((changed and 0x11) == 0x10 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                composer.compose { ChatComposables.ActionEntry(onClick) }
            }
        }
    }
}
