/*
 * Holds a path rule's access level and the method names that StandardAuthFilter denies outright or
 * grants as PRIVATE.
 */
package com.bytedance.sdk.xbridge.auth.entity

import com.bytedance.sdk.xbridge.auth.PermissionPool

data class PermissionRule(
    // group
    var access: PermissionPool.Access = PermissionPool.Access.PUBLIC,

    // 命中（子路径）后，添加进白名单或黑名单的方法名
    var includedMethods: MutableSet<String> = mutableSetOf(),
    var excludedMethods: MutableSet<String> = mutableSetOf()
)
