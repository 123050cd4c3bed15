/*
 * Returns the string's Int hashCode as decimal text, so "a" gives "97" and negative hashes keep
 * their minus sign.
 */
package com.pribelor.business.glivetutor.bizui.viewmodel

internal fun hashCodeText(it: String): CharSequence {
    return it.hashCode().toString()
}
