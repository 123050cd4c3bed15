/*
 * Exposes CertificateSource's simple class name as a top-level tag string.
 */
package cyvidor

val certificateSourceTag: String? = CertificateSource::class.simpleName
