package com.ss.android.infrastructure.settings

import app.binding3.b_2

/**
 * timeOutConfV2 also picks the tag in toVersionTag. With the default of false, the tag is v1.
 */
class NetworkTimeoutConfig {
    @b_2("time_out_conf_v2")
    var timeOutConfV2 = false
    @b_2("main_network_type")
    var mainNetworkType = 1
    @b_2("backup_network_type")
    var backupNetworkType = -1
    @b_2("rw_timeout")
    var rwTimeout = 70
    @b_2("max_fail_time")
    var maxFailTime = 30
    @b_2("tran_timeout")
    var tranTimeout = 8


    /** ---------------------------------- 家庭课堂上传音视频vcn专线 ---------------------------------------  */
    @b_2("file_vcn_tcp_open_time_out_milli")
    var fileVcnTcpOpenTimeOutMilli = 5000

    /**
     * The file_vcn_ values are a separate set from the general ones above. Only
     * fileVcnTcpOpenTimeOutMilli is named as milliseconds.
     */
    @b_2("file_vcn_tran_timeout")
    var fileVcnTranTimeout = 10

    @b_2("file_vcn_rw_timeout")
    var fileVcnRwTimeout = 60

    @b_2("file_vcn_max_fail_time")
    var fileVcnMaxFailTime = 70

    @b_2("file_vcn_alive_max_fail_time")
    var fileVcnAliveMaxFailTime = 10

    @b_2("file_retry")
    var fileRetry = 1
}
