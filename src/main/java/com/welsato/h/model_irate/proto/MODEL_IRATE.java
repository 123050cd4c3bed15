package com.welsato.h.model_irate.proto;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import java.io.Serializable;

// Messages the callers use that the first commit held no file for; fields from the callers' reads and writes.
public final class MODEL_IRATE {
    private MODEL_IRATE() {}

    public enum RateFeedbackActionType {
        RateFEEDBACK_ACTION_THUMBS_UP(1),
        RateFEEDBACK_ACTION_THUMBS_DOWN(2),
        RateFEEDBACK_ACTION_CANCEL(3),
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
        @RpcFieldTag(id = 1)
        public long optionID;
        @RpcFieldTag(id = 2)
        public String option;
        @RpcFieldTag(id = 3)
        public int category;
        @RpcFieldTag(id = 4)
        public String starlingKey;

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
            MODEL_IRATE.RateOption other = (MODEL_IRATE.RateOption) o;
            if (this.optionID != other.optionID) {
                return false;
            }
            if (this.option == null ? other.option != null : !this.option.equals(other.option)) {
                return false;
            }
            if (this.category != other.category) {
                return false;
            }
            if (this.starlingKey == null ? other.starlingKey != null : !this.starlingKey.equals(other.starlingKey)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (int) (this.optionID ^ (this.optionID >>> 32));
            result = result * 31 + (this.option != null ? this.option.hashCode() : 0);
            result = result * 31 + this.category;
            result = result * 31 + (this.starlingKey != null ? this.starlingKey.hashCode() : 0);
            return result;
        }
    }
}
