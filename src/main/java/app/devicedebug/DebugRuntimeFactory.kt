package app.devicedebug

/**
 * Makes the debug runtime; the class is named by the manifest meta-data
 * `com.bytedance.android.devicedebug.RUNTIME_FACTORY` of a debug build and needs a no-argument constructor.
 */
interface DebugRuntimeFactory {
    fun create(): DebugRuntime
}
