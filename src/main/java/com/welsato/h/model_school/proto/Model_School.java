package com.welsato.h.model_school.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import java.io.Serializable;

public final class Model_School {
    private Model_School() {}

    /**
     * School record. Every text field may be null, and equals matches null only with null, never with
     * an empty string.
     */
    @RpcKeep
    public static final class SchoolBase implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 3)
        public String address;
        @RpcFieldTag(id = 5)
        public String cityName;
        @RpcFieldTag(id = 6)
        public String districtName;
        @RpcFieldTag(id = 1)
        public int id;
        @RpcFieldTag(id = 2)
        public String name;
        @RpcFieldTag(id = 4)
        public String provinceName;

        @Override
        public Object clone() throws CloneNotSupportedException {
            // Shallow copy, but the fields are an int and Strings, so nothing mutable is shared.
            return super.clone();
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Model_School.SchoolBase)) {
                return super.equals(obj);
            }
            Model_School.SchoolBase other = (Model_School.SchoolBase) obj;
            if (!(this.id == other.id)) {
                return false;
            }
            if (this.name != null ? !this.name.equals(other.name) : other.name != null) {
                return false;
            }
            if (this.address != null ? !this.address.equals(other.address) : other.address != null) {
                return false;
            }
            if (this.provinceName != null ? !this.provinceName.equals(other.provinceName) : other.provinceName != null) {
                return false;
            }
            if (this.cityName != null ? !this.cityName.equals(other.cityName) : other.cityName != null) {
                return false;
            }
            if (this.districtName != null ? !this.districtName.equals(other.districtName) : other.districtName != null) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            // The int id seeds the hash as is. Each later field adds 31 * result plus its hash, with
            // null counting as 0. For example, id 2 gives 62 + name.hashCode() after the name step.
            result = this.id;
            result = 31 * result + (this.name != null ? this.name.hashCode() : 0);
            result = 31 * result + (this.address != null ? this.address.hashCode() : 0);
            result = 31 * result + (this.provinceName != null ? this.provinceName.hashCode() : 0);
            result = 31 * result + (this.cityName != null ? this.cityName.hashCode() : 0);
            result = 31 * result + (this.districtName != null ? this.districtName.hashCode() : 0);
            return result;
        }
    }
}
