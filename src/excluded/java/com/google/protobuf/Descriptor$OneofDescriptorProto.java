package com.google.protobuf;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

/**
 * Declares a oneof by name. Fields refer to it by its index in the message's oneofDecl list.
 */
@RpcKeep
public final class Descriptor$OneofDescriptorProto implements Serializable, Cloneable {
    public static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1)
    public String name;

    @RpcFieldTag(id = 2)
    public Descriptor$OneofOptions options;

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof Descriptor$OneofDescriptorProto)) {
            return super.equals(o);
        } else {
            Descriptor$OneofDescriptorProto other = (Descriptor$OneofDescriptorProto) o;
            if (this.name != null) {
                if (!this.name.equals(other.name)) {
                    return false;
                }
            } else if (other.name != null) {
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
        // With name and options both null the hash is 0.
        hashCode = hashCode * 31 + (this.name != null ? this.name.hashCode() : 0);
        hashCode = hashCode * 31 + (this.options != null ? this.options.hashCode() : 0);
        return hashCode;
    }

}
