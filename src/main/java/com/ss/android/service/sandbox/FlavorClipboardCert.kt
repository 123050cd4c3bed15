/*
 * Holds one clipboard Cert per use, each fetched by findCert from a string key and a numeric id.
 * Every property is a separate lazy value on this singleton, so each lookup runs only when that
 * property is first read, and later reads return the same Cert.
 */
package com.ss.android.service.sandbox

import com.bytedance.bpea.basics.Cert
import com.bytedance.bpea.basics.findCert

object FlavorClipboardCert {                         // 剪贴板的Cert
    /**
     * Kotlin's default lazy is synchronized, so concurrent first reads run findCert once; if
     * findCert throws, nothing is cached and the next read calls it again.
     */
    val primaryClipTextSearchCert: Cert by lazy {
        findCert("bpea-systemapi_2004003", 0x1B001002)
    }
    val descriptionTextSearchCert: Cert by lazy {
        findCert("bpea-text_search_get_clipboard", 0x5B001025)
    }

    val jsbCoreClipboardDataCert: Cert by lazy {
        findCert("bpea-systemapi_2004004", 0x1B001003)
    }
    val activationCodePasteCert: Cert by lazy {
        findCert("bpea-systemapi_2004005", 0x1B001004)
    }
    val webviewCustomTooltipsCopyCert: Cert by lazy {
        findCert("bpea-systemapi_2004006", 0x1B001005)
    }
    val webviewActionModeCopyCert: Cert by lazy {
        findCert("bpea-systemapi_2004007", 0x1B001006)
    }
    val openBrowserFallbackCopyLinkCert: Cert by lazy {
        findCert("bpea-systemapi_2004008", 0x1B001007)
    }
    /**
     * Each property passes its own key and id pair unchanged, so a new Cert takes a new lazy
     * property with its own pair.
     */
    val translateResultCopyCert : Cert by lazy {
        findCert("bpea-systemapi_2004009",0x1B001008)
    }
    val aboutUsCopyExtraInfoCert: Cert by lazy {
        findCert("bpea-systemapi_2004010", 0x1B001009)
    }
    val profileInviteCodeCopyCert: Cert by lazy {
        findCert("bpea-systemapi_2004011", 0x1B00100A)
    }
    val inviteDialogInviteCodeCopyCert: Cert by lazy {
        findCert("bpea-systemapi_2004012", 0x1B00100B)
    }
    val defaultShareInviteCodeCopyCert: Cert by lazy {
        findCert("bpea-systemapi_2004013", 0x1B00100C)
    }
    val jsbProtocolCopyCert: Cert by lazy {
        findCert("bpea-systemapi_2004014", 0x1B00100D)
    }
    val shareCopyLinkCert: Cert by lazy {
        findCert("bpea-systemapi_2004015", 0x1B00100E)
    }
    val primaryClipDescriptionShareCert: Cert by lazy {
        findCert("bpea-0x1B001013", 0x5B001026)
    }
    val clipTextShareCert: Cert by lazy {
        findCert("bpea-systemapi_2004021", 0x1B001014)
    }
    val lynxClipboardSetCopyCert: Cert by lazy {
        findCert("bpea-systemapi_2004022", 0x1B001015)
    }
}
