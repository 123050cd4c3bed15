package com.bytedance.sdk.xbridge.auth.entity

import com.bytedance.sdk.xbridge.auth.PermissionPool
import java.util.regex.Pattern

/**
* 用于 JSB 的权限配置
*/
data class PermissionConfig(
    var pattern: Pattern?,
    var access: PermissionPool.Access,
    var includedMethods: MutableList<String>,
    var excludedMethods: MutableList<String>
)
