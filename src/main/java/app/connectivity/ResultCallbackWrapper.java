/*
 * Adapts a Play services task success callback to a Kotlin function, passing the result straight
 * through.
 */
package app.connectivity;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;

public final class ResultCallbackWrapper implements OnSuccessListener<Object> {
    public final int kind;
    public final Function1 callback;

    public ResultCallbackWrapper(int kind, Function1 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void onSuccess(Object result) {
        // Both kinds take the same path, so kind has no effect on what the callback receives.
        if (this.kind == 0) {
            Function1 itemListener = this.callback;
            runtime.KotlinIntrinsics.checkNotNullParameter("$tmp0", itemListener);
            itemListener.invoke(result);
        } else {
            Function1 itemListener2 = this.callback;
            runtime.KotlinIntrinsics.checkNotNullParameter("$tmp0", itemListener2);
            itemListener2.invoke(result);
        }
    }
}
