/*
 * Coroutine body run when saving audio fails: invoke() makes a new instance through create(),
 * carrying over the chunker and callback, and runs its invokeSuspend() at once with Unit.
 */
package app.connectivity;

/**
 * Shows a short toast (length 0) on the chunker's context, then calls the callback with null where
 * FileCallbackNotifier would pass a file.
 */
public final class ErrorToastNotifier {
    public final kotlin.jvm.functions.Function1 callback;
    public final app.connectivity.SpeechChunker chunker;

    public ErrorToastNotifier(app.connectivity.SpeechChunker speechChunker, kotlin.jvm.functions.Function1 itemListener, kotlin.coroutines.Continuation continuation) {
        this.chunker = speechChunker;
        this.callback = itemListener;
    }

    public final Object invoke(Object obj, Object obj2) {
        ErrorToastNotifier errorToastNotifier = (ErrorToastNotifier) create(obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        errorToastNotifier.invokeSuspend(unit);
        return unit;
    }

    public final ErrorToastNotifier create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new ErrorToastNotifier(this.chunker, this.callback, continuation);
    }

    /**
     * throwOnFailure only rethrows when given a failed Result, so the Unit passed by invoke()
     * always lets the toast and callback run.
     */
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        // Toast.makeText needs a Looper thread, so this body has to run on one, such as the main
        // thread.
        android.widget.Toast.makeText(this.chunker.context, "Error saving audio", 0).show();
        this.callback.invoke(null);
        return kotlin.Unit.INSTANCE;
    }
}
