package contracts

/** The IAP services' device and ability settings, as AppServices hands them out. */
interface AppContext
