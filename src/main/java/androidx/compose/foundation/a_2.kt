@file:JvmName("a_2")

package androidx.compose.foundation

import androidx.compose.ui.Modifier

/**
 * Modifier.clickable(enabled, onClickLabel, onClick) for Java callers (its JVM name clickable-XHw0xAI
 * is mangled). Bit 0 of defaults set means enabled takes its default (true).
 */
@JvmName("coffer")
fun coffer(defaults: Int, onClick: () -> Unit, modifier: Modifier, onClickLabel: String?, enabled: Boolean): Modifier =
    modifier.clickable(enabled = if (defaults and 1 != 0) true else enabled, onClickLabel = onClickLabel, onClick = onClick)
