package com.welsato.h.ei_commerce.proto;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base;
import java.io.Serializable;
import java.util.Map;

public final class PB_EI_COMMERCE_ORDER {
    private PB_EI_COMMERCE_ORDER() {}

    /**
     * Request message; equals and hashCode both cover all ten fields, so a field added here must go
     * into both to keep equal objects hashing alike.
     */
    @RpcKeep
    public static final class GetOrderParamsReq implements Serializable, Cloneable {


        /**
         * Tag 255 sits apart from the business tags 1 to 9; NameAlias gives the capitalised name
         * BaseReq alongside the Java field name.
         */
        @RpcFieldTag(
                id = 255
        )
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;

        @RpcFieldTag(
                id = 1
        )
        public String amountValue;

        @RpcFieldTag(
                id = 2
        )
        public String currency;

        @RpcFieldTag(
                id = 3
        )
        public String paymentMethod;

        @RpcFieldTag(
                id = 4
        )
        public String productID;

        @RpcFieldTag(
                id = 5
        )
        public String accountID;

        /**
         * A primitive int, so an unset type reads as 0 and compares equal to an explicit 0.
         */
        @RpcFieldTag(
                id = 6
        )
        public int type;

        @RpcFieldTag(
                id = 7
        )
        public String fromSource;

        @RpcFieldTag(
                id = 8
        )
        public String sourceInfo;

        @RpcFieldTag(
                id = 9
        )
        public String requestID;

        /**
         * Shallow copy from Object.clone: the copy shares the same baseReq instance, and the String
         * fields are immutable.
         */
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        /**
         * Fixed at 0; changing it makes earlier serialized instances fail to deserialize.
         */
        private static final long serialVersionUID = 0L;

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (!(o instanceof PB_EI_COMMERCE_ORDER.GetOrderParamsReq)) {
                // Object.equals is an identity check and o is not this here, so any other type yields
                // false.
                return super.equals(o);
            } else {
                PB_EI_COMMERCE_ORDER.GetOrderParamsReq other = (PB_EI_COMMERCE_ORDER.GetOrderParamsReq)o;
                // Null on both sides counts as equal; null on one side only does not.
                if (this.amountValue != null) {
                    if (!this.amountValue.equals(other.amountValue)) {
                        return false;
                    }
                } else if (other.amountValue != null)
                    return false;
                if (this.currency != null) {
                    if (!this.currency.equals(other.currency)) {
                        return false;
                    }
                } else if (other.currency != null)
                    return false;
                if (this.paymentMethod != null) {
                    if (!this.paymentMethod.equals(other.paymentMethod)) {
                        return false;
                    }
                } else if (other.paymentMethod != null)
                    return false;
                if (this.productID != null) {
                    if (!this.productID.equals(other.productID)) {
                        return false;
                    }
                } else if (other.productID != null)
                    return false;
                if (this.accountID != null) {
                    if (!this.accountID.equals(other.accountID)) {
                        return false;
                    }
                } else if (other.accountID != null)
                    return false;
                if (this.type != other.type)
                    return false;
                if (this.fromSource != null) {
                    if (!this.fromSource.equals(other.fromSource)) {
                        return false;
                    }
                } else if (other.fromSource != null)
                    return false;
                if (this.sourceInfo != null) {
                    if (!this.sourceInfo.equals(other.sourceInfo)) {
                        return false;
                    }
                } else if (other.sourceInfo != null)
                    return false;
                if (this.requestID != null) {
                    if (!this.requestID.equals(other.requestID)) {
                        return false;
                    }
                } else if (other.requestID != null)
                    return false;
                if (this.baseReq != null) {
                    if (!this.baseReq.equals(other.baseReq)) {
                        return false;
                    }
                } else if (other.baseReq != null)
                    return false;
                return true;
            }
        }

        public int hashCode() {
            // Multiplying the starting 0 by 31 leaves 0, so amountValue's hash enters unscaled. With
            // every field null and type 0 the result is 0.
            int hashCode = 0;
            hashCode *= 31;
            hashCode += this.amountValue == null ? 0 : this.amountValue.hashCode();
            hashCode *= 31;
            hashCode += this.currency == null ? 0 : this.currency.hashCode();
            hashCode *= 31;
            hashCode += this.paymentMethod == null ? 0 : this.paymentMethod.hashCode();
            hashCode *= 31;
            hashCode += this.productID == null ? 0 : this.productID.hashCode();
            hashCode *= 31;
            hashCode += this.accountID == null ? 0 : this.accountID.hashCode();
            hashCode *= 31;
            hashCode += this.type;
            hashCode *= 31;
            hashCode += this.fromSource == null ? 0 : this.fromSource.hashCode();
            hashCode *= 31;
            hashCode += this.sourceInfo == null ? 0 : this.sourceInfo.hashCode();
            hashCode *= 31;
            hashCode += this.requestID == null ? 0 : this.requestID.hashCode();
            hashCode *= 31;
            hashCode += this.baseReq == null ? 0 : this.baseReq.hashCode();
            return hashCode;
        }
    }

    /**
     * Response with the order parameters; equals and hashCode cover the same six fields, baseResp last
     * in both.
     */
    @RpcKeep
    public static final class GetOrderParamsResp implements Serializable, Cloneable {


        @RpcFieldTag(
                id = 255
        )
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;

        @RpcFieldTag(
                id = 1
        )
        public String merchantID;   
        @RpcFieldTag(
                id = 2
        )
        public String sign;   
        /**
         * A primitive long, so an absent timestamp reads as 0.
         */
        @RpcFieldTag(
                id = 3
        )
        public long timestamp;

        @RpcFieldTag(
                id = 4
        )
        public String bizContent;

        @RpcFieldTag(
                id = 5
        )
        public String orderID;

        /**
         * Shallow copy; baseResp is shared with the original.
         */
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        private static final long serialVersionUID = 0L;

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (!(o instanceof PB_EI_COMMERCE_ORDER.GetOrderParamsResp)) {
                // Always false here, because Object.equals is identity and o is not this.
                return super.equals(o);
            } else {
                PB_EI_COMMERCE_ORDER.GetOrderParamsResp other = (PB_EI_COMMERCE_ORDER.GetOrderParamsResp)o;
                if (this.merchantID != null) {
                    if (!this.merchantID.equals(other.merchantID)) {
                        return false;
                    }
                } else if (other.merchantID != null)
                    return false;

                if (this.sign != null) {
                    if (!this.sign.equals(other.sign)) {
                        return false;
                    }
                } else if (other.sign != null)
                    return false;            

                // Compared by value; a primitive needs no null check.
                if (this.timestamp != other.timestamp)
                    return false;

                if (this.bizContent != null) {
                    if (!this.bizContent.equals(other.bizContent)) {
                        return false;
                    }
                } else if (other.bizContent != null)
                    return false;
                if (this.orderID != null) {
                    if (!this.orderID.equals(other.orderID)) {
                        return false;
                    }
                } else if (other.orderID != null)
                    return false;
                if (this.baseResp != null) {
                    if (!this.baseResp.equals(other.baseResp)) {
                        return false;
                    }
                } else if (other.baseResp != null)
                    return false;
                return true;
            }
        }

        public int hashCode() {
            int hashCode = 0;
            hashCode *= 31;
            hashCode += this.merchantID == null ? 0 : this.merchantID.hashCode();
            hashCode *= 31;
            hashCode += this.sign == null ? 0 : this.sign.hashCode();  
            hashCode *= 31;
            // Folds the high 32 bits into the low ones, the same mix Long.hashCode uses. For timestamp
            // 1L<<32 the xor is 0x1_0000_0001 and the int cast keeps 1.
            hashCode += (int) (this.timestamp ^ (this.timestamp >>> 32));
            hashCode *= 31;
            hashCode += this.bizContent == null ? 0 : this.bizContent.hashCode();
            hashCode *= 31;
            hashCode += this.orderID == null ? 0 : this.orderID.hashCode();
            hashCode *= 31;
            hashCode += this.baseResp == null ? 0 : this.baseResp.hashCode();
            return hashCode;
        }
    }

    /**
     * Looks up one order by orderID; two instances are equal when orderID and baseReq match, with null
     * matching only null.
     */
    @RpcKeep
    public static final class GetOrderStatusReq implements Serializable, Cloneable {


        @RpcFieldTag(
                id = 255
        )
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;

        @RpcFieldTag(
                id = 1
        )
        @NameAlias("OrderID")
        public String orderID;

        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        private static final long serialVersionUID = 0L;

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (!(o instanceof PB_EI_COMMERCE_ORDER.GetOrderStatusReq)) {
                // Always false, since Object.equals is identity and o is not this.
                return super.equals(o);
            } else {
                PB_EI_COMMERCE_ORDER.GetOrderStatusReq other = (PB_EI_COMMERCE_ORDER.GetOrderStatusReq)o;
                if (this.orderID != null) {
                    if (!this.orderID.equals(other.orderID)) {
                        return false;
                    }
                } else if (other.orderID != null) {
                    return false;
                }

                if (this.baseReq != null) {
                    if (!this.baseReq.equals(other.baseReq)) {
                        return false;
                    }
                } else if (other.baseReq != null) {
                    return false;
                }

                return true;
            }
        }

        public int hashCode() {
            // The byte 0 widens to int, so the first product is 0 and orderID's hash enters unscaled.
            // With both fields null the result is 0.
            byte hashCode = 0;
            int hashCode1 = hashCode * 31 + (this.orderID == null?0:this.orderID.hashCode());
            hashCode1 = hashCode1 * 31 + (this.baseReq == null?0:this.baseReq.hashCode());
            return hashCode1;
        }

    }

    @RpcKeep
    public static final class GetOrderStatusResp implements Serializable, Cloneable {

        @RpcFieldTag(
                id = 255
        )
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;

        /**
         * A primitive int; an unset status reads as 0 and matches an explicit 0.
         */
        @RpcFieldTag(
                id = 1
        )
        @NameAlias("Status")
        public int status;

        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        private static final long serialVersionUID = 0L;

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (!(o instanceof PB_EI_COMMERCE_ORDER.GetOrderStatusResp)) {
                // Always false for other types, because Object.equals is identity.
                return super.equals(o);
            } else {
                PB_EI_COMMERCE_ORDER.GetOrderStatusResp other = (PB_EI_COMMERCE_ORDER.GetOrderStatusResp)o;
                if (this.status != other.status) {
                    return false;
                }

                if (this.baseResp != null) {
                    if (!this.baseResp.equals(other.baseResp)) {
                        return false;
                    }
                } else if (other.baseResp != null) {
                    return false;
                }

                return true;
            }
        }

        public int hashCode() {
            byte hashCode = 0;
            // Worked example: status 3 with baseResp null gives (0*31+3)*31+0 = 93.
            int hashCode1 = hashCode * 31 + this.status;
            hashCode1 = hashCode1 * 31 + (this.baseResp == null ? 0 : this.baseResp.hashCode());
            return hashCode1;
        }
    }

    /**
     * Tags 1 to 8 carry the same field names as GetOrderParamsReq, but tag 9 holds libraNamespace
     * where that class holds requestID, and tags 10 to 12 exist only here.
     */
    @RpcKeep
    public static final class GetSubsOrderParamsReq implements Serializable, Cloneable {


        /**
         * BaseReq at tag 255 stays clear of the business tags 1 to 12.
         */
        @RpcFieldTag(
                id = 255
        )
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(
                id = 1
        )
        public String amountValue;
        @RpcFieldTag(
                id = 2
        )
        public String currency;
        @RpcFieldTag(
                id = 3
        )
        public String paymentMethod;
        @RpcFieldTag(
                id = 4
        )
        public String productID;
        @RpcFieldTag(
                id = 5
        )
        public String accountID;
        /**
         * A primitive int, so an unset type reads as 0.
         */
        @RpcFieldTag(
                id = 6
        )
        public int type;
        @RpcFieldTag(
                id = 7
        )
        public String fromSource;
        @RpcFieldTag(
                id = 8
        )
        public String sourceInfo;
        @RpcFieldTag(
                id = 9
        )
        public String libraNamespace;
        @RpcFieldTag(
                id = 10
        )
        public String libraGroup;
        @RpcFieldTag(
                id = 11
        )
        public String couponID;
        @RpcFieldTag(
                id = 12
        )
        public String packageID;

        /**
         * Shallow copy; the clone shares baseReq with the original.
         */
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        /**
         * Fixed at 0; changing it breaks deserialization of earlier serialized instances.
         */
        private static final long serialVersionUID = 0L;

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (!(o instanceof PB_EI_COMMERCE_ORDER.GetSubsOrderParamsReq)) {
                // Always false for other types, because Object.equals is identity.
                return super.equals(o);
            } else {
                PB_EI_COMMERCE_ORDER.GetSubsOrderParamsReq other = (PB_EI_COMMERCE_ORDER.GetSubsOrderParamsReq)o;
                // Each String field: null equals null, and null never equals a set value.
                if (this.amountValue != null) {
                    if (!this.amountValue.equals(other.amountValue)) {
                        return false;
                    }
                } else if (other.amountValue != null) {
                    return false;
                }

                if (this.currency != null) {
                    if (!this.currency.equals(other.currency)) {
                        return false;
                    }
                } else if (other.currency != null) {
                    return false;
                }

                if (this.paymentMethod != null) {
                    if (!this.paymentMethod.equals(other.paymentMethod)) {
                        return false;
                    }
                } else if (other.paymentMethod != null) {
                    return false;
                }

                if (this.productID != null) {
                    if (!this.productID.equals(other.productID)) {
                        return false;
                    }
                } else if (other.productID != null) {
                    return false;
                }

                if (this.accountID != null) {
                    if (!this.accountID.equals(other.accountID)) {
                        return false;
                    }
                } else if (other.accountID != null) {
                    return false;
                }

                if (this.type != other.type) {
                    return false;
                }

                if (this.fromSource != null) {
                    if (!this.fromSource.equals(other.fromSource)) {
                        return false;
                    }
                } else if (other.fromSource != null) {
                    return false;
                }

                if (this.sourceInfo != null) {
                    if (!this.sourceInfo.equals(other.sourceInfo)) {
                        return false;
                    }
                } else if (other.sourceInfo != null) {
                    return false;
                }

                if (this.libraNamespace != null) {
                    if (!this.libraNamespace.equals(other.libraNamespace)) {
                        return false;
                    }
                } else if (other.libraNamespace != null) {
                    return false;
                }

                if (this.libraGroup != null) {
                    if (!this.libraGroup.equals(other.libraGroup)) {
                        return false;
                    }
                } else if (other.libraGroup != null) {
                    return false;
                }

                if (this.couponID != null) {
                    if (!this.couponID.equals(other.couponID)) {
                        return false;
                    }
                } else if (other.couponID != null) {
                    return false;
                }

                if (this.packageID != null) {
                    if (!this.packageID.equals(other.packageID)) {
                        return false;
                    }
                } else if (other.packageID != null) {
                    return false;
                }

                if (this.baseReq != null) {
                    if (!this.baseReq.equals(other.baseReq)) {
                        return false;
                    }
                } else if (other.baseReq != null) {
                    return false;
                }

                return true;
            }
        }

        /**
         * Thirteen fields fold as h*31+field in the same order equals checks them. The int wraps on
         * overflow: type 2 with everything else null gives 2*31^7 = 55025228222, which wraps to
         * -809346626.
         */
        public int hashCode() {
            byte hashCode = 0;
            int hashCode1 = hashCode * 31 + (this.amountValue == null?0:this.amountValue.hashCode());
            hashCode1 = hashCode1 * 31 + (this.currency == null?0:this.currency.hashCode());
            hashCode1 = hashCode1 * 31 + (this.paymentMethod == null?0:this.paymentMethod.hashCode());
            hashCode1 = hashCode1 * 31 + (this.productID == null?0:this.productID.hashCode());
            hashCode1 = hashCode1 * 31 + (this.accountID == null?0:this.accountID.hashCode());
            // type is already an int, so it adds directly with no null check.
            hashCode1 = hashCode1 * 31 + this.type;
            hashCode1 = hashCode1 * 31 + (this.fromSource == null?0:this.fromSource.hashCode());
            hashCode1 = hashCode1 * 31 + (this.sourceInfo == null?0:this.sourceInfo.hashCode());
            hashCode1 = hashCode1 * 31 + (this.libraNamespace == null?0:this.libraNamespace.hashCode());
            hashCode1 = hashCode1 * 31 + (this.libraGroup == null?0:this.libraGroup.hashCode());
            hashCode1 = hashCode1 * 31 + (this.couponID == null?0:this.couponID.hashCode());
            hashCode1 = hashCode1 * 31 + (this.packageID == null?0:this.packageID.hashCode());
            hashCode1 = hashCode1 * 31 + (this.baseReq == null?0:this.baseReq.hashCode());
            return hashCode1;
        }

    }

    /**
     * Holds a request string and its sign; equals compares both plus baseReq, with null matching only
     * null.
     */
    @RpcKeep
    public static final class OrderCallbackReq implements Serializable, Cloneable {


        @RpcFieldTag(
                id = 255
        )
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;

        @RpcFieldTag(
                id = 1
        )
        public String request;

        @RpcFieldTag(
                id = 2
        )
        public String sign;

        /**
         * Shallow copy; baseReq is shared with the original.
         */
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        private static final long serialVersionUID = 0L;

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (!(o instanceof PB_EI_COMMERCE_ORDER.OrderCallbackReq)) {
                // Always false for other types, since Object.equals is identity.
                return super.equals(o);
            } else {
                PB_EI_COMMERCE_ORDER.OrderCallbackReq other = (PB_EI_COMMERCE_ORDER.OrderCallbackReq)o;
                if (this.request != null) {
                    if (!this.request.equals(other.request)) {
                        return false;
                    }
                } else if (other.request != null) {
                    return false;
                }

                if (this.sign != null) {
                    if (!this.sign.equals(other.sign)) {
                        return false;
                    }
                } else if (other.sign != null) {
                    return false;
                }

                if (this.baseReq != null) {
                    if (!this.baseReq.equals(other.baseReq)) {
                        return false;
                    }
                } else if (other.baseReq != null) {
                    return false;
                }

                return true;
            }
        }

        public int hashCode() {
            byte hashCode = 0;
            // Worked example: with only sign set, the result is sign.hashCode()*31, because the
            // leading request term is 0 and the trailing baseReq term adds 0.
            int hashCode1 = hashCode * 31 + (this.request == null?0:this.request.hashCode());
            hashCode1 = hashCode1 * 31 + (this.sign == null?0:this.sign.hashCode());
            hashCode1 = hashCode1 * 31 + (this.baseReq == null?0:this.baseReq.hashCode());
            return hashCode1;
        }

    }

    /**
     * Holds only baseResp, so two responses are equal exactly when their baseResp values are equal or
     * both null.
     */
    @RpcKeep
    public static final class OrderCallbackResp implements Serializable, Cloneable {


        @RpcFieldTag(
                id = 255
        )
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;

        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        private static final long serialVersionUID = 0L;

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (!(o instanceof PB_EI_COMMERCE_ORDER.OrderCallbackResp)) {
                // Always false for other types, because Object.equals is identity.
                return super.equals(o);
            } else {
                PB_EI_COMMERCE_ORDER.OrderCallbackResp other = (PB_EI_COMMERCE_ORDER.OrderCallbackResp)o;
                if (this.baseResp != null) {
                    if (!this.baseResp.equals(other.baseResp)) {
                        return false;
                    }
                } else if (other.baseResp != null) {
                    return false;
                }

                return true;
            }
        }

        public int hashCode() {
            byte hashCode = 0;
            // The result is baseResp's own hash, or 0 when it is null, since the leading 0*31 adds
            // nothing.
            int hashCode1 = hashCode * 31 + (this.baseResp == null?0:this.baseResp.hashCode());
            return hashCode1;
        }
    }

    /**
     * Request body for the aggregate init-trade call. Fields are public and mutable, and equals and
     * hashCode read every one of them. Changing a field after the object goes into a hash set or
     * becomes a map key leaves it under its old hash.
     */
    @RpcKeep
    public static final class WebAggregateInitTradeReq implements Serializable, Cloneable {
        /**
         * An explicit UID stops Java serialization from deriving one from the field layout, so adding
         * a field still lets earlier serialized instances be read.
         */
        private static final long serialVersionUID = 0L;
        /**
         * Id 255 sits apart from the ids 1 to 14, and a new field needs an id not used here.
         */
        @RpcFieldTag(id = 255)
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;

        @RpcFieldTag(id = 1)
        public String innerSkuID;

        /**
         * Held as text, so equals treats "1.0" and "1.00" as different amounts.
         */
        @RpcFieldTag(id = 2)
        public String amountValue;

        @RpcFieldTag(id = 3)
        public String currency;

        @RpcFieldTag(id = 4)
        public String paymentMethod;

        @RpcFieldTag(id = 5)
        public String productID;

        @RpcFieldTag(id = 6)
        public int orderType;

        @RpcFieldTag(id = 7)
        public String fromSource;

        @RpcFieldTag(id = 8)
        public String sourceInfo;

        @RpcFieldTag(id = 9)
        public Map<String, String> pipoContext;

        @RpcFieldTag(id = 10)
        public Map<String, String> riskInfo;

        @RpcFieldTag(id = 11)
        public String requestID;

        @RpcFieldTag(id = 12)
        public String returnUrl;

        @RpcFieldTag(id = 13)
        public boolean needReadCookie;

        @RpcFieldTag(id = 14)
        public Map<String, String> extraInfo;

        /**
         * Shallow copy: the clone shares the three maps and baseReq with the original, so putting into
         * one map changes both objects.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            // The class is final, so instanceof admits exactly this type and equals stays symmetric.
            if (obj instanceof PB_EI_COMMERCE_ORDER.WebAggregateInitTradeReq) {
                PB_EI_COMMERCE_ORDER.WebAggregateInitTradeReq other = (PB_EI_COMMERCE_ORDER.WebAggregateInitTradeReq)obj;
                if(!(innerSkuID == null ? other.innerSkuID == null : innerSkuID.equals(other.innerSkuID))) {
                    return false;
                }
                if(!(amountValue == null ? other.amountValue == null : amountValue.equals(other.amountValue))) {
                    return false;
                }
                if(!(currency == null ? other.currency == null : currency.equals(other.currency))) {
                    return false;
                }
                if(!(paymentMethod == null ? other.paymentMethod == null : paymentMethod.equals(other.paymentMethod))) {
                    return false;
                }
                if(!(productID == null ? other.productID == null : productID.equals(other.productID))) {
                    return false;
                }
                if(orderType != other.orderType) {
                    return false;
                }
                if(!(fromSource == null ? other.fromSource == null : fromSource.equals(other.fromSource))) {
                    return false;
                }
                if(!(sourceInfo == null ? other.sourceInfo == null : sourceInfo.equals(other.sourceInfo))) {
                    return false;
                }
                // Maps compare by entries, not identity. A null map equals only null, not an empty
                // map.
                if(!(pipoContext == null ? other.pipoContext == null : pipoContext.equals(other.pipoContext))) {
                    return false;
                }
                if(!(riskInfo == null ? other.riskInfo == null : riskInfo.equals(other.riskInfo))) {
                    return false;
                }
                if(!(requestID == null ? other.requestID == null : requestID.equals(other.requestID))) {
                    return false;
                }
                if(!(returnUrl == null ? other.returnUrl == null : returnUrl.equals(other.returnUrl))) {
                    return false;
                }
                if(needReadCookie != other.needReadCookie) {
                    return false;
                }
                if(!(extraInfo == null ? other.extraInfo == null : extraInfo.equals(other.extraInfo))) {
                    return false;
                }
                if(!(baseReq == null ? other.baseReq == null : baseReq.equals(other.baseReq))) {
                    return false;
                }
                return true;
            }
            // Reached only for other types. Object.equals is identity, which already failed above, so
            // this returns false.
            return super.equals(obj);
        }

        @Override
        public int hashCode() {
            // Must fold exactly the fields equals compares. With every reference null, orderType 0 and
            // needReadCookie false the result is 0.
            int result = 0;
            result = (result * 31 + (innerSkuID == null ? 0 : innerSkuID.hashCode()));
            result = (result * 31 + (amountValue == null ? 0 : amountValue.hashCode()));
            result = (result * 31 + (currency == null ? 0 : currency.hashCode()));
            result = (result * 31 + (paymentMethod == null ? 0 : paymentMethod.hashCode()));
            result = (result * 31 + (productID == null ? 0 : productID.hashCode()));
            result = (result * 31 + orderType);
            result = (result * 31 + (fromSource == null ? 0 : fromSource.hashCode()));
            result = (result * 31 + (sourceInfo == null ? 0 : sourceInfo.hashCode()));
            result = (result * 31 + (pipoContext == null ? 0 : pipoContext.hashCode()));
            result = (result * 31 + (riskInfo == null ? 0 : riskInfo.hashCode()));
            result = (result * 31 + (requestID == null ? 0 : requestID.hashCode()));
            result = (result * 31 + (returnUrl == null ? 0 : returnUrl.hashCode()));
            result = (result * 31 + (needReadCookie ? 1 : 0));
            result = (result * 31 + (extraInfo == null ? 0 : extraInfo.hashCode()));
            result = (result * 31 + (baseReq == null ? 0 : baseReq.hashCode()));
            return result;
        }
    }

    /**
     * Response for the aggregate init-trade call. As with the request, equals and hashCode cover every
     * field, including baseResp, and a null field equals only null.
     */
    @RpcKeep
    public static final class WebAggregateInitTradeResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;

        @RpcFieldTag(id = 1)
        public String merchantID;

        @RpcFieldTag(id = 2)
        public String innerOrderID;

        @RpcFieldTag(id = 3)
        public String cashierUrl;

        @RpcFieldTag(id = 4)
        public String preOrderID;

        /**
         * Id 5 is not bound to any field in this class; the ids need not be contiguous.
         */
        @RpcFieldTag(id = 6)
        public Map<String, String> pipoContext;

        @RpcFieldTag(id = 7)
        public String payMode;

        /**
         * Shallow copy: pipoContext and baseResp are shared with the original.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (obj instanceof PB_EI_COMMERCE_ORDER.WebAggregateInitTradeResp) {
                PB_EI_COMMERCE_ORDER.WebAggregateInitTradeResp other = (PB_EI_COMMERCE_ORDER.WebAggregateInitTradeResp)obj;
                if(!(merchantID == null ? other.merchantID == null : merchantID.equals(other.merchantID))) {
                    return false;
                }
                if(!(innerOrderID == null ? other.innerOrderID == null : innerOrderID.equals(other.innerOrderID))) {
                    return false;
                }
                if(!(cashierUrl == null ? other.cashierUrl == null : cashierUrl.equals(other.cashierUrl))) {
                    return false;
                }
                if(!(preOrderID == null ? other.preOrderID == null : preOrderID.equals(other.preOrderID))) {
                    return false;
                }
                if(!(pipoContext == null ? other.pipoContext == null : pipoContext.equals(other.pipoContext))) {
                    return false;
                }
                if(!(payMode == null ? other.payMode == null : payMode.equals(other.payMode))) {
                    return false;
                }
                if(!(baseResp == null ? other.baseResp == null : baseResp.equals(other.baseResp))) {
                    return false;
                }
                return true;
            }
            return super.equals(obj);
        }

        @Override
        public int hashCode() {
            // A null field adds 0. With only payMode set, the result is payMode.hashCode() * 31,
            // because baseResp is folded in after it.
            int result = 0;
            result = (result * 31 + (merchantID == null ? 0 : merchantID.hashCode()));
            result = (result * 31 + (innerOrderID == null ? 0 : innerOrderID.hashCode()));
            result = (result * 31 + (cashierUrl == null ? 0 : cashierUrl.hashCode()));
            result = (result * 31 + (preOrderID == null ? 0 : preOrderID.hashCode()));
            result = (result * 31 + (pipoContext == null ? 0 : pipoContext.hashCode()));
            result = (result * 31 + (payMode == null ? 0 : payMode.hashCode()));
            result = (result * 31 + (baseResp == null ? 0 : baseResp.hashCode()));
            return result;
        }
    }

    /**
     * Request for creating an order. type and specialChannelSource are plain ints, so an unset value
     * and 0 look the same to equals and hashCode.
     */
    @RpcKeep
    public static final class WebCreateOrderRequest implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;

        /**
         * billingAmount and introAmount are strings compared by exact text, so "9.9" and "9.90"
         * differ.
         */
        @RpcFieldTag(id = 1)
        @NameAlias("BillingAmount")
        public String billingAmount;

        @RpcFieldTag(id = 2)
        @NameAlias("Currency")
        public String currency;

        @RpcFieldTag(id = 3)
        @NameAlias("OrderSource")
        public String orderSource;

        @RpcFieldTag(id = 4)
        @NameAlias("SkuId")
        public String skuId;

        @RpcFieldTag(id = 5)
        @NameAlias("Type")
        public int type;

        @RpcFieldTag(id = 6)
        @NameAlias("FromSource")
        public String fromSource;

        @RpcFieldTag(id = 7)
        @NameAlias("SourceInfo")
        public String sourceInfo;

        @RpcFieldTag(id = 8)
        @NameAlias("RequestID")
        public String requestID;

        @RpcFieldTag(id = 9)
        @NameAlias("PackageId")
        public String packageId;

        @RpcFieldTag(id = 10)
        @NameAlias("IntroAmount")
        public String introAmount;

        @RpcFieldTag(id = 11)
        @NameAlias("SpecialChannelSource")
        public int specialChannelSource;

        /**
         * Shallow copy: baseReq is shared with the original.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            // The class is final, so instanceof admits exactly this type.
            if (obj instanceof PB_EI_COMMERCE_ORDER.WebCreateOrderRequest) {
                PB_EI_COMMERCE_ORDER.WebCreateOrderRequest other = (PB_EI_COMMERCE_ORDER.WebCreateOrderRequest)obj;
                if(!(billingAmount == null ? other.billingAmount == null : billingAmount.equals(other.billingAmount))) {
                    return false;
                }
                if(!(currency == null ? other.currency == null : currency.equals(other.currency))) {
                    return false;
                }
                if(!(orderSource == null ? other.orderSource == null : orderSource.equals(other.orderSource))) {
                    return false;
                }
                if(!(skuId == null ? other.skuId == null : skuId.equals(other.skuId))) {
                    return false;
                }
                if(type != other.type) {
                    return false;
                }
                if(!(fromSource == null ? other.fromSource == null : fromSource.equals(other.fromSource))) {
                    return false;
                }
                if(!(sourceInfo == null ? other.sourceInfo == null : sourceInfo.equals(other.sourceInfo))) {
                    return false;
                }
                if(!(requestID == null ? other.requestID == null : requestID.equals(other.requestID))) {
                    return false;
                }
                if(!(packageId == null ? other.packageId == null : packageId.equals(other.packageId))) {
                    return false;
                }
                if(!(introAmount == null ? other.introAmount == null : introAmount.equals(other.introAmount))) {
                    return false;
                }
                if(specialChannelSource != other.specialChannelSource) {
                    return false;
                }
                if(!(baseReq == null ? other.baseReq == null : baseReq.equals(other.baseReq))) {
                    return false;
                }
                return true;
            }
            return super.equals(obj);
        }

        @Override
        public int hashCode() {
            // Same fields as equals; int overflow wraps silently and is expected. With only type = 2
            // set, 2 is multiplied by 31 for each of the seven later fields: 2 * 31^7 = 55025228222,
            // which wraps to -809346626.
            int result = 0;
            result = (result * 31 + (billingAmount == null ? 0 : billingAmount.hashCode()));
            result = (result * 31 + (currency == null ? 0 : currency.hashCode()));
            result = (result * 31 + (orderSource == null ? 0 : orderSource.hashCode()));
            result = (result * 31 + (skuId == null ? 0 : skuId.hashCode()));
            result = (result * 31 + type);
            result = (result * 31 + (fromSource == null ? 0 : fromSource.hashCode()));
            result = (result * 31 + (sourceInfo == null ? 0 : sourceInfo.hashCode()));
            result = (result * 31 + (requestID == null ? 0 : requestID.hashCode()));
            result = (result * 31 + (packageId == null ? 0 : packageId.hashCode()));
            result = (result * 31 + (introAmount == null ? 0 : introAmount.hashCode()));
            result = (result * 31 + specialChannelSource);
            result = (result * 31 + (baseReq == null ? 0 : baseReq.hashCode()));
            return result;
        }
    }

    /**
     * Response to create-order. equals needs orderID, pipoSubscriptionID and baseResp all to match,
     * and a null field matches only null.
     */
    @RpcKeep
    public static final class WebCreateOrderResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;

        @RpcFieldTag(id = 1)
        @NameAlias("OrderID")
        public String orderID;

        @RpcFieldTag(id = 2)
        @NameAlias("PipoSubscriptionID")
        public String pipoSubscriptionID;

        /**
         * Shallow copy: baseResp is shared with the original.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (obj instanceof PB_EI_COMMERCE_ORDER.WebCreateOrderResp) {
                PB_EI_COMMERCE_ORDER.WebCreateOrderResp other = (PB_EI_COMMERCE_ORDER.WebCreateOrderResp)obj;
                if(!(orderID == null ? other.orderID == null : orderID.equals(other.orderID))) {
                    return false;
                }
                if(!(pipoSubscriptionID == null ? other.pipoSubscriptionID == null : pipoSubscriptionID.equals(other.pipoSubscriptionID))) {
                    return false;
                }
                if(!(baseResp == null ? other.baseResp == null : baseResp.equals(other.baseResp))) {
                    return false;
                }
                return true;
            }
            return super.equals(obj);
        }

        @Override
        public int hashCode() {
            // With only orderID "a" set: "a".hashCode() is 97, multiplied by 31 twice gives 93217.
            int result = 0;
            result = (result * 31 + (orderID == null ? 0 : orderID.hashCode()));
            result = (result * 31 + (pipoSubscriptionID == null ? 0 : pipoSubscriptionID.hashCode()));
            result = (result * 31 + (baseResp == null ? 0 : baseResp.hashCode()));
            return result;
        }
    }

    /**
     * Apart from baseReq there is one field. Two requests are equal when needReadCookie matches and
     * both baseReq values are equal or both null.
     */
    @RpcKeep
    public static final class WebGenDropInSdkNonceReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;

        @RpcFieldTag(id = 1)
        @NameAlias("NeedReadCookie")
        public boolean needReadCookie;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (obj instanceof PB_EI_COMMERCE_ORDER.WebGenDropInSdkNonceReq) {
                PB_EI_COMMERCE_ORDER.WebGenDropInSdkNonceReq other = (PB_EI_COMMERCE_ORDER.WebGenDropInSdkNonceReq)obj;
                if(needReadCookie != other.needReadCookie) {
                    return false;
                }
                if(!(baseReq == null ? other.baseReq == null : baseReq.equals(other.baseReq))) {
                    return false;
                }
                return true;
            }
            return super.equals(obj);
        }

        @Override
        public int hashCode() {
            // A boolean folds in as 1 or 0. needReadCookie true with a null baseReq gives (0 * 31 + 1)
            // * 31 + 0 = 31.
            int result = 0;
            result = (result * 31 + (needReadCookie ? 1 : 0));
            result = (result * 31 + (baseReq == null ? 0 : baseReq.hashCode()));
            return result;
        }
    }

    /**
     * source is an int and expiredTime a long, so an unset value and 0 look the same to equals.
     */
    @RpcKeep
    public static final class WebGenDropInSdkNonceResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;

        @RpcFieldTag(id = 1)
        @NameAlias("Nonce")
        public String nonce;

        @RpcFieldTag(id = 2)
        @NameAlias("ExpiredTime")
        public long expiredTime;

        @RpcFieldTag(id = 3)
        @NameAlias("Source")
        public int source;

        /**
         * Shallow copy: baseResp is shared with the original.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (obj instanceof PB_EI_COMMERCE_ORDER.WebGenDropInSdkNonceResp) {
                PB_EI_COMMERCE_ORDER.WebGenDropInSdkNonceResp other = (PB_EI_COMMERCE_ORDER.WebGenDropInSdkNonceResp)obj;
                if(!(nonce == null ? other.nonce == null : nonce.equals(other.nonce))) {
                    return false;
                }
                if(expiredTime != other.expiredTime) {
                    return false;
                }
                if(source != other.source) {
                    return false;
                }
                if(!(baseResp == null ? other.baseResp == null : baseResp.equals(other.baseResp))) {
                    return false;
                }
                return true;
            }
            return super.equals(obj);
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = (result * 31 + (nonce == null ? 0 : nonce.hashCode()));
            // Folds both halves of the long into an int, the same formula as Long.hashCode. For
            // expiredTime = 1L << 32, high word 1 xor low word 0 gives 1.
            result = (result * 31 + ((int) (expiredTime ^ (expiredTime >>> 32))));
            result = (result * 31 + source);
            result = (result * 31 + (baseResp == null ? 0 : baseResp.hashCode()));
            return result;
        }
    }

    @RpcKeep
    public static final class WebSubscriptionReActiveResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;

        @Override
        public Object clone() throws CloneNotSupportedException {
            // Shallow copy: the clone shares the same baseResp instance with the original.
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_EI_COMMERCE_ORDER.WebSubscriptionReActiveResp)) {
                // For any other type this falls back to Object identity, and since o is not this, the
                // result is false.
                return super.equals(o);
            }
            PB_EI_COMMERCE_ORDER.WebSubscriptionReActiveResp pbEiCommerceOrder$WebSubscriptionReActiveResp = (PB_EI_COMMERCE_ORDER.WebSubscriptionReActiveResp) o;
            PB_Base.BaseResp pb_Base$BaseResp = this.baseResp;
            if (pb_Base$BaseResp != null ? !pb_Base$BaseResp.equals(pbEiCommerceOrder$WebSubscriptionReActiveResp.baseResp) : pbEiCommerceOrder$WebSubscriptionReActiveResp.baseResp != null) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            PB_Base.BaseResp pb_Base$BaseResp = this.baseResp;
            // Hashes only baseResp, with null giving 0, so two objects that equals treats as equal
            // always hash alike.
            return 0 + (pb_Base$BaseResp != null ? pb_Base$BaseResp.hashCode() : 0);
        }
    }

    // Written from the callers' use: the first commit held no file for these.
    @RpcKeep
    public static final class CreateCommerceOrderReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public String innerSkuID;
        @RpcFieldTag(id = 2)
        public String amountValue;
        @RpcFieldTag(id = 3)
        public String currency;
        @RpcFieldTag(id = 4)
        public String paymentMethod;
        @RpcFieldTag(id = 5)
        public String productID;
        @RpcFieldTag(id = 6)
        public int orderType;
        @RpcFieldTag(id = 7)
        public String fromSource;
        @RpcFieldTag(id = 8)
        public String sourceInfo;
        @RpcFieldTag(id = 9)
        public Map<String, String> pipoContext;
        @RpcFieldTag(id = 10)
        public Map<String, String> riskInfo;
        @RpcFieldTag(id = 11)
        public String requestID;
        @RpcFieldTag(id = 12)
        public Map<String, String> extraInfo;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_EI_COMMERCE_ORDER.CreateCommerceOrderReq)) {
                return false;
            }
            PB_EI_COMMERCE_ORDER.CreateCommerceOrderReq other = (PB_EI_COMMERCE_ORDER.CreateCommerceOrderReq) o;
            if (this.innerSkuID == null ? other.innerSkuID != null : !this.innerSkuID.equals(other.innerSkuID)) {
                return false;
            }
            if (this.amountValue == null ? other.amountValue != null : !this.amountValue.equals(other.amountValue)) {
                return false;
            }
            if (this.currency == null ? other.currency != null : !this.currency.equals(other.currency)) {
                return false;
            }
            if (this.paymentMethod == null ? other.paymentMethod != null : !this.paymentMethod.equals(other.paymentMethod)) {
                return false;
            }
            if (this.productID == null ? other.productID != null : !this.productID.equals(other.productID)) {
                return false;
            }
            if (this.orderType != other.orderType) {
                return false;
            }
            if (this.fromSource == null ? other.fromSource != null : !this.fromSource.equals(other.fromSource)) {
                return false;
            }
            if (this.sourceInfo == null ? other.sourceInfo != null : !this.sourceInfo.equals(other.sourceInfo)) {
                return false;
            }
            if (this.pipoContext == null ? other.pipoContext != null : !this.pipoContext.equals(other.pipoContext)) {
                return false;
            }
            if (this.riskInfo == null ? other.riskInfo != null : !this.riskInfo.equals(other.riskInfo)) {
                return false;
            }
            if (this.requestID == null ? other.requestID != null : !this.requestID.equals(other.requestID)) {
                return false;
            }
            if (this.extraInfo == null ? other.extraInfo != null : !this.extraInfo.equals(other.extraInfo)) {
                return false;
            }
            if (this.baseReq == null ? other.baseReq != null : !this.baseReq.equals(other.baseReq)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.innerSkuID != null ? this.innerSkuID.hashCode() : 0);
            result = result * 31 + (this.amountValue != null ? this.amountValue.hashCode() : 0);
            result = result * 31 + (this.currency != null ? this.currency.hashCode() : 0);
            result = result * 31 + (this.paymentMethod != null ? this.paymentMethod.hashCode() : 0);
            result = result * 31 + (this.productID != null ? this.productID.hashCode() : 0);
            result = result * 31 + this.orderType;
            result = result * 31 + (this.fromSource != null ? this.fromSource.hashCode() : 0);
            result = result * 31 + (this.sourceInfo != null ? this.sourceInfo.hashCode() : 0);
            result = result * 31 + (this.pipoContext != null ? this.pipoContext.hashCode() : 0);
            result = result * 31 + (this.riskInfo != null ? this.riskInfo.hashCode() : 0);
            result = result * 31 + (this.requestID != null ? this.requestID.hashCode() : 0);
            result = result * 31 + (this.extraInfo != null ? this.extraInfo.hashCode() : 0);
            result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class CreateCommerceOrderResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public long merchantID;
        @RpcFieldTag(id = 2)
        public long innerOrderID;
        @RpcFieldTag(id = 3)
        public String pipoContext;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_EI_COMMERCE_ORDER.CreateCommerceOrderResp)) {
                return false;
            }
            PB_EI_COMMERCE_ORDER.CreateCommerceOrderResp other = (PB_EI_COMMERCE_ORDER.CreateCommerceOrderResp) o;
            if (this.merchantID != other.merchantID) {
                return false;
            }
            if (this.innerOrderID != other.innerOrderID) {
                return false;
            }
            if (this.pipoContext == null ? other.pipoContext != null : !this.pipoContext.equals(other.pipoContext)) {
                return false;
            }
            if (this.baseResp == null ? other.baseResp != null : !this.baseResp.equals(other.baseResp)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (int) (this.merchantID ^ (this.merchantID >>> 32));
            result = result * 31 + (int) (this.innerOrderID ^ (this.innerOrderID >>> 32));
            result = result * 31 + (this.pipoContext != null ? this.pipoContext.hashCode() : 0);
            result = result * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
            return result;
        }
    }

    public enum EISubsOrderType {
        @NameAlias("0")
        SubsOrderPlus(0),
        UNRECOGNIZED(-1);

        private final int value;

        EISubsOrderType(int value) {
            this.value = value;
        }

        public static PB_EI_COMMERCE_ORDER.EISubsOrderType findByValue(int value) {
            switch (value) {
                case 0:
                    return SubsOrderPlus;
                default:
                    return null;
            }
        }

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return this.value;
        }
    }

    @RpcKeep
    public static final class GeSubsOrderParamsResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_EI_COMMERCE_ORDER.GeSubsOrderParamsResp)) {
                return false;
            }
            PB_EI_COMMERCE_ORDER.GeSubsOrderParamsResp other = (PB_EI_COMMERCE_ORDER.GeSubsOrderParamsResp) o;
            if (this.baseResp == null ? other.baseResp != null : !this.baseResp.equals(other.baseResp)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class WebGetOrderResultReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_EI_COMMERCE_ORDER.WebGetOrderResultReq)) {
                return false;
            }
            PB_EI_COMMERCE_ORDER.WebGetOrderResultReq other = (PB_EI_COMMERCE_ORDER.WebGetOrderResultReq) o;
            if (this.baseReq == null ? other.baseReq != null : !this.baseReq.equals(other.baseReq)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class WebGetOrderResultResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_EI_COMMERCE_ORDER.WebGetOrderResultResp)) {
                return false;
            }
            PB_EI_COMMERCE_ORDER.WebGetOrderResultResp other = (PB_EI_COMMERCE_ORDER.WebGetOrderResultResp) o;
            if (this.baseResp == null ? other.baseResp != null : !this.baseResp.equals(other.baseResp)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class WebIapInitTradeReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_EI_COMMERCE_ORDER.WebIapInitTradeReq)) {
                return false;
            }
            PB_EI_COMMERCE_ORDER.WebIapInitTradeReq other = (PB_EI_COMMERCE_ORDER.WebIapInitTradeReq) o;
            if (this.baseReq == null ? other.baseReq != null : !this.baseReq.equals(other.baseReq)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class WebIapInitTradeResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_EI_COMMERCE_ORDER.WebIapInitTradeResp)) {
                return false;
            }
            PB_EI_COMMERCE_ORDER.WebIapInitTradeResp other = (PB_EI_COMMERCE_ORDER.WebIapInitTradeResp) o;
            if (this.baseResp == null ? other.baseResp != null : !this.baseResp.equals(other.baseResp)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class WebSubscriptionCancelReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_EI_COMMERCE_ORDER.WebSubscriptionCancelReq)) {
                return false;
            }
            PB_EI_COMMERCE_ORDER.WebSubscriptionCancelReq other = (PB_EI_COMMERCE_ORDER.WebSubscriptionCancelReq) o;
            if (this.baseReq == null ? other.baseReq != null : !this.baseReq.equals(other.baseReq)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class WebSubscriptionCancelResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_EI_COMMERCE_ORDER.WebSubscriptionCancelResp)) {
                return false;
            }
            PB_EI_COMMERCE_ORDER.WebSubscriptionCancelResp other = (PB_EI_COMMERCE_ORDER.WebSubscriptionCancelResp) o;
            if (this.baseResp == null ? other.baseResp != null : !this.baseResp.equals(other.baseResp)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class WebSubscriptionReActiveReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_EI_COMMERCE_ORDER.WebSubscriptionReActiveReq)) {
                return false;
            }
            PB_EI_COMMERCE_ORDER.WebSubscriptionReActiveReq other = (PB_EI_COMMERCE_ORDER.WebSubscriptionReActiveReq) o;
            if (this.baseReq == null ? other.baseReq != null : !this.baseReq.equals(other.baseReq)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
            return result;
        }
    }
}
