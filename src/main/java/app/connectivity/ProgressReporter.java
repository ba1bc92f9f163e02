package app.connectivity;

import v7.z0_2;

/**
 * Coroutine body that reports one progress value as a whole percentage. The cast truncates, so
 * 0.437 becomes 43 and 0.999 becomes 99.
 */
public final class ProgressReporter extends a9.h_2 implements f9.p_2 {
    public final f9.l_2 callback;
    public final float progress;

    public ProgressReporter(f9.l_2 itemListener, float f, y8.e_2 continuation) {
        super(2, continuation);
        this.callback = itemListener;
        this.progress = f;
    }

    @Override
    public final Object e(Object obj, Object obj2) {
        return ((ProgressReporter) h((p9.z_2) obj, (y8.e_2) obj2)).k(v8.j_2.a);
    }

    @Override
    public final y8.e_2 h(Object obj, y8.e_2 continuation) {
        return new ProgressReporter(this.callback, this.progress, continuation);
    }

    @Override
    public final Object k(Object obj) {
        z0_2.L(obj);
        this.callback.f(new Integer((int) (this.progress * 100)));
        return v8.j_2.a;
    }
}
