/*
 * Attaches a secondary exception to a primary one with Throwable.addSuppressed, and falls back to
 * the inherited behaviour only when an Android SDK level below 19 is detected.
 */
package app.util.compat

import app.math.BaseSuppressor

/**
 * 异常压制器实现类
 * 将次要异常附加到主要异常上，保持异常链完整性
 * 已知 SDK 版本低于 19 时回退到父类实现
 */
open class ThrowableSuppressor : BaseSuppressor() {
    final override fun suppress(cause: Throwable, exception: Throwable) {
        val sdkInt = SdkVersion.sdkInt
        // A null level, meaning not on Android or a failed lookup, also takes the addSuppressed
        // path.
        if (sdkInt == null || sdkInt >= 19) {
            cause.addSuppressed(exception)
        } else {
            super.suppress(cause, exception)
        }
    }

    object SdkVersion {
        /**
         * Read once by reflection when the object initialises; any exception or a non-positive
         * value yields null.
         */
        @JvmField
        val sdkInt: Int? = runCatching {
            (Class.forName("android.os.Build\$VERSION")
                .getField("SDK_INT")
                .get(null) as? Int)
                ?.takeIf { it > 0 }
        }.getOrElse {
            null
        }
    }
}
