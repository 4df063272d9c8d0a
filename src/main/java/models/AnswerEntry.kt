package models

/** An answer in a list; [id] is its list key (app.session.ActionDispatcher kind 28). */
class AnswerEntry(val id: Int)
