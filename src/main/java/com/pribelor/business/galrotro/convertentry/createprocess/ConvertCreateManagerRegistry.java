/*
 * Process-wide concurrent map from string keys to OneConvertCreateManager instances, created once
 * when the class loads.
 */
package com.pribelor.business.galrotro.convertentry.createprocess;

import java.util.concurrent.ConcurrentHashMap;

import org.jetbrains.annotations.NotNull;

public final class ConvertCreateManagerRegistry {

    @NotNull
    public static final ConcurrentHashMap<String, OneConvertCreateManager> managers;

    static {
        managers = new ConcurrentHashMap<>();
    }
}
