/*
 * Routes a player's decoded video through a texture-render pipeline (a VideoSurface from
 * TextureRenderManager) and manages super-resolution (SR), HDR and other effects on it. Player
 * lifecycle callbacks drive the pipeline: onPlayInternalStart, setUseTextureRender or an HDR size
 * change create it through setupTextureRender, onRenderStart and the strategy methods switch SR
 * through doOpenSR, and onStop, onStop2 or releaseTextureRenderRef tear it down. Most setters do
 * nothing until mTextureSurface exists. Effect bundles and extra surfaces that arrive earlier are
 * queued and applied once it is created. Behaviour is switched by integer option keys read from
 * mEngineConfig and mPlayerConfig. SR decisions are kept in mPlaybackInfo and mSRNotUseReason,
 * which getIntValue(660) reports.
 */
package com.ss.ttvideoengine.component;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.util.Pair;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.ss.texturerender.TextureRenderLog;
import com.ss.texturerender.TextureRenderManager;
import com.ss.texturerender.VideoSurface;
import com.ss.texturerender.effect.EffectConfig;
import com.ss.ttm.player.MediaPlayer;
import com.ss.ttm.player.PlaybackParams;
import com.ss.ttvideoengine.EngineGlobalConfig;
import com.ss.ttvideoengine.Resolution;
import com.ss.ttvideoengine.SnapshotListener;
import com.ss.ttvideoengine.TTVideoEngine;
import com.ss.ttvideoengine.TTVideoEngineConfig;
import com.ss.ttvideoengine.TTVideoEngineHelper;
import com.ss.ttvideoengine.TextureRenderStrategy;
import com.ss.ttvideoengine.model.IVideoModel;
import com.ss.ttvideoengine.model.VideoInfo;
import com.ss.ttvideoengine.superresolution.SRStrategy;
import com.ss.ttvideoengine.superresolution.SRStrategyConfig;
import com.ss.ttvideoengine.utils.EngineThreadPool;
import com.ss.ttvideoengine.utils.TTHelper;
import com.ss.ttvideoengine.utils.VodQualityHelper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class TextureRenderComponentImpl extends BaseEngineComponent implements TextureRenderComponent {
    /**
     * Frames drawn since the last reset, counted in onDraw only after the decoder reports its
     * first frame; passed to the listener on every such draw and zeroed in onReset.
     */
    public int mFrameCount;
    public TextureRenderComponentListener mListener;
    /**
     * Mode 0 means the strategy decides SR: updateSrByVideoModel, configResolution and
     * setPlaybackParams act only in mode 0. openTextureSR switches it to mode 1, manual control.
     */
    public final SRStrategy mSRStrategy;
    /**
     * The render surface handed to the player in place of the app surface; null until
     * setupTextureRender succeeds, and nulled again by releaseTextureRenderRef.
     */
    public VideoSurface mTextureSurface;
    public VodQualityHelper mVodQualityHelper;
    /**
     * Set on the first drawn frame after the decoder's first frame and cleared on stop, release
     * and source shutdown; onMediaPlayerInfo uses it to decide whether render start may be
     * announced yet.
     */
    boolean mTextureFirstFrame;
    private Context mContext;
    /**
     * -1 means no SR algorithm has been configured. initSr does nothing while mTextureAlgType is
     * -1, and onPlayInternalStart re-sends SR when the old and new values differ.
     */
    private int mOldTextureAlgType = -1;
    private int mTextureAlgType = -1;
    private String mTextureSRBinPath;
    private String mTextureSROclModuleName;
    private String mTextureSRDspModuleName;
    private String mProgramCacheDir = "";
    private String mSRLibPath = "";
    private int mUseBmfComponent;
    private int mSrBackend;
    private int mSrScaleType;
    private int mSrPoolSize;
    private int mMaxTextureWidth;
    private int mMaxTextureHeight;
    private TextureRenderManager mTextureRenderer;
    /**
     * Effects requested before a surface exists; drained in FIFO order in setupTextureRender. A
     * non-empty queue also forces the pipeline to be built in onPlayInternalStart.
     */
    private final Queue<Bundle> mEffectBundle;
    private Surface mSurface;
    private SurfaceHolder mSurfaceHolder;
    private Bundle mLensBundle;
    private final TextureRenderStrategy mTRSrategy;
    /**
     * 1 when texture rendering is requested, 0 otherwise; reported by getIntValue(199) and forced
     * back to 0 whenever manager or surface creation fails.
     */
    private int mUseTextureRender;
    private boolean mDynamicControlSR;
    /**
     * Whether the current playback's pipeline was set up with SR; set in setupTextureRender and
     * checked before SR is closed or re-checked against resolution limits.
     */
    private boolean mPlayBackUsedSR;
    private int mHDR2SDRForTextureView;
    private boolean mEnableSRStrategy;
    /**
     * Negative code explaining why SR is off. 0 means no reason was recorded, and getIntValue(660)
     * then works one out from the surface state.
     */
    private int mSRNotUseReason;
    /**
     * When set, setupTextureRender may return without building a surface, and onRenderStart
     * finishes initialisation on the thread pool and clears both flags.
     */
    private boolean mAsyncInitSR;
    private boolean mAsyncInitEffect;
    private int mEnableTextureRenderNativeWindow;
    private int mEnableFrameCallbackInRenderThread;
    private int mEnableImageReader;
    private int mCleanSurfaceWhenReset;
    /**
     * mRefreshTextureSurface makes onStop2 detach and release the pipeline. mRefreshSurfaceDone
     * limits refreshSurface to one run until onStop1 clears it.
     */
    private boolean mRefreshTextureSurface;
    private boolean mRefreshSurfaceDone;
    private String mTextureRenderErrorMsg;
    private boolean mIsMirrorHorizontal;
    private boolean mIsMirrorVertical;
    private int mRotation;
    /**
     * Effect types ever passed to setEffect, read by updateEffectLog for per-effect timings and
     * errors; replaced with an empty set in onReset.
     */
    private Set<Integer> effectTypeSet;
    private boolean mSRIgnoreRes;
    /**
     * Pairs of extra output surface and video index; every access holds this list's own monitor.
     */
    private final LinkedList<Pair<Surface, Integer>> mExtraSurfaceQueue = new LinkedList<>();
    /**
     * Static, so the log listener is registered with TextureRenderLog once per process and shared
     * by all instances.
     */
    private static TextureRenderLog.OnLogListenerExt mTextureLogListenerExt;

    public TextureRenderComponentImpl(Context context, EngineInfoProvider infoProvider) {
        super(infoProvider);
        mSRStrategy = new SRStrategy();
        mEffectBundle = new LinkedList<>();
        mTRSrategy = new TextureRenderStrategy();
        effectTypeSet = new CopyOnWriteArraySet<>();
        mContext = context;
    }

    @Override
    public void onPlayInternalStart(String vid, Map<String, String> map) {
        if (mPlaybackInfo.mShouldStop) {
            return;
        }
        MediaPlayer mediaPlayer = mProvider.getMediaPlayer();

        if (((mUseTextureRender == 0) && !mPlaybackInfo.mUseSRTexture && mEffectBundle.isEmpty()
                && !mTRSrategy.isInitForEffect(1))
                || mTextureSurface != null ||
                (mEngineConfig.getIntOption(4014) > 0
                        && mEffectBundle.isEmpty() && mPlaybackInfo.mTextureSrOpen <= 0)) {

            // An existing surface gets the SR effect again when it reports 0 for option 10, or
            // when setSRInitConfig changed the algorithm since the last set.
            if (mTextureSurface != null && mPlaybackInfo.mUseSRTexture) {
                int needUpdate = mTextureSurface.getIntOption(10);
                if (needUpdate == 0) {
                    initSr(mTextureSurface);
                    return;
                } else if (mOldTextureAlgType != -1 && mOldTextureAlgType != mTextureAlgType) {
                    initSr(mTextureSurface);
                    return;
                }
            }
            // With option 4014 positive, render type option 56 is set through the hook with 5 on
            // the stored player config and, when one exists, on the live player.
            if (mEngineConfig.getIntOption(4014) <= 0)
                return;
            mPlayerConfig.setIntOption(56, TTVideoEngineHelper.getRenderTypeHook(5, mProvider.isUseTtrSr()));
            if (null == mediaPlayer) return;
            mediaPlayer.setIntOption(56, TTVideoEngineHelper.getRenderTypeHook(5, mProvider.isUseTtrSr()));
            return;
        }

        // Option 661 moves setup to the thread pool. The looper is fetched on the calling thread
        // before the task is queued, then attached to the surface once setup has finished.
        if (mEngineConfig.getIntOption(661) == 1) {
            Looper textureRenderLooper = TTHelper.getLooper();
            EngineThreadPool.addExecuteTask(() -> {
                setupTextureRender();
                if (mTextureSurface != null) {
                    mTextureSurface.setLooper(textureRenderLooper);
                }
            });
        } else {
            setupTextureRender();
        }

        // When bit 0 of mVC2DynamicControl is set and render type 5 is in force with a surface
        // present, render type switches to the hook value for 0 on config and player.
        if ((mPlaybackInfo.mVC2DynamicControl & 1) == 1 &&
                mPlayerConfig.getIntOption(56) == 5 &&
                mTextureSurface != null) {
            mPlayerConfig.setIntOption(56, TTVideoEngineHelper.getRenderTypeHook(0, mProvider.isUseTtrSr()));
            if (null == mediaPlayer) return;
            mediaPlayer.setIntOption(56, TTVideoEngineHelper.getRenderTypeHook(0, mProvider.isUseTtrSr()));
        }
    }

    @Override
    public void onStop1() {
        if (mPlayerConfig.getIntOption(1310) == 1) {
            if (checkRefreshSurface()) {
                refreshSurface();
            } else {
                mRefreshSurfaceDone = false;
            }
        }
    }

    @Override
    public void onStop2() {
        MediaPlayer mediaPlayer = mProvider.getMediaPlayer();
        int autoResume = mPlayerConfig.getIntOption(1310);
        // The player is detached from the texture surface when clean-on-reset (key 542) is
        // positive, or when auto-resume is on and a surface refresh is pending.
        if (mediaPlayer != null && mTextureSurface != null &&
                (mCleanSurfaceWhenReset > 0 || (autoResume == 1 && mRefreshTextureSurface))) {
            mediaPlayer.setSurface(null);
        }

        // With option 4004 positive and no image reader, the pipeline is released for codec types
        // above 0 other than 2; a codec type of 0 or below keeps it.
        if (mEngineConfig.getIntOption(4004) > 0
                && !isEnableImageReader() &&
                (mPlaybackInfo.mVideoCodecType > 0 && mPlaybackInfo.mVideoCodecType != 2)) {
            releaseTextureRenderRef();
        }
        // A pending refresh also releases the pipeline, and the flag is cleared so the next stop
        // does not release again.
        if (autoResume == 1 && mRefreshTextureSurface && !isEnableImageReader()) {
            releaseTextureRenderRef();
            mRefreshTextureSurface = false;
        }
    }

    @Override
    public void onReset() {
        // SR that was opened and used is closed with reason -7880 before the strategy is reset and
        // the surface is un-paused; all three steps need a live player.
        if (null != mProvider.getMediaPlayer()) {
            if (mPlaybackInfo.mTextureSrOpen == 1 && mPlayBackUsedSR && mTextureSurface != null) {
                doOpenSR(0, -7880);
            }
            mTRSrategy.reset(mTextureSurface, mPlaybackInfo.mHasFirstFrameShown);
            if (null != mTextureSurface) {
                mTextureSurface.pause(false);
            }
        }
        mFrameCount = 0;
        // A fresh set, rather than clearing the old one, so later effect logs start empty.
        effectTypeSet = new CopyOnWriteArraySet<>();
    }

    @Override
    public void onShutdownOldSource() {
        mTextureFirstFrame = false;
    }

    @Override
    public void onStop() {
        mTextureFirstFrame = false;
        mSRNotUseReason = 0;
        mEngineConfig.remove(652);
        // The surface is detached and released only when it reports 1 for option 133, the option
        // refreshSurface and player info write; with an image reader it is kept.
        if (mTextureSurface != null && mTextureSurface.getIntOption(133) == 1 && !isEnableImageReader()) {
            MediaPlayer mediaPlayer = mProvider.getMediaPlayer();
            if (mediaPlayer != null) {
                mediaPlayer.setSurface(null);
            }
            releaseTextureRenderRef();
        }
        mSRStrategy.resetAll();
    }

    @Override
    public void onRelease() {
        mTextureFirstFrame = false;
        mSRNotUseReason = 0;
        mEnableImageReader = 0;
    }

    @Override
    public void onRenderStart() {
        boolean use_effect = mTRSrategy.isPlaybackUseForEffect(1);

        if (!mPlayBackUsedSR && !use_effect) return;

        // Operator precedence gives: (SR used and SR async) or (type-1 effect used, effect async
        // and no surface). Reason -7898 is recorded, and the task builds a surface with SR and
        // releases it at once before clearing both flags.
        if (mPlayBackUsedSR && mAsyncInitSR || use_effect && mAsyncInitEffect && mTextureSurface == null) {
            mSRNotUseReason = -7898;

            EngineThreadPool.addExecuteTask(() -> {
                mTRSrategy.setIsInitForEffect(1, use_effect);
                VideoSurface surface = initTextureRender(true);
                if (surface != null) surface.release();

                mAsyncInitSR = false;
                mAsyncInitEffect = false;
            });
        }

        MediaPlayer mediaPlayer = mProvider.getMediaPlayer();

        if (mTextureSurface != null && mediaPlayer != null) {
            final float min_fps = mPlaybackInfo.mContainerFPS;
            int texture_sr_open = mPlaybackInfo.mTextureSrOpen;
            int not_use_reason = 0;
            // SR is kept only for container frame rates above 0 and below 31: at 30 fps the
            // requested state is applied, while at 60 fps or an unknown 0 SR is forced off with
            // reason -7892.
            if (min_fps <= 0.0f || min_fps >= 31.0f) {
                texture_sr_open = mPlaybackInfo.mTextureSrOpen = 0;
                not_use_reason = -7892;
            }
            doOpenSR(texture_sr_open, not_use_reason);

            mTRSrategy.onRenderStart(min_fps, mTextureSurface, mPlaybackInfo.mHasFirstFrameShown);

            // With option 4005 positive and option 588 not 1, the player gets option 4006 from
            // config option 4007, the value setIntValue(4006, non-zero) uses.
            if (mPlayerConfig.getIntOption(4005) > 0 &&
                    mEngineConfig.getIntOption(588) != 1) {
                mediaPlayer.setIntOption(4006, mEngineConfig.getIntOption(4007));
            }
        }
    }

    /**
     * Records the requested SR state and, when closing, the reason. The surface is switched only
     * when closing, or when opening after the first frame has shown; an early open stays pending
     * in mTextureSrOpen for onRenderStart. Returns true only if the surface call ran without
     * throwing.
     */
    private boolean doOpenSR(int open, int reason) {
        final boolean hasFirstFrame = mPlaybackInfo.mHasFirstFrameShown;
        mPlaybackInfo.mTextureSrOpen = open;
        if (open == 0)
            mSRNotUseReason = reason;
        boolean isOpen = false;
        if (null != mTextureSurface && (1 != open || hasFirstFrame)) {
            try {
                mTextureSurface.setSuperResolutionMode(open);
                isOpen = true;
            } catch (Exception e) {
                // ignored, reported as not opened
            }
        }
        return isOpen;
    }

    /**
     * Asks the manager for a surface with SR (effect 5) and, when the strategy has it initialised,
     * effect 1 enabled. Returns null when there is no manager or no surface can be made.
     */
    private VideoSurface initTextureRender(boolean useSR) {
        if (mTextureRenderer == null) {
            return null;
        }
        int type = 0;
        // Any non-zero option 650 adds bit 4 to the surface type; a value of 2 also sets surface
        // option 2 later in setupTextureRender.
        if (mEngineConfig.getIntOption(650) != 0) {
            type |= 4;
        }

        EffectConfig config = new EffectConfig();
        config.setEffectOpen(5, useSR ? 1 : 0);

        if (mTRSrategy.isInitForEffect(1)) {
            config.setEffectOpen(1, 1);
        }

        config.setEGLBitDepth(TTVideoEngineConfig.setEGLBitDepth);
        config.setEnableDepthTestSetting(TTVideoEngineConfig.enableDepthTestSetting);
        VideoSurface surface = mTextureRenderer.genAvaiableSurface(config, type);

        if (surface == null) {
            return null;
        }

        // SR parameters must reach the surface before the strategy's didInitTextureRender and
        // before the layout mode (option 26, from player option 36) is set.
        if (useSR) {
            initSr(surface);
        }

        mTRSrategy.didInitTextureRender(surface);

        surface.setIntOption(26, mPlayerConfig.getIntOption(36));
        return surface;
    }

    private void initSr(VideoSurface surface) {
        // With no algorithm configured, both the surface effect and the quality helper update are
        // skipped.
        if (mTextureAlgType == -1) return;
        if (surface != null) {
            Bundle bundle;
            // The lens bundle is copied, so SR keys are added without changing the stored lens
            // parameters.
            if (null != mLensBundle) {
                bundle = new Bundle(mLensBundle);
            } else {
                bundle = new Bundle();
            }

            // Effect type 5 with action 21 is the same pair setEffect treats as an SR init config,
            // and the keys match those setSRInitConfigWithBundle reads back.
            bundle.putInt("effect_type", 5);
            bundle.putInt("action", 21);
            bundle.putInt("srAlgType", mTextureAlgType);
            bundle.putInt("srMaxSizeWidth", mMaxTextureWidth);
            bundle.putInt("srMaxSizeHeight", mMaxTextureHeight);
            bundle.putInt("enable_bmf", EngineGlobalConfig.getInstance().getEnableBmf());
            bundle.putInt("sr_backend", mSrBackend);
            bundle.putInt("scale_type", mSrScaleType);
            bundle.putInt("pool_size", mSrPoolSize);
            bundle.putString("kernelBinPath", mTextureSRBinPath);
            bundle.putString("oclModleName", mTextureSROclModuleName);
            bundle.putString("dspModleName", mTextureSRDspModuleName);
            bundle.putString("moduleName", "");
            bundle.putString("programCacheDir", mProgramCacheDir);
            bundle.putInt("use_bmf_component", mUseBmfComponent);
            bundle.putString("lib_path", mSRLibPath);
            surface.setEffect(bundle);
        }

        // The quality helper gets the SR parameters even when surface is null.
        if (mVodQualityHelper != null) {
            VodQualityHelper.SRParam param
                    = new VodQualityHelper.SRParam.Builder()
                    .algorithm(mTextureAlgType)
                    .scaleType(mSrScaleType)
                    .srMaxWidth(mMaxTextureWidth)
                    .srMaxHeight(mMaxTextureHeight)
                    .build();
            mVodQualityHelper.setSRParam(param);
        }
    }

    private boolean checkRefreshSurface() {
        MediaPlayer mediaPlayer = mProvider.getMediaPlayer();
        return mediaPlayer != null && (mediaPlayer.getIntOption(1320, 0) == 1);
    }

    @Override
    public void refreshSurface() {
        if (mRefreshSurfaceDone) return;
        mRefreshSurfaceDone = true;
        if (null == mTextureSurface) {
            if (null != mListener) {
                mListener.onRefreshSurface();
            }
            return;
        }

        mRefreshTextureSurface = true;
        mTextureSurface.setIntOption(133, 1);
    }

    //////////////////////////////////////////TextureRender//////////////////////////////////////////
    @Override
    public Bitmap saveFrame() {
        // Returns null when no surface exists or the capture throws.
        if (null == mTextureSurface) return null;
        try {
            return mTextureSurface.saveFrame();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 0 when no player exists; setUseTextureRender and setupTextureRenderPipeline pass these sizes
     * to a newly built surface.
     */
    public int getVideoWidth() {
        MediaPlayer mediaPlayer = mProvider.getMediaPlayer();
        return mediaPlayer != null ? mediaPlayer.getVideoWidth() : 0;
    }

    public int getVideoHeight() {
        MediaPlayer mediaPlayer = mProvider.getMediaPlayer();
        return mediaPlayer != null ? mediaPlayer.getVideoHeight() : 0;
    }

    @Override
    public void onMediaPlayerInfo(MediaPlayer mp, int what, int arg1) {
        switch (what) {
            case 3: {
                // Async mode (661): the player's first frame is marked and announced. With a
                // surface and a plain Surface (no holder), the player is switched to the texture
                // surface, and the renderer draws to mSurface from then on.
                if (mEngineConfig.getIntOption(661) == 1) {
                    mPlaybackInfo.mPlayerFirstFrame = true;
                    if (mListener != null) mListener.onRenderStart();
                    if (mTextureSurface != null && mSurface != null && mSurfaceHolder == null) {
                        mp.setSurface(mTextureSurface);
                        VideoSurface surface = mTextureSurface;
                        if (surface != null && isEnableImageReader()) {
                            mp.setOnImageAvailableListener(surface.getFrameProducer(), surface.getRenderhandler());
                        }
                        mTextureSurface.updateRenderSurface(mSurface);
                    }
                } else if (mTextureSurface != null && (mEngineConfig.getIntOption(587) != 1 || mEngineConfig.getIntOption(588) != 1)) {
                    mPlaybackInfo.mPlayerFirstFrame = true;
                    if (mTextureFirstFrame && mListener != null) {
                        mListener.onRenderStart();
                    }
                } else {
                    if (mListener != null) mListener.onRenderStart();
                }

                if (mTextureSurface != null && mp != null) {
                    mTextureSurface.setIntOption(133, mp.getIntOption(139, -1));
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onStreamChanged(int type) {
        // Only stream type 0 is handled. Options 116 and 117 are set to 1 for any positive codec
        // type other than 2, to 0 for 2, and left alone when the player reports -1.
        if (type != 0) {
            return;
        }
        MediaPlayer mediaPlayer = mProvider.getMediaPlayer();
        if (mediaPlayer != null && mTextureSurface != null
                && (mEngineConfig.getIntOption(4009) > 0 || mEngineConfig.getIntOption(4010) > 0)) {
            int codecType = mediaPlayer.getIntOption(157, -1);
            if (codecType > 0) {
                if (mEngineConfig.getIntOption(4009) > 0) {
                    mTextureSurface.setIntOption(116, codecType != 2 ? 1 : 0);
                }
                if (mEngineConfig.getIntOption(4010) > 0) {
                    mTextureSurface.setIntOption(117, codecType != 2 ? 1 : 0);
                }
            }
        }
    }

    @Override
    public void onVideoSizeChanged(int width, int height) {
        MediaPlayer mediaPlayer = mProvider.getMediaPlayer();
        if (mediaPlayer == null) {
            return;
        }
        // Player option 912 maps 16 to hdr 1 and 18 to hdr 2; any other value, including -1 with
        // no answer, gives 0.
        int hdrInfo = mediaPlayer.getIntOption(912, -1);
        int hdr = 0;
        if (hdrInfo == 16) {
            hdr = 1;
        } else if (hdrInfo == 18) {
            hdr = 2;
        }

        setHdrInfoToTexturerender(mediaPlayer, hdr);

        if (mTextureSurface != null) {
            mTextureSurface.updateTexDimension(width, height);
            // SR is closed with reason -7891 when the surface cannot process the new size, unless
            // ignoreSRResolutionLimit(true) turned the check off.
            if (mPlayBackUsedSR && !mSRIgnoreRes && !mTextureSurface.supportProcessResolution(width, height)) {
                doOpenSR(0, -7891);
            }
            mTextureSurface.setIntOption(133, mediaPlayer.getIntOption(139, -1));
            mTextureSurface.setIntOption(169,
                    mediaPlayer.getIntOption(1087, -1));
        }
        mLogger.setIntOption(90, hdr);
    }

    private void setHdrInfoToTexturerender(MediaPlayer mediaPlayer, int hdr) {
        // Chooses between passing the HDR type as a plain option and enabling the HDR effect (type
        // 4). The effect is used only for hdr 1 or 2, and only when option 652 is 1, or key 653 is
        // 1 and the output is not a SurfaceView.
        boolean needEffect = false;
        boolean isHdr = (hdr == 1 || hdr == 2);

        if (isHdr) {
            needEffect = mEngineConfig.getIntOption(652) == 1;
            needEffect = (needEffect || (1 == mHDR2SDRForTextureView && !isSurfaceView()));
        }

        VideoSurface surface = mTextureSurface;

        // The effect needs a pipeline, so one is built here; it can still be null afterwards, and
        // then nothing is applied.
        if (surface == null && needEffect) {
            // the HDR effect needs a texture render pipeline, so build one on demand
            setupTextureRenderPipeline();
            surface = mTextureSurface;
        }

        if (null == mediaPlayer || null == surface) {
            return;
        }

        if (!needEffect) {
            surface.setIntOption(8, hdr);
            // Option 130 is passed on from player option 1082 only when EGL bit depth is above 8.
            if (TTVideoEngineConfig.setEGLBitDepth > 8) {
                surface.setIntOption(130,
                        mediaPlayer.getIntOption(1082, -1));
            }
        } else {
            Bundle effect = new Bundle();
            effect.putInt("effect_type", 4);
            if (isHdr) {
                effect.putInt("action", 21);
                effect.putInt("hdr_type", hdr);
                effect.putInt("use_effect", 1);
            } else {
                effect.putInt("action", 19);
                effect.putInt("use_effect", 0);
            }
            surface.setEffect(effect);
        }
    }

    /**
     * A SurfaceHolder marks SurfaceView output; a null holder counts as TextureView output.
     */
    private boolean isSurfaceView() {
        return mSurfaceHolder != null;
    }

    @Override
    public void onPause() {
        // State 2 is written to surface option 1 through updateTextureState; nothing happens
        // without a player.
        if (mProvider.getMediaPlayer() != null) {
            updateTextureState(2);
        }
    }

    @Override
    public void snapshot(SnapshotListener snapshotListener) {
        // The listener is called exactly once per request: with null and 0x0 when there is no
        // surface or no pixel data, else with a new bitmap.
        if (snapshotListener == null) return;
        if (mTextureSurface == null) {
            snapshotListener.onSnapShot(null, 0, 0);
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putBoolean("origin_video", true);
        mTextureSurface.saveFrame(bundle, (bytes, width, height) -> {
            if (bytes == null) {
                snapshotListener.onSnapShot(null, 0, 0);
            } else {
                // ARGB_8888 uses 4 bytes per pixel, so copyPixelsFromBuffer needs width*height*4
                // bytes; a 1280x720 frame needs 3,686,400.
                Bitmap bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                bmp.copyPixelsFromBuffer(bytes);
                snapshotListener.onSnapShot(bmp, width, height);
            }
            return 0;
        });
    }

    @Override
    public boolean getMirrorHorizontal() {
        return mIsMirrorHorizontal;
    }

    @Override
    public void setMirrorHorizontal(boolean mirror_horizontal) {
        // Without a surface the value is dropped, not stored, so the getter returns the last value
        // actually applied.
        if (mTextureSurface == null) {
            return;
        }
        mIsMirrorHorizontal = mirror_horizontal;
        mTextureSurface.setIntOption(30, mIsMirrorHorizontal ? 1 : 0);
    }

    @Override
    public boolean getMirrorVertical() {
        return mIsMirrorVertical;
    }

    @Override
    public void setMirrorVertical(boolean vertical) {
        if (mTextureSurface == null) {
            return;
        }

        mIsMirrorVertical = vertical;
        mTextureSurface.setIntOption(31, mIsMirrorVertical ? 1 : 0);
    }

    @Override
    public int getRotation() {
        return mRotation;
    }

    @Override
    public void setRotation(int rotation) {
        if (mTextureSurface == null) {
            return;
        }
        // Only 90, 180 and 270 are kept; any other angle, such as 45 or -90, becomes 0. Nothing is
        // stored without a surface.
        if (rotation != 90 && rotation != 180 && rotation != 270) {
            rotation = 0;
        }
        mRotation = rotation;
        mTextureSurface.setIntOption(29, mRotation);
    }

    @Override
    public void setListener(TextureRenderComponentListener listener) {
        mListener = listener;
    }

    @Override
    public void updateTextureState(int state) {
        if (mTextureSurface != null) {
            mTextureSurface.setIntOption(1, state);
        }
    }

    @Override
    public void setSurfaceDimensionsToTextureRender() {
        // Fields are read into locals once so the null checks and use see the same objects. Only
        // SurfaceView output is sized: a frame rect of (0,0,1080,1920) gives 1080x1920.
        VideoSurface surface = mTextureSurface;
        SurfaceHolder surfaceHolder = mSurfaceHolder;
        if (surfaceHolder != null && surface != null) {
            Rect rect = surfaceHolder.getSurfaceFrame();
            surface.setSurfaceDimensions(rect.right - rect.left, rect.bottom - rect.top);
        }
    }

    @Override
    public void setSurfaceHook(Surface surface) {
        // Precedence gives: (async mode, no holder and no player first frame yet) or (options 587
        // and 588 both 1). In that case the listener gets the app surface with flag true, and the
        // renderer is not pointed at it.
        if (mEngineConfig.getIntOption(661) == 1 &&
                mSurfaceHolder == null && !mPlaybackInfo.mPlayerFirstFrame ||
                mEngineConfig.getIntOption(587) == 1 &&
                        (mEngineConfig.getIntOption(588)) == 1) {
            if (mListener != null) {
                mListener.onSetSurface(surface, true);
            }
        } else {
            if (mListener != null) {
                // Otherwise the listener gets the texture surface when one exists, and the
                // renderer draws into the app surface.
                mListener.onSetSurface((mTextureSurface != null) ? mTextureSurface : surface, false);
            }
            if (mTextureSurface != null && mTextureRenderer != null) {
                mTextureSurface.updateRenderSurface(surface);
                mLogger.useTextureRender(1);
            }
        }
    }

    @Override
    public SRStrategy getSrStrategy() {
        return mSRStrategy;
    }

    @Override
    public void openTextureSR(boolean openTextureSr, boolean forceOpenSR) {
        // Does nothing while the strategy controls SR; otherwise switches to manual mode. The
        // reason is 0 only when both flags are true, else -7890. The change reaches the surface
        // now only with dynamic control; otherwise it waits for the next setup or render start.
        if (mSRStrategy.getSRStrategyMode() == 0) {
            return;
        }

        mSRStrategy.setSRStrategyMode(1);

        mPlaybackInfo.mUseSRTexture = openTextureSr;
        mPlaybackInfo.mTextureSrOpen = forceOpenSR ? 1 : 0;
        int reason = openTextureSr && forceOpenSR ? 0 : -7890;

        if (mDynamicControlSR) {
            doOpenSR(forceOpenSR ? 1 : 0, reason);
        }
    }

    @Override
    public boolean isPlaybackUsedSR() {
        // Surface option 6 equal to 1 is the same "SR in use" test used by onDraw,
        // configResolution and getIntValue(660).
        boolean res = mTextureSurface != null && mTextureSurface.getIntOption(6) == 1;
        return res;
    }

    @Override
    public void setUseTextureRender(boolean use_render) {
        mUseTextureRender = use_render ? 1 : 0;
        // Builds the pipeline at once when enabled with a live player and no surface, unless
        // option 4014 is positive, hardware decode is 0 and render type is 5, all three together.
        // Unlike setupTextureRenderPipeline it does not attach the app surface.
        if (use_render && null != mProvider.getMediaPlayer() && mTextureSurface == null &&
                (mEngineConfig.getIntOption(4014) <= 0
                        || mPlaybackInfo.mHardwareDecodeEnablePlayer2 != 0 ||
                        mPlayerConfig.getIntOption(56) != 5
                )
        ) {
            setupTextureRender();
            if (null != mTextureSurface) {
                mTextureSurface.updateTexDimension(getVideoWidth(), getVideoHeight());
            }
        }
    }

    @Override
    public void setVodQualityHelper(VodQualityHelper vodQualityHelper) {
        mVodQualityHelper = vodQualityHelper;
    }

    @Override
    public void dynamicControlSR(boolean dynamic) {
        mDynamicControlSR = dynamic;
    }

    @Override
    public void forceDraw() {
        if (mTextureSurface != null) {
            // Option 25 set to 1 asks for a redraw; resetTexture uses it the same way after
            // changing transforms.
            mTextureSurface.setIntOption(25, 1);
        }
    }

    @Override
    public void setExtraSurface(Surface surface, int videoIndex) {
        // Queued first, then drained at once if a surface exists; otherwise applyExtraSurface
        // drains it after setup.
        synchronized (mExtraSurfaceQueue) {
            mExtraSurfaceQueue.offer(new Pair<>(surface, videoIndex));
            setExtraSurface();
        }
    }


    @Override
    public void setSurface(Surface surface) {
        mSurface = surface;
    }

    @Override
    public void setSurfaceHolder(SurfaceHolder surfaceHolder) {
        mSurfaceHolder = surfaceHolder;
    }

    @Override
    public void setTextureLayoutMode(int textureLayoutMode) {
        if (mTextureSurface == null) return;

        int type = 0;
        // Only modes 0, 1 and 2 pass through; any other value, such as 5, falls to 0. Nothing
        // happens without a surface.
        switch (textureLayoutMode) {
            case 0:
                type = 0;
                break;
            case 1:
                type = 1;
                break;
            case 2:
                type = 2;
                break;
            default:
                break;
        }
        mTextureSurface.setIntOption(26, type);
    }

    @Override
    public VideoSurface getTextureSurface() {
        return mTextureSurface;
    }

    @Override
    public void setLensParams(Bundle bundle) {
        mLensBundle = bundle;
    }

    @Override
    public void setEffect(Bundle bundle) {
        // An SR init bundle (action 21, type 5) only updates the stored SR config and is not sent
        // to the surface. Type 1 goes through the strategy with the first-frame flag added to the
        // caller's bundle. Other types are applied now or queued.
        if (bundle.getInt("action") == 21 && bundle.getInt("effect_type") == 5) {
            setSRInitConfigWithBundle(bundle);
        } else {
            if (bundle.getInt("effect_type") == 1) {
                bundle.putBoolean("HasFirstFrameShown", mPlaybackInfo.mHasFirstFrameShown);
                mTRSrategy.setEffect(bundle, mTextureSurface);
            } else if (mTextureSurface != null) {
                mTextureSurface.setEffect(bundle);
            } else {
                // applied once the texture surface has been created
                mEffectBundle.offer(bundle);
            }
        }

        if (TTVideoEngine.sBuryDataOptimizeV2 == 0) {
            mLogger.setEffect(bundle);
        }

        // Every bundle with an effect type is recorded for updateEffectLog, SR init bundles
        // included.
        try {
            if (bundle.containsKey("effect_type")) {
                Integer effectType = bundle.getInt("effect_type");
                effectTypeSet.add(effectType);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setEnableEffect(int type, int enabled) {
        // Unlike setEffect, the request is dropped, not queued, when no surface exists.
        if (mTextureSurface != null) {
            Bundle bundle = new Bundle();
            bundle.putInt("action", 19);
            bundle.putInt("effect_type", type);
            bundle.putInt("int_value", enabled);
            mTextureSurface.setEffect(bundle);
        }
    }

    @Override
    public void resetTexture() {

        if (mTextureSurface == null) return;

        // Rotation and both mirror options on the surface return to 0 while the fields keep their
        // values; a redraw is forced only when any field is non-default.
        mTextureSurface.setIntOption(29, 0);
        mTextureSurface.setIntOption(31, 0);
        mTextureSurface.setIntOption(30, 0);

        setTextureLayoutMode(mPlayerConfig.getIntOption(36));

        if (mRotation != 0 || mIsMirrorVertical || mIsMirrorHorizontal) {
            mTextureSurface.setIntOption(25, 1);
        }
    }

    @Override
    public void ignoreSRResolutionLimit(boolean ignoreSR) {
        mSRIgnoreRes = ignoreSR;
    }

    @Override
    public void setIntValue(int keyType, int value) {
        // Keys 542, 4200 and 653 are only stored. Keys 1600 and 1503 are stored so new surfaces
        // get them, and applied now if a surface exists. Key 654 is applied only.
        switch (keyType) {
            case 542:
                mCleanSurfaceWhenReset = value;
                break;
            case 4200:
                mEnableImageReader = value;
                break;
            case 653:
                mHDR2SDRForTextureView = value;
                break;
            case 1600:
                mEnableFrameCallbackInRenderThread = value;
                if (null == mTextureSurface) return;
                mTextureSurface.setIntOption(149, value);
                break;
            case 1503:
                mEnableTextureRenderNativeWindow = value;
                if (null == mTextureSurface) return;
                mTextureSurface.setIntOption(150, value);
                break;
            // A value of 0 sends config option 4008, any other value option 4007; onDraw passes 0
            // while SR or sharpen is active and 1 otherwise.
            case 4006:
                MediaPlayer mediaPlayer = mProvider.getMediaPlayer();
                if (mediaPlayer != null) {
                    mediaPlayer.setIntOption(4006,
                            value == 0 ? mEngineConfig.getIntOption(4008) :
                                    mEngineConfig.getIntOption(4007));
                }
                break;
            case 654:
                if (null == mTextureSurface) {
                    return;
                }
                mTextureSurface.setIntOption(9, value);
                break;
            default:
                break;
        }
    }

    @Override
    public void setFloatValue(int keyType, float value) {
        // Every key is passed to the surface unchanged; without a surface the value is lost.
        if (null == mTextureSurface) {
            return;
        }
        switch (keyType) {
            default:
                mTextureSurface.setFloatOption(keyType, value);
                break;
        }
    }

    @Override
    public int getIntValue(int keyType) {
        // -1 is returned for unknown keys, and for 1071 when there is neither a surface nor a
        // player.
        int result = -1;
        switch (keyType) {
            case 199: {
                result = mUseTextureRender;
                break;
            }

            case 660: {
                result = mSRNotUseReason;
                // A recorded negative reason is returned as is. Otherwise: no surface gives -7893
                // after start and -7897 before; surface option 10 not 1 gives -7894 if SR render
                // is available, else -7889; option 6 not 1 gives -7899; and 0 means SR is running.
                if (result >= 0) {
                    if (null == mTextureSurface) {
                        result = mPlaybackInfo.mStarted ? -7893 : -7897;
                    } else if (mTextureSurface.getIntOption(10) != 1) {
                        result = mTextureRenderer != null && mTextureRenderer.isSRRenderAvaiable(0) ? -7894 : -7889;
                    } else if (mTextureSurface.getIntOption(6) != 1) {
                        result = -7899;
                    } else {
                        result = 0;
                    }
                }
                break;
            }

            case 1071: {
                MediaPlayer mediaPlayer = mProvider.getMediaPlayer();
                if (mTextureSurface != null) {
                    result = 0;
                } else if (mediaPlayer != null) {
                    result = mediaPlayer.getIntOption(139, -1);
                }
                break;
            }

            default: {
                break;
            }
        }
        return result;
    }

    @Override
    public void initSRStrategyConfig(SRStrategyConfig config) {
        if (config == null) {
            return;
        }

        // Hands SR control to the strategy (mode 0), marks the strategy enabled for logging, and
        // forces strategy type 1 on the caller's config.
        mEnableSRStrategy = true;
        config.setStrategyType(1);
        mSRStrategy.setSRStrategyMode(0);
        mSRStrategy.updateConfig(config);
    }

    @Override
    public void updateSRStrategyConfig(SRStrategyConfig config) {
        mSRStrategy.updateConfig(config);
    }

    @Override
    public void updateSrByVideoModel(IVideoModel videoModel) {
        if (videoModel == null) {
            return;
        }

        // Feeds the strategy facts about the video only in strategy mode 0. Format bits are 2 for
        // DASH and 1 for MP4, so a model with both gives 3.
        if (mSRStrategy.getSRStrategyMode() != 0) return;

        SRStrategyConfig config = new SRStrategyConfig();
        config.setMaxWidth(mMaxTextureWidth).setMaxHeight(mMaxTextureHeight);

        int format = 0;
        if (videoModel.hasFormat(IVideoModel.Format.DASH)) {
            format |= 0x2;
        }
        if (videoModel.hasFormat(IVideoModel.Format.MP4)) {
            format |= 0x1;
        }
        config.setCurrentVideoFormatType(format);

        int duration = videoModel.getVideoRefInt(3);
        config.setCurrentDuration(duration);

        boolean isHdr = false;
        List<VideoInfo> list = videoModel.getVideoInfoList();
        if (list != null && list.size() > 0) {
            // HDR is detected when any video info's codec string contains "hdr" in any case, e.g.
            // "h265_HDR"; null strings are skipped, and the first match ends the scan.
            for (VideoInfo videoInfo : list) {
                String codecType = videoInfo.getValueStr(7);
                if (codecType == null) continue;

                codecType = codecType.toLowerCase();
                if (codecType.contains("hdr")) {
                    isHdr = true;
                    break;
                }
            }
        }
        config.setIsHdr(isHdr);

        mSRStrategy.updateConfig(config);
    }

    @Override
    public void updateSrByGearStrategyDowngradeType(int downgradeType) {
        if (mSRStrategy.getSRStrategyMode() != 0) {
            return;
        }

        // Type 1 turns SR on and replays the bundle stored under key 1 in the strategy config
        // through setEffect. Any other type turns SR off with the strategy's reason.
        if (1 == downgradeType) {
            mPlaybackInfo.mUseSRTexture = true;
            mPlaybackInfo.mTextureSrOpen = 1;
            mSRNotUseReason = 0;

            SRStrategyConfig config = mSRStrategy.getConfig();
            if (config != null) {
                Object value = config.getValue(1, null);
                if (value != null) {
                    setEffect((Bundle) value);
                }
            }
        } else {
            mPlaybackInfo.mUseSRTexture = false;
            mPlaybackInfo.mTextureSrOpen = 0;
            mSRNotUseReason = mSRStrategy.getSRNotUseReason();
        }
    }

    @Override
    public boolean isEnableImageReader() {
        // The image reader path needs API level 28 (Android P) as well as key 4200 set to 1.
        return mEnableImageReader == 1 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P;
    }

    @Override
    public void setSRInitConfig(int algorithm, String binPath, String oclKey, String dspKey,
                                int backend, int scaleType, int poolSize) {
        mOldTextureAlgType = mTextureAlgType;
        mTextureAlgType = algorithm;
        mTextureSRBinPath = binPath;
        mTextureSROclModuleName = oclKey;
        mTextureSRDspModuleName = dspKey;
        mSrBackend = backend;
        mSrScaleType = scaleType;
        mSrPoolSize = poolSize;
        mLogger.setSrAlgorithm(algorithm);
        mLogger.setSrScaleType(scaleType);
        mLogger.setEnableBmfSr(EngineGlobalConfig.getInstance().getEnableBmf());
    }

    @Override
    public void setSRInitConfig(int algorithm, String binPath, String oclKey, String dspKey) {
        // Keeps the current backend, scale type and pool size.
        setSRInitConfig(algorithm, binPath, oclKey, dspKey, mSrBackend, mSrScaleType, mSrPoolSize);

    }

    @Override
    public void applyExtraSurface() {
        if (mTextureSurface != null) {
            synchronized (mExtraSurfaceQueue) {
                setExtraSurface();
            }
        }
    }

    /**
     * Callers must hold mExtraSurfaceQueue's monitor. Entries are applied in arrival order and
     * stay queued while no surface exists.
     */
    private void setExtraSurface() {
        if (mTextureSurface != null) {
            Pair<Surface, Integer> hold;
            while ((hold = mExtraSurfaceQueue.poll()) != null) {
                mTextureSurface.setExtraRenderSurface(hold.first, hold.second);
            }
        }
    }

    @Override
    public boolean clearSurface(Surface surface, boolean flush) {
        boolean success = false;
        try {
            // Any exception, including from a missing manager, is reported as false.
            success = TextureRenderManager.getManager().clearSurface(surface, flush);
        } catch (Exception e) {

        }
        return success;
    }

    @Override
    public void setSrMaxTextureSize(int maxWidth, int maxHeight) {
        mMaxTextureWidth = maxWidth;
        mMaxTextureHeight = maxHeight;
    }

    @Override
    public int getMaxTextureWidth() {
        return mMaxTextureWidth;
    }

    @Override
    public int getMaxTextureHeight() {
        return mMaxTextureHeight;
    }

    @Override
    public void configResolution(Resolution resolution, Map<Integer, String> map) {
        // Acts only in strategy mode 0 after the first frame has shown.
        if (getSrStrategy().getSRStrategyMode() != 0
                || !mPlaybackInfo.mHasFirstFrameShown) {
            return;
        }

        Resolution currentResolution = mProvider.getMediaSource().getCurrentResolution();
        Map<Integer, String> currentParameter = mProvider.getMediaSource().getCurrentParameter();
        boolean call = false;
        // A change is a different resolution or different parameters; null against a non-null map
        // counts as a change, two nulls or equal maps do not.
        if (currentResolution != resolution) call = true;
        else if ((currentParameter == null && map == null)
                || (currentParameter != null && currentParameter.equals(map))) {
            call = false;
        } else {
            call = true;
        }

        int currentSRState;
        currentSRState = mTextureSurface != null ? mTextureSurface.getIntOption(6) : 0;

        // SR running also counts, so SR closes with reason -7879 even when the same resolution and
        // parameters are set again.
        boolean changed = call || currentSRState == 1;

        if (changed) {
            SRStrategyConfig config = SRStrategyConfig.newConfig()
                    .resolutionChanged(true);
            mSRStrategy.updateConfig(config);
            mPlaybackInfo.mTextureSrOpen = 0;
            mSRNotUseReason = -7879;
            doOpenSR(0, mSRNotUseReason);
        }
    }

    @Override
    public void setPlaybackParams(PlaybackParams params) {
        // A speed of -1 means unset. The speed flag is true when speed*100, cut to an int, is not
        // 100: 1.0 gives 100 (false), 1.5 gives 150 and 0.999 gives 99 (true).
        if (params != null && params.getSpeed() != -1.0f) {
            mSRStrategy.updateConfig(SRStrategyConfig.newConfig().setIsSpeed((int) (params.getSpeed() * 100.0f) != 100));
        }
        // In strategy mode 0 after the first frame, SR is re-evaluated at once from the strategy's
        // verdict and reason.
        if (mProvider.getMediaPlayer() != null && mSRStrategy.getSRStrategyMode() == 0
                && mPlaybackInfo.mHasFirstFrameShown) {
            mPlaybackInfo.mTextureSrOpen = mSRStrategy.isSRSatisfied() ? 1 : 0;
            mSRNotUseReason = mSRStrategy.getSRNotUseReason();
            doOpenSR(mPlaybackInfo.mTextureSrOpen, mSRNotUseReason);
        }
    }

    @Override
    public void onUpdateLogger() {
        mLogger.setTextureRenderError(mTextureRenderErrorMsg);
        mLogger.setIntOption(133, mEnableSRStrategy ? 1 : 0);
        // Strategy info is logged when the V2 data optimisation is off or the SR strategy is
        // enabled.
        if (TTVideoEngine.sBuryDataOptimizeV2 == 0 || mEnableSRStrategy) {
            mLogger.setSRStrategyInfo(mSRStrategy);
        }

        mSRStrategy.setStrategyInfo("ss", mSRStrategy.getSRStatus());
        mSRStrategy.setStrategyInfo("ess", mEnableSRStrategy ? 1 : 0);
        mSRStrategy.setStrategyInfo("eas", mEngineConfig.getIntOption(571));
        updateEffectLog();
    }

    @Override
    public void setAsyncInitSR(boolean asyncInitSR) {
        mAsyncInitSR = asyncInitSR;
    }

    @Override
    public void setupTextureRender() {
        TextureRenderManager textureRenderer = TextureRenderManager.getManager();
        mTextureRenderer = textureRenderer;
        if (mTextureRenderer == null) {
            mUseTextureRender = 0;
            return;
        }
        mTextureRenderer.setContext(mContext);
        // The log listener is static, so only the first instance in the process registers it.
        if (mTextureLogListenerExt == null) {
            mTextureLogListenerExt = new TextureLogListener();
            TextureRenderLog.setOnLogListenerExt(0, mTextureLogListenerExt);
        }

        boolean use_sr = mPlaybackInfo.mUseSRTexture;
        mPlayBackUsedSR = use_sr;

        EffectConfig config = new EffectConfig();
        if (mTRSrategy != null) {
            mAsyncInitEffect = mTRSrategy.getAsyncEffect(config);
        }

        // Async effect with no queued effects: SR joins the check only when SR is also async. If
        // the manager rejects the config, SR is switched off and no surface is built.
        if (mEffectBundle.isEmpty() && mAsyncInitEffect) {
            if (use_sr && mAsyncInitSR) {
                config.setEffectOpen(5, 1);
            }

            if (!mTextureRenderer.isEffectAvailable(config, 0)) {
                if (use_sr) {
                    mPlaybackInfo.mUseSRTexture = false;
                }
                return;
            }
        } else if (mEffectBundle.isEmpty() && use_sr && mAsyncInitSR && !mTextureRenderer.isSRRenderAvaiable(0)) {
            mPlaybackInfo.mUseSRTexture = false;
            mSRStrategy.onSRStatus(2, -7877);
            return;
        }

        mAsyncInitSR = false;
        mAsyncInitEffect = false;

        // When SR render is available, SR stays on if either the playback flag or the earlier use
        // flag asked for it.
        if (mTextureRenderer.isSRRenderAvaiable(0)) {
            if (mPlaybackInfo.mUseSRTexture || mPlayBackUsedSR) {
                mPlayBackUsedSR = use_sr = true;
            }
        }

        VideoSurface surface = initTextureRender(use_sr);

        // On failure the manager's error text is kept for onUpdateLogger.
        if (surface == null) {
            mUseTextureRender = 0;
            mTextureRenderErrorMsg = mTextureRenderer.getTextureError();
            return;
        }

        surface.ignoreSRResolutionCheck(mSRIgnoreRes);

        surface.setOnDrawFrameListener(new VideoSurface.OnDrawFrameListener() {
            private int mUsingSr;
            private int mUsingSharpe;

            // Runs for every drawn frame. SR (option 6) and sharpen (option 15) states start at 0,
            // and only changes are passed to option 4006, the strategy and the quality helper.
            @Override
            public void onDraw(long uid) {
                if (mPlaybackInfo.mDecodedVideoFirstFrame) {
                    mFrameCount++;
                    // track changes of the SR and sharpen state
                    if (mTextureSurface != null) {
                        int isSRUsing = mTextureSurface.getIntOption(6);
                        int isSharpUsing = mTextureSurface.getIntOption(15);
                        if (mUsingSr != isSRUsing || mUsingSharpe != isSharpUsing) {
                            mUsingSr = isSRUsing;
                            mUsingSharpe = isSharpUsing;

                            if (mPlayerConfig.getIntOption(4005) > 0) {
                                if ((mUsingSr > 0) || (mUsingSharpe > 0)) {
                                    setIntValue(4006, 0);
                                } else {
                                    setIntValue(4006, 1);
                                }
                            }

                            mSRStrategy.onSRStatus(isSRUsing, 0);

                            if (mVodQualityHelper != null) {
                                mVodQualityHelper.setSROpen(isSRUsing == 1);
                            }
                        }
                    }

                    if (null != mListener) {
                        mListener.onDrawFrame(mFrameCount);
                    }
                }

                if (!mTextureFirstFrame && mPlaybackInfo.mDecodedVideoFirstFrame) {
                    mTextureFirstFrame = true;
                }

                // Announces render start from the draw callback when the player's first frame is
                // known, the texture has not yet notified, playback should run, and async mode is
                // not handling it.
                if (mPlaybackInfo.mPlayerFirstFrame && !mPlaybackInfo.mTexNotifyFirstFrame &&
                        (mPlaybackInfo.mShouldPlay) && mEngineConfig.getIntOption(661) != 1) {
                    if (mListener != null) mListener.onRenderStart();
                }
            }
        });

        // A -8000 texture error reaches the listener only when option 42049 is positive. Errors 1
        // and 2 also tell the strategy SR failed, with reasons -7896 and -7895.
        surface.setOnErrorListener((which) -> {
            if (mPlayerConfig.getIntOption(42049) > 0) {
                com.ss.ttvideoengine.utils.Error error =
                        new com.ss.ttvideoengine.utils.Error("kTTVideoErrorTextureRender", -8000, which);
                if (null != mListener) {
                    mListener.onError(error);
                }
            }
            if (which == 1 || which == 2) {
                int lastReason = which == 1 ? -7896 : -7895;
                mSRStrategy.onSRStatus(2, lastReason);
            }
        });

        if (this.mEngineConfig.getIntOption(4009) > 0) {
            // A hardware-decode flag of 0 or below sets option 116 or 117 to 1, else 0;
            // onStreamChanged later corrects these from the real codec type.
            surface.setIntOption(116, mPlaybackInfo.mHardwareDecodeEnablePlayer2 <= 0 ? 1 : 0);
        }

        if (mEngineConfig.getIntOption(4010) > 0) {
            surface.setIntOption(117, mPlaybackInfo.mHardwareDecodeEnablePlayer2 <= 0 ? 1 : 0);
        }

        surface.setOnSetSurfaceListener((sur, renderSurface) -> {
            if (null != mListener) {
                mListener.notifySetSurface(sur, renderSurface);
            }
            return 0;
        });

        surface.setIntOption(3, 1);
        surface.setIntOption(2,
                mEngineConfig.getIntOption(650) == 2 ? 1 : 0);

        surface.setIntOption(150, mEnableTextureRenderNativeWindow);
        surface.setIntOption(149, mEnableFrameCallbackInRenderThread);

        // Queued effects go onto the new surface before it is published in mTextureSurface, so
        // other methods see it only after setup.
        while (!mEffectBundle.isEmpty()) {
            Bundle bundle = mEffectBundle.poll();
            surface.setEffect(bundle);
        }
        mTextureSurface = surface;
        String gpuInfo = surface.getStringOption(119);
        mLogger.setStringOption(161, gpuInfo);

        setSurfaceDimensionsToTextureRender();
        // New surfaces start with identity transforms, the configured layout and a redraw if a
        // stored transform is non-default.
        resetTexture();
    }

    @Override
    public void releaseTextureRenderRef() {
        if (null == mTextureRenderer) {
            return;
        }
        if (mTextureSurface != null) {
            doOpenSR(0, -7880);
            mTextureSurface.release();
            mTextureSurface = null;
        }
        //clear image reader
        MediaPlayer mediaPlayer = mProvider.getMediaPlayer();
        if (mediaPlayer != null) {
            mediaPlayer.setOnImageAvailableListener(null, null);
        }
        mTextureRenderer = null;
        mEngineConfig.remove(652);
        mEnableImageReader = 0;
    }

    private void setupTextureRenderPipeline() {
        // Same build condition as setUseTextureRender, but the new surface is also connected: the
        // holder's surface is preferred over mSurface, and with neither the surface is built but
        // left unconnected.
        if (null != mProvider.getMediaPlayer() && mTextureSurface == null &&
                (mEngineConfig.getIntOption(4014) <= 0
                        || mPlaybackInfo.mHardwareDecodeEnablePlayer2 != 0 ||
                        (mPlayerConfig.getIntOption(56) != 5)
                )
        ) {
            setupTextureRender();
            if (null != mTextureSurface) {
                mTextureSurface.updateTexDimension(getVideoWidth(), getVideoHeight());
            }

            Surface surface;
            if (null != mSurfaceHolder) {
                surface = mSurfaceHolder.getSurface();
            } else if (null != mSurface) {
                surface = mSurface;
            } else return;

            setSurfaceHook(surface);
        }
    }

    /**
     * Logs per-effect average time (option 124) and, for codes above 0, error code and message
     * (126, 127). Each entry is a LinkedHashMap string such as "{type=5, avrtime=1.2}", so key
     * order stays fixed; the error list is logged only when not empty.
     */
    private void updateEffectLog() {
        if (null == mTextureSurface) {
            return;
        }
        List<String> avrTimeList = new ArrayList<>();
        List<String> errorList = new ArrayList<>();
        for (Integer type : effectTypeSet) {
            float use_time = mTextureSurface.getFloatOption(124, type);
            Map<String, Object> map = new LinkedHashMap<>();
            map.put("type", type);
            map.put("avrtime", use_time);
            avrTimeList.add(map.toString());
            int effect_code = mTextureSurface.getIntOption(126, type);
            if (effect_code > 0) {
                String effect_msg = mTextureSurface.getStringOption(127, type);
                Map<String, Object> errorMap = new LinkedHashMap<>();
                errorMap.put("type", type);
                errorMap.put("errc", effect_code);
                errorMap.put("errmsg", effect_msg);
                errorList.add(errorMap.toString());
            }
        }
        if (!errorList.isEmpty()) {
            mLogger.setStringOption(165, errorList.toString());
        }
        mLogger.setFloatOption(162, mTextureSurface.getFloatOption(120));
        mLogger.setFloatOption(164, mTextureSurface.getFloatOption(125));
        mLogger.setStringOption(163, avrTimeList.toString());
        float videoAvgThumbnailVmaf = mTextureSurface.getFloatOption(131);
        float usedFrameAvgVmaf = mTextureSurface.getFloatOption(132);
        mLogger.setFloatOption(167, videoAvgThumbnailVmaf);
        mLogger.setFloatOption(166, usedFrameAvgVmaf);
    }

    /**
     * Reads back the keys initSr writes. Bundle returns 0 for a missing int key and null for a
     * missing string key, so a bundle without "pool_size" sets the pool size to 0.
     */
    private void setSRInitConfigWithBundle(Bundle bundle) {
        if (bundle == null) return;
        int algType = bundle.getInt("srAlgType");
        String binPath = bundle.getString("kernelBinPath");
        String oclKey = bundle.getString("oclModleName");
        String dspKey = bundle.getString("dspModleName");
        int backend = bundle.getInt("sr_backend");
        int scaleType = bundle.getInt("scale_type");
        int poolSize = bundle.getInt("pool_size");
        String cacheDir = bundle.getString("programCacheDir");
        int use_bmf = bundle.getInt("use_bmf_component");
        String libPath = bundle.getString("lib_path");

        mOldTextureAlgType = mTextureAlgType;
        mTextureAlgType = algType;
        mTextureSRBinPath = binPath;
        mTextureSROclModuleName = oclKey;
        mTextureSRDspModuleName = dspKey;
        mSrBackend = backend;
        mSrScaleType = scaleType;
        mSrPoolSize = poolSize;
        mProgramCacheDir = cacheDir;
        mUseBmfComponent = use_bmf;
        mSRLibPath = libPath;
        mLogger.setSrAlgorithm(algType);
        mLogger.setSrScaleType(scaleType);
        mLogger.setEnableBmfSr(EngineGlobalConfig.getInstance().getEnableBmf());
    }
}
