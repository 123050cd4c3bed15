package app.common.base.storage.sp

/** Settings shared by the per-user preferences. */
class SpConfig private constructor() {
    companion object {
        val instance: SpConfig by lazy { SpConfig() }
    }

    /** The key of the preferences kept while no user (or no numeric id) is known. */
    fun defaultUserKey(): Long = 0L
}
