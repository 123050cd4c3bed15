package com.welsato.h.ai_live_tutor.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.model_comm.proto.Model_Common$Image;

import java.io.Serializable;

/**
 * One entry of the config's examples list. Every field except id may be null.
 */
@RpcKeep
public final class PB_AI_LIVE_TUTOR$IndependentTabLiveTutorExample implements Serializable, Cloneable {
    private static final long serialVersionUID = 0;
    @RpcFieldTag(id = 5)
    public String subjectUrl;
    @RpcFieldTag(id = 2)
    public String text;
    @RpcFieldTag(id = 4)
    public String url;
    @RpcFieldTag(id = 9)
    public String subjectName;
    /**
     * This is the only primitive field, so it defaults to 0. It is compared first, and differing
     * ids return false before any string is compared.
     */
    @RpcFieldTag(id = 1)
    public long id;
    @RpcFieldTag(id = 8)
    public String icon;
    @RpcFieldTag(id = 6)
    public String mainTitle;
    @RpcFieldTag(id = 3)
    public Model_Common$Image image;
    @RpcFieldTag(id = 7)
    public String desc;

    public PB_AI_LIVE_TUTOR$IndependentTabLiveTutorExample() {
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof PB_AI_LIVE_TUTOR$IndependentTabLiveTutorExample)) {
            // Object.equals is identity, already excluded above, so this is always false.
            return super.equals(o);
        } else {
            PB_AI_LIVE_TUTOR$IndependentTabLiveTutorExample other = (PB_AI_LIVE_TUTOR$IndependentTabLiveTutorExample)o;
            if (this.id != other.id) {
                return false;
            } else {
                textMatch: {
                    if (this.text != null) {
                        if (this.text.equals(other.text)) {
                            break textMatch;
                        }
                    } else if (other.text == null) {
                        break textMatch;
                    }

                    return false;
                }

                imageMatch: {
                    if (this.image != null) {
                        if (this.image.equals(other.image)) {
                            break imageMatch;
                        }
                    } else if (other.image == null) {
                        break imageMatch;
                    }

                    return false;
                }

                urlMatch: {
                    if (this.url != null) {
                        if (this.url.equals(other.url)) {
                            break urlMatch;
                        }
                    } else if (other.url == null) {
                        break urlMatch;
                    }

                    return false;
                }

                subjectUrlMatch: {
                    if (this.subjectUrl != null) {
                        if (this.subjectUrl.equals(other.subjectUrl)) {
                            break subjectUrlMatch;
                        }
                    } else if (other.subjectUrl == null) {
                        break subjectUrlMatch;
                    }

                    return false;
                }

                mainTitleMatch: {
                    if (this.mainTitle != null) {
                        if (this.mainTitle.equals(other.mainTitle)) {
                            break mainTitleMatch;
                        }
                    } else if (other.mainTitle == null) {
                        break mainTitleMatch;
                    }

                    return false;
                }

                descMatch: {
                    if (this.desc != null) {
                        if (this.desc.equals(other.desc)) {
                            break descMatch;
                        }
                    } else if (other.desc == null) {
                        break descMatch;
                    }

                    return false;
                }

                iconMatch: {
                    if (this.icon != null) {
                        if (this.icon.equals(other.icon)) {
                            break iconMatch;
                        }
                    } else if (other.icon == null) {
                        break iconMatch;
                    }

                    return false;
                }

                if (this.subjectName != null) {
                    if (this.subjectName.equals(other.subjectName)) {
                        return true;
                    }
                } else if (other.subjectName == null) {
                    return true;
                }

                return false;
            }
        }
    }

    @Override
    public int hashCode() {
        // Mirrors the fields of equals so that equal examples hash alike. A field added to one
        // method must be added to the other.
        int hashCode = 0;
        // Folds the 64-bit id into an int by xoring its high half into its low half, like
        // Long.hashCode. Example: id 0x100000001 gives 1 ^ 1 = 0, so it hashes the same as id 0.
        hashCode = hashCode * 31 + (int)(this.id ^ this.id >>> 32);
        hashCode = hashCode * 31 + (this.text != null ? this.text.hashCode() : 0);
        hashCode = hashCode * 31 + (this.image != null ? this.image.hashCode() : 0);
        hashCode = hashCode * 31 + (this.url != null ? this.url.hashCode() : 0);
        hashCode = hashCode * 31 + (this.subjectUrl != null ? this.subjectUrl.hashCode() : 0);
        hashCode = hashCode * 31 + (this.mainTitle != null ? this.mainTitle.hashCode() : 0);
        hashCode = hashCode * 31 + (this.desc != null ? this.desc.hashCode() : 0);
        hashCode = hashCode * 31 + (this.icon != null ? this.icon.hashCode() : 0);
        hashCode = hashCode * 31 + (this.subjectName != null ? this.subjectName.hashCode() : 0);
        return hashCode;
    }
}
