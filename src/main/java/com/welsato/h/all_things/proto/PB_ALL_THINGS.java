package com.welsato.h.all_things.proto;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base;
import com.welsato.h.model_all_things.proto.MODEL_ALL_THINGS;
import com.welsato.h.model_comm.proto.Model_Common;
import java.io.Serializable;

public final class PB_ALL_THINGS {
    private PB_ALL_THINGS() {}

    /**
     * Message with a question id, a type and one nested model per kind. Fields are matched by their
     * RpcFieldTag id, not by name or order, so renumbering ids 1–3 or 20–23 changes which tag carries
     * which field.
     */
    @RpcKeep
    public static final class AllThings implements Serializable, Cloneable {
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
        public MODEL_ALL_THINGS.IdentificationResult identificationResult;
        @RpcFieldTag(
            id = 20
        )
        public MODEL_ALL_THINGS.Plant plant;
        @RpcFieldTag(
            id = 21
        )
        public MODEL_ALL_THINGS.Food food;
        @RpcFieldTag(
            id = 22
        )
        public MODEL_ALL_THINGS.CommonThing commonThing;
        @RpcFieldTag(
            id = 23
        )
        public MODEL_ALL_THINGS.AllThingsQuestion allThingsQuestion;

        public AllThings() {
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
            } else if (!(other instanceof PB_ALL_THINGS.AllThings)) {
                // The superclass is Object, whose equals is identity. Identity already failed above,
                // so any other type yields false.
                return super.equals(other);
            } else {
                PB_ALL_THINGS.AllThings things = (PB_ALL_THINGS.AllThings)other;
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
                        MODEL_ALL_THINGS.Plant plant = this.plant;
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
                        MODEL_ALL_THINGS.Food food = this.food;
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
                        MODEL_ALL_THINGS.CommonThing commonThing = this.commonThing;
                        if (commonThing != null) {
                            if (commonThing.equals(things.commonThing)) {
                                break commonThingMatches;
                            }
                        } else if (things.commonThing == null) {
                            break commonThingMatches;
                        }

                        return false;
                    }

                    MODEL_ALL_THINGS.AllThingsQuestion question = this.allThingsQuestion;
                    MODEL_ALL_THINGS.AllThingsQuestion otherQuestion = things.allThingsQuestion;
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
            MODEL_ALL_THINGS.IdentificationResult identificationResult = this.identificationResult;
            int partial = result * 31;
            int fieldHash;
            if (identificationResult != null) {
                fieldHash = identificationResult.hashCode();
            } else {
                fieldHash = 0;
            }

            result = (partial + fieldHash) * 31;
            MODEL_ALL_THINGS.Plant plant = this.plant;
            if (plant != null) {
                fieldHash = plant.hashCode();
            } else {
                fieldHash = 0;
            }

            partial = (result + fieldHash) * 31;
            MODEL_ALL_THINGS.Food food = this.food;
            if (food != null) {
                fieldHash = food.hashCode();
            } else {
                fieldHash = 0;
            }

            partial = (partial + fieldHash) * 31;
            MODEL_ALL_THINGS.CommonThing commonThing = this.commonThing;
            if (commonThing != null) {
                fieldHash = commonThing.hashCode();
            } else {
                fieldHash = 0;
            }

            result = (partial + fieldHash) * 31;
            MODEL_ALL_THINGS.AllThingsQuestion question = this.allThingsQuestion;
            if (question != null) {
                fieldHash = question.hashCode();
            } else {
                fieldHash = 0;
            }

            return result + fieldHash;
        }
    }

    /**
     * Wire numbers for request types. Each alias repeats its number as text, and UNRECOGNIZED (-1) has
     * no alias.
     */
    @RpcKeep
    public enum AllThingsRequestType {
        @NameAlias("0")
        ATRT_UNKNOWN(0),

        @NameAlias("1")
        ATRT_PLANT_BASE_INFO(1),

        @NameAlias("2")
        ATRT_PLANT_DISTRIBUTION_INFO(2),

        @NameAlias("3")
        ATRT_PLANT_CULTURE_INFO(3),

        @NameAlias("4")
        ATRT_FOOD_BASIC_INFO(4),

        @NameAlias("5")
        ATRT_FOOD_INGREDIENT_INFO(5),

        @NameAlias("6")
        ATRT_COMMON_THING_FunFeed(6),

        @NameAlias("7")
        ATRT_COMMON_THING_BrainBuzz(7),

        @NameAlias("8")
        ATRT_QUESTION_ANSWER(8),
        UNRECOGNIZED(-1);

        private final int value;

        private AllThingsRequestType(int value) {
            this.value = value;
        }

        public final int getValue() {
            // -1 is not a real number, so asking for it throws rather than returning -1.
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            } else {
                return this.value;
            }
        }

        /**
         * Returns null, not UNRECOGNIZED, for any unlisted number such as -1 or 9. A constant added
         * above needs its own case here, or it also maps to null.
         */
        public static PB_ALL_THINGS.AllThingsRequestType findByValue(int value) {
            PB_ALL_THINGS.AllThingsRequestType result;
            switch(value) {
                case 0:
                    result = ATRT_UNKNOWN;
                    break;
                case 1:
                    result = ATRT_PLANT_BASE_INFO;
                    break;
                case 2:
                    result = ATRT_PLANT_DISTRIBUTION_INFO;
                    break;
                case 3:
                    result = ATRT_PLANT_CULTURE_INFO;
                    break;
                case 4:
                    result = ATRT_FOOD_BASIC_INFO;
                    break;
                case 5:
                    result = ATRT_FOOD_INGREDIENT_INFO;
                    break;
                case 6:
                    result = ATRT_COMMON_THING_FunFeed;
                    break;
                case 7:
                    result = ATRT_COMMON_THING_BrainBuzz;
                    break;
                case 8:
                    result = ATRT_QUESTION_ANSWER;
                    break;
                default:
                    result = null;
            }

            return result;
        }
    }

    /**
     * Request message with the payload on tag 1 and baseReq on tag 255, the same tag the response
     * gives baseResp.
     */
    @RpcKeep
    public static final class GenerateFutureMeReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(
            id = 1
        )
        public String imageBase64;
        @RpcFieldTag(
            id = 255
        )
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;

        public GenerateFutureMeReq() {
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            // Shallow copy, so the clone shares the same baseReq object.
            return super.clone();
        }

        @Override
        public boolean equals(Object other) {
            if (other == this) {
                return true;
            } else if (!(other instanceof PB_ALL_THINGS.GenerateFutureMeReq)) {
                // The superclass is Object, so an object of any other type compares false here.
                return super.equals(other);
            } else {
                PB_ALL_THINGS.GenerateFutureMeReq req = (PB_ALL_THINGS.GenerateFutureMeReq)other;
                String imageBase64 = this.imageBase64;
                if (imageBase64 != null) {
                    if (!imageBase64.equals(req.imageBase64)) {
                        return false;
                    }
                } else if (req.imageBase64 != null) {
                    return false;
                }

                PB_Base.BaseReq baseReq = this.baseReq;
                PB_Base.BaseReq otherBaseReq = req.baseReq;
                if (baseReq != null) {
                    if (!baseReq.equals(otherBaseReq)) {
                        return false;
                    }
                } else if (otherBaseReq != null) {
                    return false;
                }

                return true;
            }
        }

        @Override
        public int hashCode() {
            String imageBase64 = this.imageBase64;
            int fieldHash;
            if (imageBase64 != null) {
                fieldHash = imageBase64.hashCode();
            } else {
                fieldHash = 0;
            }

            // The hash is imageBase64 hash * 31 + baseReq hash, with null counting as 0. For example,
            // "a" with no baseReq gives 97 * 31 = 3007.
            int result = 0 + fieldHash * 31;
            PB_Base.BaseReq baseReq = this.baseReq;
            if (baseReq != null) {
                fieldHash = baseReq.hashCode();
            } else {
                fieldHash = 0;
            }

            return result + fieldHash;
        }
    }

    /**
     * Response message carrying futureMeImage, its desc and subTitle text, and baseResp on tag 255.
     */
    @RpcKeep
    public static final class GenerateFutureMeResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(
            id = 1
        )
        public Model_Common.Image futureMeImage;
        @RpcFieldTag(
            id = 2
        )
        public String desc;
        @RpcFieldTag(
            id = 3
        )
        public String subTitle;
        @RpcFieldTag(
            id = 255
        )
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;

        public GenerateFutureMeResp() {
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            // Shallow copy, so futureMeImage and baseResp are shared with the clone. Changing them
            // through one object shows in the other.
            return super.clone();
        }

        @Override
        public boolean equals(Object other) {
            if (other == this) {
                return true;
            } else if (!(other instanceof PB_ALL_THINGS.GenerateFutureMeResp)) {
                // The superclass is Object, so an object of another type is never equal here.
                return super.equals(other);
            } else {
                PB_ALL_THINGS.GenerateFutureMeResp resp = (PB_ALL_THINGS.GenerateFutureMeResp)other;
                Model_Common.Image image = this.futureMeImage;
                Model_Common.Image otherImage = resp.futureMeImage;
                if (image != null) {
                    if (!image.equals(otherImage)) {
                        return false;
                    }
                } else if (otherImage != null) {
                    return false;
                }

                String text = this.desc;
                String otherText = resp.desc;
                if (text != null) {
                    if (!text.equals(otherText)) {
                        return false;
                    }
                } else if (otherText != null) {
                    return false;
                }

                // The names swap roles from here: otherText holds this.subTitle and text holds
                // resp.subTitle. The comparison is still this object against the other.
                otherText = this.subTitle;
                text = resp.subTitle;
                if (otherText != null) {
                    if (!otherText.equals(text)) {
                        return false;
                    }
                } else if (text != null) {
                    return false;
                }

                PB_Base.BaseResp baseResp = this.baseResp;
                PB_Base.BaseResp otherBaseResp = resp.baseResp;
                if (baseResp != null) {
                    if (!baseResp.equals(otherBaseResp)) {
                        return false;
                    }
                } else if (otherBaseResp != null) {
                    return false;
                }

                return true;
            }
        }

        @Override
        public int hashCode() {
            Model_Common.Image image = this.futureMeImage;
            int fieldHash;
            if (image != null) {
                fieldHash = image.hashCode();
            } else {
                fieldHash = 0;
            }

            // Fields combine in order as ((image * 31 + desc) * 31 + subTitle) * 31 + baseResp, with
            // null counting as 0. Only desc "a" set gives 97 * 961 = 93217.
            int result = 0 + fieldHash * 31;
            String text = this.desc;
            if (text != null) {
                fieldHash = text.hashCode();
            } else {
                fieldHash = 0;
            }

            result = (result + fieldHash) * 31;
            text = this.subTitle;
            if (text != null) {
                fieldHash = text.hashCode();
            } else {
                fieldHash = 0;
            }

            result = (result + fieldHash) * 31;
            PB_Base.BaseResp baseResp = this.baseResp;
            if (baseResp != null) {
                fieldHash = baseResp.hashCode();
            } else {
                fieldHash = 0;
            }

            return result + fieldHash;
        }
    }
}
