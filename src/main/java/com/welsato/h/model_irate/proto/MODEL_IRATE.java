package com.welsato.h.model_irate.proto;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import java.io.Serializable;

// Messages the callers use that the first commit held no file for; fields from the callers' reads and writes.
public final class MODEL_IRATE {
    private MODEL_IRATE() {}

    public enum RateFeedbackActionType {
        UNRECOGNIZED(-1);

        private final int value;

        RateFeedbackActionType(int value) {
            this.value = value;
        }

        public static MODEL_IRATE.RateFeedbackActionType findByValue(int value) {
            return null;
        }

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return this.value;
        }
    }

    @RpcKeep
    public static final class RateOption implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof MODEL_IRATE.RateOption)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            return result;
        }
    }
}
