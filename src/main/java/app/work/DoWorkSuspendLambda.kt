package app.work

import androidx.work.CoroutineWorker
import p9.z_2

class DoWorkSuspendLambda (
    private var worker: CoroutineWorker): suspend (z_2) -> Unit {
    override suspend fun invoke(p1: z_2) {
        // Any Throwable from a() is passed to D.k instead of propagating.
        try {
            val result = worker.a()
            worker.D.j(result)
        } catch (th: Throwable) {
            worker.D.k(th)
        }
    }
}
