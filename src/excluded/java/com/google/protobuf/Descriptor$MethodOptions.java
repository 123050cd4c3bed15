package com.google.protobuf;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import h.o.d.r.Alias;

import java.io.Serializable;
import java.util.List;

/**
 * Method options. deprecated uses id 33, and unset booleans read false.
 */
@RpcKeep
public final class Descriptor$MethodOptions implements Serializable, Cloneable {
    public static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 33)
    public boolean deprecated;

    /**
     * Numbers start at 0, so an idempotencyLevel left at its default maps to IDEMPOTENCY_UNKNOWN.
     */
    @RpcKeep
    public enum IdempotencyLevel {
        @Alias(value = "0")
        IDEMPOTENCY_UNKNOWN(0),

        @Alias(value = "1")
        NO_SIDE_EFFECTS(1),

        @Alias(value = "2")
        IDEMPOTENT(2);

        public final int value;
        public final static int IDEMPOTENCY_UNKNOWN_VALUE = 0;
        public final static int NO_SIDE_EFFECTS_VALUE = 1;
        public final static int IDEMPOTENT_VALUE = 2;


        IdempotencyLevel(int value) {
            this.value = value;
        }

        public final int getValue() {
            return value;
        }

        /**
         * Returns null for any number outside 0..2.
         */
        public static IdempotencyLevel findByValue(int value) {
            switch (value) {
                case 0:
                    return IDEMPOTENCY_UNKNOWN;
                case 1:
                    return NO_SIDE_EFFECTS;
                case 2:
                    return IDEMPOTENT;
                default:
                    return null;
            }
        }
    }

    /**
     * A raw number, so any int is kept and compared even without a matching constant.
     */
    @RpcFieldTag(id = 34)
    @Alias(value = "idempotency_level")
    public int idempotencyLevel;

    @RpcFieldTag(id = 999, tag = RpcFieldTag.Tag.REPEATED)
    @Alias(value = "uninterpreted_option")
    public List<Descriptor$UninterpretedOption> uninterpretedOption;

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof Descriptor$MethodOptions)) {
            return super.equals(o);
        } else {
            Descriptor$MethodOptions other = (Descriptor$MethodOptions) o;
            if (this.deprecated != other.deprecated) {
                return false;
            } else if (this.idempotencyLevel != other.idempotencyLevel) {
                return false;
            } else {
                if (this.uninterpretedOption != null) {
                    if (!this.uninterpretedOption.equals(other.uninterpretedOption)) {
                        return false;
                    }
                } else if (other.uninterpretedOption != null) {
                    return false;
                }

                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        int hashCode = 0;
        hashCode = hashCode * 31 + (this.deprecated ? 1 : 0);
        // Example: deprecated true, idempotencyLevel 2, null list gives 1, 33, 1023.
        hashCode = hashCode * 31 + this.idempotencyLevel;
        hashCode = hashCode * 31 + (this.uninterpretedOption != null ? this.uninterpretedOption.hashCode() : 0);
        return hashCode;
    }

}
