/*
 * Holds two tests. One binds a LiveIntroView and toggles its action. The other adds messages to a
 * LiveMessageAdapter before and after an intro header and checks the position each insertion
 * announces to observers. The fold test reads the intro, end and action views from the holder's
 * itemView and compares max lines, end text and action label after each click.
 */
package zjol.com.cn.player.ui.widget;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.text.SpannableString;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.selrovel.core.utils.UIUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;

import androidx.recyclerview.widget.RecyclerView;

import zjol.com.cn.player.R;
import zjol.com.cn.player.ui.adapter.LiveMessageAdapter;

/**
 * The live room's intro: a long intro folds to five lines behind an expand action that toggles.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveIntroViewTest {

    @Test
    public void longIntroFolds_andTheActionTogglesIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        UIUtils.init(activity.getApplication());
        LiveIntroView intro = new LiveIntroView(new FrameLayout(activity));
        // Bound with 7 and an ellipsis end text. The assertions expect this input to fold to five
        // lines with the action shown.
        intro.bind(new SpannableString("简介 a long introduction"), 7, "...");
        TextView text = intro.itemView.findViewById(R.id.module_player_tv_intro);
        TextView end = intro.itemView.findViewById(R.id.module_player_tv_end);
        TextView action = intro.itemView.findViewById(R.id.module_player_tv_action);
        assertEquals(View.VISIBLE, action.getVisibility());
        assertEquals(5, text.getMaxLines());
        assertEquals("...", end.getText().toString());

        action.performClick();
        // Expanded: max lines is lifted to Integer.MAX_VALUE, the action reads collapse and the
        // end text is cleared.
        assertEquals(Integer.MAX_VALUE, text.getMaxLines());
        assertEquals("收起", action.getText().toString());
        assertEquals("", end.getText().toString());

        // The clock moves two seconds before the second click so it is not dropped as a repeat of
        // the first.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        action.performClick();
        // Folded again, back to five lines and the expand label.
        assertEquals(5, text.getMaxLines());
        assertEquals("展开", action.getText().toString());
    }

    @Test
    public void aNewMessageIsAnnouncedAtItsOwnRow_withOrWithoutTheIntroAbove() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        UIUtils.init(activity.getApplication());
        LiveMessageAdapter messages = new LiveMessageAdapter(new ArrayList<>());
        // A one-slot array lets the anonymous observer write the position. -1 means nothing has
        // been announced yet.
        int[] announced = {-1};
        messages.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                announced[0] = positionStart;
            }
        });
        messages.addMessage("1005", "first");
        // With no header, the first message is announced at row 0.
        assertEquals(0, announced[0]);
        messages.addHeader(new LiveIntroView(new FrameLayout(activity)));
        messages.addMessage("1005", "second");
        // With a header added, the new message is announced at the last row, which getItemCount
        // reports counting the header's row.
        assertEquals(messages.getItemCount() - 1, announced[0]);
    }
}
