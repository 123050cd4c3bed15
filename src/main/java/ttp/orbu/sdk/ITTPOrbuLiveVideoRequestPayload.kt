package ttp.orbu.sdk

import android.graphics.Bitmap

/**
 * An abstraction for the LiveVideo request payload
 */
public interface ITTPOrbuLiveVideoRequestPayload : ITTPOrbuRequestPayload {
  fun textureId(): Int
  fun bitmap(): Bitmap?
}
