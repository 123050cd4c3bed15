package ui.click

/**
 * 把 enabled 拨回 true 的延迟任务.
 */
class EnableClickRunnable(
    private val owner: DebouncedClickListener,
) : Runnable {
    /**
     * Posted by the owner after its interval to accept clicks again.
     */
    override fun run() {
        owner.enabled = true
    }
}
