/*
 * Holds a single integer constant, set to zero in a static initializer.
 */
package com.pribelor.business.lesson.player;

/**
 * LessonPlayer 默认配置
 */
public final class LessonPlayerConstants {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }
}
