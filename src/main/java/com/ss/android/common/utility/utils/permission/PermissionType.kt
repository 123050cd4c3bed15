/*
 * value is a plain constructor parameter, not a property, so callers cannot read it.
 */
package com.ss.android.common.utility.utils.permission

enum class PermissionType(value: Int) {
    IMAGE_READ(2),
    IMAGE_WRITE(4)
}
