package com.google.protobuf;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import h.o.d.r.Alias;

import java.io.Serializable;
import java.util.List;

/**
 * Describes one proto file: its imports, top-level types, services, extensions, options and source
 * info.
 */
@RpcKeep
public final class Descriptor$FileDescriptorProto implements Serializable, Cloneable {
    public static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1)
    public String name;

    /**
     * package is a Java keyword, hence the trailing underscore. The alias carries the plain name.
     */
    @RpcFieldTag(id = 2)
    @Alias(value = "package")
    public String package_;

    // Names of files imported by this file.
    @RpcFieldTag(id = 3, tag = RpcFieldTag.Tag.REPEATED)
    public List<String> dependency;
    // Indexes of the public imported files in the dependency list above.
    @RpcFieldTag(id = 10, tag = RpcFieldTag.Tag.REPEATED)
    @Alias(value = "public_dependency")
    public List<Integer> publicDependency;
    // Indexes of the weak imported files in the dependency list.
    @RpcFieldTag(id = 11, tag = RpcFieldTag.Tag.REPEATED)
    @Alias(value = "weak_dependency")
    public List<Integer> weakDependency;

    // All top-level definitions in this file.
    @RpcFieldTag(id = 4, tag = RpcFieldTag.Tag.REPEATED)
    @Alias(value = "message_type")
    public List<Descriptor$DescriptorProto> messageType;
    @RpcFieldTag(id = 5, tag = RpcFieldTag.Tag.REPEATED)
    @Alias(value = "enum_type")
    public List<Descriptor$EnumDescriptorProto> enumType;
    @RpcFieldTag(id = 6, tag = RpcFieldTag.Tag.REPEATED)
    public List<Descriptor$ServiceDescriptorProto> service;
    @RpcFieldTag(id = 7, tag = RpcFieldTag.Tag.REPEATED)
    public List<Descriptor$FieldDescriptorProto> extension;

    /**
     * A single nested message. Null means unset and adds 0 to the hash.
     */
    @RpcFieldTag(id = 8)
    public Descriptor$FileOptions options;

    @RpcFieldTag(id = 9)
    @Alias(value = "source_code_info")
    public Descriptor$SourceCodeInfo sourceCodeInfo;

    // The syntax of the proto file.
    @RpcFieldTag(id = 12)
    public String syntax;

    /**
     * Shallow copy: all seven lists and both nested messages are shared with the original.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * Twelve fields are compared in declaration order. A new field must go into both equals and
     * hashCode.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof Descriptor$FileDescriptorProto)) {
            return super.equals(o);
        } else {
            Descriptor$FileDescriptorProto other = (Descriptor$FileDescriptorProto) o;
            if (this.name != null) {
                if (!this.name.equals(other.name)) {
                    return false;
                }
            } else if (other.name != null) {
                return false;
            }

            if (this.package_ != null) {
                if (!this.package_.equals(other.package_)) {
                    return false;
                }
            } else if (other.package_ != null) {
                return false;
            }

            if (this.dependency != null) {
                if (!this.dependency.equals(other.dependency)) {
                    return false;
                }
            } else if (other.dependency != null) {
                return false;
            }

            // Index lists hold boxed Integers compared with Integer.equals, so separately boxed
            // equal numbers match.
            if (this.publicDependency != null) {
                if (!this.publicDependency.equals(other.publicDependency)) {
                    return false;
                }
            } else if (other.publicDependency != null) {
                return false;
            }

            if (this.weakDependency != null) {
                if (!this.weakDependency.equals(other.weakDependency)) {
                    return false;
                }
            } else if (other.weakDependency != null) {
                return false;
            }

            if (this.messageType != null) {
                if (!this.messageType.equals(other.messageType)) {
                    return false;
                }
            } else if (other.messageType != null) {
                return false;
            }

            if (this.enumType != null) {
                if (!this.enumType.equals(other.enumType)) {
                    return false;
                }
            } else if (other.enumType != null) {
                return false;
            }

            if (this.service != null) {
                if (!this.service.equals(other.service)) {
                    return false;
                }
            } else if (other.service != null) {
                return false;
            }

            if (this.extension != null) {
                if (!this.extension.equals(other.extension)) {
                    return false;
                }
            } else if (other.extension != null) {
                return false;
            }

            if (this.options != null) {
                if (!this.options.equals(other.options)) {
                    return false;
                }
            } else if (other.options != null) {
                return false;
            }

            if (this.sourceCodeInfo != null) {
                if (!this.sourceCodeInfo.equals(other.sourceCodeInfo)) {
                    return false;
                }
            } else if (other.sourceCodeInfo != null) {
                return false;
            }

            if (this.syntax != null) {
                if (!this.syntax.equals(other.syntax)) {
                    return false;
                }
            } else if (other.syntax != null) {
                return false;
            }

            return true;
        }
    }

    /**
     * Example with only name set, hashing to h: h, then eleven more multiplies by 31, giving h
     * times 31^11 wrapped to 32 bits.
     */
    @Override
    public int hashCode() {
        int hashCode = 0;
        hashCode = hashCode * 31 + (this.name != null ? this.name.hashCode() : 0);
        hashCode = hashCode * 31 + (this.package_ != null ? this.package_.hashCode() : 0);
        hashCode = hashCode * 31 + (this.dependency != null ? this.dependency.hashCode() : 0);
        hashCode = hashCode * 31 + (this.publicDependency != null ? this.publicDependency.hashCode() : 0);
        hashCode = hashCode * 31 + (this.weakDependency != null ? this.weakDependency.hashCode() : 0);
        hashCode = hashCode * 31 + (this.messageType != null ? this.messageType.hashCode() : 0);
        hashCode = hashCode * 31 + (this.enumType != null ? this.enumType.hashCode() : 0);
        hashCode = hashCode * 31 + (this.service != null ? this.service.hashCode() : 0);
        hashCode = hashCode * 31 + (this.extension != null ? this.extension.hashCode() : 0);
        hashCode = hashCode * 31 + (this.options != null ? this.options.hashCode() : 0);
        hashCode = hashCode * 31 + (this.sourceCodeInfo != null ? this.sourceCodeInfo.hashCode() : 0);
        hashCode = hashCode * 31 + (this.syntax != null ? this.syntax.hashCode() : 0);
        return hashCode;
    }

}
