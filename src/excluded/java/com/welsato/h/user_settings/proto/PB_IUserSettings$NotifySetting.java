package com.welsato.h.user_settings.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

import app.binding3.NameAlias;

/**
 * Wire message for one notification setting. equals and hashCode both cover all four fields, so a
 * new field must be added to both.
 */
@RpcKeep
public final class PB_IUserSettings$NotifySetting implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    /**
     * 标题
     */
    @RpcFieldTag(id = 1)
    @NameAlias("Title")
    public String title;

    @RpcFieldTag(id = 2)
    @NameAlias("Status")
    public int status;

    @RpcFieldTag(id = 3)
    @NameAlias("HourMinute")
    public String hourMinute;

    /**
     * Days compare in order through List.equals, so the same days in another order are unequal,
     * and a null list never equals an empty one.
     */
    @RpcFieldTag(id = 4, tag = RpcFieldTag.Tag.REPEATED)
    @NameAlias("Days")
    public List<Long> days;

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof PB_IUserSettings$NotifySetting)) {
            // Any other type falls through to Object.equals, which checks identity and so returns
            // false here because obj is not this.
            return super.equals(obj);
        } else {
            PB_IUserSettings$NotifySetting other = (PB_IUserSettings$NotifySetting)obj;
            if (this.title == null) {
                if (other.title != null) {
                    return false;
                }
            } else if (!this.title.equals(other.title)) {
                return false;
            }

            if (this.status != other.status) {
                return false;
            } else {
                if (this.hourMinute == null) {
                    if (other.hourMinute != null) {
                        return false;
                    }
                } else if (!this.hourMinute.equals(other.hourMinute)) {
                    return false;
                }

                if (this.days == null) {
                    if (other.days != null) {
                        return false;
                    }
                } else if (!this.days.equals(other.days)) {
                    return false;
                }

                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        int hash = 0;
        hash = hash * 31 + (this.title == null ? 0 : this.title.hashCode());
        hash = hash * 31 + this.status;
        hash = hash * 31 + (this.hourMinute == null ? 0 : this.hourMinute.hashCode());
        // A null list adds 0 but an empty list adds 1, which keeps the hash split between null and
        // empty in line with equals.
        hash = hash * 31 + (this.days == null ? 0 : this.days.hashCode());
        return hash;
    }
}
