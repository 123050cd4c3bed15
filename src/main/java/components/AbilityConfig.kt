package components

import contracts.AppContext

/** The IAP device and ability settings AppServices creates. */
class AbilityConfig : AppContext
