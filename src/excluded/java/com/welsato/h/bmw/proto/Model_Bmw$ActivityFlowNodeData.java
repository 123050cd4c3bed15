package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

/**
 * Holds up to three optional parts. Nothing here checks which one is set, so several or none may
 * be set at once.
 */
@RpcKeep
public final class Model_Bmw$ActivityFlowNodeData implements Serializable, Cloneable {
    @RpcFieldTag(id = 1)
    public Model_Bmw$BoolExpression boolExpression;

    @RpcFieldTag(id = 2)
    public Model_Bmw$ActivityStage stage;

    @RpcFieldTag(id = 3)
    public Model_Bmw$ActivityLottery lottery;

    private static final long serialVersionUID = 0L;

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof Model_Bmw$ActivityFlowNodeData)) {
            return super.equals(other);
        }
        Model_Bmw$ActivityFlowNodeData another = (Model_Bmw$ActivityFlowNodeData) other;
        // A null part equals only a null part. Set parts defer to their own equals, so nested
        // equality depends on those classes.
        if (this.boolExpression != null ? !this.boolExpression.equals(another.boolExpression) : another.boolExpression != null) {
            return false;
        }
        if (this.stage != null ? !this.stage.equals(another.stage) : another.stage != null) {
            return false;
        }
        if (this.lottery != null ? !this.lottery.equals(another.lottery) : another.lottery != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // With all three parts null the hash is 0.
        int hashCode = 0;
        hashCode = hashCode * 31 + (this.boolExpression != null ? this.boolExpression.hashCode() : 0);
        hashCode = hashCode * 31 + (this.stage != null ? this.stage.hashCode() : 0);
        hashCode = hashCode * 31 + (this.lottery != null ? this.lottery.hashCode() : 0);
        return (int) hashCode;
    }
}
