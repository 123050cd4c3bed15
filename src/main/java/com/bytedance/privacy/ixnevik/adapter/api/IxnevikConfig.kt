/*
 * Holds the settings passed to IIxnevikManager.preInitBeforeMelveRen: app identity, version and
 * channel, device and user id sources, consent and login predicates, logging and a settings model.
 * The nested Builder collects values through chained setters, and build() copies them into a fresh
 * IxnevikConfig after checking the required ones. Consent, login and device id are stored as
 * functions, so their current value is produced each time they are invoked rather than fixed at
 * build time. Every property is a public var, so a config can also be created and changed
 * directly, without the Builder's checks.
 */
package com.bytedance.privacy.ixnevik.adapter.api

import android.app.Application
import com.bytedance.privacy.basics.ILogInject
import com.bytedance.privacy.basics.IUserIdGetter
import com.bytedance.privacy.ixnevik.adapter.api.settings.IxnevikSettingsModel

class IxnevikConfig {

    /**
     * appid
     * ---------------------------- 【 必填 】 ---------------------------
     */
    var appId = 0
    /**
     * application
     * ---------------------------- 【 必填 】 ---------------------------
     */
    lateinit var application: Application
    /**
     * Not marked required; the Builder leaves it false unless setIsFirstLaunch is called.
     */
    var isFirstLaunch = false
    /**
     * channel
     * ---------------------------- 【 选填 】 ---------------------------
     */
    var channel: String = ""

    /**
     * isOutBuild
     * ---------------------------- 【 默认设置为false 】 ---------------------------
     */
    var isOutBuild = false

    /**
     * isUserConsent
     * ---------------------------- 【 默认设置为false 】 ---------------------------
     */
    var isUserConsent: () -> Boolean = { false }

    /**
     * isUserLogin
     * ---------------------------- 【 默认设置为false 】 ---------------------------
     */
    var isUserLogin: () -> Boolean = { false }

    /**
     * deviceId
     * ---------------------------- 【 必填 】 ---------------------------
     */
    lateinit var deviceId: () -> String

    /**
     * userIdGetter
     * ---------------------------- 【 必填 】 ---------------------------
     */
    lateinit var userIdGetter: IUserIdGetter

    /**
     * appVersion
     * ---------------------------- 【 必填 】 ---------------------------
     */
    var appVersion = ""

    /**
     * Defaults to 0, and build() does not check it the way it checks appVersion, so a config with
     * version code 0 is accepted.
     */
    var appVersionCode = 0L

    /**
     * Filled from the Builder's logInject; a config made without the Builder must assign it before
     * it is read, or the lateinit access throws.
     */
    lateinit var log: ILogInject

    lateinit var ixnevikSettingsModel: IxnevikSettingsModel

    /**
     * Fields mirror the config's and are private except deviceId. Each setter assigns one field
     * and returns this, so calls chain and may come in any order before build(). Calling build()
     * again on the same Builder creates another config from the same values.
     */
    class Builder {
        private var appId = 0
        private lateinit var application: Application
        private var isOutBuild = false
        private var isUserConsent: () -> Boolean = { false }
        private var isUserLogin: () -> Boolean = { false }
        lateinit var deviceId: () -> String
        private lateinit var userIdGetter: IUserIdGetter
        private lateinit var logInject: ILogInject
        private lateinit var ixnevikSettingsModel: IxnevikSettingsModel
        /**
         * Optional; an empty channel is copied into the config without any check.
         */
        private var channel: String = ""
        private var appVersion: String = ""
        private var appVersionCode = 0L
        private var isFirstLaunch = false

        fun setAppId(appId: Int): Builder {
            this.appId = appId
            return this
        }

        fun setApplication(application: Application): Builder {
            this.application = application
            return this
        }

        fun setOutBuild(outBuild: Boolean): Builder {
            this.isOutBuild = outBuild
            return this
        }

        fun setIsUserConsent(isUserConsent: () -> Boolean): Builder {
            this.isUserConsent = isUserConsent
            return this
        }

        fun setIsUserLogin(isUserLogin: () -> Boolean): Builder {
            this.isUserLogin = isUserLogin
            return this
        }

        fun setIxnevikSettingsModel(model: IxnevikSettingsModel): Builder {
            this.ixnevikSettingsModel = model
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

        fun setLogInject(logInject: ILogInject): Builder {
            this.logInject = logInject
            return this
        }

        fun setAppVersion(appVersion: String): Builder {
            this.appVersion = appVersion
            return this
        }

        fun setAppVersionCode(appVersionCode: Long): Builder {
            this.appVersionCode = appVersionCode
            return this
        }

        fun setChannel(channel: String): Builder {
            this.channel = channel
            return this
        }

        fun setIsFirstLaunch(isFirstLaunch: Boolean): Builder {
            this.isFirstLaunch = isFirstLaunch
            return this
        }

        /**
         * Validates while copying, so the first failed check or unset lateinit read ends the call
         * with an exception and no config is returned.
         */
        fun build(): IxnevikConfig {
            val ixnevikConfig = IxnevikConfig()
            // appId is checked before any other field is read. For example, a Builder on which
            // setAppId was never called keeps appId 0 and throws IllegalStateException "appId must
            // be passed in!".
            check(appId != 0) { "appId must be passed in!" }
            ixnevikConfig.appId = appId
            // application, userIdGetter, logInject and ixnevikSettingsModel are lateinit. Reading
            // an unset one throws UninitializedPropertyAccessException, so all four are required.
            ixnevikConfig.application = application
            ixnevikConfig.isOutBuild = isOutBuild
            ixnevikConfig.deviceId = deviceId ?: throw IllegalStateException("deviceId must be passed in!")
            ixnevikConfig.userIdGetter = userIdGetter
            // The default empty string is rejected. Throwing after earlier assignments leaves
            // nothing behind, since ixnevikConfig is local and only returned on success.
            check(appVersion.isNotEmpty()) { "appVersion must be passed in!" }
            ixnevikConfig.log = logInject
            ixnevikConfig.channel = channel
            ixnevikConfig.appVersionCode = appVersionCode
            ixnevikConfig.appVersion = appVersion
            ixnevikConfig.isFirstLaunch = isFirstLaunch
            ixnevikConfig.isUserConsent = isUserConsent
            ixnevikConfig.isUserLogin = isUserLogin
            ixnevikConfig.ixnevikSettingsModel = ixnevikSettingsModel
            return ixnevikConfig
        }
    }
}
