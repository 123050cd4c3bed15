/*
 * Picks the Random implementation by Android SDK level. The level is read reflectively, so the
 * class also loads where android.os.Build is absent.
 */
package random.compat

import random.base.RandomProviderBase
import random.platform.PlatformRandom
import kotlin.random.Random
import kotlin.random.b_2

/**
 * 随机数生成类
 * SDK 34 及以上或无法获取 SDK 版本时使用 [PlatformRandom]
 */
internal open class RandomProvider : RandomProviderBase() {

    private object SdkVersion {
        /**
         * Null when the field is missing, is not an Int, is not positive, or reflection throws; a
         * null level selects PlatformRandom.
         */
        val sdkInt: Int? = try {
            (Class.forName("android.os.Build\$VERSION")
                .getField("SDK_INT")[null] as? Int)?.takeIf { it > 0 }
        } catch (e: Throwable) {
            null
        }
    }

    final override fun createRandom(): Random {
        val sdkInt = SdkVersion.sdkInt
        return if (sdkInt != null && sdkInt < 34) b_2() else PlatformRandom()
    }
}
