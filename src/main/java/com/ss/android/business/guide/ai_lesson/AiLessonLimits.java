/*
 * Holds one zero-valued integer constant for AI lesson code.
 */
package com.ss.android.business.guide.ai_lesson;

public final class AiLessonLimits {
    public static final int DEFAULT_VALUE = 0;
}
