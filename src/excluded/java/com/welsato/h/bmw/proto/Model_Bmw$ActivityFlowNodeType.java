package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcKeep;

import app.binding3.NameAlias;

/**
 * Each alias string matches the constant's number. When adding a constant, keep the alias, the
 * constructor argument and the findByValue case in step.
 */
@RpcKeep
public enum Model_Bmw$ActivityFlowNodeType {
    @NameAlias("0")
    ActivityFlowNodeType_Reserved(0),
    @NameAlias("1")
    ActivityFlowNodeType_Leaf(1),
    @NameAlias("2")
    ActivityFlowNodeType_Serial(2),
    @NameAlias("3")
    ActivityFlowNodeType_Parallel(3),
    @NameAlias("4")
    ActivityFlowNodeType_BoolCond(4),
    @NameAlias("5")
    ActivityFlowNodeType_BoolCondTrue(5),
    @NameAlias("6")
    ActivityFlowNodeType_BoolCondFalse(6),
    @NameAlias("7")
    ActivityFlowNodeType_Stage(7),
    @NameAlias("8")
    ActivityFlowNodeType_StagePath(8),
    @NameAlias("9")
    ActivityFlowNodeType_StagePathDefault(9),
    @NameAlias("10")
    ActivityFlowNodeType_Lottery(10),
    @NameAlias("11")
    ActivityFlowNodeType_LotteryPath(11),
    @NameAlias("12")
    ActivityFlowNodeType_LotteryPathDefault(12),
    @NameAlias("13")
    ActivityFlowNodeType_Whitelist(13),
    @NameAlias("14")
    ActivityFlowNodeType_WhitelistHit(14),
    @NameAlias("15")
    ActivityFlowNodeType_WhitelistNotHit(15),
    /**
     * Sentinel holding -1. findByValue never returns it, and getValue throws for it.
     */
    UNRECOGNIZED(-1);

    private final int value;

    private Model_Bmw$ActivityFlowNodeType(int value) {
        this.value = value;
    }

    public static Model_Bmw$ActivityFlowNodeType findByValue(int value) {
        switch (value) {
            case 0: return ActivityFlowNodeType_Reserved;
            case 1: return ActivityFlowNodeType_Leaf;
            case 2: return ActivityFlowNodeType_Serial;
            case 3: return ActivityFlowNodeType_Parallel;
            case 4: return ActivityFlowNodeType_BoolCond;
            case 5: return ActivityFlowNodeType_BoolCondTrue;
            case 6: return ActivityFlowNodeType_BoolCondFalse;
            case 7: return ActivityFlowNodeType_Stage;
            case 8: return ActivityFlowNodeType_StagePath;
            case 9: return ActivityFlowNodeType_StagePathDefault;
            case 10: return ActivityFlowNodeType_Lottery;
            case 11: return ActivityFlowNodeType_LotteryPath;
            case 12: return ActivityFlowNodeType_LotteryPathDefault;
            case 13: return ActivityFlowNodeType_Whitelist;
            case 14: return ActivityFlowNodeType_WhitelistHit;
            case 15: return ActivityFlowNodeType_WhitelistNotHit;
            // Numbers outside 0 to 15, including -1, give null rather than UNRECOGNIZED, so
            // callers must handle null.
            default: return null;
        }
    }

    public final int getValue() {
        // UNRECOGNIZED has no wire number, so asking for one throws instead of leaking -1.
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return value;
    }
}
