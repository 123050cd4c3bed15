/*
 * Two transport error cases: NONE, or NETWORK_ERROR.
 */
package com.pribelor.business.fullpage.pagesolve.data

enum class PageQuestionSolveTransportErrorMockCase {
  NONE,
  NETWORK_ERROR,
}
