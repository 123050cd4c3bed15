package contracts

/** The IAP services' logger, as AppServices hands it out. */
interface LogSink
