/*
 * Function value that forwards one multipart part to SeekerViewModel.sendPart and returns its
 * result.
 */
package app.session

private class PartSendRef(private val receiver: SeekerViewModel) :
    suspend (okhttp3.MultipartBody.Part) -> Boolean {
    override suspend operator fun invoke(p1: okhttp3.MultipartBody.Part): Boolean =
        receiver.sendPart(p1)
}
