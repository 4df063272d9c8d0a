@file:JvmName("ComposerEnds")

package O

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap

/** ComposerImpl.end(isNode), which is private: endNode() after a node's content, endReplaceGroup() after a replace group. */
fun Composer.end(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()

/** ComposerImpl.currentCompositionLocalScope(), which is private: Composer.currentCompositionLocalMap. */
fun Composer.currentCompositionLocalScope(): CompositionLocalMap = currentCompositionLocalMap
