/*
 * Function value that forwards one multipart part to SeekerViewModel.retryPart and returns its
 * result.
 */
package app.session

private class PartRetryRef(private val receiver: SeekerViewModel) :
    suspend (okhttp3.MultipartBody.Part) -> Boolean {
    override suspend operator fun invoke(p1: okhttp3.MultipartBody.Part): Boolean =
        receiver.retryPart(p1)
}
