/*
 * Cuts text into pieces within the engine's input limit and, when saving, joins the WAV files made
 * from those pieces into one file. splitText serves both playback and saving. awaitReady creates
 * the private engine, onEngineReady copies the shared engine's voice and the selected slot's rate
 * and pitch onto it, and release shuts it down. onEngineReady returns early while tts is null, so
 * it must come after awaitReady. mergeChunks keeps the first format block and joins every data
 * block in file order.
 */
package app.connectivity

import android.content.Context
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.speech.tts.TextToSpeech
import app.tts.handlers.MainScreenRefs
import app.tts.TtsEngineHolder
import com.sellefen.tts.R
import kotlinx.coroutines.suspendCancellableCoroutine
import java.io.ByteArrayOutputStream
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * Splits text into chunks the engine accepts. The main screen plays the chunks on the shared
 * engine through handler and screenRefs; a save synthesizes them on this object's own engine
 * (tts) and merges the chunk files into one WAV file under Music/<app_name>.
 */
class SpeechChunker(@JvmField val context: Context) {
    @JvmField
    val handler = Handler(Looper.getMainLooper())

    @JvmField
    var screenRefs: MainScreenRefs? = null

    /**
     * tts is null until awaitReady runs and null again after release.
     */
    var tts: TextToSpeech? = null

    /**
     * Chunks are at most getMaxSpeechInputLength() long. Sentences are kept whole where they fit,
     * longer ones are cut between words, and a single word longer than that is cut at the limit.
     */
    fun splitText(text: String): List<String> {
        // The limit comes from the platform and is read again on every call.
        val max = TextToSpeech.getMaxSpeechInputLength()
        val chunks = mutableListOf<String>()
        val current = StringBuilder()
        // Blank buffers are dropped, so text that is only whitespace gives an empty list.
        fun flush() {
            if (current.isNotBlank()) chunks.add(current.toString())
            current.setLength(0)
        }
        // The split keeps each mark with its sentence and breaks only on the whitespace after it,
        // so "Hi. Go!" gives "Hi." and "Go!".
        for (sentence in text.trim().split(Regex("(?<=[.!?])\\s+"))) {
            // A sentence that fits is one piece, and sentences join into one chunk while they fit;
            // only a sentence longer than max is broken into words.
            for (word in if (sentence.length > max) sentence.split(Regex("\\s+")) else listOf(sentence)) {
                var piece = word
                // With max 4, the word abcdefghij flushes the buffer, adds abcd and efgh, and
                // leaves ij to start the next chunk.
                while (piece.length > max) {
                    flush()
                    chunks.add(piece.take(max))
                    piece = piece.drop(max)
                }
                // The piece plus a joining space must fit: with max 10, "Hi." (3) followed by "Go
                // now." (7) needs 11, so "Hi." is flushed first.
                if (current.isNotEmpty() && current.length + 1 + piece.length > max) flush()
                if (current.isNotEmpty()) current.append(' ')
                current.append(piece)
            }
        }
        // The last partial chunk is emitted here.
        flush()
        return chunks
    }

    /** Creates the own engine and returns once TtsInitListener has set it up. */
    suspend fun awaitReady() = suspendCancellableCoroutine<Unit> { continuation ->
        tts = TextToSpeech(context, TtsInitListener(this, continuation), "com.google.android.tts")
    }

    /**
     * stop and shutdown run only when an engine exists, and clearing tts makes a later awaitReady
     * build a new one.
     */
    fun release() {
        tts?.stop()
        tts?.shutdown()
        tts = null
    }

    /**
     * Writes the data of every chunk, in order, into one WAV file with the first chunk's format.
     * A file without a RIFF header counts as raw data.
     */
    fun mergeChunks(files: List<File>): File {
        // The output goes to a subfolder, named by app_name, of the public Music directory.
        val dir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC), context.getString(R.string.app_name))
        dir.mkdirs()
        var format: ByteArray? = null
        val data = ByteArrayOutputStream()
        for (file in files) {
            // Each file is read whole, and all audio data is gathered in memory before anything is
            // written.
            val bytes = file.readBytes()
            // Fewer than 12 bytes cannot hold RIFF, its size and WAVE, so such a file is appended
            // unchanged.
            if (bytes.size < 12 || String(bytes, 0, 4, Charsets.US_ASCII) != "RIFF") {
                data.write(bytes)
                continue
            }
            val buffer = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN)
            // Blocks start after the 12-byte RIFF header, and each has a 4-byte id and a 4-byte
            // little-endian size.
            var pos = 12
            while (pos + 8 <= bytes.size) {
                val id = String(bytes, pos, 4, Charsets.US_ASCII)
                // The size is read as unsigned and capped at the bytes left, so a size of 100 with
                // 40 bytes remaining reads 40.
                val size = (buffer.getInt(pos + 4).toLong() and 0xFFFFFFFFL).coerceAtMost((bytes.size - pos - 8).toLong()).toInt()
                // Later fmt blocks are skipped, so all the data is labelled with the first file's
                // format.
                if (id == "fmt " && format == null) format = bytes.copyOfRange(pos + 8, pos + 8 + size)
                if (id == "data") data.write(bytes, pos + 8, size)
                // Blocks are padded to even length, so an odd size of 17 advances 8 + 17 + 1 = 26
                // bytes.
                pos += 8 + size + (size and 1)
            }
        }
        // Without a WAV chunk the data is taken as 16-bit mono PCM at 24 kHz.
        val fmt = format ?: ByteBuffer.allocate(16).order(ByteOrder.LITTLE_ENDIAN)
            .putShort(1).putShort(1).putInt(24000).putInt(48000).putShort(2).putShort(16).array()
        // The RIFF size counts everything after its own field: with a 16-byte fmt and 1000 data
        // bytes it is 4 + 8 + 16 + 8 + 1000 = 1036, and the file is 1044 bytes.
        val header = ByteBuffer.allocate(20 + fmt.size + 8).order(ByteOrder.LITTLE_ENDIAN)
            .put("RIFF".toByteArray()).putInt(4 + 8 + fmt.size + 8 + data.size())
            .put("WAVE".toByteArray()).put("fmt ".toByteArray()).putInt(fmt.size).put(fmt)
            .put("data".toByteArray()).putInt(data.size())
        // Each save is named from the current time in milliseconds.
        val out = File(dir, "Audio_${System.currentTimeMillis()}.wav")
        // use closes the stream even when a write throws.
        out.outputStream().use {
            it.write(header.array())
            data.writeTo(it)
        }
        return out
    }

    companion object {
        @JvmStatic
        fun split(chunker: SpeechChunker, text: String): List<String> = chunker.splitText(text)

        /** Gives the own engine the shared engine's voice and the selected slot's rate and pitch. */
        @JvmStatic
        fun onEngineReady(chunker: SpeechChunker) {
            // It returns early if awaitReady has not created the engine yet or release has cleared
            // it.
            val tts = chunker.tts ?: return
            (if (TtsEngineHolder.ready) TtsEngineHolder.engine else null)?.voice?.let {
                tts.language = it.locale
                tts.voice = it
            }
            // The rate and pitch come from the slot that getSelectedSlot names, so saved audio
            // matches that slot's settings.
            val prefs = SlotPreferences(chunker.context)
            val slot = prefs.loadSlot(prefs.getSelectedSlot())
            tts.setSpeechRate(slot.speechRate)
            tts.setPitch(slot.pitch)
        }
    }
}
