package app.callbacks

/** The legal texts a user can open from the sign-up form. */
enum class LegalPage { PRIVACY, TERMS }
