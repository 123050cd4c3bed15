/*
 * Holds the settings the region code is started with, and can only be created through Builder.
 * Each Builder setter stores one value and returns the same builder for chaining. build rejects a
 * zero appId or an empty channel with IllegalStateException, then copies every value into a new
 * RegionConfig.
 */
package com.bytedance.privacy.region.api

import com.bytedance.privacy.basics.ILogInject
import com.bytedance.privacy.basics.IReportInject

/**
 * The basic config for region sdk init .
 *
 */
class RegionConfig private constructor() {

    var appId: Int = 0

    var channel: String = ""

    var isOutBuild: Boolean = false

    lateinit var regionProvider: IRegionProvider

    lateinit var report: IReportInject

    lateinit var log: ILogInject

    class Builder {

        /**
         * Zero and the empty string are the unset markers that build checks for. isOutBuild
         * defaults to false and is never checked.
         */
        private var appId: Int = 0

        private var channel: String = ""

        private var isOutBuild: Boolean = false

        private lateinit var regionProvider: IRegionProvider

        private lateinit var reportInject: IReportInject

        private lateinit var logInject: ILogInject

        fun setAppId(appId: Int): Builder {
            this.appId = appId
            return this
        }

        fun setChannel(channel: String): Builder {
            this.channel = channel
            return this
        }

        fun setOutBuild(isOutBuild: Boolean): Builder {
            this.isOutBuild = isOutBuild
            return this
        }

        fun setRegionProvider(regionProvider: IRegionProvider): Builder {
            this.regionProvider = regionProvider
            return this
        }

        fun setReportInject(reportInject: IReportInject): Builder {
            this.reportInject = reportInject
            return this
        }

        fun setLogInject(logInject: ILogInject): Builder {
            this.logInject = logInject
            return this
        }

        fun build(): RegionConfig {
            // The appId and channel checks run first. If the provider, report or log was never
            // set, reading that lateinit field below throws UninitializedPropertyAccessException,
            // so all three must be supplied too.
            if (appId == 0) {
                throw IllegalStateException("AppId must be specified.")
            }
            if (channel == "") {
                throw IllegalStateException("Channel must be specified.")
            }
            val regionConfig = RegionConfig()
            regionConfig.appId = appId
            regionConfig.channel = channel
            regionConfig.isOutBuild = isOutBuild
            regionConfig.report = reportInject
            regionConfig.log = logInject
            regionConfig.regionProvider = regionProvider
            return regionConfig
        }
    }
}
