package app.connectivity;

import v7.z0_2;

/**
 * Coroutine body that calls the callback once with null. e() builds a fresh copy bound to the
 * continuation and runs it immediately.
 */
public final class CompletionNotifier extends a9.h_2 implements f9.p_2 {
    public final f9.l_2 callback;

    public CompletionNotifier(f9.l_2 itemListener, y8.e_2 continuation) {
        super(2, continuation);
        this.callback = itemListener;
    }

    @Override
    public final Object e(Object obj, Object obj2) {
        CompletionNotifier completionNotifier = (CompletionNotifier) h((p9.z_2) obj, (y8.e_2) obj2);
        v8.j_2 unit = v8.j_2.a;
        completionNotifier.k(unit);
        return unit;
    }

    @Override
    public final y8.e_2 h(Object obj, y8.e_2 continuation) {
        return new CompletionNotifier(this.callback, continuation);
    }

    @Override
    public final Object k(Object obj) {
        z0_2.L(obj);
        this.callback.f(null);
        return v8.j_2.a;
    }
}
