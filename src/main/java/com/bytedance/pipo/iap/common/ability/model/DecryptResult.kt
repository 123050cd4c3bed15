/*
 * Decrypted text plus error message; empty text means the decrypt failed.
 */
package com.bytedance.pipo.iap.common.ability.model

data class DecryptResult(val decryptedPipoContext: String, val errMsg: String)
