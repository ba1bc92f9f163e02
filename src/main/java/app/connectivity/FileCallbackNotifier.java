package app.connectivity;

import v7.z0_2;

/**
 * Coroutine body that hands the captured file to the callback. Each run goes through h(), which
 * copies the callback and file into a new instance.
 */
public final class FileCallbackNotifier extends a9.h_2 implements f9.p_2 {
    public final f9.l_2 callback;
    public final java.io.File file;

    public FileCallbackNotifier(f9.l_2 itemListener, java.io.File file, y8.e_2 continuation) {
        super(2, continuation);
        this.callback = itemListener;
        this.file = file;
    }

    @Override
    public final Object e(Object obj, Object obj2) {
        FileCallbackNotifier fileCallbackNotifier = (FileCallbackNotifier) h((p9.z_2) obj, (y8.e_2) obj2);
        v8.j_2 unit = v8.j_2.a;
        fileCallbackNotifier.k(unit);
        return unit;
    }

    @Override
    public final y8.e_2 h(Object obj, y8.e_2 continuation) {
        return new FileCallbackNotifier(this.callback, this.file, continuation);
    }

    @Override
    public final Object k(Object obj) {
        z0_2.L(obj);
        this.callback.f(this.file);
        return v8.j_2.a;
    }
}
