/*
 * Called with a row position, it launches a DeleteFilesCoroutine on the fragment's lifecycle scope
 * and returns at once. The delete therefore runs asynchronously and is cancelled along with that
 * scope. The coroutine gets the fragment and the list this listener was built with.
 */
package callbacks;

import androidx.lifecycle.LifecycleOwnerKt;

import com.sellefen.tts.views.fragments.FilesFragment;

import java.util.ArrayList;

import app.tts.handlers.DeleteFilesCoroutine;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Delete action of a recording row: deletes the file at the given position in the fragment's
 * lifecycle scope.
 */
public final class FileItemListener implements Function1<Integer, Unit> {
    public final FilesFragment fragment;
    public final int kind;
    /**
     * The coroutine receives this same list reference, not a copy, so changes it makes show up in
     * the caller's list.
     */
    public final ArrayList files;

    public FileItemListener(FilesFragment fragment, int kind, ArrayList files) {
        this.fragment = fragment;
        this.kind = kind;
        this.files = files;
    }

    @Override
    public final Unit invoke(Integer position) {
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.fragment), EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT, new DeleteFilesCoroutine(position, this.fragment, this.files, null));
        return Unit.INSTANCE;
    }
}
