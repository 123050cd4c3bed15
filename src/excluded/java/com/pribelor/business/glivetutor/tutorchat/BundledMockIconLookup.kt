/*
 * Binds a private String-to-Int lookup directly to NativeIcons.nativeIcon.
 */
package com.pribelor.business.glivetutor.tutorchat

private val BundledMockIconLookup: (String) -> Int = NativeIcons::nativeIcon
