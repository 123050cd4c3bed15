package app.util

import android.content.Context
import com.ss.android.common.utility.utils.ChannelProperties
import java.util.Properties

object ConfigUtils {
    /** The build's channel properties (meta_channel and the others the APK carries). */
    fun of(context: Context): Properties = ChannelProperties.getInstance(context).properties
}
