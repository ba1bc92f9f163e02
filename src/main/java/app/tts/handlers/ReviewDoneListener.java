package app.tts.handlers;

import com.sellefen.tts.views.fragments.FilesFragment;

import app.runtime.KotlinIntrinsics;
import app.tasks.OnCompleteListener;
import app.tasks.Task;

public final class ReviewDoneListener implements OnCompleteListener {
    public ReviewDoneListener() {
    }

    @Override
    public final void onComplete(Task it) {
        int selected = FilesFragment.selectedPosition;
        KotlinIntrinsics.checkNotNullParameter("it", it);
    }
}
