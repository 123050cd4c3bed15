package app.core.business.ads.slot

/**
 * A placement of one style; the provider is AdMob (2) unless given, as in IAdSlot.DEFAULT.
 */
class StyleSlot(style: Int, slotId: String, provider: Int = 2) : ProviderSlot(provider, slotId, style)
