package debugsettings

/** The debug settings that the pages read. */
object DebugSettingsProvider {
    val settings = DebugSettings()

    class DebugSettings {
        /**
         * The tutor tab's renderer forced from the debug page: 1 forces h5, 2 forces Lynx, 0 leaves
         * it to the experiment. No debug page of this build forces one.
         */
        fun getTutorTabRendererDebugMode(): Int = 0
    }
}
