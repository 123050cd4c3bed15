/*
 * Three pro loading steps, declared from problem analysis through method selection to result
 * validation.
 */
package com.pribelor.business.concurrent_solving.contract

enum class CyroTorProLoadingStep {
    PROBLEM_ANALYSIS,
    METHOD_SELECTION,
    RESULT_VALIDATION
}
