@file:JvmName("ResultValue")

package app.results

import androidx.compose.ui.unit.Velocity

// Java callers: a boxed Velocity (Velocity.box-impl is hash-mangled).
@JvmName("box")
fun box(value: Velocity): Any = value
