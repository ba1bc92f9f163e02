package app.connectivity;

public final class ResultCallbackWrapper implements x5.e_2 {
    public final int kind;
    public final f9.l_2 callback;

    public ResultCallbackWrapper(int i, f9.l_2 itemListener) {
        this.kind = i;
        this.callback = itemListener;
    }

    @Override
    public final void i(Object obj) {
        // Both values of kind take the same path and forward the result to the callback unchanged.
        if (this.kind == 0) {
            f9.l_2 itemListener = this.callback;
            v7.x0_2.w("$tmp0", itemListener);
            itemListener.f(obj);
        } else {
            f9.l_2 itemListener2 = this.callback;
            v7.x0_2.w("$tmp0", itemListener2);
            itemListener2.f(obj);
        }
    }
}
