/*
 * Declares an empty final class that holds no constants or other members.
 */
package cn.com.jalvimex.me.activity.redpacket;

public final class RedPacketConstants {
}
