/*
 * Passes the page straight to the view model's showcase refresh.
 */
package app.session

suspend fun showcaseRefresher(viewModel: SeekerViewModel, page: Int) {

    viewModel.refreshShowcase(page)
}
