package com.google.protobuf;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import h.o.d.r.Alias;

import java.io.Serializable;
import java.util.List;

/**
 * Encapsulates information about the original source file from which a
 * FileDescriptorProto was generated.
 */
@RpcKeep
public final class Descriptor$SourceCodeInfo implements Serializable, Cloneable {
    public static final long serialVersionUID = 0L;

    /**
     * One source location: its path, its span and the comments attached to it.
     */
    @RpcKeep
    public static final class Location implements Serializable, Cloneable {
        public static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
        public List<Integer> path;

        /**
         * Order matters: equals compares span element by element.
         */
        @RpcFieldTag(id = 2, tag = RpcFieldTag.Tag.REPEATED)
        public List<Integer> span;

        @RpcFieldTag(id = 3)
        @Alias(value = "leading_comments")
        public String leadingComments;

        @RpcFieldTag(id = 4)
        @Alias(value = "trailing_comments")
        public String trailingComments;

        /**
         * Kept as an ordered list, and the order counts for equality.
         */
        @RpcFieldTag(id = 6, tag = RpcFieldTag.Tag.REPEATED)
        @Alias(value = "leading_detached_comments")
        public List<String> leadingDetachedComments;

        /**
         * Shallow copy: path, span and the detached-comment list are shared with the original.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        /**
         * All five fields are compared null-safely, and a null list never equals an empty one.
         */
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (!(o instanceof Location)) {
                return super.equals(o);
            } else {
                Location other = (Location) o;
                if (this.path != null) {
                    if (!this.path.equals(other.path)) {
                        return false;
                    }
                } else if (other.path != null) {
                    return false;
                }

                if (this.span != null) {
                    if (!this.span.equals(other.span)) {
                        return false;
                    }
                } else if (other.span != null) {
                    return false;
                }

                if (this.leadingComments != null) {
                    if (!this.leadingComments.equals(other.leadingComments)) {
                        return false;
                    }
                } else if (other.leadingComments != null) {
                    return false;
                }

                if (this.trailingComments != null) {
                    if (!this.trailingComments.equals(other.trailingComments)) {
                        return false;
                    }
                } else if (other.trailingComments != null) {
                    return false;
                }

                if (this.leadingDetachedComments != null) {
                    if (!this.leadingDetachedComments.equals(other.leadingDetachedComments)) {
                        return false;
                    }
                } else if (other.leadingDetachedComments != null) {
                    return false;
                }

                return true;
            }
        }

        /**
         * Example: path [1] with the rest null gives 32 for the list, then four multiplies by 31:
         * 32 * 923521 = 29552672.
         */
        public int hashCode() {
            int hashCode = 0;
            hashCode = hashCode * 31 + (this.path != null ? this.path.hashCode() : 0);
            hashCode = hashCode * 31 + (this.span != null ? this.span.hashCode() : 0);
            hashCode = hashCode * 31 + (this.leadingComments != null ? this.leadingComments.hashCode() : 0);
            hashCode = hashCode * 31 + (this.trailingComments != null ? this.trailingComments.hashCode() : 0);
            hashCode = hashCode * 31 + (this.leadingDetachedComments != null ? this.leadingDetachedComments.hashCode() : 0);
            return hashCode;
        }
    }

    @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
    public List<Location> location;

    /**
     * Shallow copy: the location list is shared with the original.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof Descriptor$SourceCodeInfo)) {
            return super.equals(o);
        } else {
            Descriptor$SourceCodeInfo other = (Descriptor$SourceCodeInfo) o;
            if (this.location != null) {
                if (!this.location.equals(other.location)) {
                    return false;
                }
            } else if (other.location != null) {
                return false;
            }

            return true;
        }
    }

    @Override
    public int hashCode() {
        int hashCode = 0;
        hashCode = hashCode * 31 + (this.location != null ? this.location.hashCode() : 0);
        return hashCode;
    }

}
