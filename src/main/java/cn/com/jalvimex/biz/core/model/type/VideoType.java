package cn.com.jalvimex.biz.core.model.type;

/**
 * Video source kinds that NewsUtils.getVideoType tells apart.
 */
public final class VideoType {
    public static final int VIDEO_TYPE_OGC = 1;
    public static final int VIDEO_TYPE_PGC = 2;
    public static final int VIDEO_TYPE_UGC = 3;

    private VideoType() {
    }
}
