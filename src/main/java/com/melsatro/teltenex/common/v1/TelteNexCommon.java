package com.melsatro.teltenex.common.v1;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import java.io.Serializable;

// Messages the callers use that the first commit held no file for; fields from the callers' reads and writes.
public final class TelteNexCommon {
    private TelteNexCommon() {}

    public enum CourseType {
        @NameAlias("0")
        COURSE_TYPE_UNSPECIFIED(0),
        @NameAlias("1")
        COURSE_TYPE_GAUTH(1),
        UNRECOGNIZED(-1);

        private final int value;

        CourseType(int value) {
            this.value = value;
        }

        public static TelteNexCommon.CourseType findByValue(int value) {
            switch (value) {
                case 0:
                    return COURSE_TYPE_UNSPECIFIED;
                case 1:
                    return COURSE_TYPE_GAUTH;
                default:
                    return null;
            }
        }

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return this.value;
        }
    }
}
