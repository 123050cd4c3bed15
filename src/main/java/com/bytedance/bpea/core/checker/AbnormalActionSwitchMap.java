/*
 * Maps each AbnormalHandleAction ordinal to a case number so that a switch can branch on an int.
 * IGNORE gives 1, WARNING gives 2 and ERROR gives 3.
 */
package com.bytedance.bpea.core.checker;

import com.bytedance.bpea.core.abnormal.AbnormalHandleAction;

public final class AbnormalActionSwitchMap {
    /**
     * Sized by values().length, so every constant's ordinal is a valid index. Any constant not set
     * below keeps the default 0.
     */
    public static final int[] $SwitchMap$com$bytedance$bpea$core$abnormal$AbnormalHandleAction = new int[AbnormalHandleAction.values().length];

    static {
        $SwitchMap$com$bytedance$bpea$core$abnormal$AbnormalHandleAction[AbnormalHandleAction.IGNORE.ordinal()] = 1;
        $SwitchMap$com$bytedance$bpea$core$abnormal$AbnormalHandleAction[AbnormalHandleAction.WARNING.ordinal()] = 2;
        $SwitchMap$com$bytedance$bpea$core$abnormal$AbnormalHandleAction[AbnormalHandleAction.ERROR.ordinal()] = 3;
    }
}
