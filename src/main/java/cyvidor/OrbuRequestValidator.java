/*
 * Declares a request validator that can be switched on and off, checks a RequestContext with an
 * optional processor and log, and turns a thrown exception into an OrbuResult. Nested types add a
 * byte-based major/minor version value, a companion holding the default API level, and static
 * helpers that fill omitted trailing arguments with null before calling the interface.
 */
package cyvidor;

import org.jetbrains.annotations.NotNull;

import ttp.orbu.sdk.requestvalidator.OrbuResult;

public interface OrbuRequestValidator {
    /**
     * Points at the Companion singleton, so callers reach the API level through the interface
     * type.
     */
    @NotNull
    Companion DEFAULT = Companion.INSTANCE;

    boolean isEnabled();

    @NotNull
    OrbuResult validateRequest(@NotNull RequestContext requestContext, RequestProcessor requestProcessor, RequestLog requestLog);

    @NotNull
    OrbuResult handleException(@NotNull Throwable throwable, RequestLog requestLog);

    void setEnabled(boolean enabled);

    /**
     * Immutable value of two signed bytes; equality and hashing use both fields.
     */
    final class MajorMinorVersion {
        public final byte major;
        public final byte minor;

        /**
         * Bit 1 of the mask keeps the existing major and bit 2 the existing minor, then copy
         * builds a new object. Example: mask 2 with major 3 gives (3, version.minor).
         */
        public static MajorMinorVersion copy$default(MajorMinorVersion version, byte major, byte minor, int i, Object obj) {
            if ((i & 1) != 0) {
                major = version.major;
            }
            if ((i & 2) != 0) {
                minor = version.minor;
            }
            return version.copy(major, minor);
        }

        public final byte getMajor() {
            return this.major;
        }

        public final byte getMinor() {
            return this.minor;
        }

        @NotNull
        public final MajorMinorVersion copy(byte major, byte minor) {
            return new MajorMinorVersion(major, minor);
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof MajorMinorVersion)) {
                return false;
            }
            MajorMinorVersion version = (MajorMinorVersion) other;
            return this.major == version.major && this.minor == version.minor;
        }

        @Override
        public int hashCode() {
            // Combines the two bytes as major * 31 + minor, so major 1 and minor 2 hash to 33.
            return (Byte.hashCode(this.major) * 31) + Byte.hashCode(this.minor);
        }

        @Override
        @NotNull
        public String toString() {
            // For major 1 and minor 2 this prints Version(major=1, minor=2).
            return "Version(major=" + ((int) this.major) + ", minor=" + ((int) this.minor) + ')';
        }

        public MajorMinorVersion(byte major, byte minor) {
            this.major = major;
            this.minor = minor;
        }

        /**
         * Returns the same field as getMajor; getMinorVersion likewise matches getMinor.
         */
        public final byte getMajorVersion() {
            return this.major;
        }

        public final byte getMinorVersion() {
            return this.minor;
        }
    }

    /**
     * Holds the fixed API level Api2, read through getApiLevel.
     */
    final class Companion {
        public static final Companion INSTANCE = new Companion();
        @NotNull
        public static final ApiLevel API_LEVEL = ApiLevel.Api2;

        @NotNull
        public final ApiLevel getApiLevel() {
            return API_LEVEL;
        }
    }

    final class ValidationChainHelper {
        /**
         * Bit 2 of the mask marks requestLog as omitted, so it becomes null. A non-null last
         * argument throws UnsupportedOperationException.
         */
        public static OrbuResult handleException$default(OrbuRequestValidator orbuRequestValidator, Throwable throwable, RequestLog requestLog, int i, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: handleException");
            }
            if ((i & 2) != 0) {
                requestLog = null;
            }
            return orbuRequestValidator.handleException(throwable, requestLog);
        }

        /**
         * Same scheme for validateRequest: bit 4 marks the third argument, requestLog, as omitted,
         * so mask 4 calls it with a null log.
         */
        public static OrbuResult validateRequest$default(OrbuRequestValidator orbuRequestValidator, RequestContext requestContext, RequestProcessor requestProcessor, RequestLog requestLog, int i, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: validateRequest");
            }
            if ((i & 4) != 0) {
                requestLog = null;
            }
            return orbuRequestValidator.validateRequest(requestContext, requestProcessor, requestLog);
        }
    }
}
