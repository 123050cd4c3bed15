/*
 * Supplier that always returns null; its type Void? admits no other value.
 */
package com.pribelor.business.fullpage.pagesolve.ui

private object PageJsbDispatcherNullFirst : () -> Void? by { null }
