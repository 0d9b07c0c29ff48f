/*
 * Builds the byte arrays for printer commands. Fixed command prefixes are kept as private
 * constants, and each public method returns either a prefix or a new array holding a prefix
 * followed by its parameter bytes. The methods keep no mutable state, so they can be called in any
 * order.
 */
package com.sylevo.cp365.util;

import java.nio.ByteBuffer;

/**
 * 打印机打印命令
 */
public class MGPrintCommand {
    /**
     * The AM_ values are the mode bytes passed to getCmdSelectAlignMode, which places them last in
     * its result.
     */
    public static final byte AM_LEFT = 0x30;
    public static final byte AM_CENTER = 0x31;
    public static final byte AM_RIGHT = 0x32;
    private static final byte[] CMD_PRINT_AND_NEW_LINE = new byte[]{0x0A};
    private static final byte[] CMD_SET_CHAR_RIGHT_SPACE = new byte[]{0x1B, 0x20};
    private static final byte[] CMD_SET_ABSOLUTE_LEFT_START_POSITION = new byte[]{0x1B, 0x24};
    private static final byte[] CMD_SET_RELATIVE_LEFT_START_POSITION = new byte[]{0x1B, 0x5C};
    private static final byte[] CMD_SET_LEFT_SPACE = new byte[]{0x1D, 0x4C};
    private static final byte[] CMD_SET_PRINT_WIDTH = new byte[]{0x1D, 0x57};
    private static final byte[] CMD_RESET_PRINT = new byte[]{0x10, 0x05, 0x01};
    private static final byte[] CMD_RESET_PRINT_AND_CLEAN_CACHE = new byte[]{0x10, 0x05, 0x02};
    private static final byte[] CMD_INIT_PRINT = new byte[]{0x1B, 0x40};
    private static final byte[] CMD_SELECT_ALIGN_MODE = new byte[]{0x1B, 0x61};


    /**
     * Returns the shared constant array itself, not a copy, so a caller that writes into it
     * changes the result of every later call.
     */
    public static byte[] getCmdPrintAndNewLine() {
        return CMD_PRINT_AND_NEW_LINE;
    }

    /**
     * 设置绝对打印左起始位置
     *
     * @param nL 参数 nL
     * @param nH 参数 nH
     * @return 命令字节数组
     */
    public static byte[] getCmdSetAbsoluteLeftStartPosition(byte nL, byte nH) {
        // The relative put writes the two prefix bytes at indexes 0 and 1. The absolute puts then
        // fill indexes 2 and 3 without moving the position, giving prefix, nL, nH. array() returns
        // the wrapped array, which is new on each call.
        ByteBuffer bb = ByteBuffer.wrap(new byte[4]);
        bb.put(CMD_SET_ABSOLUTE_LEFT_START_POSITION);
        bb.put(2, nL);
        bb.put(3, nH);
        return bb.array();
    }

    /**
     * 初始化打印机，清除内存
     *
     * @return 命令字节数组
     */
    public static byte[] getCmdInitPrint() {
        // Copies the prefix into a fresh array, so unlike getCmdPrintAndNewLine the caller gets
        // its own copy.
        ByteBuffer bb = ByteBuffer.wrap(new byte[2]);
        bb.put(CMD_INIT_PRINT);
        return bb.array();
    }

    /**
     * 选择对齐方式
     *
     * @param alignMode 模式 {@link #AM_LEFT} {@link #AM_CENTER} {@link #AM_RIGHT}
     * @return 命令字节数组
     */
    public static byte[] getCmdSelectAlignMode(byte alignMode) {
        ByteBuffer bb = ByteBuffer.wrap(new byte[3]);
        bb.put(CMD_SELECT_ALIGN_MODE);
        // Any byte is accepted here, not only the AM_ constants.
        bb.put(2, alignMode);
        return bb.array();
    }
}
