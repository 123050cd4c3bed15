package com.google.protobuf;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import h.o.d.r.Alias;

import java.io.Serializable;
import java.util.List;

/**
 * Describes the relationship between generated code and its original source
 * file.
 */
@RpcKeep
public final class Descriptor$GeneratedCodeInfo implements Serializable, Cloneable {
    public static final long serialVersionUID = 0L;

    /**
     * One stretch of generated code tied to a source file, with begin and end offsets and a path.
     */
    @RpcKeep
    public static final class Annotation implements Serializable, Cloneable {
        public static final long serialVersionUID = 0L;

        /**
         * Compared element by element in order, so [4, 0] and [0, 4] make different annotations.
         */
        @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
        public List<Integer> path;

        @RpcFieldTag(id = 2)
        @Alias(value = "source_file")
        public String sourceFile;

        /**
         * begin and end default to 0, so leaving them unset equals setting both to 0.
         */
        @RpcFieldTag(id = 3)
        public int begin;

        @RpcFieldTag(id = 4)
        public int end;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (!(o instanceof Annotation)) {
                return super.equals(o);
            } else {
                Annotation other = (Annotation) o;
                if (this.path != null) {
                    if (!this.path.equals(other.path)) {
                        return false;
                    }
                } else if (other.path != null) {
                    return false;
                }

                if (this.sourceFile != null) {
                    if (!this.sourceFile.equals(other.sourceFile)) {
                        return false;
                    }
                } else if (other.sourceFile != null) {
                    return false;
                }

                if (this.begin != other.begin) {
                    return false;
                } else {
                    if (this.end != other.end) {
                        return false;
                    }

                    return true;
                }
            }
        }

        /**
         * Example: path null, sourceFile null, begin 2, end 7 gives 0, 0, 2, 69.
         */
        public int hashCode() {
            int hashCode = 0;
            hashCode = hashCode * 31 + (this.path != null ? this.path.hashCode() : 0);
            hashCode = hashCode * 31 + (this.sourceFile != null ? this.sourceFile.hashCode() : 0);
            hashCode = hashCode * 31 + this.begin;
            hashCode = hashCode * 31 + this.end;
            return hashCode;
        }
    }

    @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
    public List<Annotation> annotation;

    /**
     * Shallow copy: the annotation list is shared with the original.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof Descriptor$GeneratedCodeInfo)) {
            return super.equals(o);
        } else {
            Descriptor$GeneratedCodeInfo other = (Descriptor$GeneratedCodeInfo) o;
            if (this.annotation != null) {
                if (!this.annotation.equals(other.annotation)) {
                    return false;
                }
            } else if (other.annotation != null) {
                return false;
            }

            return true;
        }
    }

    @Override
    public int hashCode() {
        int hashCode = 0;
        hashCode = hashCode * 31 + (this.annotation != null ? this.annotation.hashCode() : 0);
        return hashCode;
    }

}
