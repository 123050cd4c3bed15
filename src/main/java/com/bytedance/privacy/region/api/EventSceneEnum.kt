package com.bytedance.privacy.region.api

/**
 * The enums of call scene.
 */
enum class EventSceneEnum {
    //gdpr权限存储国家码变更
    STORE_COUNTRY_CODE_CHANGED
}
