/*
 * Supplies a name resolver that ignores the key and returns name unchanged.
 */
package com.pribelor.business.glivetutor.tutorchat

private val IdentityNameResolver: (String, String) -> String = { _, name -> name }
