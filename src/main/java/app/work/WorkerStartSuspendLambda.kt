package app.work

import androidx.work.CoroutineWorker
import app.work.l_2
import p9.z_2

internal class WorkerStartSuspendLambda(
    private val input: l_2,
    private var worker: CoroutineWorker): suspend (z_2) -> Unit {
    override suspend fun invoke(p1: z_2) {
        // The throw is evaluated as j's argument, so j is never reached.
        val savedState = input
        // The worker provides no implementation here, so this always throws
        savedState.y.j(throw IllegalStateException("Not implemented"))
    }
}
