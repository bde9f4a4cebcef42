// Stand-in for androidx.emoji (emoji, emoji-bundled, emoji-appcompat 1.x; not served here, and emoji2 uses
// other packages): the platform's own fonts draw the emoji, so there is no font to load or replace with.
package androidx.emoji.text;

public class EmojiCompat {
    private static volatile EmojiCompat instance;
    private final Config config;

    private EmojiCompat(Config config) {
        this.config = config;
    }

    public static EmojiCompat init(Config config) {
        if (instance == null) {
            synchronized (EmojiCompat.class) {
                if (instance == null) {
                    instance = new EmojiCompat(config);
                }
            }
        }
        return instance;
    }

    public static EmojiCompat get() {
        if (instance == null) {
            throw new IllegalStateException("EmojiCompat is not initialized");
        }
        return instance;
    }

    /** The emoji source the app chose. */
    public abstract static class Config {
        protected Config() {
        }
    }
}
