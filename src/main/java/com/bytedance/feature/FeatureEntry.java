package com.bytedance.feature;

/** A feature kept by key in {@link FeatureRegistry#listenersByKey}. */
public class FeatureEntry {
}
