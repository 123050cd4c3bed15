package calsaria

/**
 * Measures the frame rate of a page scene between start and stop.
 */
interface FpsTracer {
    fun start()

    fun stop()
}
