package app.connectivity;

import v7.z0_2;

/**
 * Shows a short toast (length 0) on the worker's context, then calls the callback with null where
 * FileCallbackNotifier would pass a file.
 */
public final class ErrorToastNotifier extends a9.h_2 implements f9.p_2 {
    public final f9.l_2 callback;
    public final app.connectivity.SpeechChunker worker;

    public ErrorToastNotifier(app.connectivity.SpeechChunker speechChunker, f9.l_2 itemListener, y8.e_2 continuation) {
        super(2, continuation);
        this.worker = speechChunker;
        this.callback = itemListener;
    }

    @Override
    public final Object e(Object obj, Object obj2) {
        ErrorToastNotifier errorToastNotifier = (ErrorToastNotifier) h((p9.z_2) obj, (y8.e_2) obj2);
        v8.j_2 unit = v8.j_2.a;
        errorToastNotifier.k(unit);
        return unit;
    }

    @Override
    public final y8.e_2 h(Object obj, y8.e_2 continuation) {
        return new ErrorToastNotifier(this.worker, this.callback, continuation);
    }

    @Override
    public final Object k(Object obj) {
        z0_2.L(obj);
        android.widget.Toast.makeText(this.worker.context, "Error saving audio", 0).show();
        this.callback.f(null);
        return v8.j_2.a;
    }
}
