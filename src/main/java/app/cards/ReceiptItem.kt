/*
 * Draws one payment row by driving the composer directly, not through Row and Column. A replace
 * group wraps a row node. The row holds a status icon, then a nested column with the title and the
 * date, then the amount. Nodes and the group close in reverse order of opening. The two icon
 * vectors live in file-level variables shared by every row, so each is built at most once. The
 * status string decides both which icon is used and its tint.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.cards

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.materialize
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppColors
import app.theme.AppFonts
import app.ui.compose
import tech.evrotia.deep.wire.ReceiptDto

/** The clock and check icons of the rows (material-icons-extended's Icons.Filled.Schedule, Icons.Filled.CheckCircle), built on first use. */
private var scheduleIcon: ImageVector? = null
/**
 * Stays null until the first row whose status is "completed" or "success" is drawn.
 */
private var checkCircleIcon: ImageVector? = null

/** One payment of the subscription screen (the receipt row of the payments list). */
@Composable
fun ReceiptItem(payment: ReceiptDto) {
    val composer = currentComposer
    // receipt row: status icon, title and date column, amount
    val dto = payment
    val impl = composer
    // Every exit path must reach the matching endReplaceGroup at the end of the function, or the
    // composer's group stack stays unbalanced.
    impl.startReplaceGroup(1424547307)
    val modifierCompanion = Modifier
    val fillWidth = modifierCompanion.fillMaxWidth(1.0f)
    val spacing = 12.0f
    // The outer padding comes before clip and background, so the 12dp side and 5dp vertical
    // margins stay uncoloured. The final 15dp padding sits inside the rounded background and
    // insets the content.
    val rowModifier = fillWidth.padding(horizontal = spacing.dp, vertical = 5.dp).clip(RoundedCornerShape(14.dp))
            .background(Color(4076863487L), RectangleShape).padding(15.dp)
    val centerVertically = Alignment.CenterVertically
    val rowPolicy = s.RowBridge.rowMeasurePolicy(Arrangement.Start, centerVertically, impl, 48)
    val rowHash = impl.compoundKeyHash
    val rowLocals = impl.currentCompositionLocalMap
    // The modifier is resolved against the current composition before it is handed to the node as
    // its modifier.
    val rowMaterialized = impl.materialize(rowModifier)
    val nodeFactory = y0.ComposeUiNodeCompanion.Constructor
    impl.startReusableNode()
    // inserting decides between createNode with the node factory and useNode. The setters below
    // run in both cases.
    if (impl.inserting) {
        impl.createNode(nodeFactory)
    } else {
        impl.useNode()
    }
    val setPolicy = y0.ComposeUiNodeCompanion.SetMeasurePolicy
    O.RuntimeBridge.set(impl, setPolicy, rowPolicy)
    val setLocals = y0.ComposeUiNodeCompanion.SetResolvedCompositionLocals
    O.RuntimeBridge.set(impl, setLocals, rowLocals)
    val setHash = y0.ComposeUiNodeCompanion.SetCompositeKeyHash
    // The key hash is passed on only when the node is new or the value remembered at this slot
    // differs from rowHash, so an unchanged row skips it on recomposition.
    if (impl.inserting || impl.rememberedValue() != rowHash) {
        A.InlineSteps.setCompositeKeyHash(rowHash, impl, rowHash, setHash)
    }
    val setModifier = y0.ComposeUiNodeCompanion.SetModifier
    O.RuntimeBridge.set(impl, setModifier, rowMaterialized)
    var icon: ImageVector?
    if (dto.status != "completed" && dto.status != "success") {
        icon = scheduleIcon
        // Each icon is built once and cached, so later rows reuse the same
        // instance.
        if (icon == null) {
            // The 24dp size matches the 24-unit viewport, so path coordinates map one to one onto
            // dp.
            val builder = ImageVector.Builder("Filled.Schedule", 24.0f.dp, 24.0f.dp, 24.0f, 24.0f, autoMirror = false)
            val black = Color.Black
            val fill = SolidColor(black)
            val path = PathBuilder().moveTo(11.99f, 2.0f)
            path.curveTo(6.47f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f)
            path.reflectiveCurveToRelative(4.47f, 10.0f, 9.99f, 10.0f)
            path.curveTo(17.52f, 22.0f, 22.0f, 17.52f, 22.0f, 12.0f)
            path.reflectiveCurveTo(17.52f, 2.0f, 11.99f, 2.0f)
            path.close()
            // This inner circle of radius 8 runs in the opposite direction to the outer radius-10
            // circle, so the default nonzero fill leaves a 2-unit ring.
            path.moveTo(12.0f, 20.0f)
            path.curveToRelative(-4.42f, 0.0f, -8.0f, -3.58f, -8.0f, -8.0f)
            path.reflectiveCurveToRelative(3.58f, -8.0f, 8.0f, -8.0f)
            path.reflectiveCurveToRelative(8.0f, 3.58f, 8.0f, 8.0f)
            path.reflectiveCurveToRelative(-3.58f, 8.0f, -8.0f, 8.0f)
            path.close()
            builder.addPath(path.nodes, fill = fill)
            val handsFill = SolidColor(black)
            val handNodes = ArrayList<PathNode>(32)
            // Traced, the hands go from (12.5,7) to (11,7), down to (11,13), out to (16.25,16.15),
            // to (17,14.92), back to (12.5,12.25), then close to the start.
            handNodes.add(PathNode.MoveTo(12.5f, 7.0f))
            handNodes.add(PathNode.HorizontalTo(11.0f))
            handNodes.add(PathNode.RelativeVerticalTo(6.0f))
            handNodes.add(PathNode.RelativeLineTo(5.25f, 3.15f))
            handNodes.add(PathNode.RelativeLineTo(0.75f, -1.23f))
            handNodes.add(PathNode.RelativeLineTo(-4.5f, -2.67f))
            handNodes.add(PathNode.Close)
            builder.addPath(handNodes, fill = handsFill)
            icon = builder.build()
            scheduleIcon = icon
        }
    } else {
        icon = checkCircleIcon
        if (icon == null) {
            val builder = ImageVector.Builder("Filled.CheckCircle", 24.0f.dp, 24.0f.dp, 24.0f, 24.0f, autoMirror = false)
            val fill = SolidColor(Color.Black)
            val path = PathBuilder().moveTo(12.0f, 2.0f)
            path.curveTo(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f)
            path.reflectiveCurveToRelative(4.48f, 10.0f, 10.0f, 10.0f)
            path.reflectiveCurveToRelative(10.0f, -4.48f, 10.0f, -10.0f)
            path.reflectiveCurveTo(17.52f, 2.0f, 12.0f, 2.0f)
            path.close()
            // Traced, the tick goes (10,17), (5,12), (6.41,10.59), (10,14.17), (17.59,6.58),
            // (19,8), then back to (10,17).
            path.moveTo(10.0f, 17.0f)
            path.lineToRelative(-5.0f, -5.0f)
            path.lineToRelative(1.41f, -1.41f)
            path.lineTo(10.0f, 14.17f)
            path.lineToRelative(7.59f, -7.59f)
            path.lineTo(19.0f, 8.0f)
            path.lineToRelative(-9.0f, 9.0f)
            path.close()
            builder.addPath(path.nodes, fill = fill)
            icon = builder.build()
            checkCircleIcon = icon
        }
    }
    impl.compose {
        // icon is non-null here, because both branches assign either the cached vector or a newly
        // built one. The tint repeats the same status test as the icon choice.
        Icon(icon!!, null,
            tint = if (dto.status != "completed" && dto.status != "success") AppColors.pendingColor
            else AppColors.successColor)
    }
    // Weight 1 gives the column all width the icon and amount leave. The 12dp padding on each side
    // separates it from both.
    val columnModifier = s.RowScopeBridge.weight(modifierCompanion, 1.0f).padding(horizontal = spacing.dp)
    val columnPolicy = s.ColumnBridge.columnMeasurePolicy(Arrangement.Top, Alignment.Start, impl, 0)
    val columnHash = impl.compoundKeyHash
    val columnLocals = impl.currentCompositionLocalMap
    val columnMaterialized = impl.materialize(columnModifier)
    impl.startReusableNode()
    // The column reuses the row's node factory and setters. Only its policy, locals, hash and
    // modifier differ.
    if (impl.inserting) {
        impl.createNode(nodeFactory)
    } else {
        impl.useNode()
    }
    O.RuntimeBridge.set(impl, setPolicy, columnPolicy)
    O.RuntimeBridge.set(impl, setLocals, columnLocals)
    if (impl.inserting || impl.rememberedValue() != columnHash) {
        A.InlineSteps.setCompositeKeyHash(columnHash, impl, columnHash, setHash)
    }
    O.RuntimeBridge.set(impl, setModifier, columnMaterialized)
    // Exact Double equality picks the first title only for an amount of exactly 10.0. For example,
    // 9.99 or 10.01 take the second title.
    val title = if (dto.amount == 10.0)
        "\u0414\u043e\u0441\u0442\u0443\u043f \u0422\u0435\u0441\u0442\u043e\u0432\u044b\u0439"
    else
        "\u0414\u043e\u0441\u0442\u0443\u043f \u041f\u043e\u043b\u043d\u044b\u0439"
    val textColor = AppColors.textPrimary
    val bodyFont = AppFonts.primaryFontFamily
    val weight = FontWeight.Bold
    impl.compose {
        Text(title, color = textColor, fontWeight = weight, fontFamily = bodyFont)
    }
    // The "T" in createdAt is replaced by a space before take(16) is applied.
    impl.compose {
        // For an ISO-8601 timestamp, this keeps the date, hours and minutes and drops seconds and
        // zone. Every "T" is replaced, and a string shorter than 16 characters is kept whole.
        Text(dto.createdAt.replace("T", " ").take(16), color = AppColors.textSecondary,
            fontSize = 12.sp, fontFamily = bodyFont)
    }
    // This closes the column opened by the second startReusableNode.
    impl.endNode()
    // The amount prints through Double's toString, so 10.0 shows as "10.0" and 499.5 as "499.5",
    // followed by a space and the currency.
    val amountText = "${dto.amount} ${dto.currency}"
    val amountFont = AppFonts.secondaryFontFamily
    impl.compose {
        // Emitted after the column closes, the amount becomes the row's third child, on the right
        // edge.
        Text(amountText, color = textColor, fontSize = 13.sp, fontWeight = weight, fontFamily = amountFont)
    }
    // This ends the row opened by the first startReusableNode, and endReplaceGroup() then ends the group
    // opened by startReplaceGroup. Reordering these calls breaks the nesting.
    impl.endNode()
    impl.endReplaceGroup()
}
