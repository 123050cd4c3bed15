package com.welsato.h.comm_base.proto;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import java.io.Serializable;

// Messages the callers use that the first commit held no file for; fields from the callers' reads and writes.
public final class PB_Base {
    private PB_Base() {}

    @RpcKeep
    public static final class BaseError implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public int code;
        @RpcFieldTag(id = 2)
        public String eMessage;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_Base.BaseError)) {
                return false;
            }
            PB_Base.BaseError other = (PB_Base.BaseError) o;
            if (this.code != other.code) {
                return false;
            }
            if (this.eMessage == null ? other.eMessage != null : !this.eMessage.equals(other.eMessage)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + this.code;
            result = result * 31 + (this.eMessage != null ? this.eMessage.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class BaseReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_Base.BaseReq)) {
                return false;
            }
            PB_Base.BaseReq other = (PB_Base.BaseReq) o;
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            return result;
        }
    }

    @RpcKeep
    public static final class BaseResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public int statusCode;
        @RpcFieldTag(id = 2)
        public String statusMessage;
        @RpcFieldTag(id = 3)
        public String logId;
        @RpcFieldTag(id = 4)
        public PB_Base.BaseError error;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_Base.BaseResp)) {
                return false;
            }
            PB_Base.BaseResp other = (PB_Base.BaseResp) o;
            if (this.statusCode != other.statusCode) {
                return false;
            }
            if (this.statusMessage == null ? other.statusMessage != null : !this.statusMessage.equals(other.statusMessage)) {
                return false;
            }
            if (this.logId == null ? other.logId != null : !this.logId.equals(other.logId)) {
                return false;
            }
            if (this.error == null ? other.error != null : !this.error.equals(other.error)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + this.statusCode;
            result = result * 31 + (this.statusMessage != null ? this.statusMessage.hashCode() : 0);
            result = result * 31 + (this.logId != null ? this.logId.hashCode() : 0);
            result = result * 31 + (this.error != null ? this.error.hashCode() : 0);
            return result;
        }
    }
}
