/*
 * A Runnable that calls expose on its target holder.
 */
package feed.list

class ExposureRunnable(
    @JvmField val target: ExposableHolder,
    minVisibleDurationMillis: Long,
) : Runnable {
    override fun run() {
        target.expose()
    }
}
