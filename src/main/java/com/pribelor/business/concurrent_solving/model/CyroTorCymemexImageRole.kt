/*
 * Distinguishes answer images from explanation images, with no other data.
 */
package com.pribelor.business.concurrent_solving.model

internal enum class CyroTorCymemexImageRole { ANSWER, EXPLANATION }
