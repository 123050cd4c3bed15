/*
 * Decides whether tutor skills are enabled, builds a skills catalog for the current language,
 * region and user scope, and publishes it to the chat input. prepare() is the entry point: it
 * checks the experiment, registers region and account listeners once, and when the scope has
 * changed it bumps a generation counter. It then publishes a catalog from the key-value cache, or
 * else from a bundled JSON asset, and starts a network refresh. A refresh result is applied only
 * while its generation and scope are still current, and it is cached under the scope's key.
 */
package com.pribelor.business.glivetutor.tutorchat

import android.content.res.Configuration
import com.bytedance.dataplatform.ExperimentManager
import com.pribelor.business.glivetutor.bizui.manager.TutorBizKv
import com.pribelor.common.business.chatinput.skills.ChatInputSkills
import com.google.gson.JsonObject
import com.welsato.h.ei_chat.proto.PB_EI_CHAT.ListAITutorSkillsResp
import com.ss.android.common.utility.GsonUtils
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.language.LanguageSwitchManager
import com.ss.android.infrastructure.region.RegionResolver
import com.ss.android.infrastructure.storage.CommonSP
import com.ss.android.service.glivetutor.FormulaNodes
import com.ss.android.service.guide.recordFeatureGuideDiagnostic
import com.ss.android.service.guide.observeFeatureGuideExperiment
import com.ss.common.ehiaccount.provider.AccountProvider
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import logging.Logger
import org.json.JSONObject
import org.json.JSONTokener
import java.util.Locale
import kotlin.text.Charsets

internal object TutorSkillsExperiment {
    val scopeState = TutorSkillsState()
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    /**
     * The parent check comes from the chat history mode resolver; the child value is read through
     * the feature guide observer for the tutor_skills_experience experiment, with an empty
     * JsonObject as default.
     */
    private val resolver = TutorSkillsExperimentResolver(
        TutorChatHistoryModeExperiment.resolver::enabled,
        {
            observeFeatureGuideExperiment(
                "tutor_skills_experience",
                "sdk_return",
                "TutorSkillsExperiment",
                { ExperimentManager.getExperimentValue("tutor_skills_experience", JsonObject::class.java, JsonObject()) },
                { it },
            )
        },
    )
    /**
     * Guards listener registration so the region and account hooks are added at most once, even
     * though prepare() runs many times.
     */
    private var prepared = false
    private var lastLanguage: String? = null
    /**
     * Holds the in-flight refresh so that a newer generation can dispose of it before starting its
     * own.
     */
    private var refreshSubscription: Disposable? = null
    @Volatile
    private var skillsCache: FormulaNodes? = null

    /**
     * When nobody is signed in, the last stored user id is used; equality of this scope is what
     * starts a new generation in prepare().
     */
    fun currentScope() = TutorSkillsState.TutorSkillsScope(
        LanguageSwitchManager.getCurrentLanguage(),
        RegionResolver.getCurrentRegion().code,
        AccountProvider.getCurrentUser()?.userId ?: CommonSP.lastUserId(),
    )

    fun isEnabled(): Boolean {
        // A thrown parent read counts as disabled, and the child value is consulted only when the
        // parent reads true; otherwise a diagnostic records which of the two cases applied.
        val parent = runCatching { resolver.parentIsEnabled() }
        if (parent.getOrDefault(false)) return resolver.childEnabled
        recordFeatureGuideDiagnostic(
            "experiment_read",
            if (parent.isFailure) "parent_read_failed" else "parent_disabled",
            note = "tutor_skills_experience",
        ) { mapOf("parent" to parent.toString()) }
        return false
    }

    fun prepare() {
        if (!isEnabled()) return
        if (!prepared) {
            prepared = true
            // Each region change re-runs prepare(), which does nothing further unless the
            // resulting scope differs.
            RegionResolver.regionChangeListeners.addIfAbsent { _, _ -> scope.launch { prepare() } }
            // Every account emission re-runs prepare(); an emission that leaves the scope
            // unchanged stops at the generation check.
            scope.launch { AccountProvider.userFlow.collect { prepare() } }
        }
        val nextScope = currentScope()
        val state = scopeState
        // A new generation starts only when the scope changed since the last call.
        val generation = if (state.scope == nextScope) {
            null
        } else {
            state.scope = nextScope
            // Example: counter 3 and the language switches, so the scope is replaced and
            // generation becomes 4; a late response from generation 3 is then dropped by the
            // counter check in the subscriber.
            ++state.counter
        }
        if (generation == null) return
        // Cancels the previous generation's refresh so that its result cannot be applied on top of
        // the new scope.
        refreshSubscription?.dispose()
        val cachedLanguage = TutorBizKv.getString("", nextScope.cacheKey())
        // The cached response is used only for a non-blank language and a non-empty entry, the
        // same language condition under which the refresh writes it.
        val cachedFormulaGroups = cachedLanguage.takeIf {
            nextScope.language.isNotBlank() && it.isNotEmpty()
        }
        val models = cachedFormulaGroups?.let { GsonUtils.fromJson(it, ListAITutorSkillsResp::class.java) }
        var skills = models?.let { TutorSkillsCatalog.parse(it) }
        // Without a usable cache entry, the catalog is built from the bundled asset; any read or
        // parse failure leaves skills null.
        if (skills == null) {
            val context = BaseApplication.appContext
            val language = nextScope.language
            val source = runCatching {
                context.assets.open("tutor_skills_mock_en.json").bufferedReader(Charsets.UTF_8).use { it.readText() }
            }.getOrNull()
            if (source != null) {
                val locale = Locale.forLanguageTag(language)
                val localizedName: (String, String) -> String
                // An empty locale language keeps the names exactly as written in the JSON.
                if (locale.language.isEmpty()) {
                    localizedName = { _, name -> name }
                } else {
                    val configuration = Configuration(context.resources.configuration)
                    configuration.setLocale(locale)
                    val resources = context.createConfigurationContext(configuration).resources
                    // Strings are looked up by key in resources configured for the scope's locale;
                    // an id of 0 means no such string, so the JSON name is kept.
                    localizedName = { key, name ->
                        val id = resources.getIdentifier(key, "string", context.packageName)
                        if (id != 0) resources.getString(id) else name
                    }
                }
                val fallbackIcon = TutorSkillsCatalog.Companion::fallbackIcon
                skills = runCatching {
                    val tokener = JSONTokener(source)
                    val root = tokener.nextValue() as JSONObject
                    // The asset must hold exactly one JSON value; trailing content fails this
                    // require, and runCatching turns that into a null catalog.
                    require(tokener.nextClean() == '\u0000')
                    val builder = TutorSkillsCatalog.Builder(fallbackIcon)
                    // Featured skills are added with an empty category id and the flag set to
                    // true.
                    if (!root.isNull("FeaturedSkills")) {
                        val array = root.getJSONArray("FeaturedSkills")
                        for (index in 0 until array.length()) {
                            TutorSkillsCatalog.addSkill(builder, localizedName, array.getJSONObject(index), "", true)
                        }
                    }
                    if (!root.isNull("Categories")) {
                        val array = root.getJSONArray("Categories")
                        for (index in 0 until array.length()) {
                            val category = array.getJSONObject(index)
                            val categoryId = TutorSkillsCatalog.readString("CategoryID", category)
                            // A category with a blank id is skipped together with all of its
                            // skills.
                            if (categoryId.isNotBlank()) {
                                builder.addCategory(
                                    categoryId,
                                    localizedName(
                                        TutorSkillsCatalog.readString("NameKey", category),
                                        TutorSkillsCatalog.readString("Name", category),
                                    ),
                                )
                                if (!category.isNull("Skills")) {
                                    val skillArray = category.getJSONArray("Skills")
                                    for (skillIndex in 0 until skillArray.length()) {
                                        TutorSkillsCatalog.addSkill(
                                            builder,
                                            localizedName,
                                            skillArray.getJSONObject(skillIndex),
                                            categoryId,
                                            false,
                                        )
                                    }
                                }
                            }
                        }
                    }
                    builder.build()
                }.getOrNull()
            }
        }
        // Runs even when skills is null, which publishes the default skills and clears the cache.
        applySkills(skills)
        refreshSubscription = Observable.fromCallable { generateGetCatalogRespNewRequest() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                if (isEnabled() && generation == scopeState.counter && currentScope() == scopeState.scope) {
                    val skills = TutorSkillsCatalog.parse(response)
                    if (skills == null) {
                        Logger.w("TutorSkills", "Ignoring invalid catalog response")
                        return@subscribe
                    }
                    // Blank-language scopes are never cached, matching the read condition above.
                    if (nextScope.language.isNotBlank()) {
                        val cachedResponse = GsonUtils.toJson(response)
                        if (cachedResponse.isNotEmpty()) {
                            runCatching { TutorBizKv.putString(cachedResponse, nextScope.cacheKey()) }
                                .onFailure { Logger.w("TutorSkills", "Catalog cache write failed") }
                        }
                    }
                    applySkills(skills)
                }
            }, {
                // Only the exception class is logged; the catalog published earlier stays in
                // place.
                Logger.w("TutorSkills", "Catalog refresh failed: ${it::class.java.simpleName}")
            })
    }

    private fun applySkills(skills: TutorSkillsCatalog?) {
        if (skills == null) {
            skillsCache = null
            ChatInputSkills.CatalogPublisher.publish(ChatInputSkills.DEFAULT)
            return
        }
        skillsCache = skills.formulaNodes
        // Called for its side effect: a stored selection that is no longer among the visible ids
        // gets cleared.
        findVisibleCachedSkillId(skills.inputSkills.skillIds)
        ChatInputSkills.CatalogPublisher.publish(skills.inputSkills)
    }

    // Returns the stored skill id while it is still visible; otherwise clears the stored id.
    internal fun findVisibleCachedSkillId(visibleIds: Set<String>): String? {
        // A blank stored id returns null without writing anything back.
        val storedId = TutorBizKv.selectedSkillId.takeIf { it.isNotBlank() } ?: return null
        if (storedId in visibleIds) return storedId
        TutorBizKv.selectedSkillId = ""
        return null
    }

    /**
     * Returns the cached nodes only when they match the given ids; the result is null before any
     * catalog has been applied or after a null catalog.
     */
    fun getMatchingSkills(skillIds: List<String>): FormulaNodes? =
        skillsCache?.takeIf { it.matches(skillIds) }
}
