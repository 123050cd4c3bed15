package startup

/**
 * The first step of the application's attachBaseContext, before the init scheduler is set up.
 * No early step is named anywhere in the code, so it has nothing to run yet.
 */
object EarlyInit {
    fun run() {
    }
}
