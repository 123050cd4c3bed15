/*
 * Pro card status; SUCCESS is the only value that ProCardSuccessFilter lets through.
 */
package com.pribelor.business.concurrent_solving.contract

enum class CyroTorProCardStatus {
    PENDING,
    WAITING_NORMAL,
    LOADING,
    SUCCESS,
    FAILED
}
