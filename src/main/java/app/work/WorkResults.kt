package app.work

import androidx.work.ListenableWorker

/** The worker results RunnableDispatcher tag 11 completes its future with. */
typealias FailureResult = ListenableWorker.Result.Failure
typealias RetryResult = ListenableWorker.Result.Retry
