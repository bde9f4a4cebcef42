/*
 * Integer constants for the first three rank positions, numbered from 1.
 */
package cn.com.jalvimex.biz.core.type;

public class TopicRank {
    public static final int RANK_NO_1 = 1;
    public static final int RANK_NO_2 = 2;
    public static final int RANK_NO_3 = 3;
}
