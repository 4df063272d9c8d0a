/*
 * Adds the profile editor to a lazy list: a header, the band upload section, name and city fields,
 * an optional safety section, the submit section and a close button. Each item gets the state it
 * reads or changes.
 */
package app.chat

import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import tech.evrotia.deep.wire.ProfileRecord
import tech.evrotia.deep.wire.BillingResponse

internal fun LazyListScope.profileEditorContent(
    showSafety: Boolean,
    launcher: ActivityResultLauncher<String>,
    band: ProfileRecord,
    uploading: MutableState<*>,
    uploadMessage: MutableState<*>,
    uploaded: MutableState<*>,
    name: MutableState<*>,
    city: MutableState<*>,
    safetyOpen: MutableState<*>,
    safeResponse: BillingResponse,
    onSubmit: (Any?, Any?, Any?) -> Unit,
    about: MutableState<*>,
    onClose: () -> Unit,
) {
    item { EditorHeader() }

    item { BandSection(launcher, band, uploading, uploadMessage, uploaded) }

    item { NameField(name) }

    item { CityField(city) }

    if (showSafety) {
        item { SafetySection(safetyOpen, safeResponse) }
    }

    // Only the submit section reads the about state, which it receives along with name and city.
    item { SubmitSection(onSubmit, name, city, about) }

    item { CloseButton(onClose) }
}
