/*
 * Lists the two scopes, QUESTION and SOLUTION, for page question errors.
 */
package com.pribelor.business.fullpage.pagesolve.data

enum class PageQuestionErrorScope {
    QUESTION,
    SOLUTION,
}
