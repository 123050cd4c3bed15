/*
 * Binds a private String-to-Int lookup directly to NativeIcons.nativeIcon.
 */
package com.pribelor.business.glivetutor.tutorchat

private val ResponseIconLookup: (String) -> Int = NativeIcons::nativeIcon
