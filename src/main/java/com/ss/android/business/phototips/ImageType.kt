/*
 * Two image formats, Webp and Png, with no extra data.
 */
package com.ss.android.business.phototips

enum class ImageType{
    Webp, Png
}
