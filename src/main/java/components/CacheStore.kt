package components

import contracts.CacheStoreApi

/** The IAP cache store AppServices creates. */
class CacheStore : CacheStoreApi
