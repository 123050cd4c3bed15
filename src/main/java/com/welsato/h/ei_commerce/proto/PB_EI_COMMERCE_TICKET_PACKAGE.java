package com.welsato.h.ei_commerce.proto;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base;
import java.io.Serializable;
import java.util.Map;

// Messages the callers use that the first commit held no file for; fields from the callers' reads and writes.
public final class PB_EI_COMMERCE_TICKET_PACKAGE {
    private PB_EI_COMMERCE_TICKET_PACKAGE() {}

    @RpcKeep
    public static final class GetTicketPackageReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_EI_COMMERCE_TICKET_PACKAGE.GetTicketPackageReq)) {
                return false;
            }
            PB_EI_COMMERCE_TICKET_PACKAGE.GetTicketPackageReq other = (PB_EI_COMMERCE_TICKET_PACKAGE.GetTicketPackageReq) o;
            if (this.baseReq == null ? other.baseReq != null : !this.baseReq.equals(other.baseReq)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class GetTicketPackageResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(id = 1)
        @NameAlias("NoTicket")
        public PB_EI_COMMERCE_TICKET_PACKAGE.TicketPackage noTicket;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_EI_COMMERCE_TICKET_PACKAGE.GetTicketPackageResp)) {
                return false;
            }
            PB_EI_COMMERCE_TICKET_PACKAGE.GetTicketPackageResp other = (PB_EI_COMMERCE_TICKET_PACKAGE.GetTicketPackageResp) o;
            if (this.baseResp == null ? other.baseResp != null : !this.baseResp.equals(other.baseResp)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class TicketPackageV2 implements Serializable, Cloneable {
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
            if (!(o instanceof PB_EI_COMMERCE_TICKET_PACKAGE.TicketPackageV2)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            return result;
        }
    }

    @RpcKeep
    public static final class TicketPackage implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        @NameAlias("PackageID")
        public String packageID;
        @RpcFieldTag(id = 2)
        @NameAlias("ProductIDs")
        public Map<String, String> productIDs;
        @RpcFieldTag(id = 3)
        @NameAlias("TicketCnt")
        public int ticketCnt;
        @RpcFieldTag(id = 4)
        @NameAlias("Tag")
        public String tag;
        @RpcFieldTag(id = 5)
        @NameAlias("Off")
        public int off;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_EI_COMMERCE_TICKET_PACKAGE.TicketPackage)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            return result;
        }
    }
}
