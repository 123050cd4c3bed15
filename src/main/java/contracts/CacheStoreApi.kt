package contracts

/** The IAP services' cache store, as AppServices hands it out. */
interface CacheStoreApi
