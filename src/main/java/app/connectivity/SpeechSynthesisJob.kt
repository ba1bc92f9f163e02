/*
 * Turns a text into one audio file: the engine splits the text into chunks, each chunk is
 * synthesized to its own WAV file in a cache subdirectory one at a time, and the engine then
 * merges the chunk files. Completion of each chunk is signalled through a CompletableDeferred
 * stored in a map keyed by utterance id, and that map is shared with the progress tracker
 * installed as the TTS listener. The merged file, or null after an exception or a cancelled chunk,
 * is passed to onComplete on the main thread. The finally block deletes the chunk files and
 * directory and releases the engine on every exit path.
 */
package app.connectivity

import android.media.MediaScannerConnection
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.widget.Toast
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.util.UUID

class SpeechSynthesisJob(
    private val engine: SpeechChunker,
    private val text: String,
    private val skipCheck: () -> Boolean,
    private val onChunkReady: (Int) -> Unit,
    private val onComplete: (File?) -> Unit
) {
    suspend operator fun invoke() {

        val chunks = engine.splitText(text)
        val chunkDir = File(engine.context.cacheDir, "tts_chunks")

        chunkDir.mkdirs()

        val pending = mutableMapOf<String, CompletableDeferred<Boolean>>()
        val chunkFiles = mutableListOf<File>()

        // It is local so it can close over chunkFiles and chunkDir, and because it runs from
        // finally it also runs after the early returns inside the loop.
        fun cleanup() {
            chunkFiles.forEach { it.delete() }
            chunkDir.deleteRecursively()
            engine.release()
        }

        try {

            engine.awaitReady()

            // The tracker is installed before any chunk is queued, so events for every id placed
            // in pending can reach it.
            val tracker = TtsProgressTracker(
                pending,
                chunks,
                chunks.sumOf { it.length },
                onChunkReady
            )

            engine.tts?.setOnUtteranceProgressListener(tracker)

            chunks.forEachIndexed { index, chunk ->

                if (skipCheck()) {
                    engine.release()
                    return
                }

                // The random UUID keeps ids unique across runs. The id is both the pending key
                // and the file name, so events map back to one chunk.
                val utteranceId =
                    "save_chunk_${index}_${UUID.randomUUID()}"

                val file = File(chunkDir, "$utteranceId.wav")
                
                // Ensure directories exist
                file.parentFile?.mkdirs()

                val done = CompletableDeferred<Boolean>()
                pending[utteranceId] = done

                val bundle = Bundle()
                bundle.putString(
                    TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID,
                    utteranceId
                )

                android.util.Log.d("TTS", "Synthesizing chunk to file: ${file.absolutePath}")

                // Use the standard synthesizeToFile method
                engine.tts?.synthesizeToFile(
                    chunk,
                    bundle,
                    file,
                    utteranceId
                )

                // Suspends until this chunk's deferred is settled, so chunks are synthesized
                // strictly in order with only one in flight at a time.
                done.await()

                chunkFiles.add(file)

                if (done.isCancelled) {

                    chunkFiles.forEach { it.delete() }

                    withContext(Dispatchers.Main) {
                        onComplete(null)
                    }

                    engine.release()
                    return
                }
            }

            // chunkFiles was filled in loop order, so the merge receives the chunks in the same
            // order as the text.
            val merged = engine.mergeChunks(chunkFiles)

            chunkFiles.forEach { it.delete() }

            // Scan the final file into the media store
            MediaScannerConnection.scanFile(
                engine.context,
                arrayOf(merged.absolutePath),
                arrayOf("audio/wav"),
                null
            )

            withContext(Dispatchers.Main) {
                onComplete(merged)
            }

        } catch (e: Exception) {

            e.printStackTrace()

            withContext(Dispatchers.Main) {
                Toast.makeText(engine.context, "Could not save audio", Toast.LENGTH_SHORT).show()
                onComplete(null)
            }

        } finally {
            cleanup()
        }
    }
}
