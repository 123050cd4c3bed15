/*
 * Holds fixed lookup tables from the SDK's option enums to the integer constants the camera2 API
 * uses, filled once in the static initializer, plus a reverse lookup that turns a camera2 value
 * back into an option. Forward lookups are plain map gets, and findKey scans a map's entries to go
 * the other way.
 */
package com.welsato.common.camera.sdk;

import android.hardware.camera2.CameraMetadata;

import androidx.annotation.NonNull;

import com.welsato.common.camera.sdk.option.CaptureOption;
import com.welsato.common.camera.sdk.option.Facing;
import com.welsato.common.camera.sdk.option.Hdr;
import com.welsato.common.camera.sdk.option.WhiteBalance;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class CameraParamMaps {
    public static final Map<Facing, Integer> facingMap;
    public static final Map<WhiteBalance, Integer> whiteBalanceMap;
    public static final Map<Hdr, Integer> hdrMap;
    public static CameraParamMaps instance;

    static {
        facingMap = new HashMap<>();
        whiteBalanceMap = new HashMap<>();
        hdrMap = new HashMap<>();

        facingMap.put(Facing.BACK, Integer.valueOf(CameraMetadata.LENS_FACING_BACK));
        facingMap.put(Facing.FRONT, Integer.valueOf(CameraMetadata.LENS_FACING_FRONT));

        whiteBalanceMap.put(WhiteBalance.AUTO, Integer.valueOf(CameraMetadata.CONTROL_AWB_MODE_AUTO));
        whiteBalanceMap.put(WhiteBalance.CLOUDY, Integer.valueOf(CameraMetadata.CONTROL_AWB_MODE_CLOUDY_DAYLIGHT));
        whiteBalanceMap.put(WhiteBalance.DAYLIGHT, Integer.valueOf(CameraMetadata.CONTROL_AWB_MODE_DAYLIGHT));
        whiteBalanceMap.put(WhiteBalance.FLUORESCENT, Integer.valueOf(CameraMetadata.CONTROL_AWB_MODE_FLUORESCENT));
        whiteBalanceMap.put(WhiteBalance.INCANDESCENT, Integer.valueOf(CameraMetadata.CONTROL_AWB_MODE_INCANDESCENT));

        hdrMap.put(Hdr.OFF, Integer.valueOf(0));
        hdrMap.put(Hdr.ON, Integer.valueOf(18));
    }

    // Returns the first key whose mapped value equals the given value, or null
    public static CaptureOption findKey(@NonNull Object value, @NonNull Map map) {
        // The map must be a HashMap whose keys are CaptureOption values, since the argument is
        // cast to HashMap and its key set to a set of CaptureOption.
        HashMap hashMap = (HashMap) map;
        for (CaptureOption key : (Set<CaptureOption>) hashMap.keySet()) {
            // The searched value sits on the left of equals, so a null map value never matches;
            // for example, looking up Integer LENS_FACING_FRONT in facingMap yields Facing.FRONT,
            // and when two keys share a value the one returned depends on HashMap iteration order.
            if (value.equals(hashMap.get(key))) {
                return key;
            }
        }

        return null;
    }
}
