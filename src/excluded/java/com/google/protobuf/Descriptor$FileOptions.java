package com.google.protobuf;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import h.o.d.r.Alias;

import java.io.Serializable;
import java.util.List;

/**
 * File-level options. Strings are null when unset and booleans false, so an unset flag equals an
 * explicit false.
 */
@RpcKeep
public final class Descriptor$FileOptions implements Serializable, Cloneable {
    public static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1)
    @Alias(value = "java_package")
    public String javaPackage;

    @RpcFieldTag(id = 8)
    @Alias(value = "java_outer_classname")
    public String javaOuterClassname;

    @RpcFieldTag(id = 10)
    @Alias(value = "java_multiple_files")
    public boolean javaMultipleFiles;

    @RpcFieldTag(id = 20)
    @Alias(value = "java_generate_equals_and_hash")
    public boolean javaGenerateEqualsAndHash;

    @RpcFieldTag(id = 27)
    @Alias(value = "java_string_check_utf8")
    public boolean javaStringCheckUtf8;

    /**
     * Numbers start at 1, so an optimizeFor left at 0 maps to null through findByValue.
     */
    @RpcKeep
    public enum OptimizeMode {
        @Alias(value = "1")
        SPEED(1),

        @Alias(value = "2")
        CODE_SIZE(2),

        @Alias(value = "3")
        LITE_RUNTIME(3);

        public final int value;
        public final static int SPEED_VALUE = 1;
        public final static int CODE_SIZE_VALUE = 2;
        public final static int LITE_RUNTIME_VALUE = 3;

        OptimizeMode(int value) {
            this.value = value;
        }

        public final int getValue() {
            return value;
        }

        /**
         * Returns null for any number outside 1..3.
         */
        public static OptimizeMode findByValue(int value) {
            switch (value) {
                case 1:
                    return SPEED;
                case 2:
                    return CODE_SIZE;
                case 3:
                    return LITE_RUNTIME;
                default:
                    return null;
            }
        }
    }

    /**
     * Stored as a raw number rather than the enum, so values without a constant are kept, not
     * lost.
     */
    @RpcFieldTag(id = 9)
    @Alias(value = "optimize_for")
    public int optimizeFor;

    @RpcFieldTag(id = 11)
    @Alias(value = "go_package")
    public String goPackage;

    /**
     * The generic-services flags use ids 16, 17, 18 and 42. The ids are not contiguous and must
     * not be renumbered.
     */
    @RpcFieldTag(id = 16)
    @Alias(value = "cc_generic_services")
    public boolean ccGenericServices;
    @RpcFieldTag(id = 17)
    @Alias(value = "java_generic_services")
    public boolean javaGenericServices;
    @RpcFieldTag(id = 18)
    @Alias(value = "py_generic_services")
    public boolean pyGenericServices;
    @RpcFieldTag(id = 42)
    @Alias(value = "php_generic_services")
    public boolean phpGenericServices;

    @RpcFieldTag(id = 23)
    public boolean deprecated;

    @RpcFieldTag(id = 31)
    @Alias(value = "cc_enable_arenas")
    public boolean ccEnableArenas;

    @RpcFieldTag(id = 36)
    @Alias(value = "objc_class_prefix")
    public String objcClassPrefix;

    @RpcFieldTag(id = 37)
    @Alias(value = "csharp_namespace")
    public String csharpNamespace;

    @RpcFieldTag(id = 39)
    @Alias(value = "swift_prefix")
    public String swiftPrefix;

    @RpcFieldTag(id = 40)
    @Alias(value = "php_class_prefix")
    public String phpClassPrefix;

    @RpcFieldTag(id = 41)
    @Alias(value = "php_namespace")
    public String phpNamespace;

    @RpcFieldTag(id = 44)
    @Alias(value = "php_metadata_namespace")
    public String phpMetadataNamespace;

    @RpcFieldTag(id = 45)
    @Alias(value = "ruby_package")
    public String rubyPackage;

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

    /**
     * Fields are checked in declaration order, not id order, and hashCode uses the same order.
     * Keep the two in step.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof Descriptor$FileOptions)) {
            return super.equals(o);
        } else {
            Descriptor$FileOptions other = (Descriptor$FileOptions) o;
            if (this.javaPackage != null) {
                if (!this.javaPackage.equals(other.javaPackage)) {
                    return false;
                }
            } else if (other.javaPackage != null) {
                return false;
            }

            if (this.javaOuterClassname != null) {
                if (!this.javaOuterClassname.equals(other.javaOuterClassname)) {
                    return false;
                }
            } else if (other.javaOuterClassname != null) {
                return false;
            }

            // Flags and optimizeFor are primitives, compared with != and needing no null handling.
            if (this.javaMultipleFiles != other.javaMultipleFiles) {
                return false;
            } else if (this.javaGenerateEqualsAndHash != other.javaGenerateEqualsAndHash) {
                return false;
            } else if (this.javaStringCheckUtf8 != other.javaStringCheckUtf8) {
                return false;
            } else if (this.optimizeFor != other.optimizeFor) {
                return false;
            } else {
                if (this.goPackage != null) {
                    if (!this.goPackage.equals(other.goPackage)) {
                        return false;
                    }
                } else if (other.goPackage != null) {
                    return false;
                }

                if (this.ccGenericServices != other.ccGenericServices) {
                    return false;
                } else if (this.javaGenericServices != other.javaGenericServices) {
                    return false;
                } else if (this.pyGenericServices != other.pyGenericServices) {
                    return false;
                } else if (this.phpGenericServices != other.phpGenericServices) {
                    return false;
                } else if (this.deprecated != other.deprecated) {
                    return false;
                } else if (this.ccEnableArenas != other.ccEnableArenas) {
                    return false;
                } else {
                    if (this.objcClassPrefix != null) {
                        if (!this.objcClassPrefix.equals(other.objcClassPrefix)) {
                            return false;
                        }
                    } else if (other.objcClassPrefix != null) {
                        return false;
                    }

                    if (this.csharpNamespace != null) {
                        if (!this.csharpNamespace.equals(other.csharpNamespace)) {
                            return false;
                        }
                    } else if (other.csharpNamespace != null) {
                        return false;
                    }

                    if (this.swiftPrefix != null) {
                        if (!this.swiftPrefix.equals(other.swiftPrefix)) {
                            return false;
                        }
                    } else if (other.swiftPrefix != null) {
                        return false;
                    }

                    if (this.phpClassPrefix != null) {
                        if (!this.phpClassPrefix.equals(other.phpClassPrefix)) {
                            return false;
                        }
                    } else if (other.phpClassPrefix != null) {
                        return false;
                    }

                    if (this.phpNamespace != null) {
                        if (!this.phpNamespace.equals(other.phpNamespace)) {
                            return false;
                        }
                    } else if (other.phpNamespace != null) {
                        return false;
                    }

                    if (this.phpMetadataNamespace != null) {
                        if (!this.phpMetadataNamespace.equals(other.phpMetadataNamespace)) {
                            return false;
                        }
                    } else if (other.phpMetadataNamespace != null) {
                        return false;
                    }

                    if (this.rubyPackage != null) {
                        if (!this.rubyPackage.equals(other.rubyPackage)) {
                            return false;
                        }
                    } else if (other.rubyPackage != null) {
                        return false;
                    }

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
    }

    @Override
    public int hashCode() {
        // Twenty-one fields are folded. With only javaMultipleFiles true, the result is 31^18
        // wrapped to 32 bits, since eighteen fields follow it.
        int hashCode = 0;
        hashCode = hashCode * 31 + (this.javaPackage != null ? this.javaPackage.hashCode() : 0);
        hashCode = hashCode * 31 + (this.javaOuterClassname != null ? this.javaOuterClassname.hashCode() : 0);
        hashCode = hashCode * 31 + (this.javaMultipleFiles ? 1 : 0);
        hashCode = hashCode * 31 + (this.javaGenerateEqualsAndHash ? 1 : 0);
        hashCode = hashCode * 31 + (this.javaStringCheckUtf8 ? 1 : 0);
        hashCode = hashCode * 31 + this.optimizeFor;
        hashCode = hashCode * 31 + (this.goPackage != null ? this.goPackage.hashCode() : 0);
        hashCode = hashCode * 31 + (this.ccGenericServices ? 1 : 0);
        hashCode = hashCode * 31 + (this.javaGenericServices ? 1 : 0);
        hashCode = hashCode * 31 + (this.pyGenericServices ? 1 : 0);
        hashCode = hashCode * 31 + (this.phpGenericServices ? 1 : 0);
        hashCode = hashCode * 31 + (this.deprecated ? 1 : 0);
        hashCode = hashCode * 31 + (this.ccEnableArenas ? 1 : 0);
        hashCode = hashCode * 31 + (this.objcClassPrefix != null ? this.objcClassPrefix.hashCode() : 0);
        hashCode = hashCode * 31 + (this.csharpNamespace != null ? this.csharpNamespace.hashCode() : 0);
        hashCode = hashCode * 31 + (this.swiftPrefix != null ? this.swiftPrefix.hashCode() : 0);
        hashCode = hashCode * 31 + (this.phpClassPrefix != null ? this.phpClassPrefix.hashCode() : 0);
        hashCode = hashCode * 31 + (this.phpNamespace != null ? this.phpNamespace.hashCode() : 0);
        hashCode = hashCode * 31 + (this.phpMetadataNamespace != null ? this.phpMetadataNamespace.hashCode() : 0);
        hashCode = hashCode * 31 + (this.rubyPackage != null ? this.rubyPackage.hashCode() : 0);
        hashCode = hashCode * 31 + (this.uninterpretedOption != null ? this.uninterpretedOption.hashCode() : 0);
        return hashCode;
    }

}
