package com.melsatro.teltenex.ws.v1;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class TelteNexWs$KnowledgeCard implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;
    /**
     * Repeated fields are lists. List.equals compares element by element, so order and duplicates
     * affect equality.
     */
    @RpcFieldTag(id = 3, tag = RpcFieldTag.Tag.REPEATED)
    public List<TelteNexWs$KnowledgeCardSection> sections;
    @RpcFieldTag(id = 1)
    public String status;
    @RpcFieldTag(id = 2)
    public String title;
    @RpcFieldTag(id = 4, tag = RpcFieldTag.Tag.REPEATED)
    public List<TelteNexWs$EnrichedText> examples;

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof TelteNexWs$KnowledgeCard) {
            TelteNexWs$KnowledgeCard other = (TelteNexWs$KnowledgeCard) obj;
            String str = this.status;
            if (str != null ? !str.equals(other.status) : other.status != null) {
                return false;
            }
            String str2 = this.title;
            if (str2 != null ? !str2.equals(other.title) : other.title != null) {
                return false;
            }
            // A null list and an empty list are unequal here. They also hash differently: 0
            // against the empty list's 1.
            List<TelteNexWs$KnowledgeCardSection> list = this.sections;
            if (list != null ? !list.equals(other.sections) : other.sections != null) {
                return false;
            }
            List<TelteNexWs$EnrichedText> list2 = this.examples;
            List<TelteNexWs$EnrichedText> list3 = other.examples;
            if (list2 != null ? !list2.equals(list3) : list3 != null) {
                return false;
            }
            return true;
        }
        return super.equals(obj);
    }

    @Override
    public int hashCode() {
        int result = (this.status != null ? this.status.hashCode() : 0) + 0;
        int result2 = (result * 31) + (this.title != null ? this.title.hashCode() : 0);
        int result3 = (result2 * 31) + (this.sections != null ? this.sections.hashCode() : 0);
        if (this.examples != null) {
            return (result3 * 31) + this.examples.hashCode();
        }
        return result3 * 31;
    }
}
