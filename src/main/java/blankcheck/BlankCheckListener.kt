package blankcheck

/** Told when a blank detection has finished, with its [BlankCheck] result. */
interface BlankCheckListener {
    fun onDetectFinished(check: BlankCheck)
}
