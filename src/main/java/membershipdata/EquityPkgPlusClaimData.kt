package membershipdata

/**
 * What the equity package's plus claim page is opened with (LynxWidgetApi.launchEquityPkgPlusClaimPage).
 */
class EquityPkgPlusClaimData
