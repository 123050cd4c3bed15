package com.google.protobuf;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import h.o.d.r.Alias;

import java.io.Serializable;
import java.util.List;

/**
 * Options for a single enum value.
 */
@RpcKeep
public final class Descriptor$EnumValueOptions implements Serializable, Cloneable {
    public static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1)
    public boolean deprecated;

    @RpcFieldTag(id = 999, tag = RpcFieldTag.Tag.REPEATED)
    @Alias(value = "uninterpreted_option")
    public List<Descriptor$UninterpretedOption> uninterpretedOption;

    /**
     * Shallow copy: the uninterpretedOption list is shared with the original.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof Descriptor$EnumValueOptions)) {
            return super.equals(o);
        } else {
            Descriptor$EnumValueOptions other = (Descriptor$EnumValueOptions) o;
            if (this.deprecated != other.deprecated) {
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
        // Example: deprecated true with a null list gives 1, then 31. With an empty list it gives
        // 1*31+1 = 32.
        hashCode = hashCode * 31 + (this.deprecated ? 1 : 0);
        hashCode = hashCode * 31 + (this.uninterpretedOption != null ? this.uninterpretedOption.hashCode() : 0);
        return hashCode;
    }

}
