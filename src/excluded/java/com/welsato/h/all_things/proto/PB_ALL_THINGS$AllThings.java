package com.welsato.h.all_things.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.model_all_things.proto.MODEL_ALL_THINGS$AllThingsQuestion;
import com.welsato.h.model_all_things.proto.MODEL_ALL_THINGS$CommonThing;
import com.welsato.h.model_all_things.proto.MODEL_ALL_THINGS$Food;
import com.welsato.h.model_all_things.proto.MODEL_ALL_THINGS$IdentificationResult;
import com.welsato.h.model_all_things.proto.MODEL_ALL_THINGS$Plant;

import java.io.Serializable;

/**
 * Message with a question id, a type and one nested model per kind. Fields are matched by their
 * RpcFieldTag id, not by name or order, so renumbering ids 1–3 or 20–23 changes which tag carries
 * which field.
 */
@RpcKeep
public final class PB_ALL_THINGS$AllThings implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
        id = 1
    )
    public long questionID;
    @RpcFieldTag(
        id = 2
    )
    public int type;
    @RpcFieldTag(
        id = 3
    )
    public MODEL_ALL_THINGS$IdentificationResult identificationResult;
    @RpcFieldTag(
        id = 20
    )
    public MODEL_ALL_THINGS$Plant plant;
    @RpcFieldTag(
        id = 21
    )
    public MODEL_ALL_THINGS$Food food;
    @RpcFieldTag(
        id = 22
    )
    public MODEL_ALL_THINGS$CommonThing commonThing;
    @RpcFieldTag(
        id = 23
    )
    public MODEL_ALL_THINGS$AllThingsQuestion allThingsQuestion;

    public PB_ALL_THINGS$AllThings() {
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Object.clone copies fields shallowly, so the clone shares the nested
        // identificationResult, plant, food, commonThing and allThingsQuestion objects with this
        // one.
        return super.clone();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof PB_ALL_THINGS$AllThings)) {
            // The superclass is Object, whose equals is identity. Identity already failed above,
            // so any other type yields false.
            return super.equals(other);
        } else {
            PB_ALL_THINGS$AllThings things = (PB_ALL_THINGS$AllThings)other;
            if (this.questionID != things.questionID) {
                return false;
            } else if (this.type != things.type) {
                return false;
            } else {
                // Each reference field treats two nulls as equal and null against non-null as
                // unequal. hashCode counts null as 0, which keeps the two methods in step.
                if (this.identificationResult != null) {
                    if (!this.identificationResult.equals(things.identificationResult)) {
                        return false;
                    }
                } else if (things.identificationResult != null) {
                    return false;
                }

                // A break out of a labelled block means the field matched. Falling out of the
                // block reaches return false.
                plantMatches: {
                    MODEL_ALL_THINGS$Plant plant = this.plant;
                    if (plant != null) {
                        if (plant.equals(things.plant)) {
                            break plantMatches;
                        }
                    } else if (things.plant == null) {
                        break plantMatches;
                    }

                    return false;
                }

                foodMatches: {
                    MODEL_ALL_THINGS$Food food = this.food;
                    if (food != null) {
                        if (food.equals(things.food)) {
                            break foodMatches;
                        }
                    } else if (things.food == null) {
                        break foodMatches;
                    }

                    return false;
                }

                commonThingMatches: {
                    MODEL_ALL_THINGS$CommonThing commonThing = this.commonThing;
                    if (commonThing != null) {
                        if (commonThing.equals(things.commonThing)) {
                            break commonThingMatches;
                        }
                    } else if (things.commonThing == null) {
                        break commonThingMatches;
                    }

                    return false;
                }

                MODEL_ALL_THINGS$AllThingsQuestion question = this.allThingsQuestion;
                MODEL_ALL_THINGS$AllThingsQuestion otherQuestion = things.allThingsQuestion;
                if (question != null) {
                    if (question.equals(otherQuestion)) {
                        return true;
                    }
                } else if (otherQuestion == null) {
                    return true;
                }

                return false;
            }
        }
    }

    @Override
    public int hashCode() {
        long questionID = this.questionID;
        // Folds the 64-bit id into 32 bits the way Long.hashCode does. For example, id
        // 0x0000000100000005 gives 1 ^ 5 = 4.
        int result = (int)(questionID ^ questionID >>> 32) + 0;
        // Each later step is result * 31 + field hash, in declaration order, and int overflow
        // wraps silently. With questionID 0, type 2 and every reference null, the result is 2 *
        // 31^5 = 57258302.
        result = result * 31 + this.type;
        MODEL_ALL_THINGS$IdentificationResult identificationResult = this.identificationResult;
        int partial = result * 31;
        int fieldHash;
        if (identificationResult != null) {
            fieldHash = identificationResult.hashCode();
        } else {
            fieldHash = 0;
        }

        result = (partial + fieldHash) * 31;
        MODEL_ALL_THINGS$Plant plant = this.plant;
        if (plant != null) {
            fieldHash = plant.hashCode();
        } else {
            fieldHash = 0;
        }

        partial = (result + fieldHash) * 31;
        MODEL_ALL_THINGS$Food food = this.food;
        if (food != null) {
            fieldHash = food.hashCode();
        } else {
            fieldHash = 0;
        }

        partial = (partial + fieldHash) * 31;
        MODEL_ALL_THINGS$CommonThing commonThing = this.commonThing;
        if (commonThing != null) {
            fieldHash = commonThing.hashCode();
        } else {
            fieldHash = 0;
        }

        result = (partial + fieldHash) * 31;
        MODEL_ALL_THINGS$AllThingsQuestion question = this.allThingsQuestion;
        if (question != null) {
            fieldHash = question.hashCode();
        } else {
            fieldHash = 0;
        }

        return result + fieldHash;
    }
}
