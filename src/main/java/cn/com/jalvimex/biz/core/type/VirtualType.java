/*
 * Constants for the virtual-account flag, compared against an int field.
 */
package cn.com.jalvimex.biz.core.type;

public class VirtualType {
    // 是否虚拟账号 0否 1是
    public static final int NORMAL = 0;
    public static final int VIRTUAL = 1;
}
