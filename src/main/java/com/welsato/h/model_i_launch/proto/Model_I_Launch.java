package com.welsato.h.model_i_launch.proto;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import java.io.Serializable;
import java.util.List;

public final class Model_I_Launch {
    private Model_I_Launch() {}

    /**
     * The fields are public and mutable. equals and hashCode read them at call time, so changing rules
     * after an instance is used as a hash key leaves it under the wrong hash.
     */
    @RpcKeep
    public static final class SchemeConfig implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
        @NameAlias("Rules")
        public List<Model_I_Launch.SchemeReplaceRule> rules;

        /**
         * This is a shallow copy: the clone shares the same rules list, so adding to one adds to both.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }

            if (!(o instanceof Model_I_Launch.SchemeConfig)) {
                return super.equals(o);
            }

            Model_I_Launch.SchemeConfig other = (Model_I_Launch.SchemeConfig) o;
            // List equality is ordered and element by element. A null list equals only null, never an
            // empty list.
            if (this.rules != null) {
                if (!this.rules.equals(other.rules)) {
                    return false;
                }
            } else if (other.rules != null) {
                return false;
            }

            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = 31 * result;
            result += (this.rules != null ? this.rules.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class SchemeReplaceRule implements Serializable, Cloneable {
        /**
         * Fixed at 0 so Java serialization uses this value rather than computing one from the class
         * shape. Changing it makes earlier serialized instances unreadable.
         */
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1)
        @NameAlias("Original")
        public String original;

        @RpcFieldTag(id = 2)
        @NameAlias("Replaced")
        public String replaced;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }

            if (!(o instanceof Model_I_Launch.SchemeReplaceRule)) {
                // Object.equals compares identity, and identity was already ruled out above, so any
                // other type yields false.
                return super.equals(o);
            }

            Model_I_Launch.SchemeReplaceRule other = (Model_I_Launch.SchemeReplaceRule) o;
            if (this.original != null) {
                if (!this.original.equals(other.original)) {
                    return false;
                }
            } else if (other.original != null) {
                return false;
            }

            if (this.replaced != null) {
                if (!this.replaced.equals(other.replaced)) {
                    return false;
                }
            } else if (other.replaced != null) {
                return false;
            }

            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = 31 * result;
            // Example: original "a" (hash 97) and replaced null give 31 * 97 + 0 = 3007.
            result += (this.original != null ? this.original.hashCode() : 0);
            result = 31 * result;
            result += (this.replaced != null ? this.replaced.hashCode() : 0);
            return result;
        }
    }
}
