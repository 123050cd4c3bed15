package com.welsato.h.ai_live_tutor.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

/**
 * Record of fifteen fields: string ids and texts, int indexes and codes, and long times plus a
 * long userAsrIntention.
 */
@RpcKeep
public final class PB_AI_LIVE_TUTOR$LiveTutorPartRecord implements Serializable, Cloneable {
    private static final long serialVersionUID = 0;
    @RpcFieldTag(id = 4)
    public String tutorRoundID;
    @RpcFieldTag(id = 10)
    public int status;
    @RpcFieldTag(id = 2)
    public String tutorPartID;
    @RpcFieldTag(id = 11)
    public String breakPoint;
    @RpcFieldTag(id = 12)
    public long createdTime;
    @RpcFieldTag(id = 14)
    public String audioUrl;
    @RpcFieldTag(id = 1)
    public String id;
    @RpcFieldTag(id = 5)
    public int tutorPartIdx;
    @RpcFieldTag(id = 6)
    public int partInRoundIdx;
    @RpcFieldTag(id = 13)
    public long updatedTime;
    /**
     * Tag 21 leaves ids 15 to 20 unused in this class. The field is still compared and hashed
     * last.
     */
    @RpcFieldTag(id = 21)
    public long userAsrIntention;
    @RpcFieldTag(id = 3)
    public String tutorID;
    @RpcFieldTag(id = 8)
    public String partTypeStr;
    @RpcFieldTag(id = 9)
    public String partContent;
    /**
     * partType and partTypeStr are separate fields, and equals checks both. Nothing here keeps the
     * two consistent with each other.
     */
    @RpcFieldTag(id = 7)
    public int partType;

    public PB_AI_LIVE_TUTOR$LiveTutorPartRecord() {
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof PB_AI_LIVE_TUTOR$LiveTutorPartRecord)) {
            // Object.equals is identity, already excluded, so any other type gives false.
            return super.equals(o);
        } else {
            PB_AI_LIVE_TUTOR$LiveTutorPartRecord other = (PB_AI_LIVE_TUTOR$LiveTutorPartRecord)o;
            idMatch: {
                if (this.id != null) {
                    if (this.id.equals(other.id)) {
                        break idMatch;
                    }
                } else if (other.id == null) {
                    break idMatch;
                }

                return false;
            }

            tutorPartIDMatch: {
                if (this.tutorPartID != null) {
                    if (this.tutorPartID.equals(other.tutorPartID)) {
                        break tutorPartIDMatch;
                    }
                } else if (other.tutorPartID == null) {
                    break tutorPartIDMatch;
                }

                return false;
            }

            tutorIDMatch: {
                if (this.tutorID != null) {
                    if (this.tutorID.equals(other.tutorID)) {
                        break tutorIDMatch;
                    }
                } else if (other.tutorID == null) {
                    break tutorIDMatch;
                }

                return false;
            }

            tutorRoundIDMatch: {
                if (this.tutorRoundID != null) {
                    if (this.tutorRoundID.equals(other.tutorRoundID)) {
                        break tutorRoundIDMatch;
                    }
                } else if (other.tutorRoundID == null) {
                    break tutorRoundIDMatch;
                }

                return false;
            }

            if (this.tutorPartIdx != other.tutorPartIdx) {
                return false;
            } else if (this.partInRoundIdx != other.partInRoundIdx) {
                return false;
            } else if (this.partType != other.partType) {
                return false;
            } else {
                partTypeStrMatch: {
                    if (this.partTypeStr != null) {
                        if (this.partTypeStr.equals(other.partTypeStr)) {
                            break partTypeStrMatch;
                        }
                    } else if (other.partTypeStr == null) {
                        break partTypeStrMatch;
                    }

                    return false;
                }

                partContentMatch: {
                    if (this.partContent != null) {
                        if (this.partContent.equals(other.partContent)) {
                            break partContentMatch;
                        }
                    } else if (other.partContent == null) {
                        break partContentMatch;
                    }

                    return false;
                }

                if (this.status != other.status) {
                    return false;
                } else {
                    breakPointMatch: {
                        if (this.breakPoint != null) {
                            if (this.breakPoint.equals(other.breakPoint)) {
                                break breakPointMatch;
                            }
                        } else if (other.breakPoint == null) {
                            break breakPointMatch;
                        }

                        return false;
                    }

                    if (this.createdTime != other.createdTime) {
                        return false;
                    } else if (this.updatedTime != other.updatedTime) {
                        return false;
                    } else {
                        // audioUrl (tag 14) and userAsrIntention (tag 21) are decided together. A
                        // matching audioUrl still returns false when the intentions differ.
                        if (this.audioUrl != null) {
                            if (this.audioUrl.equals(other.audioUrl)) {
                                return this.userAsrIntention == other.userAsrIntention;
                            }
                        } else if (other.audioUrl == null) {
                            return this.userAsrIntention == other.userAsrIntention;
                        }

                        return false;
                    }
                }
            }
        }
    }

    @Override
    public int hashCode() {
        // Fifteen steps of times-31 arithmetic that overflow silently. The result depends only on
        // the set and order of fields, which mirror equals.
        int hashCode = 0;
        hashCode = hashCode * 31 + (this.id != null ? this.id.hashCode() : 0);
        hashCode = hashCode * 31 + (this.tutorPartID != null ? this.tutorPartID.hashCode() : 0);
        hashCode = hashCode * 31 + (this.tutorID != null ? this.tutorID.hashCode() : 0);
        hashCode = hashCode * 31 + (this.tutorRoundID != null ? this.tutorRoundID.hashCode() : 0);
        hashCode = hashCode * 31 + this.tutorPartIdx;
        hashCode = hashCode * 31 + this.partInRoundIdx;
        hashCode = hashCode * 31 + this.partType;
        hashCode = hashCode * 31 + (this.partTypeStr != null ? this.partTypeStr.hashCode() : 0);
        hashCode = hashCode * 31 + (this.partContent != null ? this.partContent.hashCode() : 0);
        hashCode = hashCode * 31 + this.status;
        hashCode = hashCode * 31 + (this.breakPoint != null ? this.breakPoint.hashCode() : 0);
        // Longs are folded like Long.hashCode. A createdTime of -1 becomes -1 ^ 0xFFFFFFFF, whose
        // low 32 bits are 0, so it hashes like an unset 0.
        hashCode = hashCode * 31 + (int)(this.createdTime ^ this.createdTime >>> 32);
        hashCode = hashCode * 31 + (int)(this.updatedTime ^ this.updatedTime >>> 32);
        hashCode = hashCode * 31 + (this.audioUrl != null ? this.audioUrl.hashCode() : 0);
        hashCode = hashCode * 31 + (int)(this.userAsrIntention ^ this.userAsrIntention >>> 32);
        return hashCode;
    }
}
