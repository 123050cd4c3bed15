package settings.account

import app.binding3.NameAlias

/**
 * Settings of the account SDK's TTP routing, under the key "ttp_account_config_settings"; off and
 * empty until the settings give values.
 */
class AccountTtpConfig {
    @JvmField
    @NameAlias("enable")
    var enabled: Boolean = false

    @JvmField
    @NameAlias("host_list")
    var hostList: List<String> = emptyList()

    @JvmField
    @NameAlias("domain_list")
    var domainList: List<String> = emptyList()

    @JvmField
    @NameAlias("status_codes")
    var statusCodes: List<Int> = emptyList()

    @JvmField
    @NameAlias("path_list")
    var pathList: List<String> = emptyList()

    @JvmField
    @NameAlias("error_codes")
    var errorCodes: List<Int> = emptyList()

    @JvmField
    @NameAlias("region_list")
    var regionList: List<String> = emptyList()

    @JvmField
    @NameAlias("retry_count")
    var retryCount: Int = 0

    @JvmField
    @NameAlias("report_enable")
    var reportEnabled: Boolean = false

    @JvmField
    @NameAlias("debug_enable")
    var debugEnabled: Boolean = false
}
