package app.connectivity;

/**
 * Coroutine body that reports one progress value as a whole percentage. The cast truncates, so
 * 0.437 becomes 43 and 0.999 becomes 99.
 */
public final class ProgressReporter implements kotlin.jvm.functions.Function2 {
    public final kotlin.jvm.functions.Function1 callback;
    public final float progress;

    public ProgressReporter(kotlin.jvm.functions.Function1 itemListener, float f, kotlin.coroutines.Continuation continuation) {
        this.callback = itemListener;
        this.progress = f;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ProgressReporter) h(obj, (kotlin.coroutines.Continuation) obj2)).k(kotlin.Unit.INSTANCE);
    }

    public final ProgressReporter h(Object obj, kotlin.coroutines.Continuation continuation) {
        return new ProgressReporter(this.callback, this.progress, continuation);
    }

    public final Object k(Object obj) {
        runtime.KotlinUtils.throwOnFailure(obj);
        this.callback.invoke(new Integer((int) (this.progress * 100)));
        return kotlin.Unit.INSTANCE;
    }
}
