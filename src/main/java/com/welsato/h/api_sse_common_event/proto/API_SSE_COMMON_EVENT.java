package com.welsato.h.api_sse_common_event.proto;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import java.io.Serializable;

public final class API_SSE_COMMON_EVENT {
    private API_SSE_COMMON_EVENT() {}

    @RpcKeep
    public static final class CommonEvent implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        @NameAlias("Event")
        @RpcFieldTag(
            id = 1
        )
        public String event;
        @NameAlias("ID")
        @RpcFieldTag(
            id = 2
        )
        public String iD;
        @NameAlias("Data")
        @RpcFieldTag(
            id = 3
        )
        public String data;

        public CommonEvent() {
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            // Shallow copy. The fields are immutable Strings, so the clone shares no mutable state.
            return super.clone();
        }

        @Override
        public boolean equals(Object other) {
            if (other == this) {
                return true;
            } else if (!(other instanceof API_SSE_COMMON_EVENT.CommonEvent)) {
                // Object.equals is identity, so an object of another type is always unequal.
                return super.equals(other);
            } else {
                API_SSE_COMMON_EVENT.CommonEvent commonEvent = (API_SSE_COMMON_EVENT.CommonEvent)other;
                String value = this.event;
                // An empty string and null are unequal here, yet both hash to 0. Such objects collide
                // in hash tables without being equal.
                if (value != null) {
                    if (!value.equals(commonEvent.event)) {
                        return false;
                    }
                } else if (commonEvent.event != null) {
                    return false;
                }

                value = this.iD;
                String otherValue = commonEvent.iD;
                if (value != null) {
                    if (!value.equals(otherValue)) {
                        return false;
                    }
                } else if (otherValue != null) {
                    return false;
                }

                String data = this.data;
                otherValue = commonEvent.data;
                if (data != null) {
                    if (!data.equals(otherValue)) {
                        return false;
                    }
                } else if (otherValue != null) {
                    return false;
                }

                return true;
            }
        }

        @Override
        public int hashCode() {
            String value = this.event;
            int fieldHash;
            if (value != null) {
                fieldHash = value.hashCode();
            } else {
                fieldHash = 0;
            }

            // The hash is event hash * 31^2 + iD hash * 31 + data hash. Event "a" alone gives 97 * 961
            // = 93217.
            int result = 0 + fieldHash * 31;
            value = this.iD;
            if (value != null) {
                fieldHash = value.hashCode();
            } else {
                fieldHash = 0;
            }

            result = (result + fieldHash) * 31;
            value = this.data;
            if (value != null) {
                fieldHash = value.hashCode();
            } else {
                fieldHash = 0;
            }

            return result + fieldHash;
        }
    }
}
