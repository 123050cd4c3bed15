package com.google.protobuf;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

/**
 * One named constant of an enum, with its number and options.
 */
@RpcKeep
public final class Descriptor$EnumValueDescriptorProto implements Serializable, Cloneable {
    public static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1)
    public String name;

    /**
     * Defaults to 0 when unset, so an unset number compares equal to an explicit 0.
     */
    @RpcFieldTag(id = 2)
    public int number;

    @RpcFieldTag(id = 3)
    public Descriptor$EnumValueOptions options;

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof Descriptor$EnumValueDescriptorProto)) {
            return super.equals(o);
        } else {
            Descriptor$EnumValueDescriptorProto other = (Descriptor$EnumValueDescriptorProto) o;
            if (this.name != null) {
                if (!this.name.equals(other.name)) {
                    return false;
                }
            } else if (other.name != null) {
                return false;
            }

            if (this.number != other.number) {
                return false;
            } else {
                if (this.options != null) {
                    if (!this.options.equals(other.options)) {
                        return false;
                    }
                } else if (other.options != null) {
                    return false;
                }

                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        int hashCode = 0;
        hashCode = hashCode * 31 + (this.name != null ? this.name.hashCode() : 0);
        // Example: name null, number 3, options null gives 0, 3, 93.
        hashCode = hashCode * 31 + this.number;
        hashCode = hashCode * 31 + (this.options != null ? this.options.hashCode() : 0);

        return hashCode;
    }

}
