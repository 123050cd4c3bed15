package com.welsato.h.ai_live_tutor.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

/**
 * Message with the tab's settings. All fields are public, so the lists, the title and the nested
 * configs stay null until set.
 */
@RpcKeep
public final class PB_AI_LIVE_TUTOR$IndependentTabLiveZenraVio implements Serializable, Cloneable {
    private static final long serialVersionUID = 0;
    @RpcFieldTag(id = 1)
    public boolean enable;
    @RpcFieldTag(id = 7)
    public PB_AI_LIVE_TUTOR$HomepageRedesignTabConfig homepageRedesignTabConfig;
    /**
     * Compared with List.equals, so element order matters and a null list differs from an empty
     * one. In hashCode, null adds 0 while an empty list adds 1.
     */
    @RpcFieldTag(id = 2, tag = RpcFieldTag.Tag.REPEATED)
    public List<PB_AI_LIVE_TUTOR$IndependentTabLiveTutorExample> examples;
    @RpcFieldTag(id = 6)
    public PB_AI_LIVE_TUTOR$Tutor27TabConfig tutor27TabConfig;
    @RpcFieldTag(id = 3)
    public String tabTitle;
    @RpcFieldTag(id = 5, tag = RpcFieldTag.Tag.REPEATED)
    public List<PB_AI_LIVE_TUTOR$IndependentTabLiveTutorSceneConfig> scenes;
    @RpcFieldTag(id = 4)
    public int tutorSessionStyleGroup;

    public PB_AI_LIVE_TUTOR$IndependentTabLiveZenraVio() {
    }

    /**
     * Shallow copy: the clone shares the examples and scenes lists and both nested configs with
     * the original. It never throws, because the class implements Cloneable.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof PB_AI_LIVE_TUTOR$IndependentTabLiveZenraVio)) {
            // super is Object, whose equals is identity. That case is already ruled out above, so
            // this always returns false.
            return super.equals(o);
        } else {
            PB_AI_LIVE_TUTOR$IndependentTabLiveZenraVio other = (PB_AI_LIVE_TUTOR$IndependentTabLiveZenraVio)o;
            if (this.enable != other.enable) {
                return false;
            } else {
                examplesMatch: {
                    if (this.examples != null) {
                        if (this.examples.equals(other.examples)) {
                            break examplesMatch;
                        }
                    } else if (other.examples == null) {
                        break examplesMatch;
                    }

                    return false;
                }

                tabTitleMatch: {
                    if (this.tabTitle != null) {
                        if (this.tabTitle.equals(other.tabTitle)) {
                            break tabTitleMatch;
                        }
                    } else if (other.tabTitle == null) {
                        break tabTitleMatch;
                    }

                    return false;
                }

                if (this.tutorSessionStyleGroup != other.tutorSessionStyleGroup) {
                    return false;
                } else {
                    scenesMatch: {
                        if (this.scenes != null) {
                            if (this.scenes.equals(other.scenes)) {
                                break scenesMatch;
                            }
                        } else if (other.scenes == null) {
                            break scenesMatch;
                        }

                        return false;
                    }

                    tutor27TabConfigMatch: {
                        if (this.tutor27TabConfig != null) {
                            if (this.tutor27TabConfig.equals(other.tutor27TabConfig)) {
                                break tutor27TabConfigMatch;
                            }
                        } else if (other.tutor27TabConfig == null) {
                            break tutor27TabConfigMatch;
                        }

                        return false;
                    }

                    if (this.homepageRedesignTabConfig != null) {
                        if (this.homepageRedesignTabConfig.equals(other.homepageRedesignTabConfig)) {
                            return true;
                        }
                    } else if (other.homepageRedesignTabConfig == null) {
                        return true;
                    }

                    return false;
                }
            }
        }
    }

    @Override
    public int hashCode() {
        // Uses the same fields in the same order as equals, multiplying by 31 each step with
        // silent int overflow. Example: enable true and everything else null or 0 gives 1 * 31^6 =
        // 887503681.
        int hashCode = 0;
        hashCode = hashCode * 31 + (this.enable ? 1 : 0);
        hashCode = hashCode * 31 + (this.examples != null ? this.examples.hashCode() : 0);
        hashCode = hashCode * 31 + (this.tabTitle != null ? this.tabTitle.hashCode() : 0);
        hashCode = hashCode * 31 + this.tutorSessionStyleGroup;
        hashCode = hashCode * 31 + (this.scenes != null ? this.scenes.hashCode() : 0);
        hashCode = hashCode * 31 + (this.tutor27TabConfig != null ? this.tutor27TabConfig.hashCode() : 0);
        hashCode = hashCode * 31 + (this.homepageRedesignTabConfig != null ? this.homepageRedesignTabConfig.hashCode() : 0);
        return hashCode;
    }
}
