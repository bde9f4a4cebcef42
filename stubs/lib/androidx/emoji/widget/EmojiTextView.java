// Stand-in for androidx.emoji (emoji, emoji-bundled, emoji-appcompat 1.x; not served here, and emoji2 uses
// other packages): the platform's own fonts draw the emoji, so there is no font to load or replace with.
package androidx.emoji.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class EmojiTextView extends TextView {
    public EmojiTextView(Context context) {
        super(context);
    }

    public EmojiTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmojiTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
