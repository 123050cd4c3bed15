/*
 * Declares a service contract with one argument-less init method.
 */
package com.ss.android.service.web

interface IGeckoService {
  fun init()
}
