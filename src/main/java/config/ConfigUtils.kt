package config

import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.utils.ChannelUtils
import kotlin.random.Random

/** The privacy monitor's settings checks: sampling by a rate and the build channel lists. */
object ConfigUtils {

    /** A draw against rate: 0 or less never hits, 1 or more always does. */
    @JvmStatic
    fun isSampled(rate: Double): Boolean = Random.nextDouble() < rate

    /** Whether this build's channel is one of channels. */
    @JvmStatic
    fun checkBuildChannel(channels: List<String>): Boolean =
        ChannelUtils.getChannel(BaseApplication.instance) in channels
}
