package membershipdata

/**
 * What the equity package's plus detail page is opened with (LynxWidgetApi.launchEquityPkgPlusDetailPage).
 */
class EquityPkgPlusDetailData
