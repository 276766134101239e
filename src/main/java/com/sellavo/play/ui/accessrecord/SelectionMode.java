/*
 * Names the three select-all states: all items selected, none selected, or some selected.
 */
package com.sellavo.play.ui.accessrecord;

public enum SelectionMode {
    /**
     * 全选
     */
    ALL,

    /**
     * 不选
     */
    NONE,

    /**
     * 部分
     */
    PART
}
