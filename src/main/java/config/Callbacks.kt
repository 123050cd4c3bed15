package config

import com.bytedance.pumbaa.base.InitCallback

/** Told when the monitor service, and the network service, have started. */
class Callbacks(
    val monitorCallback: InitCallback?,
    val networkCallback: InitCallback? = null,
)
