/*
 * Runs the node's pointerInputHandler with the node itself as argument and ignores the scope it is
 * given.
 */
package app.layout

import kotlinx.coroutines.CoroutineScope

class ScopeAction(
    val node: PointerInputNode
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        node.pointerInputHandler(node)
    }
}
