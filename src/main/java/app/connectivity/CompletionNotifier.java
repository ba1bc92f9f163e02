package app.connectivity;

/**
 * Coroutine body that calls the callback once with null. invoke() builds a fresh copy bound to the
 * continuation and runs it immediately.
 */
public final class CompletionNotifier {
    public final kotlin.jvm.functions.Function1 callback;

    public CompletionNotifier(kotlin.jvm.functions.Function1 itemListener, kotlin.coroutines.Continuation continuation) {
        this.callback = itemListener;
    }

    public final Object invoke(Object obj, Object obj2) {
        CompletionNotifier completionNotifier = (CompletionNotifier) create(obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        completionNotifier.invokeSuspend(unit);
        return unit;
    }

    public final CompletionNotifier create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new CompletionNotifier(this.callback, continuation);
    }

    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        this.callback.invoke(null);
        return kotlin.Unit.INSTANCE;
    }
}
