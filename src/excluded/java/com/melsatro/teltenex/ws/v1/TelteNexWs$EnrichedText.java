package com.melsatro.teltenex.ws.v1;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public final class TelteNexWs$EnrichedText implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;
    /**
     * The ids run text 1, audio 2, translation 3, whatever the declaration order.
     */
    @RpcFieldTag(id = 2)
    public TelteNexWs$Audio audio;
    @RpcFieldTag(id = 3)
    public String translation;
    @RpcFieldTag(id = 1)
    public String text;

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof TelteNexWs$EnrichedText) {
            TelteNexWs$EnrichedText other = (TelteNexWs$EnrichedText) obj;
            String str = this.text;
            if (str != null ? !str.equals(other.text) : other.text != null) {
                return false;
            }
            TelteNexWs$Audio audio = this.audio;
            TelteNexWs$Audio audio2 = other.audio;
            if (audio != null ? !audio.equals(audio2) : audio2 != null) {
                return false;
            }
            String str2 = this.translation;
            String str3 = other.translation;
            if (str2 != null ? !str2.equals(str3) : str3 != null) {
                return false;
            }
            return true;
        }
        // Any other type goes to Object.equals, which is identity and so false here.
        return super.equals(obj);
    }

    @Override
    public int hashCode() {
        int result = 0;
        int result2 = ((this.text != null ? this.text.hashCode() : 0) + 0) * 31;
        if (this.audio != null) {
            result = this.audio.hashCode();
        }
        int result3 = result2 + result;
        if (this.translation != null) {
            return this.translation.hashCode() + (result3 * 31);
        }
        return (result3 * 31) + 0;
    }
}
