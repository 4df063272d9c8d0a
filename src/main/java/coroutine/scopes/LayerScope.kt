@file:JvmName("LayerScope")

package coroutine.scopes

import androidx.compose.ui.input.nestedscroll.NestedScrollDispatcher
import androidx.compose.ui.unit.Velocity

// Java callers: NestedScrollDispatcher.dispatchPostFling / dispatchPreFling have hash-mangled JVM names.

@JvmName("render")
suspend fun render(scope: NestedScrollDispatcher, consumed: Velocity, available: Velocity): Velocity =
    scope.dispatchPostFling(consumed, available)

@JvmName("draw")
suspend fun draw(scope: NestedScrollDispatcher, available: Velocity): Velocity =
    scope.dispatchPreFling(available)
