package app.chat

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import theme.AppColors
import theme.AppFonts

class ChatScreenItems(
    private val kind: Int,
    private val onUpload: () -> Unit
) : Function3<LazyItemScope, Composer, Int, Unit> {
    /**
     * Every kind routes its clicks to onUpload.
     */
    override fun invoke(item: LazyItemScope, composer: Composer, changed: Int) {
        // 0 — заголовок со значком и подписью, 1 — кнопка выхода, иначе — пункт ActionEntry
        when (kind) {
            // Skip only when the changed bits match and the composer allows skipping.
            0 -> if ((changed and 0x11) == 0x10 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // Row node; the column opened below is nested inside it, since the row's endNode
                // comes last.
                val rowModifier = androidx.compose.foundation.layout.a_2.claspine(Modifier.fillMaxWidth(), 14)
                val rowPolicy = rowMeasurePolicy(Arrangement.Start, Alignment.CenterVertically, composer, 48)
                val rowHash = composer.compoundKeyHash
                val rowLocals = composer.currentCompositionLocalMap
                val rowMaterialized = composer.materializeModifier(rowModifier)
                val factory = ComposeUiNode.Constructor
                // Узел строки
                composer.startReusableNode()
                // A new node is created on first insert; on recomposition the existing one is
                // reused.
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(rowPolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(rowLocals, ComposeUiNode.SetResolvedCompositionLocals)
                // The key hash is kept in a remembered slot and reapplied only when it differs
                // from the stored value.
                if (composer.inserting || composer.rememberedValue() != rowHash) {
                    composer.updateRememberedValue(rowHash)
                    composer.apply(rowHash, ComposeUiNode.SetCompositeKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(rowMaterialized, ComposeUiNode.SetModifier)
                // The icon is the row's first child, placed before the text column.
                Icon(
                    a.a_2.drawerine(), null,
                    Modifier.size(28.dp).clickable(onClick = onUpload),
                    AppColors.iconTint, composer, 48, 0
                )
                val columnModifier = Modifier.padding(start = 16.dp)
                // The column repeats the row's node steps with its own policy, locals, hash and
                // modifier.
                val columnPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                val columnHash = composer.compoundKeyHash
                val columnLocals = composer.currentCompositionLocalMap
                val columnMaterialized = composer.materializeModifier(columnModifier)
                // Узел колонки с заголовком и подписью
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(columnLocals, ComposeUiNode.SetResolvedCompositionLocals)
                if (composer.inserting || composer.rememberedValue() != columnHash) {
                    composer.updateRememberedValue(columnHash)
                    composer.apply(columnHash, ComposeUiNode.SetCompositeKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(columnMaterialized, ComposeUiNode.SetModifier)
                Text(
                    "Финансы", null, AppColors.titleText, 21.sp,
                    null, M0.B_2.fortitude, AppFonts.heading, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 199686, 0, 130962
                )
                Text(
                    "Информация о вашем статусе и платежах", null, AppColors.subtitleText, 13.sp,
                    null, null, AppFonts.body, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 3078, 0, 130994
                )
                // The first endNode closes the column and the second closes the row; the order
                // must mirror the two startReusableNode calls.
                composer.endNode()
                composer.endNode()
            }
            1 -> if ((changed and 0x11) == 0x10 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // The whole full-width text is clickable, padding included.
                Text(
                    "ВЫЙТИ ИЗ АККАУНТА",
                    Modifier.fillMaxWidth().clickable(onClick = onUpload).padding(top = 12.dp, bottom = 18.dp),
                    AppColors.logoutText, 13.sp, null, M0.B_2.fortitude, AppFonts.body,
                    0L, null, TextAlign.Center, 0L, 0, false, 0, 0, null, null,
                    composer, 199686, 0, 130448
                )
            }
            else -> if ((changed and 0x11) == 0x10 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                ChatComposables.ActionEntry(onUpload, composer, 0)
            }
        }
    }
}
