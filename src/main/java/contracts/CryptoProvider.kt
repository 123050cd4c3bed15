package contracts

/** The IAP services' status holder (the sandbox and event detection flags), as AppServices hands it out. */
interface CryptoProvider
