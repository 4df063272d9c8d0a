package app.chat

import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import tech.evrotia.deep.wire.ProfileRecord
import tech.evrotia.deep.wire.BillingResponse

/**
 * Items are emitted in a fixed order. The safety section exists only when showSafety is true,
 * which shifts the index of every later item by one.
 */
internal fun LazyListScope.feedLazyContent(
    showSafety: Boolean,
    launcher: ActivityResultLauncher<String>,
    band: ProfileRecord,
    bandState: MutableState<*>,
    bandInput: MutableState<*>,
    bandOption: MutableState<*>,
    primaryChoice: MutableState<*>,
    secondaryChoice: MutableState<*>,
    safetyState: MutableState<*>,
    safeResponse: BillingResponse,
    onSubmit: (Any?, Any?, Any?) -> Unit,
    submitState: MutableState<*>,
    onClose: () -> Unit,
) {
    item { FeedHeader() }

    item { BandSection(launcher, band, bandState, bandInput, bandOption) }

    item { PrimaryChoiceRow(primaryChoice) }

    item { SecondaryChoiceRow(secondaryChoice) }

    if (showSafety) {
        item { SafetySection(safetyState, safeResponse) }
    }

    // Submit reads the same choice states the two rows above write.
    item { SubmitSection(onSubmit, primaryChoice, secondaryChoice, submitState) }

    item { CloseButton(onClose) }
}
