/*
 * A one-argument function object that, given a scope, calls the scope's jadeine with the list size
 * and three values built from list and callback, picking the builders by kind. Every kind but 0
 * passes list as it is, while kind 0 passes a reversed view, and callback reaches the row builder
 * in every branch.
 */
package app.quiz

import chat.ListKeys
import components.ContentTypes
import components.ItemRows
import app.session.ActionDispatcher

class LazyListBuilder(
    @JvmField val list: List<Any?>,
    @JvmField val callback: (Any?) -> Any?,
    @JvmField val kind: Int,
) : (Any?) -> Any {

    override fun invoke(p1: Any?): Any {
        // A p1 of any other type throws ClassCastException here, before any branch runs.
        val scope = p1 as t.h_2
        when (kind) {
            1 -> {
                scope.jadeine(
                    list.size,
                    ActionDispatcher(17).let { p.b_2(8, it, list) },
                    ContentTypes(0, list),
                    W.a_2(-632812321, ItemRows(list, callback, 0), true),
                )
                return Unit
            }
            2 -> {
                scope.jadeine(
                    list.size,
                    ListKeys(2).let { p.b_2(13, it, list) },
                    ContentTypes(6, list),
                    W.a_2(-632812321, ItemRows(list, callback, 1), true),
                )
                return Unit
            }
            0 -> {
                // Newest entries first
                val reversed = list.asReversed()
                val key = ActionDispatcher(8)
                val keyLookup = p.b_2(5, key, reversed)
                val contentType = p.C_2(6, reversed)
                val itemContent = RowItems(reversed, callback, 0)
                val content = W.a_2(-632812321, itemContent, true)
                scope.jadeine(
                    reversed.size,
                    keyLookup,
                    contentType,
                    content,
                )
                return Unit
            }
            else -> {
                // Any kind other than 0, 1 or 2, such as 3 or -1, lands here.
                scope.jadeine(
                    list.size,
                    ListKeys(0).let { p.b_2(14, it, list) },
                    ContentTypes(7, list),
                    W.a_2(-632812321, ItemRows(list, callback, 2), true),
                )
                return Unit
            }
        }
    }
}
