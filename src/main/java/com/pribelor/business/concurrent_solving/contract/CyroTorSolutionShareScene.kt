/*
 * Scene that a solution share starts from: GAUTH or pro detail.
 */
package com.pribelor.business.concurrent_solving.contract

enum class CyroTorSolutionShareScene {
    GAUTH,
    PRO_DETAIL
}
