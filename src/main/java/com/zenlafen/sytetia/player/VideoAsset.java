/*
 * Loads a local video file's first video track, reads its metadata, and copies every compressed
 * sample into one in-memory buffer so native code can fetch frames by index. loadLocal opens the
 * file with MediaExtractor and fills track with size, frame rate, frame count and format. Only
 * when all of these are positive does it call prepareFrameBuffer, which records each sample's byte
 * range, timestamp and key-frame status in frames. The frame getters and getPrevKeyFrame read that
 * shared frames state, while getVideoParameterSets and isSupportDecodeBySystem use the track's
 * MediaFormat.
 */
package com.zenlafen.sytetia.player;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.os.Build;

import com.zenlafen.sytetia.base.CalledByNative;
import com.zenlafen.sytetia.util.SyteTiaLog;

import java.io.File;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

public class VideoAsset {
  /**
   * Codec-specific data keys read in this order by getVideoParameterSets; reading stops at the
   * first key the format lacks.
   */
  public static final String[] CSD_KEYS = new String[] {"csd-0", "csd-1", "csd-2"};
  /**
   * Set by loadLocal: true when a video track with positive width, height, frame count and frame
   * rate was found.
   */
  public boolean loaded;
  /**
   * Stored by loadLocal only on success; prepareFrameBuffer reopens the file from this path.
   */
  public String path;
  /**
   * Stays null until prepareFrameBuffer stores a result; holds the sample buffer, each sample's
   * byte range and the sample indexes of key frames.
   */
  public SolvingProDetailLoadTraceContext frames;
  public ActionHandler track;

  // Returns the shared frame buffer, positioned on the bytes of the given sample.
  public final ByteBuffer getSampleBuffer(CardDisplayType sample) {
    // Null comes back when there is no sample, or when extraction kept no buffer after a failed
    // read.
    if (sample == null || this.frames == null || this.frames.buffer == null) {
      return null;
    }
    // The limit is set before the new position because a position past the current limit is
    // rejected; e.g. after a 0..100 window, a sample at 200..350 first gets limit 350, then
    // position 200. Every call moves this same buffer object, so a buffer returned earlier no
    // longer shows its sample.
    ByteBuffer buffer = this.frames.buffer;
    ((Buffer) buffer).position(0);
    ((Buffer) buffer).limit(sample.end);
    ((Buffer) buffer).position(sample.start);
    return buffer;
  }

  /**
   * Extraction runs at most once per stored result: a non-null frames skips it, while a null
   * result leaves frames null so a later call tries again. Returns true only when the key-frame
   * list starts with sample 0.
   */
  public final boolean prepareFrameBuffer() {
    if (this.frames == null) {
      SyteTiaLog.i("VideoAsset", "prepareFrameBuffer");
      do {
        if (this.track == null) {
          break;
        }

        String videoPath = this.path;
        int trackIndex = this.track.trackIndex;
        SolvingProDetailLoadTraceContext frameData = null;

        do {
          // Without a path or a non-negative track index nothing is read and frames stays null.
          if (videoPath == null || videoPath.isEmpty() || trackIndex < 0) {
            break;
          }
          frameData = new SolvingProDetailLoadTraceContext();

          boolean isVideoExtractSuccess = false;
          MediaExtractor extractor = new MediaExtractor();
          do {
            if (!CardTypeResolver.setDataSource(extractor, videoPath)) {
              SyteTiaLog.e("VideoAssetExtractor", "load fail, MediaExtractor setDataSource error");
              break;
            }
            extractor.selectTrack(trackIndex);
            // Once the data source is opened the result is kept, even if no frames could be read.
            isVideoExtractSuccess = true;
            // The buffer is sized to the whole file so all samples fit back to back; a buffer too
            // small makes readSampleData throw IllegalArgumentException, which is handled below as
            // a zero-size read.
            int videoSize = (int)new File(videoPath).length();
            if (videoSize <= 0) {
              SyteTiaLog.e("VideoAssetExtractor", "doExtractVideoRawData fail, videoSize = " + videoSize);
              break;
            }

            int offset = 0;
            int sampleSize = 0;
            ByteBuffer buffer = ByteBuffer.allocate(videoSize);
            ArrayList<Integer> keyFrames = frameData.keyFrames;
            ArrayList<CardDisplayType> samples = frameData.samples;
            while (true) {
              try {
                // Each sample is written at offset, right after the previous one; e.g. samples of
                // 5000 and 1200 bytes get ranges 0..5000 and 5000..6200.
                sampleSize = extractor.readSampleData(buffer, offset);
              } catch (IllegalArgumentException e) {
                String message = e.getMessage();
                if (message == null) {
                  message = "current buffer may not have enough space to read";
                }
                SyteTiaLog.e("VideoAssetExtractor", "readSampleData IllegalArgumentException: " + message);
                sampleSize = 0;
              }
              if (sampleSize <= 0) {
                break;
              }

              // The sample index is taken before the sample is appended, so key-frame indexes stay
              // ascending, as the binary search in getPrevKeyFrame needs.
              if ((extractor.getSampleFlags() & MediaExtractor.SAMPLE_FLAG_SYNC) > 0) {
                keyFrames.add(samples.size());
              }
              int end = offset + sampleSize;
              long presentationTimeUs = extractor.getSampleTime();
              samples.add(new CardDisplayType(offset, end, presentationTimeUs));
              extractor.advance();
              offset = end;
            }

            int i = offset;
            // readSampleData returns -1 at end of stream, so only a loop that ran to the end keeps
            // the buffer; a stop on a zero size or a caught exception clears both lists and leaves
            // frameData without a buffer.
            if (sampleSize == -1) {
              String message = "video size: " + i + " bytes, frame count: " + samples.size() + ", key frame count: " + keyFrames.size();
              SyteTiaLog.i("VideoAssetExtractor", message);
              frameData.buffer = buffer;
              break;
            }

            SyteTiaLog.e("VideoAssetExtractor", "doExtractVideoRawData fail");
            keyFrames.clear();
            samples.clear();
          } while (false);
          extractor.release();
          if (!isVideoExtractSuccess) {
            frameData = null;
          }
        } while (false);
        this.frames = frameData;

        SolvingProDetailLoadTraceContext ctx = this.frames;
        if (ctx != null) {
          // 检查关键帧列表是否有第一帧是0
          if (!ctx.keyFrames.isEmpty() && 0 == ctx.keyFrames.get(0)) {
            ArrayList<CardDisplayType> samples = this.frames.samples;
            // The frame count from metadata is an estimate; once extraction starts on a key frame,
            // the real sample count replaces it, e.g. an estimate of 120 becomes 119 when 119
            // samples were read.
            if (this.track.frameCount != samples.size()) {
              SyteTiaLog.e("VideoAsset",
                    "prepareFrameBuffer: frameCount change from " + this.track.frameCount + " to " + samples.size());
              this.track.frameCount = samples.size();
            }
          }
        }
      } while (false);
    }

    SolvingProDetailLoadTraceContext data = this.frames;
    return data != null && !data.keyFrames.isEmpty() && 0 == data.keyFrames.get(0);
  }

  @CalledByNative
  public ByteBuffer getFrameData(int frameIndex) {
    CardDisplayType frame = null;
    // A negative or too-large index, or missing frames, yields null.
    if (this.frames != null && frameIndex >= 0 && frameIndex < this.frames.samples.size()) {
      frame = this.frames.samples.get(frameIndex);
    }
    return getSampleBuffer(frame);
  }

  @CalledByNative
  public int getFrameCount() {
    // Returns zero when no track is loaded, as do the other metadata getters below.
    return this.track == null ? 0 : this.track.frameCount;
  }

  @CalledByNative
  public float getFrameRate() {
    return this.track == null ? 0 : this.track.frameRate;
  }

  @CalledByNative
  public int getHeight() {
    return this.track == null ? 0 : this.track.height;
  }

  @CalledByNative
  public int getWidth() {
    return this.track == null ? 0 : this.track.width;
  }

  @CalledByNative
  public boolean isHEVCFormat() {
    String mime = null;
    if (this.track != null && this.track.format != null) {
      mime = this.track.format.getString(MediaFormat.KEY_MIME);
    }
    return mime != null && mime.equalsIgnoreCase("video/hevc");
  }

  @CalledByNative
  public boolean isSupportDecodeBySystem(boolean isHw) {
    String mime = null;
    if (this.track != null && this.track.format != null) {
      mime = this.track.format.getString(MediaFormat.KEY_MIME);
    }
    boolean res = false;
    if (mime != null) {
      AccountLoginEventBuilder capability;
      // The shared capability object is created lazily under a class-wide lock, so concurrent
      // callers get the same instance and cache.
      synchronized (AccountLoginEventBuilder.class) {
        if (AccountLoginEventBuilder.instance == null) {
          AccountLoginEventBuilder.instance = new AccountLoginEventBuilder();
        }
        capability = AccountLoginEventBuilder.instance;
      }
      if (!mime.isEmpty()) {
        // Decode support is cached per MIME type and hardware/software mode.
        Map<String, Boolean> cache = capability.supportCache;
        // Example key: "video/avc_HW"; a cached result lets later calls with the same key skip the
        // codec scan.
        String cacheKey = mime.toLowerCase() + (isHw ? "_HW" : "_SW");
        if (cache.containsKey(cacheKey)) {
          res = cache.get(cacheKey);
        } else {
          boolean supported = false;
          try {
            MediaCodecInfo[] codecInfos = capability.codecInfos;
            if (codecInfos == null) {
              // The list is re-checked inside the capability's lock so two threads don't both
              // build it.
              synchronized (capability) {
                if (capability.codecInfos == null) {
                  int codecCount = MediaCodecList.getCodecCount();
                  MediaCodecInfo[] infos = new MediaCodecInfo[codecCount];
                  for (int i = 0; i < codecCount; i++) {
                    infos[i] = MediaCodecList.getCodecInfoAt(i);
                  }
                  capability.codecInfos = infos;
                }
                codecInfos = capability.codecInfos;
              }
            }
            search:
            for (MediaCodecInfo info : codecInfos) {
              // Only decoders count, and the hardware filter applies only from API 29, where
              // isHardwareAccelerated exists; on older systems any decoder for the MIME type
              // passes in hardware mode.
              if (!info.isEncoder()
                    && (!isHw || Build.VERSION.SDK_INT < 29 || info.isHardwareAccelerated())) {
                for (String type : info.getSupportedTypes()) {
                  if (type.equalsIgnoreCase(mime)) {
                    supported = true;
                    break search;
                  }
                }
              }
            }
          } catch (Exception e) {
            SyteTiaLog.e("CodecDecodeCapability",
                  "checkCodecSupport failed, mimeType: " + mime + ", message: " + e.getMessage());
          }
          // An exception leaves supported false, and that false is cached as well.
          cache.put(cacheKey, supported);
          res = supported;
        }
      }
    }
    return res;
  }

  @CalledByNative
  public boolean loadLocal(String video) {
    // An empty path sets loaded to false and leaves track as it was.
    if (video == null || video.isEmpty()) {
      SyteTiaLog.e("VideoAsset", "video file path is empty");
      this.loaded = false;
      return this.loaded;
    }

    ActionHandler actionHandler = new ActionHandler();
    boolean isTrackLoaded = false;
    MediaExtractor extractor = new MediaExtractor();
    if (CardTypeResolver.setDataSource(extractor, video)) {
      int trackCount = extractor.getTrackCount();
      // The first track whose MIME type starts with "video/" is chosen; audio and other tracks are
      // skipped.
      for (int i = 0; i < trackCount; i++) {
        MediaFormat trackFormat = extractor.getTrackFormat(i);
        String mime;
        try {
          mime = trackFormat.getString("mime");
        } catch (ClassCastException e) {
          SyteTiaLog.e("VideoAssetExtractor", "format doesn't has mine property: " + e.getMessage());
          mime = null;
        }
        if (mime != null && mime.startsWith("video/")) {
          actionHandler.trackIndex = i;
          actionHandler.format = trackFormat;
          break;
        }
      }
      if (actionHandler.trackIndex >= 0) {
        // MediaFormat getters throw NullPointerException for a missing key and ClassCastException
        // for a value of another type, so each missing value falls back to zero and is logged.
        try {
          actionHandler.width = actionHandler.format.getInteger("width");
        } catch (NullPointerException | ClassCastException e) {
          SyteTiaLog.e("VideoAssetExtractor", "format doesn't has width property: " + e.getMessage());
          actionHandler.width = 0;
        }
        try {
          actionHandler.height = actionHandler.format.getInteger("height");
        } catch (NullPointerException | ClassCastException e) {
          SyteTiaLog.e("VideoAssetExtractor", "format doesn't has height property: " + e.getMessage());
          actionHandler.height = 0;
        }
        MediaFormat format = actionHandler.format;
        try {
          actionHandler.frameRate = format.getInteger("frame-rate");
        } catch (NullPointerException | ClassCastException e) {
          SyteTiaLog.e("VideoAssetExtractor", "format doesn't has int frame-rate property: " + e.getMessage());
          actionHandler.frameRate = 0.0f;
        }
        // The frame rate may be stored as a float instead of an int.
        if (0.0f == actionHandler.frameRate) {
          try {
            actionHandler.frameRate = format.getFloat("frame-rate");
          } catch (NullPointerException | ClassCastException e) {
            SyteTiaLog.e("VideoAssetExtractor", "format doesn't has float frame-rate property: " + e.getMessage());
          }
        }
        long durationUs;
        try {
          durationUs = actionHandler.format.getLong("durationUs");
        } catch (NullPointerException | ClassCastException e) {
          SyteTiaLog.e("VideoAssetExtractor", "format doesn't has long durationUs property: " + e.getMessage());
          durationUs = 0L;
        }
        // Example: 29.97 fps over 4,004,000 us gives 119.99988, rounded to 120 frames; a missing
        // rate or duration gives 0, which makes the load fail below.
        actionHandler.frameCount = Math.round(actionHandler.frameRate * durationUs / 1E06F);
        SyteTiaLog.i("VideoAssetExtractor", "frame count: " + actionHandler.frameCount);
        isTrackLoaded = true;
      } else {
        SyteTiaLog.e("VideoAssetExtractor", "load fail, there is no video track");
      }
    } else {
      SyteTiaLog.e("VideoAssetExtractor", "load fail, MediaExtractor setDataSource error");
    }
    extractor.release();
    if (!isTrackLoaded) {
      actionHandler = null;
    }

    this.track = actionHandler;
    // A track missing any of these values is dropped, so the getters then report zeros.
    this.loaded = this.track != null && this.track.width > 0 && this.track.height > 0 && this.track.frameCount > 0
                && this.track.frameRate > 0.0f;
    if (this.loaded) {
      this.path = video;
      // The result of prepareFrameBuffer is not checked, so loaded stays true even when no samples
      // could be buffered.
      prepareFrameBuffer();
    } else {
      this.track = null;
    }
    return this.loaded;
  }

  @CalledByNative
  public static VideoAsset create() {
    return new VideoAsset();
  }

  @CalledByNative
  public int getPrevKeyFrame(int frameIndex) {
    ArrayList<Integer> keyFrames = this.frames.keyFrames;
    // Key-frame indexes are ascending, so a miss returns minus the insertion point minus one, and
    // -index - 2 picks the key frame before it; e.g. with [0, 30, 60], frame 45 gives -3, then 1,
    // and key frame 30 is returned.
    int index = Collections.binarySearch(keyFrames, frameIndex);
    return keyFrames.get(index < 0 ? -index - 2 : index);
  }

  @CalledByNative
  public ByteBuffer getVideoParameterSets() {
    MediaFormat format = this.track.format;
    if (format == null)
      return null;

    // Non-empty codec-specific buffers are collected and their remaining sizes summed to size one
    // combined buffer.
    ArrayList<ByteBuffer> csdArr = new ArrayList<>();
    int dataLength = 0;
    for (String key : CSD_KEYS) {
      if (!format.containsKey(key)) {
        break;
      }

      ByteBuffer csd = format.getByteBuffer(key);
      if (csd != null && csd.remaining() > 0) {
        csdArr.add(csd);
        dataLength = dataLength + csd.remaining();
      }
    }

    if (csdArr.isEmpty()) {
      return null;
    }

    // Copying from duplicates leaves the format's own buffers at their positions, and flip makes
    // the result readable from the start; e.g. a 24-byte csd-0 and an 8-byte csd-1 give position 0
    // and limit 32.
    ByteBuffer data = ByteBuffer.allocate(dataLength);
    for (ByteBuffer csd : csdArr) {
      data.put(csd.duplicate());
    }
    ((Buffer) data).flip();
    return data;
  }
}
