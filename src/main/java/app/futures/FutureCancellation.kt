package app.futures

/** The value a future holds once it was cancelled. */
class FutureCancellation(val interrupted: Boolean)
