package contracts

/** The IAP services' network settings, as AppServices hands them out. */
interface NetworkApi
