package decision

import com.bytedance.pumbaa.base.CommonProxy

/** The policy decision module's host services, set when the module starts. */
object PdpConfig {
    @Volatile
    var proxy: CommonProxy? = null
}
