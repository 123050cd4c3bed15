/*
 * Network timeout and failure settings bound to remote keys, with a separate file group for
 * uploads.
 */
package com.ss.android.infrastructure.settings

import app.binding3.NameAlias

class NetworkTimeoutConfig {
    /**
     * Read by toVersionTag, which gives v2 when true and v1 otherwise.
     */
    @NameAlias("time_out_conf_v2")
    var timeOutConfV2 = false
    @NameAlias("main_network_type")
    var mainNetworkType = 1
    /**
     * Defaults to -1, unlike mainNetworkType's default of 1.
     */
    @NameAlias("backup_network_type")
    var backupNetworkType = -1
    @NameAlias("rw_timeout")
    var rwTimeout = 70
    @NameAlias("max_fail_time")
    var maxFailTime = 30
    @NameAlias("tran_timeout")
    var tranTimeout = 8


    /** ---------------------------------- 家庭课堂上传音视频vcn专线 ---------------------------------------  */
    @NameAlias("file_vcn_tcp_open_time_out_milli")
    var fileVcnTcpOpenTimeOutMilli = 5000

    /**
     * No unit is named here, while the file group's open timeout above is named in milliseconds.
     */
    @NameAlias("file_vcn_tran_timeout")
    var fileVcnTranTimeout = 10

    @NameAlias("file_vcn_rw_timeout")
    var fileVcnRwTimeout = 60

    @NameAlias("file_vcn_max_fail_time")
    var fileVcnMaxFailTime = 70

    @NameAlias("file_vcn_alive_max_fail_time")
    var fileVcnAliveMaxFailTime = 10

    @NameAlias("file_retry")
    var fileRetry = 1
}
