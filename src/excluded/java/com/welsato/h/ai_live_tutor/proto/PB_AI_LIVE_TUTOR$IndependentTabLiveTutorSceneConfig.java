package com.welsato.h.ai_live_tutor.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

/**
 * One entry of the config's scenes list: a title and an icon, both possibly null.
 */
@RpcKeep
public final class PB_AI_LIVE_TUTOR$IndependentTabLiveTutorSceneConfig implements Serializable, Cloneable {
    private static final long serialVersionUID = 0;
    @RpcFieldTag(id = 2)
    public String icon;
    @RpcFieldTag(id = 1)
    public String title;

    public PB_AI_LIVE_TUTOR$IndependentTabLiveTutorSceneConfig() {
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof PB_AI_LIVE_TUTOR$IndependentTabLiveTutorSceneConfig)) {
            return super.equals(o);
        } else {
            PB_AI_LIVE_TUTOR$IndependentTabLiveTutorSceneConfig other = (PB_AI_LIVE_TUTOR$IndependentTabLiveTutorSceneConfig)o;
            titleMatch: {
                if (this.title != null) {
                    if (this.title.equals(other.title)) {
                        break titleMatch;
                    }
                } else if (other.title == null) {
                    break titleMatch;
                }

                return false;
            }

            if (this.icon != null) {
                if (this.icon.equals(other.icon)) {
                    return true;
                }
            } else if (other.icon == null) {
                return true;
            }

            return false;
        }
    }

    @Override
    public int hashCode() {
        // Both fields null gives 0. Title "a" with a null icon gives 97 * 31 = 3007.
        int hashCode = 0;
        hashCode = hashCode * 31 + (this.title != null ? this.title.hashCode() : 0);
        hashCode = hashCode * 31 + (this.icon != null ? this.icon.hashCode() : 0);
        return hashCode;
    }
}
