// Stand-in for the Lynx x-element Lottie library (an outside SDK no registry serves): an
// animation file fetched for a lottie-view, as bytes.
package lottie

class LottieResource(val url: String, val data: ByteArray)
