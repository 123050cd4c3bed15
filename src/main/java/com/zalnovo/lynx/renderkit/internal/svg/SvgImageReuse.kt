/*
 * Caches decoded SVG bitmaps per Lynx page under a string key and evicts least recently used
 * entries to stay within per-page and global byte and count limits. A render reads
 * undecodedGeneration before it starts and passes that value to putBitmap, so a clear() in between
 * makes its result be dropped. The cache methods are synchronized on the object.
 */
package com.zalnovo.lynx.renderkit.internal.svg

import android.content.Context
import android.graphics.Bitmap
import com.zenlafen.tasm.behavior.LynxContext
import java.security.MessageDigest
import java.util.WeakHashMap

internal object SvgImageReuse {
  private const val MAX_IMAGE_BYTES = 8 * 1024 * 1024
  private const val MAX_TOTAL_BYTES = 16 * 1024 * 1024
  private const val MAX_IMAGES_PER_PAGE = 64
  private const val MAX_TOTAL_IMAGES = 128

  internal val pages = WeakHashMap<Context, PageImages>()
  internal val blockedPages = WeakHashMap<Context, Boolean>()
  private var tick = 0L
  private var generation = 0L
  internal var disabled = false

  /** Set once the first SVG element has registered the memory callbacks that clear the cache. */
  internal var callbacksRegistered = false

  /** The cache generation a render starts from; putBitmap drops results of an older one. */
  internal val undecodedGeneration: Long
    get() = generation

  /**
   * Hashes source and CSS separately, so a null CSS and an empty one give the same key; width and
   * height keep different sizes of one SVG apart.
   */
  @JvmStatic
  fun buildKey(source: ByteArray, width: Int, height: Int, css: ByteArray?): String =
    "${sha256Hex(source)}|${sha256Hex(css ?: ByteArray(0))}|$width|$height|abi1"

  @Synchronized
  fun clear() {
    // Bumping the generation turns any later putBitmap that carries the old value into a no-op.
    generation++
    pages.clear()
  }

  @Synchronized
  fun getBitmap(page: LynxContext, key: String): Bitmap? {
    if (blockedPages[page] == true) return null
    val entry = pages[page]?.images?.get(key) ?: return null
    // The map get also moves the entry to the tail of the access-ordered map, and the new tick
    // ranks it for cross-page eviction.
    entry.tick = ++tick
    return entry.image
  }

  @Synchronized
  fun putBitmap(page: LynxContext, key: String, image: Bitmap, expectedGeneration: Long) {
    if (expectedGeneration != generation || blockedPages[page] == true) return

    val bytes = image.allocationByteCount
    if (bytes > MAX_IMAGE_BYTES) return

    val state = pages.getOrPut(page) { PageImages() }
    state.images.remove(key)?.let { state.totalBytes -= it.image.allocationByteCount }
    val iterator = state.images.entries.iterator()
    // Walks from the least recently used entry; for example, a page with 64 images loses its
    // oldest one, so the new entry brings it back to 64.
    while ((state.totalBytes + bytes > MAX_IMAGE_BYTES || state.images.size >= MAX_IMAGES_PER_PAGE) && iterator.hasNext()) {
      state.totalBytes -= iterator.next().value.image.allocationByteCount
      iterator.remove()
    }

    state.images[key] = Entry(image, ++tick)
    state.totalBytes += bytes

    // Evict the least recently used entry across all pages until the global limits hold.
    while (pages.values.sumOf { it.totalBytes.toLong() } > MAX_TOTAL_BYTES ||
      pages.values.sumOf { it.images.size } > MAX_TOTAL_IMAGES
    ) {
      // Each page's first entry is its least recently used, so the page whose head has the
      // smallest tick holds the oldest image overall; the loop stops once every page is empty.
      val oldest = pages.values
        .filter { it.images.isNotEmpty() }
        .minByOrNull { it.images.entries.first().value.tick }
        ?: break
      val it = oldest.images.entries.iterator()
      oldest.totalBytes -= it.next().value.image.allocationByteCount
      it.remove()
    }
  }

  private fun sha256Hex(bytes: ByteArray): String =
    MessageDigest.getInstance("SHA-256").digest(bytes).joinToString("") { "%02x".format(it) }

  internal class PageImages {
    /**
     * With access order on, iteration runs from the least to the most recently read or written
     * entry.
     */
    val images = LinkedHashMap<String, Entry>(16, 0.75f, true)
    var totalBytes = 0
  }

  internal data class Entry(
    val image: Bitmap,
    var tick: Long,
  )
}
