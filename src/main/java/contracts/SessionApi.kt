package contracts

/** The IAP services' session, as AppServices hands it out. */
interface SessionApi
