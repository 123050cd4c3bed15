package com.google.protobuf;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import h.o.d.r.Alias;

import java.io.Serializable;

/**
 * One method of a service: name, input and output type names, options and streaming flags.
 */
@RpcKeep
public final class Descriptor$MethodDescriptorProto implements Serializable, Cloneable {
    public static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1)
    public String name;

    // Input and output type names.
    @RpcFieldTag(id = 2)
    @Alias(value = "input_type")
    public String inputType;

    @RpcFieldTag(id = 3)
    @Alias(value = "output_type")
    public String outputType;

    @RpcFieldTag(id = 4)
    public Descriptor$MethodOptions options;

    // Identifies if client streams multiple client messages
    @RpcFieldTag(id = 5)
    @Alias(value = "client_streaming")
    public boolean clientStreaming;
    // Identifies if server streams multiple server messages
    @RpcFieldTag(id = 6)
    @Alias(value = "server_streaming")
    public boolean serverStreaming;

    /**
     * Shallow copy: the options object is shared with the original.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * The two streaming flags are independent, and both are compared.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof Descriptor$MethodDescriptorProto)) {
            return super.equals(o);
        } else {
            Descriptor$MethodDescriptorProto other = (Descriptor$MethodDescriptorProto) o;
            if (this.name != null) {
                if (!this.name.equals(other.name)) {
                    return false;
                }
            } else if (other.name != null) {
                return false;
            }

            if (this.inputType != null) {
                if (!this.inputType.equals(other.inputType)) {
                    return false;
                }
            } else if (other.inputType != null) {
                return false;
            }

            if (this.outputType != null) {
                if (!this.outputType.equals(other.outputType)) {
                    return false;
                }
            } else if (other.outputType != null) {
                return false;
            }

            if (this.options != null) {
                if (!this.options.equals(other.options)) {
                    return false;
                }
            } else if (other.options != null) {
                return false;
            }

            if (this.clientStreaming != other.clientStreaming) {
                return false;
            } else {
                if (this.serverStreaming != other.serverStreaming) {
                    return false;
                }

                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        // Example: strings and options null, clientStreaming true, serverStreaming false gives 0,
        // 0, 0, 0, 1, 31.
        int hashCode = 0;
        hashCode = hashCode * 31 + (this.name != null ? this.name.hashCode() : 0);
        hashCode = hashCode * 31 + (this.inputType != null ? this.inputType.hashCode() : 0);
        hashCode = hashCode * 31 + (this.outputType != null ? this.outputType.hashCode() : 0);
        hashCode = hashCode * 31 + (this.options != null ? this.options.hashCode() : 0);
        hashCode = hashCode * 31 + (this.clientStreaming ? 1 : 0);
        hashCode = hashCode * 31 + (this.serverStreaming ? 1 : 0);
        return hashCode;
    }

}
