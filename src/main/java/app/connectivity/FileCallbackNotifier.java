package app.connectivity;

/**
 * Coroutine body that hands the captured file to the callback. Each run goes through create(), which
 * copies the callback and file into a new instance.
 */
public final class FileCallbackNotifier {
    public final kotlin.jvm.functions.Function1 callback;
    public final java.io.File file;

    public FileCallbackNotifier(kotlin.jvm.functions.Function1 itemListener, java.io.File file, kotlin.coroutines.Continuation continuation) {
        this.callback = itemListener;
        this.file = file;
    }

    public final Object invoke(Object obj, Object obj2) {
        FileCallbackNotifier fileCallbackNotifier = (FileCallbackNotifier) create(obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        fileCallbackNotifier.invokeSuspend(unit);
        return unit;
    }

    public final FileCallbackNotifier create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new FileCallbackNotifier(this.callback, this.file, continuation);
    }

    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        this.callback.invoke(this.file);
        return kotlin.Unit.INSTANCE;
    }
}
