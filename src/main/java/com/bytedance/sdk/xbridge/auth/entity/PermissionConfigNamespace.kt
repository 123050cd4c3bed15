/*
 * Turns one namespace's JSON permission config into a map from host key to PermissionConfig lists.
 * getRule reduces a URL to scheme, authority and path, then returns a cached PermissionRule or
 * builds one with createRule. createRule matches every config under the URL's shortened host
 * against the URL, merging access and method lists into the rule, and records failure reasons on
 * the BridgeCall's report model. parseConfig, run at construction and by update, replaces the
 * whole map, while syncConfigMap merges into it. Both clear the rule cache, so rules are rebuilt
 * against the current configs.
 */
package com.bytedance.sdk.xbridge.auth.entity

import android.net.Uri
import android.text.TextUtils
import android.util.LruCache
import com.bytedance.sdk.xbridge.auth.PermissionPool
import com.bytedance.sdk.xbridge.protocol.entity.BridgeCall
import java.util.regex.Pattern
import org.json.JSONObject

/**
 * Also used when the constructor is given a capacity of zero or less.
 */
private const val kDefaultCacheCapacity = 16  // the LRU cache default counts

class PermissionConfigNamespace(val namespace: String,
                                cacheCapacity: Int = kDefaultCacheCapacity,
                                config: JSONObject?) {

        /**
         * Keys are the host strings as written in the JSON, but createRule and
         * checkPermissionConfigContainsUrl look them up with the shortened host, so only keys in
         * that form are ever matched there.
         */
        private var permissionConfigMap
                : MutableMap<String, MutableList<PermissionConfig>> = mutableMapOf()
        /**
         * Keyed by the query- and fragment-free URL that getRule builds, so URLs differing only in
         * query or fragment share one rule.
         */
        private var ruleCache: LruCache<String, PermissionRule>? =
                LruCache<String, PermissionRule>(if (cacheCapacity <= 0) kDefaultCacheCapacity else cacheCapacity)

        /**
         * A null config, or one without "content", leaves the map empty, so every rule stays
         * PUBLIC.
         */
        init {
                parseConfig(config)
        }

        /**
         * Every rule starts at PUBLIC and can only be raised by matching configs.
         */
        private fun createRule(url: String, bridgeCall: BridgeCall): PermissionRule {
                val authTimeLineEvent = bridgeCall.authTimeLineEvent
                val rule = PermissionRule(PermissionPool.Access.PUBLIC)
                val uri = Uri.parse(url)
                val schema = uri.scheme
                // Host leaves out the port, so "a.example.com:8080" shortens to "example.com".
                val host = uri.host
                val shortHost = getShortenedHost(host)
                if (TextUtils.isEmpty(schema) || TextUtils.isEmpty(
                                host
                        ) || shortHost == null
                ) {
                        // the rule is invalid, return anyway
                        authTimeLineEvent.add(
                                "permission_config_namespace$namespace", JSONObject()
                                .put(
                                        "rule_access", rule.access.value
                                )
                                .put(
                                        "host", host
                                )
                                .put(
                                        "schema", schema
                                )
                                .put(
                                        "short_host", shortHost
                                )
                        )
                        // Even this fallback rule is cached, so later calls for the same URL get
                        // it from getRule's cache without a new timeline event or fail reason.
                        this.ruleCache?.put(url, rule)
                        bridgeCall.authReportModel.jsbAuthFailReason = 3
                        return rule
                }

                val permissionConfigList =
                        this.getRemoteConfigList(shortHost)
                if (permissionConfigList == null) {
                        // The code is set when no config list exists for the host, and the rule
                        // still stays PUBLIC and is cached below.
                        bridgeCall.authReportModel.jsbAuthFailReason = 4
                }
                val jsonObject =
                        JSONObject().put("short_host", shortHost)
                permissionConfigList?.forEach { permissionConfig ->
                        val patternStr = permissionConfig.pattern?.toString()
                        if (patternStr != null) {
                                jsonObject.put(
                                        patternStr, permissionConfig.access.value
                                )
                        }
                        // find() accepts a match anywhere in the URL, and a config whose pattern
                        // is null never matches.
                        val isContain =
                                (permissionConfig.pattern?.matcher(url)?.find() == true)
                        if (isContain) {
                                // Because of >= the rule keeps the greatest matching access in
                                // Access ordering, and method lists gather from every matching
                                // config, not only the one that sets access.
                                if (permissionConfig.access.compareTo(rule.access) >= 0) {
                                        rule.access = permissionConfig.access
                                }
                                rule.includedMethods.addAll(
                                        permissionConfig.includedMethods
                                )
                                rule.excludedMethods.addAll(
                                        permissionConfig.excludedMethods
                                )
                        } else {
                                bridgeCall.authReportModel.jsbAuthFailReason = 0
                        }
                }
                ruleCache?.put(url, rule)
                return rule
        }

        /**
         * Keeps the last two dot-separated labels: "a.b.example.com" becomes "example.com",
         * "example.com" is returned unchanged, and "localhost" or an empty host gives null.
         */
        private fun getShortenedHost(host: String?): String? {
                if (host == null) {
                        return null
                }
                val parts = host.split("[.]".toRegex()).toTypedArray()
                val length = parts.size
                if (length < 2) {
                        return null
                }
                if (length == 2) {
                        return host
                }

                return parts[length - 2] + "." + parts[length - 1]
        }

        /**
         * 初始化、重置配置
         */
        private fun parseConfig(config: JSONObject?) {
                // Built fresh and assigned at the end, so a re-parse replaces all earlier hosts
                // instead of merging with them.
                val permissionConfigMap =
                        mutableMapOf<String, MutableList<PermissionConfig>>()
                // expected layout: {"content": {host: [{"pattern", "group", "included_methods", "excluded_methods"}, ...]}}
                val content =
                        config?.optJSONObject("content")
                content?.also {
                        it.keys()?.forEach { host ->
                                val hostJsonArray =
                                        content.optJSONArray(host)

                                val permissionConfigList =
                                        mutableListOf<PermissionConfig>()
                                // A host whose value is missing or not an array still gets an
                                // entry, with an empty list.
                                val count = hostJsonArray?.length() ?: 0
                                for (i in 0 until count) {
                                        val hostItemJsonObject = hostJsonArray?.optJSONObject(i)
                                        val permissionConfig = parseConfigJSON(
                                                hostItemJsonObject
                                        )
                                        // Entries that parseConfigJSON rejects, such as those with
                                        // an unknown group, are dropped and the rest are kept.
                                        if (permissionConfig != null) {
                                                permissionConfigList
                                                        .add(
                                                                permissionConfig
                                                        )
                                        }
                                }
                                permissionConfigMap[host] = permissionConfigList
                        }
                }

                this.permissionConfigMap = permissionConfigMap
                // Cached rules came from the old configs, so they are cleared.
                ruleCache?.evictAll()
        }

        private fun parseConfigJSON(configObj: JSONObject?
        ): PermissionConfig? {
                // A missing "pattern" is read as null, and an entry without a known "group" is
                // skipped.
                val pattern = configObj?.optString("pattern", null)
                // An entry with a null pattern is still stored, but it never matches in createRule
                // or checkPermissionConfigContainsUrl.
                var patternObj: Pattern? = null
                if (pattern != null) {
                        // an invalid expression leaves the pattern unset
                        runCatching { patternObj = Pattern.compile(pattern) }
                }
                val accessStr = configObj?.optString("group", null)
                val access =
                        PermissionPool.from(
                                accessStr
                        ) ?: return null
                val included_methods =
                        mutableListOf<String>()
                val included_methods_json = configObj?.optJSONArray("included_methods")
                val inCount = included_methods_json?.length() ?: 0
                for (i in 0 until inCount) {
                        included_methods_json?.getString(i)?.let { included_methods.add(it) }
                }
                val excluded_methods =
                        mutableListOf<String>()
                val excluded_methods_json = configObj?.optJSONArray("excluded_methods")
                val exCount = excluded_methods_json?.length() ?: 0
                for (i in 0 until exCount) {
                        excluded_methods_json?.getString(i)?.let { excluded_methods.add(it) }
                }

                val permissionConfig = PermissionConfig(pattern = patternObj,
                        access = access,
                        includedMethods = included_methods,
                        excludedMethods = excluded_methods)
                return permissionConfig
        }

        /**
         * 检查配置中是否存在包含url的配置项
         */
        internal fun checkPermissionConfigContainsUrl(uri: Uri): Boolean {
                // Uses host without the port, as createRule does.
                val short: String? =
                        getShortenedHost(
                                uri.host
                        )
                // The full URL string is matched here, query included, unlike the stripped key URL
                // that getRule passes to createRule.
                val target = uri.toString()
                if (short == null || short.isEmpty()) {
                        return false
                }
                var matched = false
                val compile = getRemoteConfigList(short) ?: return false
                // Stops at the first config whose pattern is found anywhere in the URL; the access
                // of that config is not checked.
                for (i in compile.indices) {
                        val permissionConfig: PermissionConfig = compile[i]
                        if (permissionConfig.pattern?.matcher(target)?.find() == true) {
                                matched = true
                                break
                        }
                }
                return matched
        }

        /**
         * Returns the current map's keys, which include hosts merged by syncConfigMap.
         */
        fun getHostList(): Set<String> {
                return permissionConfigMap.keys
        }

        /**
         * 以短 host 为键，取出远程配置中对应的配置列表
         */
        fun getRemoteConfigList(host: String): List<PermissionConfig>? {
                return permissionConfigMap[host]
        }

        fun getRule(rawUrl: String, bridgeCall: BridgeCall): PermissionRule {
                val authTimeLineEvent = bridgeCall.authTimeLineEvent
                val uri = Uri.parse(rawUrl)
                val scheme = uri.scheme
                val authority = uri.authority
                val uriWithoutQueryAndFragment =
                        Uri.Builder().scheme(scheme).authority(authority).path(uri.path)
                val keyUrl = uriWithoutQueryAndFragment.toString()
                // A URL without an authority gets a new PUBLIC rule that is not cached.
                if (authority == null || authority.isEmpty()) {
                        bridgeCall.authReportModel.jsbAuthFailReason = 3
                        return PermissionRule(PermissionPool.Access.PUBLIC)
                }
                // A cache hit is returned without touching the timeline or the fail reason.
                val rule = ruleCache?.get(keyUrl)
                return rule
                        ?: createRule(
                                keyUrl,
                                bridgeCall
                        )
        }

        /**
         * A host already in the map has its whole list replaced by the incoming one, and hosts not
         * in mutableMap are kept.
         */
        fun syncConfigMap(mutableMap: MutableMap<String, MutableList<PermissionConfig>>) {
                // Merges into the current map without clearing it, and drops cached rules built
                // from the old configs.
                this.permissionConfigMap.putAll(mutableMap)
                ruleCache?.evictAll()
        }

        /**
         * Runs a full re-parse, so hosts missing from the new config are removed and the cache is
         * cleared.
         */
        fun update(config: JSONObject?) {
                parseConfig(config)
        }

        companion object {

        }
}
