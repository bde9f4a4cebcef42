// Stand-in for androidx.emoji (emoji, emoji-bundled, emoji-appcompat 1.x; not served here, and emoji2 uses
// other packages): the platform's own fonts draw the emoji, so there is no font to load or replace with.
package androidx.emoji.bundled;

import android.content.Context;

import androidx.emoji.text.EmojiCompat;

public class BundledEmojiCompatConfig extends EmojiCompat.Config {
    public BundledEmojiCompatConfig(Context context) {
    }
}
