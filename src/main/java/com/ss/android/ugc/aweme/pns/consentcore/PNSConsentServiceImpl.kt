/*
 * Answers consent-status queries from an in-memory map of records restored from JSON storage, and
 * lets an enabled handler override the cached answer. saveRecords writes records under a fixed key
 * and can mark the cache dirty, so the next loadCache rebuilds the map from storage.
 * storageService must be assigned before loadCache or saveRecords runs, and loadCache throws until
 * it is. Each save also starts DmaPermissionsCallable on the background executor.
 */
package com.ss.android.ugc.aweme.pns.consentcore

import com.google.gson.Gson
import com.ss.android.ugc.aweme.framework.services.annotation.ServiceImpl
import com.ss.android.ugc.aweme.pns.consentapi.IPNSConsentService
import com.ss.android.ugc.aweme.pns.consentapi.data.FetchConsentResponse
import com.ss.android.ugc.aweme.pns.consentapi.network.IConsentApi
import app.consent2.ConsentStatusRecord
import app.consent.ConsentHandler
import app.consent.ConsentListener
import app.consent.ConsentStorageService
import app.services2.ServiceLocator
import bolts.Task
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean

@ServiceImpl
class PNSConsentServiceImpl : IPNSConsentService {
  lateinit var sApi: IConsentApi
  lateinit var storageService: ConsentStorageService

  /** The server API, once init has handed it over; uploads wait for it and for [dependency]. */
  val config: IConsentApi? get() = if (this::sApi.isInitialized) sApi else null

  /** Where the records are kept, once init has handed it over. */
  val dependency: ConsentStorageService? get() = if (this::storageService.isInitialized) storageService else null

  val cacheKey = "CACHED_CONSENT_RECORDS_V2"
  val listeners = HashSet<ConsentListener>()

  /**
   * Starts true so the first loadCache reads storage; getAndSet lets one caller per dirty mark do
   * the rebuild while other callers get the current map.
   */
  val cacheDirty = AtomicBoolean(true)
  var consentCache = ConcurrentHashMap<String, ConsentStatusRecord>()

  init {
    // Allocated but never kept.
    ConcurrentHashMap<String, ConsentStatusRecord>()
  }

  val handlers by lazy {
    ServiceLocator.Holder.instance.resolve(ConsentHandler::class.java)
  }

  /**
   * Compares status strings with enum names case-insensitively, so "approve" maps to APPROVE; an
   * unmatched string gives UNSUPPORTED and a missing record gives CONSENT_NOT_PRESENT_IN_CACHE.
   */
  fun getConsentStatus(consentKey: String, consentSettings: Map<String, String>?): IPNSConsentService.ConsentStatusEnum {
    // Get status from cache.
    val status: IPNSConsentService.ConsentStatusEnum = loadCache()[consentKey]?.record?.status?.let { statusString ->
      IPNSConsentService.ConsentStatusEnum.values().find {
        it.name.lowercase(Locale.ROOT) == statusString.lowercase(Locale.ROOT)
      } ?: IPNSConsentService.ConsentStatusEnum.UNSUPPORTED
    } ?: IPNSConsentService.ConsentStatusEnum.CONSENT_NOT_PRESENT_IN_CACHE

    // An enabled handler overrides the cached status.
    val handler = findHandler(consentKey) ?: return status
    return handler.getStatus()
  }

  fun loadCache(): ConcurrentHashMap<String, ConsentStatusRecord> {
    if (cacheDirty.getAndSet(false)) {
      val processedCache = ConcurrentHashMap<String, ConsentStatusRecord>()
      val processedCacheByName = ConcurrentHashMap<String, ConsentStatusRecord>()
      if (!this::storageService.isInitialized) {
        // Sets the flag back so that a later call retries once storage is assigned.
        cacheDirty.set(true)
        throw Exception("IPNSConsentStorageService is not implemented. Implement the service")
      }
      val storedJson = storageService.load(cacheKey)
      val restoredRecords = try {
        Gson().fromJson(storedJson, FetchConsentResponse::class.java).entities
      } catch (e: Exception) {
        // A parse failure or null entities leaves the map empty instead of failing.
        null
      } ?: mutableListOf<ConsentStatusRecord>()
      restoredRecords.forEach {
        processedCache[it.key] = it
        processedCacheByName[it.name] = it
      }
      // Replaces the map rather than clearing it, so callers holding the old map keep a consistent
      // view.
      consentCache = processedCache
    }
    return consentCache
  }

  fun findHandler(consentKey: String) : ConsentHandler? {
    return handlers.firstOrNull { it.isEnabled() }
  }

  fun saveRecords(records: List<ConsentStatusRecord>, needCheckDirty: Boolean) {
    val gson = Gson()
    storageService.save(cacheKey, gson.toJson(FetchConsentResponse(entities = records)))
    // Without this the in-memory map keeps serving the old records.
    if (needCheckDirty) {
      cacheDirty.set(true)
    }
    Task.call(DmaPermissionsCallable(this), Task.BACKGROUND_EXECUTOR)
  }
}
