package com.welsato.h.user_settings.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Request carrying the ddl, notify, email and calendar settings. The nested notify and email
 * messages compare through their own equals.
 */
@RpcKeep
public final class PB_IUserSettings$PutReminderSettingReq implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1)
    @NameAlias("DDL")
    public int dDL;

    @RpcFieldTag(id = 2)
    @NameAlias("Notify")
    public PB_IUserSettings$NotifySetting notify;

    @RpcFieldTag(id = 3)
    @NameAlias("Email")
    public PB_IUserSettings$EmailSetting email;

    @RpcFieldTag(id = 4)
    @NameAlias("Calendar")
    public int calendar;

    /**
     * Id 255 holds the shared base request, kept apart from the setting fields at ids 1 to 4.
     */
    @RpcFieldTag(id = 255)
    @NameAlias("BaseReq")
    public PB_Base$BaseReq baseReq;

    /**
     * super.clone copies references, so the clone shares the notify, email and baseReq objects
     * with the original; replace them before changing them on a copy.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof PB_IUserSettings$PutReminderSettingReq)) {
            return super.equals(obj);
        } else {
            PB_IUserSettings$PutReminderSettingReq other = (PB_IUserSettings$PutReminderSettingReq)obj;
            if (this.dDL != other.dDL) {
                return false;
            } else {
                if (this.notify == null) {
                    if (other.notify != null) {
                        return false;
                    }
                } else if (!this.notify.equals(other.notify)) {
                    return false;
                }

                if (this.email == null) {
                    if (other.email != null) {
                        return false;
                    }
                } else if (!this.email.equals(other.email)) {
                    return false;
                }

                if (this.calendar != other.calendar) {
                    return false;
                } else {
                    if (this.baseReq == null) {
                        if (other.baseReq != null) {
                            return false;
                        }
                    } else if (!this.baseReq.equals(other.baseReq)) {
                        return false;
                    }

                    return true;
                }
            }
        }
    }

    @Override
    public int hashCode() {
        int hash = 0;
        hash = hash * 31 + this.dDL;
        // These nested hashes rely on each nested type's hashCode staying consistent with its
        // equals.
        hash = hash * 31 + (this.notify == null ? 0 : this.notify.hashCode());
        hash = hash * 31 + (this.email == null ? 0 : this.email.hashCode());
        hash = hash * 31 + this.calendar;
        hash = hash * 31 + (this.baseReq == null ? 0 : this.baseReq.hashCode());
        return hash;
    }
}
