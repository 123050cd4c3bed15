/*
 * Holds the sandbox's startup settings and fills them through a fluent Builder, where each setter
 * stores one value and returns the same builder for chaining. build() checks three of those
 * values, then copies all eleven into a new SandboxConfig. The config's properties stay public and
 * mutable after building. Its lateinit properties are unset on any instance created without
 * build().
 */
package com.bytedance.privacy.sandbox.api.config

import android.app.Application
import com.bytedance.privacy.basics.ILogInject
import com.bytedance.privacy.basics.IReportInject
import com.bytedance.privacy.basics.ISlardarInject
import com.bytedance.privacy.basics.IUserIdGetter

class SandboxConfig {

    /**
     * 区分不同应用的appid
     */
    var appId = 0

    /**
     * Nullable only because it starts unset; build() never hands over a null one.
     */
    var application: Application? = null

    /**
     * channel区分不同渠道包
     */
    var channel: String = ""

    var isOutBuild = false

    /**
     * Held as a function, so the device id is produced each time it is invoked rather than fixed
     * when the config is built.
     */
    lateinit var deviceId: () -> String

    lateinit var userIdGetter: IUserIdGetter

    lateinit var report: IReportInject

    lateinit var log: ILogInject

    lateinit var slardar: ISlardarInject

    lateinit var sandboxSettingsModel: SandboxSettingsModel

    var updateSchemaImmediately = false

    class Builder {
        private var appId = 0

        private lateinit var deviceId: () -> String

        private var application: Application? = null

        private var channel: String = ""

        private var isOutBuild = false

        private lateinit var userIdGetter: IUserIdGetter

        private lateinit var reportInject: IReportInject

        private lateinit var logInject: ILogInject

        private lateinit var slardarInject: ISlardarInject

        private lateinit var sandboxSettingsModel: SandboxSettingsModel

        private var updateSchemaImmediately = false

        fun setAppId(appId: Int): Builder {
            this.appId = appId
            return this
        }

        fun setApplication(application: Application): Builder {
            this.application = application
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

        fun setDeviceId(deviceId: () -> String): Builder {
            this.deviceId = deviceId
            return this
        }

        fun setUserIdGetter(userIdGetter: IUserIdGetter): Builder {
            this.userIdGetter = userIdGetter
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

        fun setSlardarInject(slardarInject: ISlardarInject): Builder {
            this.slardarInject = slardarInject
            return this
        }

        fun setSandboxSettingsModel(model: SandboxSettingsModel): Builder {
            this.sandboxSettingsModel = model
            return this
        }

        fun setUpdateSchemaImmediately(immediately: Boolean): Builder {
            this.updateSchemaImmediately = immediately
            return this
        }

        /**
         * Checks run in the order appId, channel, application, so a builder missing all three
         * reports only the appId error. The six lateinit values are then read while copying, and
         * any of their setters left uncalled makes that read throw
         * UninitializedPropertyAccessException. That leaves only isOutBuild and
         * updateSchemaImmediately truly optional.
         */
        fun build(): SandboxConfig {
            // Zero is treated as unset, so 0 can never be used as an appId.
            if (appId == 0) {
                throw IllegalStateException("appId must be passed in!")
            }
            // The empty default counts as not passed in, while a blank value such as " " still
            // passes.
            if (channel.isEmpty()) {
                throw IllegalStateException("channel must be passed in!")
            }
            if (application == null) {
                throw IllegalStateException("application must be passed in!")
            }
            val config = SandboxConfig()
            config.application = application
            config.appId = appId
            config.channel = channel
            config.isOutBuild = isOutBuild
            config.deviceId = deviceId
            config.userIdGetter = userIdGetter
            config.report = reportInject
            config.log = logInject
            config.slardar = slardarInject
            config.sandboxSettingsModel = sandboxSettingsModel
            config.updateSchemaImmediately = updateSchemaImmediately
            return config
        }
    }
}
