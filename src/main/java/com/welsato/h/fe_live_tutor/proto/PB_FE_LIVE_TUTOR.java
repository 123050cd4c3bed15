package com.welsato.h.fe_live_tutor.proto;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import java.io.Serializable;
import java.util.List;

// Messages the callers use that the first commit held no file for; fields from the callers' reads and writes.
public final class PB_FE_LIVE_TUTOR {
    private PB_FE_LIVE_TUTOR() {}

    @RpcKeep
    public static final class BlackBoradHistoryMessage implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public int type;
        @RpcFieldTag(id = 2)
        public String histroyResp;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_FE_LIVE_TUTOR.BlackBoradHistoryMessage)) {
                return false;
            }
            PB_FE_LIVE_TUTOR.BlackBoradHistoryMessage other = (PB_FE_LIVE_TUTOR.BlackBoradHistoryMessage) o;
            if (this.type != other.type) {
                return false;
            }
            if (this.histroyResp == null ? other.histroyResp != null : !this.histroyResp.equals(other.histroyResp)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + this.type;
            result = result * 31 + (this.histroyResp != null ? this.histroyResp.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class BlackBoradSignalMessage implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public int type;
        @RpcFieldTag(id = 2, tag = RpcFieldTag.Tag.REPEATED)
        public List<String> liveTutorList;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_FE_LIVE_TUTOR.BlackBoradSignalMessage)) {
                return false;
            }
            PB_FE_LIVE_TUTOR.BlackBoradSignalMessage other = (PB_FE_LIVE_TUTOR.BlackBoradSignalMessage) o;
            if (this.type != other.type) {
                return false;
            }
            if (this.liveTutorList == null ? other.liveTutorList != null : !this.liveTutorList.equals(other.liveTutorList)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + this.type;
            result = result * 31 + (this.liveTutorList != null ? this.liveTutorList.hashCode() : 0);
            return result;
        }
    }
}
