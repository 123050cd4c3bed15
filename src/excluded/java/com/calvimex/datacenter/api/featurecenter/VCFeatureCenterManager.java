/*
 * Singleton that loads the data-center native library, builds a FeatureCenter with a
 * FeatureBridge, and answers feature queries. getFeatureFromTT looks up features through
 * reflective handles held in static FeatureBridge fields. It resolves and caches the bridge
 * instance on first use, and any exception yields null. The FromNative methods forward directly to
 * the inherited IFeatureCenterManager lookups with the same arguments.
 */
package com.calvimex.datacenter.api.featurecenter;

import com.calvimex.datacenter.common.DataCenterLibLoader;
import com.calvimex.datacenter.featurecenter.IFeatureCenterManager;

import java.lang.reflect.Method;

import featurebridge.FeatureBridge;
import featurebridge.FeatureCenter;

public final class VCFeatureCenterManager extends IFeatureCenterManager {
    /**
     * Created eagerly when the class is initialized, so the native library loads at that point.
     */
    private static final VCFeatureCenterManager mManager = new VCFeatureCenterManager();
    private final FeatureCenter mFeatureCenter;

    private VCFeatureCenterManager() {
        DataCenterLibLoader.loadLibrary();
        mFeatureCenter = new FeatureCenter();
        mFeatureCenter.bridge = new FeatureBridge();
    }
    public static VCFeatureCenterManager getInstance() {
        return mManager;
    }

    /**
     * A call that finds no cached instance only tries to resolve it and then returns null, even if
     * resolving succeeded; lookups happen from the next call on.
     */
    @Override
    public Object getFeatureFromTT(String key){
        Object feature = null;
        try {
            Object instance = FeatureBridge.instance;
            if (instance == null) {
                // resolve the instance by reflection; it is only used from the next call on
                try {
                    Method getInstance = FeatureBridge.getInstanceMethod;
                    Object resolved = getInstance.invoke(getInstance);
                    // The resolved object is cached only when its runtime class is exactly
                    // FeatureBridge.instanceClass, so a subclass instance is dropped.
                    if (resolved != null && resolved.getClass() == FeatureBridge.instanceClass) {
                        FeatureBridge.instance = resolved;
                    }
                } catch (Exception e) {
                }
                instance = null;
            }
            if (instance != null) {
                // Only the key is passed; the two trailing arguments are always null, and a failed
                // invoke leaves feature null.
                feature = FeatureBridge.getFeatureMethod.invoke(instance, key, null, null);
            }
        } catch (Exception e) {
        }
        return feature;
    }

    @Override
    public Object getBatchFeaturesByBizNameFromNative(String mediaId, String bizName, String layer) {
        return getBatchFeaturesByBizName(mediaId, bizName, layer);
    }

    @Override
    public Object getBatchFeaturesFromNative(String keyList, int layer) {
        return getBatchFeatures(keyList, layer);
    }

    @Override
    public Object getFeatureFromNative(String key) {
        return getFeature(key);
    }

    @Override
    public Object getProducerFeatureFromNative(String producer, String key) {
        return getProducerFeature(producer, key);
    }

    @Override
    public Object getVideoFeatureFromNative(String key, String name, int featureType) {
        return getVideoFeature(key, name, featureType);
    }

}
