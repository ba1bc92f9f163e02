package app.coroutines

/** The job RunnableDispatcher tag 12 cancels. */
typealias CancellableTask = kotlinx.coroutines.Job
