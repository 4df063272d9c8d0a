/*
 * Fills a LazyListScope with list items in a fixed order: header, subscription block, divider,
 * then either one row per payment or an empty placeholder, and finally ReceiptComposable. The
 * billing response, callbacks and the two mutable flags are captured when the object is built and
 * are read each time it is invoked.
 */
package app.chat

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import tech.evrotia.deep.wire.BillingResponse
import app.cards.ReceiptItem
import app.cards.SubscriptionContentLambda
import receipt.ui.ReceiptComposable

class ReceiptListContent(
    private val response: BillingResponse?,
    private val onBack: () -> Unit,
    private val onUpgrade: () -> Unit,
    private val confirmHidden: MutableState<Boolean>,
    private val errorState: MutableState<Boolean>,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.item {
            header(onBack = onBack)
        }
        scope.item {
            SubscriptionContentLambda(response, onUpgrade, confirmHidden)(this, currentComposer, 0)
        }
        scope.item {
            divider()
        }
        when {
            // The condition proves that response and its payments are non-null, which the !! then
            // relies on. Payment ids act as lazy-list keys, so two payments with the same id would
            // make the list throw.
            !response?.payments.isNullOrEmpty() -> scope.items(response!!.payments, key = { it.id }) { payment ->
                ReceiptItem(payment)
            }
            else -> {
                scope.item {
                    empty()
                }
            }
        }
        scope.item {
            ReceiptComposable(errorState)
        }
    }
}
