@file:JvmName("a_2")

package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Modifier.padding(all) for Java callers (its JVM name padding-3ABfNKs is mangled). */
@JvmName("claspine")
fun claspine(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)
