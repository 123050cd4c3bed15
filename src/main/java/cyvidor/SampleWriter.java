/*
 * Writes one sample, given a key, bytes, a type and string metadata, as a coroutine call whose
 * TTPResult<Unit> arrives through the Continuation.
 */
package cyvidor;

import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

import ttp.orbu.sdk.app.domain.usecase.TTPResult;

public interface SampleWriter {

    Object putSample(@NotNull String key, @NotNull byte[] data, @NotNull String type, @NotNull Map<String, String> metadata, @NotNull Continuation<? super TTPResult<Unit>> continuation);

    public static final class DefaultImpls {
        /**
         * map is the fourth parameter, so its bit is 8, after bits 1, 2 and 4 for key, data and
         * type; mask 8 replaces it with an empty map, and a non-null handler throws.
         */
        public static Object putSample$default(SampleWriter sampleWriter, String key, byte[] data, String type, Map map, Continuation continuation, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: putSample");
            }
            if ((mask & 8) != 0) {
                map = kotlin.collections.MapsKt.emptyMap();
            }
            return sampleWriter.putSample(key, data, type, map, continuation);
        }
    }
}
