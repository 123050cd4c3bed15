package com.google.protobuf;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import h.o.d.r.Alias;

import java.io.Serializable;
import java.util.List;

/**
 * Holds only uninterpreted options, so equality and hash reduce to that list.
 */
@RpcKeep
public final class Descriptor$OneofOptions implements Serializable, Cloneable {
    public static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 999, tag = RpcFieldTag.Tag.REPEATED)
    @Alias(value = "uninterpreted_option")
    public List<Descriptor$UninterpretedOption> uninterpretedOption;

    /**
     * Shallow copy: the list is shared with the original.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof Descriptor$OneofOptions)) {
            return super.equals(o);
        } else {
            Descriptor$OneofOptions other = (Descriptor$OneofOptions) o;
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

    @Override
    public int hashCode() {
        int hashCode = 0;
        hashCode = hashCode * 31 + (this.uninterpretedOption != null ? this.uninterpretedOption.hashCode() : 0);
        return hashCode;
    }

}
