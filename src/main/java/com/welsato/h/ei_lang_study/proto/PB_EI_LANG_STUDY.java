package com.welsato.h.ei_lang_study.proto;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import java.io.Serializable;

// Messages the callers use that the first commit held no file for; fields from the callers' reads and writes.
public final class PB_EI_LANG_STUDY {
    private PB_EI_LANG_STUDY() {}

    @RpcKeep
    public static final class TelteNexConfig implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public boolean enable;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_EI_LANG_STUDY.TelteNexConfig)) {
                return false;
            }
            PB_EI_LANG_STUDY.TelteNexConfig other = (PB_EI_LANG_STUDY.TelteNexConfig) o;
            if (this.enable != other.enable) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.enable ? 1 : 0);
            return result;
        }
    }
}
