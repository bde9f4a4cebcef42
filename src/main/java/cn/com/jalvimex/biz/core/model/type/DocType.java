/*
 * Collects integer document type codes as public constants in a final class that has no behaviour.
 */
package cn.com.jalvimex.biz.core.model.type;

public final class DocType {
    /**
     * -1 lies outside the hex codes 0x02 to 0x0D (2 to 13) below, so it cannot clash with any
     * document type.
     */
    public static final int LIST_RECOMMEND = -1;

    /**
     * The values are written in hex: 0X0A is 10 and 0X0D is 13. No code is defined for 0 or 1.
     */
    public static final int GENERAL = 0X02;
    public static final int LINK = 0X03;
    public static final int ATLAS = 0X04;
    public static final int SPECIAL = 0X05;
    public static final int TOPIC = 0X06;
    public static final int ACTIVITY = 0X07;
    public static final int LIVE = 0X08;
    public static final int VIDEO = 0X09;
    public static final int SHORT_VIDEO = 0X0A;
    public static final int VIDEO_ALBUM = 0X0B;
    public static final int SHORT_NEWS = 0X0C;
    public static final int LONG_NEWS = 0X0D;

}
