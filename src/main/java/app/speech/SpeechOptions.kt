package app.speech

/** Language lists of the speech screen before the recognizer has named any. */
object SpeechOptions {
    val EMPTY: List<String> = emptyList()
}
