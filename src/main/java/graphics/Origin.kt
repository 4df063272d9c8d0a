@file:JvmName("Origin")

package graphics

import androidx.compose.ui.graphics.TransformOrigin

// Java callers: TransformOrigin.Center (its getter TransformOrigin.Companion.getCenter-SzJe1aQ is hash-mangled).
@get:JvmName("center")
val center: TransformOrigin
    get() = TransformOrigin.Center
