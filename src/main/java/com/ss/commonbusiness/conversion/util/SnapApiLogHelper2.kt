/*
 * Holds only a tag string; the class has no other state or behaviour.
 */
package com.ss.commonbusiness.conversion.util

class SnapApiLogHelper2 {

    val tag = "SnapApiLogHelper"

    companion object {}

    constructor()
}
