/*
 * Pairs a proof-of-work challenge type with an expiry in milliseconds.
 */
package cyvidor

data class RequestValidation(val challengeType: ProofOfWorkType, val expiryInMillis: Long)
