package com.google.protobuf;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

/**
 * A service: its name, its methods in declared order, and its options.
 */
@RpcKeep
public final class Descriptor$ServiceDescriptorProto implements Serializable, Cloneable {
    public static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1)
    public String name;

    @RpcFieldTag(id = 2, tag = RpcFieldTag.Tag.REPEATED)
    public List<Descriptor$MethodDescriptorProto> method;

    @RpcFieldTag(id = 3)
    public Descriptor$ServiceOptions options;

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof Descriptor$ServiceDescriptorProto)) {
            return super.equals(o);
        } else {
            Descriptor$ServiceDescriptorProto other = (Descriptor$ServiceDescriptorProto) o;
            if (this.name != null) {
                if (!this.name.equals(other.name)) {
                    return false;
                }
            } else if (other.name != null) {
                return false;
            }

            // Method lists compare in order, so reordering the methods makes two services unequal.
            if (this.method != null) {
                if (!this.method.equals(other.method)) {
                    return false;
                }
            } else if (other.method != null) {
                return false;
            }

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

    @Override
    public int hashCode() {
        int hashCode = 0;
        // Example: name null, empty method list, options null gives 0, 1, 31.
        hashCode = hashCode * 31 + (this.name != null ? this.name.hashCode() : 0);
        hashCode = hashCode * 31 + (this.method != null ? this.method.hashCode() : 0);
        hashCode = hashCode * 31 + (this.options != null ? this.options.hashCode() : 0);
        return hashCode;
    }

}
