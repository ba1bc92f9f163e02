package app.presenters

/** Holds the presenter that RunnableDispatcher tag 16 submits to. */
class PresenterHolder(val presenter: Any)
