/*
 * Top-level forwarders give NestedScrollDispatcher's pre- and post-fling dispatch plain JVM names;
 * each suspends as long as the dispatcher does and returns its Velocity unchanged.
 */
@file:JvmName("NestedScrollFling")

package coroutine.scopes

import androidx.compose.ui.input.nestedscroll.NestedScrollDispatcher
import androidx.compose.ui.unit.Velocity

// Java callers: NestedScrollDispatcher.dispatchPostFling / dispatchPreFling have hash-mangled JVM names.

@JvmName("dispatchPostFling")
suspend fun dispatchPostFling(dispatcher: NestedScrollDispatcher, consumed: Velocity, available: Velocity): Velocity =
    dispatcher.dispatchPostFling(consumed, available)

@JvmName("dispatchPreFling")
suspend fun dispatchPreFling(dispatcher: NestedScrollDispatcher, available: Velocity): Velocity =
    dispatcher.dispatchPreFling(available)
