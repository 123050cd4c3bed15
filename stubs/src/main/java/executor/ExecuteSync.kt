// Stand-in for the Spark SDK's executor helper (outside SDK, no registry serves it): runs the block
// on the calling thread and hands back its result.
package executor

inline fun <T> executeSync(block: () -> T): T = block()
