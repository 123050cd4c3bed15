package com.welsato.h.solve_event.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.ehi_common.proto.PB_EHI_COMMON$ClientMetrics;
import com.welsato.h.ehi_common.proto.PB_EHI_COMMON$CommonParams;
import com.welsato.h.model_comm.proto.Model_Common$Image;

import java.io.Serializable;
import java.util.List;

/**
 * Request payload for a query, held in public mutable fields. equals and hashCode read every
 * field, so changing one while the object sits in a hash-based collection makes it unfindable
 * there.
 */
@RpcKeep
public final class SOLVE_EVENT$QueryV2Req implements Serializable, Cloneable {
    /**
     * Changing this value breaks Java deserialization of instances serialized with the current
     * one.
     */
    private static final long serialVersionUID = 0L;
    /**
     * The tag id, not the declaration order, identifies each field. Ids 253 and 254 carry common
     * params and metrics here as in the other requests of this package, so each id must stay
     * unique within the class and keep its value.
     */
    @RpcFieldTag(id = 253)
    public PB_EHI_COMMON$CommonParams commonParams;
    @RpcFieldTag(id = 2)
    public String imageBase64;
    /**
     * REPEATED field: a null list and an empty list compare unequal.
     */
    @RpcFieldTag(id = 3, tag = RpcFieldTag.Tag.REPEATED)
    public List<Model_Common$Image> images;
    @RpcFieldTag(id = 4)
    public String questionID;
    @RpcFieldTag(id = 5)
    public String requestID;
    @RpcFieldTag(id = 6)
    public String presetQuestionKey;
    @RpcFieldTag(id = 7)
    public long lockID;
    @RpcFieldTag(id = 1)
    public String text;
    @RpcFieldTag(id = 8)
    public Model_Common$Image image;
    @RpcFieldTag(id = 10)
    public SOLVE_EVENT$QuerySceneType sceneType;
    @RpcFieldTag(id = 11)
    public SOLVE_EVENT$RealTutorParams realTutorParams;
    @RpcFieldTag(id = 9)
    public SOLVE_EVENT$QueryAction queryAction;
    @RpcFieldTag(id = 254)
    public PB_EHI_COMMON$ClientMetrics metrics;

    /**
     * Shallow copy: the clone shares images, image and every other referenced object with this
     * instance.
     */
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof SOLVE_EVENT$QueryV2Req)) {
            // Object.equals, which returns false here because the identical case was handled
            // above.
            return super.equals(other);
        } else {
            SOLVE_EVENT$QueryV2Req o = (SOLVE_EVENT$QueryV2Req)other;
            if (this.text == null) {
                if (o.text != null) {
                    return false;
                }
            } else if (!this.text.equals(o.text)) {
                return false;
            }

            if (this.imageBase64 == null) {
                if (o.imageBase64 != null) {
                    return false;
                }
            } else if (!this.imageBase64.equals(o.imageBase64)) {
                return false;
            }

            if (this.images == null) {
                if (o.images != null) {
                    return false;
                }
            } else if (!this.images.equals(o.images)) {
                return false;
            }

            if (this.questionID == null) {
                if (o.questionID != null) {
                    return false;
                }
            } else if (!this.questionID.equals(o.questionID)) {
                return false;
            }

            if (this.requestID == null) {
                if (o.requestID != null) {
                    return false;
                }
            } else if (!this.requestID.equals(o.requestID)) {
                return false;
            }

            if (this.presetQuestionKey == null) {
                if (o.presetQuestionKey != null) {
                    return false;
                }
            } else if (!this.presetQuestionKey.equals(o.presetQuestionKey)) {
                return false;
            }

            // Compared by value; zero gets no special meaning.
            if (this.lockID != o.lockID) {
                return false;
            } else {
                if (this.image == null) {
                    if (o.image != null) {
                        return false;
                    }
                } else if (!this.image.equals(o.image)) {
                    return false;
                }

                if (this.queryAction == null) {
                    if (o.queryAction != null) {
                        return false;
                    }
                } else if (!this.queryAction.equals(o.queryAction)) {
                    return false;
                }

                if (this.sceneType == null) {
                    if (o.sceneType != null) {
                        return false;
                    }
                } else if (!this.sceneType.equals(o.sceneType)) {
                    return false;
                }

                if (this.realTutorParams == null) {
                    if (o.realTutorParams != null) {
                        return false;
                    }
                } else if (!this.realTutorParams.equals(o.realTutorParams)) {
                    return false;
                }

                if (this.commonParams == null) {
                    if (o.commonParams != null) {
                        return false;
                    }
                } else if (!this.commonParams.equals(o.commonParams)) {
                    return false;
                }

                if (this.metrics == null) {
                    if (o.metrics != null) {
                        return false;
                    }
                } else if (!this.metrics.equals(o.metrics)) {
                    return false;
                }

                return true;
            }
        }
    }

    /**
     * Must mix in exactly the fields equals compares, or equal objects could hash differently.
     */
    public int hashCode() {
        int result = 0;
        result = 31 * result + (this.text == null ? 0 : this.text.hashCode());
        result = 31 * result + (this.imageBase64 == null ? 0 : this.imageBase64.hashCode());
        result = 31 * result + (this.images == null ? 0 : this.images.hashCode());
        result = 31 * result + (this.questionID == null ? 0 : this.questionID.hashCode());
        result = 31 * result + (this.requestID == null ? 0 : this.requestID.hashCode());
        result = 31 * result + (this.presetQuestionKey == null ? 0 : this.presetQuestionKey.hashCode());
        // Folds the high 32 bits into the low ones, as Long.hashCode does: lockID 0x100000002
        // gives 2 ^ 1 = 3.
        result = 31 * result + (int)(this.lockID ^ this.lockID >>> 32);
        result = 31 * result + (this.image == null ? 0 : this.image.hashCode());
        result = 31 * result + (this.queryAction == null ? 0 : this.queryAction.hashCode());
        result = 31 * result + (this.sceneType == null ? 0 : this.sceneType.hashCode());
        result = 31 * result + (this.realTutorParams == null ? 0 : this.realTutorParams.hashCode());
        result = 31 * result + (this.commonParams == null ? 0 : this.commonParams.hashCode());
        result = 31 * result + (this.metrics == null ? 0 : this.metrics.hashCode());
        return result;
    }
}
