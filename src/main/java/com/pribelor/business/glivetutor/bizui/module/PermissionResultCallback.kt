/*
 * Routes a permission request result to one of two callbacks. It calls the granted callback only
 * when every value in the map is true.
 */
package com.pribelor.business.glivetutor.bizui.module

/**
 * request permission result callback.
 */
class PermissionResultCallback(
    private val onPermissionGranted: () -> Unit,
    private val onPermissionDenied: () -> Unit,
) : (Map<String, Boolean>) -> Unit {
    override fun invoke(permissions: Map<String, Boolean>) {
        // An empty map counts as all granted, because all() on no values returns true.
        val isAllGranted = permissions.values.all { it }
        if (isAllGranted) {
            onPermissionGranted()
        } else {
            onPermissionDenied()
        }
    }
}
