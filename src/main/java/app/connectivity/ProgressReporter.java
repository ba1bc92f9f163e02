/*
 * Coroutine body that TtsProgressTracker launches on the main dispatcher to deliver a progress
 * fraction; invoke() copies callback and fraction into a new instance via create() and runs it at
 * once.
 */
package app.connectivity;

public final class ProgressReporter implements kotlin.jvm.functions.Function2 {
    public final kotlin.jvm.functions.Function1 callback;
    public final float progress;

    public ProgressReporter(kotlin.jvm.functions.Function1 callback, float progress, kotlin.coroutines.Continuation continuation) {
        this.callback = callback;
        this.progress = progress;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ProgressReporter) create(obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    public final ProgressReporter create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new ProgressReporter(this.callback, this.progress, continuation);
    }

    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        // The cast truncates, so 0.456 becomes 45.6 and then 45; NaN turns into 0 and infinity
        // into Integer.MAX_VALUE.
        this.callback.invoke(new Integer((int) (this.progress * 100)));
        return kotlin.Unit.INSTANCE;
    }
}
