package contracts

/** The IAP services' event storage, as AppServices hands it out. */
interface EventStorageApi
