/*
 * Builds small thumbnails for crop entries from bitmaps held in PhotoMemoryStore and reports them
 * under crop keys. The thumbnail cache calls createMemoryThumbnail to make each bitmap and waits
 * on the store's prediction for a file name. refreshThumbnails hands the caller's data to that
 * cache and converts every file name in the result to a crop key.
 */
package com.ss.android.business.crop.memory

import android.graphics.Bitmap
import androidx.lifecycle.LifecycleCoroutineScopeImpl
import com.ss.android.business.crop.CropKeys
import com.ss.android.business.crop.data.CropInitData
import com.ss.android.business.takephoto.memory.PhotoMemoryStore
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.Logger

internal class PhotoMemoryCropSession(scope: LifecycleCoroutineScopeImpl) {
  private val scope: CoroutineScope = scope
  /**
   * The cache receives the lifecycle scope, the thumbnail factory and a wait on the store's
   * prediction for each file name.
   */
  private val thumbnailCache =
    PhotoMemoryThumbnailCache(scope, ::createMemoryThumbnail) { fileName ->
      PhotoMemoryStore.awaitPrediction(fileName)
    }
  private var released = false

  /**
   * Returns null when the store has no lease for the file or when scaling fails.
   */
  private suspend fun createMemoryThumbnail(fileName: String): Bitmap? {
    val lease = PhotoMemoryStore.acquire(fileName) ?: return null
    return try {
      withContext(Dispatchers.Default) {
        val source = lease.bitmap
        val maxSide = 160f
        // A 4000x3000 source gives scale 0.04 and a 160x120 thumbnail, while a 100x80 source keeps
        // scale 1 and its size.
        val scale = minOf(1f, maxSide / maxOf(source.width, source.height))
        val width = (source.width * scale).toInt().coerceAtLeast(1)
        val height = (source.height * scale).toInt().coerceAtLeast(1)
        val scaled = Bitmap.createScaledBitmap(source, width, height, true)
        // When no scaling happened the source itself comes back; copy it so the lease can be released.
        if (scaled === source) {
          source.copy(Bitmap.Config.ARGB_8888, false)
            ?: throw IllegalArgumentException("Required value was null.")
        } else {
          scaled
        }
      }
    } catch (exception: CancellationException) {
      throw exception
    } catch (exception: Exception) {
      Logger.e("PhotoMemorySpeed", "memory thumbnail fallback", exception)
      null
    } catch (error: OutOfMemoryError) {
      Logger.e("PhotoMemorySpeed", "memory thumbnail allocation fallback", error)
      null
    } finally {
      // The lease is released on every path, including cancellation.
      lease.release()
    }
  }

  fun refreshThumbnails(
    dataProvider: () -> List<CropInitData>,
    onReady: (List<String>, Map<String, Bitmap>, Set<String>) -> Unit,
  ): Boolean {
    // Snapshot taken before the refresh, so the ordered key list reflects the data at call time.
    val data = dataProvider()
    return thumbnailCache.refresh(dataProvider) { thumbnails, pendingFiles ->
      onReady(
        data.map { CropKeys.toCropKey(it.imageUrl) },
        thumbnails.mapKeys { (key) -> CropKeys.toCropKey(key) },
        pendingFiles.map(CropKeys::toCropKey).toSet(),
      )
    }
  }

  companion object {
  }
}
