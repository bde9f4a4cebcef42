package cn.torvavel.news.listen.type;

/**
 * Kinds of audio group in the recommended audio card (TopicLabelBean.type).
 */
public final class AudioType {
    public static final int GUESS_LIKE = 1;
    public static final int SELECTED_COLUMN = 2;

    private AudioType() {
    }
}
