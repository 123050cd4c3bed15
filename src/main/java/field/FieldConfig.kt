package field

/** The field settings in force: the keys whose lazy values are resolved when a context is snapshotted. */
class FieldConfig(val preloadKeys: Set<String> = emptySet()) {
    companion object {
        private val current = FieldConfig()

        @JvmStatic
        fun current(): FieldConfig = current
    }
}
