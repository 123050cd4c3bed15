package com.welsato.h.bmw.proto;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;
import java.util.List;

/**
 * Response with the results list under id 1 and baseResp under id 255. Both take part in equals
 * and hashCode.
 */
@RpcKeep
public final class PB_Bmw$ValidateUrlResp implements Serializable, Cloneable {
    private static final long serialVersionUID = 0;

    @RpcFieldTag(id = 255)
    @NameAlias("BaseResp")
    public PB_Base$BaseResp baseResp;
    @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
    public List<ValidateUrlResult> results;

    public PB_Bmw$ValidateUrlResp() {
    }

    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof PB_Bmw$ValidateUrlResp)) {
            return super.equals(o);
        }

        PB_Bmw$ValidateUrlResp obj = (PB_Bmw$ValidateUrlResp) o;
        if (this.results != null) {
            if (!this.results.equals(obj.results)) {
                return false;
            }
        } else if (obj.results != null) {
            return false;
        }

        if (this.baseResp != null) {
            if (!this.baseResp.equals(obj.baseResp)) {
                return false;
            }
        } else if (obj.baseResp != null) {
            return false;
        }

        return true;
    }

    public int hashCode() {
        int hash = 0;
        hash = hash * 31 + (this.results != null ? this.results.hashCode() : 0);
        hash = hash * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
        return hash;
    }

    /**
     * Maps the numbers 0, 1 and 2 to constants. UNRECOGNIZED carries -1, and findByValue never
     * returns it.
     */
    @RpcKeep
    public enum HintLevel {
        @NameAlias("0")
        HintLevel_Reserved(0),
        @NameAlias("1")
        HintLevel_Warning(1),
        @NameAlias("2")
        HintLevel_Error(2),

        UNRECOGNIZED(-1);

        private final int value;

        HintLevel(int value) {
            this.value = value;
        }

        /**
         * Unknown numbers give null rather than UNRECOGNIZED. For example, findByValue(3) and
         * findByValue(-1) both return null, so callers must check before use.
         */
        public static HintLevel findByValue(int value) {
            switch (value) {
                case 0 :
                    return HintLevel_Reserved;
                case 1 :
                    return HintLevel_Warning;
                case 2 :
                    return HintLevel_Error;
                default :
                    return null;
            }
        }

        /**
         * Only UNRECOGNIZED throws IllegalArgumentException. Every other constant returns its
         * number, for example HintLevel_Error gives 2.
         */
        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            } else {
                return this.value;
            }
        }
    }

    /**
     * One validation result. hintLevel is a raw int, not a HintLevel, so values outside 0 to 2
     * pass through untouched and compare as plain ints.
     */
    @RpcKeep
    public static final class ValidateUrlResult
            implements
                Serializable,
                Cloneable {
        private static final long serialVersionUID = 0;

        @RpcFieldTag(id = 1)
        public boolean valid;
        @RpcFieldTag(id = 2)
        public String hint;
        @RpcFieldTag(id = 3)
        public int hintLevel;

        public ValidateUrlResult() {
        }

        /**
         * Shallow copy, but the fields are a boolean, an int and an immutable String, so the clone
         * shares nothing mutable.
         */
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof ValidateUrlResult)) {
                return super.equals(o);
            }

            ValidateUrlResult obj = (ValidateUrlResult) o;
            if (this.valid != obj.valid) {
                return false;
            }

            if (this.hint != null) {
                if (!this.hint.equals(obj.hint)) {
                    return false;
                }
            } else if (obj.hint != null) {
                return false;
            }

            if (this.hintLevel != obj.hintLevel) {
                return false;
            }

            return true;
        }

        public int hashCode() {
            int hash = 0;
            // valid adds 1 or 0. Example: valid true, hint null, hintLevel 2 gives 1, then 31,
            // then 963.
            hash = hash * 31 + (this.valid ? 1 : 0);
            hash = hash * 31 + (this.hint != null ? this.hint.hashCode() : 0);
            hash = hash * 31 + this.hintLevel;
            return hash;
        }
    }
}
