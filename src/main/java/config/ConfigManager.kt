package config

import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.utils.ChannelProperties

/**
 * The hosts of the test (BOE) environment, read from the build's channel properties; each is
 * null when the build names none.
 */
object ConfigManager {
    @JvmStatic
    val instance: ConfigManager
        get() = this

    private fun host(key: String): String? =
        ChannelProperties.getInstance(BaseApplication.getAppContext()).getString(key, "").takeIf { it.isNotEmpty() }

    val galoisHost: String?
        get() = host("galois_host")

    val galoisBoeHost: String?
        get() = host("galois_boe_host")

    val bytedorgBoeHost: String?
        get() = host("bytedorg_boe_host")

    val gauthI18BoeHost: String?
        get() = host("gauth_i18_boe_host")

    /** Comma-separated in the properties. */
    val boeGeckoPrefixList: List<String>?
        get() = host("boe_gecko_prefix_list")?.split(',')?.map { it.trim() }?.filter { it.isNotEmpty() }

    @JvmStatic
    fun getI18BoeHost(): String? = host("i18_boe_host")

    /** The pipo payment domain of the test environment. */
    @JvmStatic
    fun getPipoBoeDomain(): String? = host("pipo_boe_domain")
}
