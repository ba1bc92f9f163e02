package com.sellefen.tts.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import java.io.File
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * This worker class is responsible for saving audio data.
 * It extends CoroutineWorker, which supports Coroutines.
 */
class AudioSaveWorker(
    val context: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams) {

    /**
     * doWork() method is called to perform the work that the worker is supposed to do.
     * It reads the text from the file given in the input data and saves it as audio.
     */
    override suspend fun doWork(): Result {
        // Get the file path from input data
        val filePath = inputData.getString("extra_file_path")

        // A missing or empty "extra_file_path" fails the work at once, before any file access.
        return if(filePath.isNullOrEmpty()) {
            Result.failure()
        } else {
            // Read the text from the file
            val text = try {
                File(filePath).readText()
            } catch (e: IOException) {
                e.printStackTrace()
                // This returns from doWork itself, so an unreadable file fails the work without
                // reaching saveAudio.
                return Result.failure()
            }

            // Save the audio file. Switch the context to the IO dispatcher to perform I/O operations.
            // Call the saveAudio function
            saveAudio(text)
        }
    }

    /**
     * Runs saveTextAsAudio on the IO dispatcher; its value becomes the worker's Result.
     */
    private suspend fun saveAudio(text: String): Result = withContext(Dispatchers.IO) {
        saveTextAsAudio(context, text)
    }
}
