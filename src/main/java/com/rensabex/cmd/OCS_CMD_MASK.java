/*
 * Lists object snap modes as bit flags from 0x1 to 0x200 and maps each int value back to its
 * constant.
 */
package com.rensabex.cmd;

import android.util.SparseArray;

public enum OCS_CMD_MASK {
    kOsMaskEnd(0x00000001),
    kOsMaskMid(0x00000002),
    kOsMaskCen(0x00000004),
    kOsMaskNode(0x00000008),
    kOsMaskQuad(0x00000010),
    kOsMaskInt(0x00000020),
    kOsMaskIns(0x00000040),
    kOsMaskPerp(0x00000080),
    kOsMaskTan(0x00000100),
    kOsMaskNear(0x00000200),
    ;
    
    private int cmdID;
    
    OCS_CMD_MASK(int cmdID) {
        this.cmdID = cmdID;
        Inner.MAP.put(cmdID, this);
    }
    
    public int toInt() {
        return this.cmdID;
    }
    
    private static class Inner {
        private static final SparseArray<OCS_CMD_MASK> MAP = new SparseArray<>();
    }
    
    /**
     * Returns null for any value that is not one constant's exact code, including an OR of two
     * modes.
     */
    public static OCS_CMD_MASK covertEnum(int val) {
        return Inner.MAP.get(val);
    }
}
