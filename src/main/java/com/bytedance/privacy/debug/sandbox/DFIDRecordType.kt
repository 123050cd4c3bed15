/*
 * Selects which DFID check records to show, clear or export.
 */
package com.bytedance.privacy.debug.sandbox

/**
 * 沙箱DFID校验记录展示类型
 */
enum class DFIDRecordType {
    ALL,
    NETWORK,
    API
}
