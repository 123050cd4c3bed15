/*
 * Classifies network domains. isCdn matches paths and domain suffixes against the network config
 * and memoises the per-domain result. domainIdentityRecognizeCached checks an LRU cache under a
 * read lock, then walks the configured rule entries through the rule engine and caches the first
 * match under the write lock. domainIdentityRecognize delegates to the sandbox third-party check
 * instead. init swaps in a new config and resizes the cache to match it.
 */
package com.bytedance.helios.network.pipeline.recognize

import android.util.LruCache

import androidx.annotation.Keep

import app.config3.NetworkConfig
import app.domain.config.DomainRecognizeConfig

import com.bytedance.helios.network.NetworkComponent
import com.bytedance.pns.engine.RuleEngineService
import com.bytedance.privacy.sandbox.SandboxManager
import com.bytedance.privacy.sandbox.channel.network.NetworkManager
import com.bytedance.privacy.sandbox.channel.network.helper.NetworkHelper

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.locks.ReentrantReadWriteLock

import kotlin.concurrent.read
import kotlin.concurrent.write

/**
 * Name: 域名识别.
 * Description: 网络域名识别.
*/
@Keep
object NetworkDomainRecognize {

    private var domainConfigs: DomainRecognizeConfig = DomainRecognizeConfig()

    private var lruCache: LruCache<String, String> = LruCache(domainConfigs.cacheSize)

    private var rwLock: ReentrantReadWriteLock = ReentrantReadWriteLock()

    private val cdnDomainCache = ConcurrentHashMap<String, Boolean>()

    fun isCdn(domain: String, path: String): Boolean {
        (NetworkComponent.settings?.networkConfig ?: NetworkConfig()).apply {
            // A path match returns true before the domain cache is read, and that result is never
            // cached.
            if (cdnPathList.find { path.contains(it) } != null) {
                return true
            }
        }.let { config ->
            if (cdnDomainCache.containsKey(domain)) return cdnDomainCache[domain] ?: false
            config.cdnDomainList.forEach { item -> if (domain.endsWith(item)) {
                cdnDomainCache[domain] = true
                return true
            } }
        }
        cdnDomainCache[domain] = false
        return false
    }

    /**
     * 域名识别方法.
     * 方法最顶层直接使用缓存，不需要域名识别.
     * @param [domain] 域名
     */
    @JvmStatic
    fun domainIdentityRecognizeCached(domain: String): String? {
        rwLock.read {
            lruCache.get(domain)?.apply { return this }
        }
        for (item in domainConfigs.list) {
            // A null answer from the rule engine aborts the whole lookup with null and skips the
            // default value. Misses are not cached, so each one re-runs the rules.
            RuleEngineService.isInNameList(domain, item.key).let { it ?: return null }.also {
                if (it) {
                    rwLock.write {
                        lruCache.put(domain, item.value)
                    }
                    return item.value
                }
            }
        }
        return domainConfigs.defaultValue
    }

    @JvmStatic
    fun networkLancetDomainIdentityRecognize(domain: String): String? {
        return try {
            if (NetworkManager.sandboxNetworkEnable()) {
                val thirdPartyDomain = NetworkHelper.isThirdPartyDomain(domain)
                if (thirdPartyDomain != null) {
                    // true maps to "bd_3rd" and false to "tt_1st". A null answer, a disabled
                    // sandbox or any exception yields null.
                    return if (thirdPartyDomain) "bd_3rd" else "tt_1st"
                }
                null
            } else {
                    null
            }
        } catch (e: Exception) {
            SandboxManager.config?.log?.e("Sandbox_LOG-NetworkLancet", "domainIdentityRecognize error: $e")
            e.printStackTrace()
            null
        }
    }

    @JvmStatic
    fun domainIdentityRecognize(domain: String): String? {
        return networkLancetDomainIdentityRecognize(domain)
    }

    fun init(config: DomainRecognizeConfig?) {
        config?.let {
            domainConfigs = it
            rwLock.write {
                if (lruCache.maxSize() != it.cacheSize) {
                    lruCache.resize(it.cacheSize)
                }
            }
        }
    }
}
