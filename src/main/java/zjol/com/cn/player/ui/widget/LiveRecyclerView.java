/*
 * A gradient recycler view that keeps a flag for whether a finger is currently on it, which other
 * code reads through isTouching. The constructor installs a touch listener that updates the flag
 * and returns false, so scrolling still works as normal.
 */
package zjol.com.cn.player.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LiveRecyclerView extends LinearGradientRecyclerView {

    public LiveRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public LiveRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The listener is installed in the constructor, so the flag is tracked from the first
        // touch.
        setupTouchListener();
    }

    //手指是否正在落在列表上
    private boolean touching = false;

    private void setupTouchListener() {
        //设置当手指触摸该列表时 给与标记
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Matches raw getAction values. Pointer down and pointer up events for extra
                // fingers match no case and leave the flag unchanged, so only a full up or a
                // cancel clears it.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        touching = true;
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        touching = false;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        touching = true;
                        break;
                }
                // Returning false lets the list's own touch handling process every event, so
                // scrolling is not blocked.
                return false;
            }
        });
    }

    public boolean isTouching() {
        return touching;
    }
}
