/*
 * Builds one SpeechSynthesisJob from the worker's stop flag, a progress reporter and a file sink,
 * invokes it inside this suspend call, and maps whether the sink ever received a file to success
 * or failure.
 */
package com.sellefen.tts.workers

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.workDataOf
import app.connectivity.SpeechChunker
import app.connectivity.SpeechSynthesisJob
import java.io.File

/**
 * Saves the text as one audio file through a SpeechChunker's own engine. Progress goes to the
 * work's "progress" value; a stopped worker skips the remaining chunks. The work succeeds only
 * when the merged file was written.
 */
suspend fun AudioSaveWorker.saveTextAsAudio(context: Context, text: String): ListenableWorker.Result {
    var saved: File? = null
    SpeechSynthesisJob(
        SpeechChunker(context),
        text,
        { isStopped },
        { pct -> setProgressAsync(workDataOf("progress" to pct)) },
        { file -> saved = file }
    )()
    // saved stays null unless the job handed over a file.
    return if (saved != null) ListenableWorker.Result.success() else ListenableWorker.Result.failure()
}
