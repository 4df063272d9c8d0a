package screens

/** A row of a lazy list; [key] is its stable list key (app.session.ActionDispatcher kind 8). */
class ScreenItem(val key: String)
