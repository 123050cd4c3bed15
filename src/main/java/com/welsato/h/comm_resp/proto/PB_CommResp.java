package com.welsato.h.comm_resp.proto;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base;
import java.io.Serializable;

public final class PB_CommResp {
    private PB_CommResp() {}

    /**
     * Response with a boolean result and the shared response header at tag id 255. The tag ids are
     * part of the message shape, so keep them when renaming fields.
     */
    @RpcKeep
    public static final class BoolResp implements Serializable, Cloneable {
        @RpcFieldTag(
                id = 1
        )
        public boolean result;
        @RpcFieldTag(
                id = 255
        )
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;
        private static final long serialVersionUID = 0L;

        public BoolResp() {
        }

        /**
         * Shallow copy: the clone shares the same baseResp object as the original.
         */
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (!(o instanceof PB_CommResp.BoolResp)) {
                // The superclass is Object and o is not this here, so this returns false, including
                // for null.
                return super.equals(o);
            } else {
                PB_CommResp.BoolResp other = (PB_CommResp.BoolResp)o;
                if (this.result != other.result) {
                    return false;
                } else {
                    if (this.baseResp == null) {
                        if (other.baseResp != null) {
                            return false;
                        }
                    } else if (!this.baseResp.equals(other.baseResp)) {
                        return false;
                    }

                    return true;
                }
            }
        }

        public int hashCode() {
            int result = 0;
            // Starts at 0 and folds fields in equals order. Example: result true with a null baseResp
            // gives 1*31 + 0 = 31.
            result = result * 31 + (this.result ? 1 : 0);
            result = result * 31 + (this.baseResp == null ? 0 : this.baseResp.hashCode());
            return result;
        }
    }

    @RpcKeep
    public static final class SubmitResp implements Serializable, Cloneable {
        @RpcFieldTag(
                id = 1
        )
        public boolean result;
        @RpcFieldTag(
                id = 2
        )
        public long newId;
        private static final long serialVersionUID = 0L;

        public SubmitResp() {
        }

        /**
         * Both fields are primitives, so this copy shares nothing with the original.
         */
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (!(o instanceof PB_CommResp.SubmitResp)) {
                // Object.equals is identity and o == this was already ruled out, so this is false.
                return super.equals(o);
            } else {
                PB_CommResp.SubmitResp other = (PB_CommResp.SubmitResp)o;
                if (this.result != other.result) {
                    return false;
                } else {
                    if (this.newId != other.newId) {
                        return false;
                    }

                    return true;
                }
            }
        }

        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.result ? 1 : 0);
            // Folds the high 32 bits onto the low ones. Example: newId = 1L << 32 gives 1, so result
            // true makes the hash 1*31 + 1 = 32.
            result = result * 31 + (int)(this.newId ^ this.newId >>> 32);
            return result;
        }
    }
}
