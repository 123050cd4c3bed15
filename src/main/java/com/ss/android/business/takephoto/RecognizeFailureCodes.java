/*
 * Collects the numeric codes of three photo-recognition check failures, for blur, scene and
 * darkness, into one set built when the class loads.
 */
package com.ss.android.business.takephoto;

import com.ss.android.business.phototips.PhotoRecognizeStatus;

import java.util.Set;

import kotlin.collections.SetsKt;

import org.jetbrains.annotations.NotNull;

public final class RecognizeFailureCodes {
    @NotNull
    public static final Set<Integer> failureStatusCodes;

    static {
        PhotoRecognizeStatus blurFailed = PhotoRecognizeStatus.STATUS_CHECK_BLUR_FAILED;
        PhotoRecognizeStatus sceneFailed = PhotoRecognizeStatus.STATUS_CHECK_SCENE_FAILED;
        PhotoRecognizeStatus darkFailed = PhotoRecognizeStatus.STATUS_CHECK_DARK_FAILED;
        // The set holds Integer codes from getCode(), so callers test code values rather than
        // PhotoRecognizeStatus constants. Statuses that shared a code would collapse into one
        // entry.
        Set<Integer> codes = SetsKt.setOf(new Integer[]{Integer.valueOf(blurFailed.getCode()), Integer.valueOf(sceneFailed.getCode()), Integer.valueOf(darkFailed.getCode())});
        failureStatusCodes = codes;
    }
}
