package com.ss.android.infrastructure.settings

/**
 * One entry of the Lynx popup Gecko version lists in [AppFeatureConfig]. Written with no members:
 * no code reads an entry.
 */
class LynxPopupGeckoValidVersionConfig
