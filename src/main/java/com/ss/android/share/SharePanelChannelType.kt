/*
 * Keys identifying the Discord, copy-text and empty panel entries.
 */
package com.ss.android.share

import sharechannel.ShareChannelKey

enum class SharePanelChannelType : ShareChannelKey {
    ///app
    Discord,
    //action
    CopyText,
    Empty
}
