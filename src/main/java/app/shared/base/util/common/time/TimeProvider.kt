package app.shared.base.util.common.time

/** The wall clock the question timings are stamped with. */
object TimeProvider {
    fun now(): Long = System.currentTimeMillis()
}
