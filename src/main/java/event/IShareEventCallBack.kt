package event

import share.panel.SharePanelCallback

/** The share channels' name for [SharePanelCallback], the share content's event callback. */
typealias IShareEventCallBack = SharePanelCallback
