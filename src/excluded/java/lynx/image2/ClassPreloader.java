/*
 * Loads and initializes the classes of the image stack before they are first used: the Lynx image
 * UI and manager, blur options, Fresco setup, decoders, pipeline and producer setup, animated
 * image support, drawee hierarchy and rounding pieces, request and decode options, pools, caches,
 * executors and logging. The method a walks them in a fixed order inside one try block, so the
 * first missing class stops the rest and only prints a trace. WarmupRunnable calls it and catches
 * the initializer errors that this method lets through.
 */
package lynx.image2;

import com.facebook.common.statfs.StatFsHelper;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.fresco.animation.factory.AnimatedFactoryV2Impl;
import com.facebook.imagepipeline.common.Priority;
import com.facebook.imagepipeline.core.h_2;
import com.facebook.imagepipeline.core.o_2;
import com.facebook.imagepipeline.core.p_2;
import com.facebook.imagepipeline.producers.o0_2;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.zenlafen.tasm.behavior.ui.image.FlattenUIImage;
import com.zenlafen.tasm.behavior.ui.image.UIImage;
import com.zenlafen.tasm.image.AutoSizeImage;

import animated.AnimatedImageSupport;
import app.holder.SettingsHolder;
import app.image.DecodeOptions;
import app.image.DecodeOptionsBuilder;
import app.image.ResizeTarget;
import app.image.Rotation;
import cache.CacheEventHandler;
import cache.DiskStorageConfig;
import controller.ControllerListenerBase;
import decoder.BitmapDecoder;
import decoder.DecoderProvider;
import drawable.RoundedDrawable;
import drawable.RoundingHelper;
import drawee.DrawableTools;
import drawee.FadeLayer;
import drawee.ForwardingLayer;
import drawee.HierarchyBuilder;
import drawee.RoundedLayer;
import drawee.ScaleTypeLayer;
import drawee.ScalingDrawable;
import executors.BackgroundExecutor;
import image.blur.BlurOptions;
import image.blur.BlurOptionsBuilder;
import images.EncodedImageHolder;
import imageutils.FormatDetector;
import logging.LogHelper;
import memory.PoolProvider;
import memory.PoolSettings;

import pipeline.BitmapCacheFactory;
import pipeline.CacheKeyProvider;
import pipeline.CacheStatsTracker;
import pipeline.EncodedCacheFactory;
import pipeline.MemoryCacheSettings;
import pipeline.PipelineConfig;
import pipeline.PipelineFactory;
import pipeline.ProducerSetup;

import lynx.image.ImageDrawable;
import lynx.image.LynxImageManager;
import lynx.ui.ImageUiHelper;

import setup.DraweeSetup;
import setup.FrescoSetup;
import transcoder.TranscoderProvider;

public final class ClassPreloader implements com.zenlafen.tasm.a_2 {

    /**
     * Class.forName with a plain name uses this class's loader and runs static initializers. A
     * bare X.class literal would load the class without initializing it, which is why each name
     * still goes through forName.
     */
    @Override
    public void a() {
        try {
            Class.forName(FlattenUIImage.class.getName());
            Class.forName(ImageDrawable.class.getName());
            Class.forName(LynxImageManager.class.getName());
            // Nested classes such as Request are separate classes, so they are listed on their
            // own; initializing an outer class does not initialize them.
            Class.forName(LynxImageManager.Request.class.getName());
            Class.forName(ImageUiHelper.class.getName());
            Class.forName (UIImage.class.getName());
            Class.forName (SettingsHolder.class.getName());
            Class.forName (AutoSizeImage.class.getName());
            Class.forName(BlurOptionsBuilder.class.getName());
            Class.forName(BlurOptions.class.getName());
            // ImagePreloader needs no import because it is in this same package.
            Class.forName(ImagePreloader.class.getName());
            Class.forName(FrescoSetup.class.getName());
            // Classes whose simple names repeat, such as a_2 in several com.facebook packages and
            // h_2 in core, cache.disk and uw, are written with full package names to tell them
            // apart.
            Class.forName(com.facebook.imagepipeline.platform.a_2.class.getName());
            Class.forName(BitmapDecoder.class.getName());
            Class.forName(PipelineFactory.class.getName());
            Class.forName(ProducerSetup.class.getName());
            Class.forName(com.facebook.cache.disk.f_2.class.getName());
            // Here p_2, h_2 and o_2 resolve to the imagepipeline.core imports, and o0_2 resolves
            // to imagepipeline.producers.
            Class.forName(p_2.class.getName());
            Class.forName(h_2.class.getName());
            Class.forName(uw.h_2.class.getName());
            Class.forName(AnimatedImageSupport.class.getName());
            Class.forName(PipelineConfig.class.getName());
            Class.forName(o_2.class.getName());
            Class.forName(o0_2.class.getName());
            Class.forName(AnimatedFactoryV2Impl.class.getName());
            // From here the list moves to drawee-side classes: the controller listener, rounding
            // params and helpers, the hierarchy builder and its layers.
            Class.forName(DraweeSetup.class.getName());
            Class.forName(ControllerListenerBase.class.getName());
            Class.forName(RoundedDrawable.class.getName());
            Class.forName(RoundingParams.class.getName());
            Class.forName(RoundingHelper.class.getName());
            Class.forName(HierarchyBuilder.class.getName());
            Class.forName(ForwardingLayer.class.getName());
            Class.forName(FadeLayer.class.getName());
            Class.forName(com.facebook.drawee.generic.a_2.class.getName());
            Class.forName(ScaleTypeLayer.class.getName());
            Class.forName(DrawableTools.class.getName());
            Class.forName(RoundedLayer.class.getName());
            Class.forName(ScalingDrawable.class.getName());
            // Next come request building and decode options, including the nested RequestLevel and
            // CacheChoice, then pools, caches, executors and logging.
            Class.forName(ImageRequestBuilder.class.getName());
            Class.forName(DecodeOptionsBuilder.class.getName());
            Class.forName(DecodeOptions.class.getName());
            Class.forName(ImageRequest.class.getName());
            Class.forName(ImageRequest.RequestLevel.class.getName());
            Class.forName(ImageRequest.CacheChoice.class.getName());
            Class.forName(Priority.class.getName());
            Class.forName(Rotation.class.getName());
            Class.forName(ResizeTarget.class.getName());
            Class.forName(PoolSettings.class.getName());
            Class.forName(CacheKeyProvider.class.getName());
            Class.forName(PoolProvider.class.getName());
            Class.forName(FormatDetector.class.getName());
            Class.forName(BitmapCacheFactory.class.getName());
            Class.forName(EncodedCacheFactory.class.getName());
            Class.forName(BackgroundExecutor.class.getName());
            Class.forName(DiskStorageConfig.class.getName());
            Class.forName(com.facebook.cache.disk.h_2.class.getName());
            Class.forName(StatFsHelper.class.getName());
            Class.forName(EncodedImageHolder.class.getName());
            Class.forName(MemoryCacheSettings.class.getName());
            Class.forName(TranscoderProvider.class.getName());
            Class.forName(LogHelper.class.getName());
            Class.forName(CacheEventHandler.class.getName());
            Class.forName(CacheStatsTracker.class.getName());
            Class.forName(DecoderProvider.class.getName());
            Class.forName(com.facebook.imagepipeline.platform.b_2.class.getName());
            Class.forName(com.facebook.datasource.c_2.class.getName());
        } catch (ClassNotFoundException e) {
            // Every class listed after the missing one is skipped for this call.
            e.printStackTrace();
        }
    }

}
