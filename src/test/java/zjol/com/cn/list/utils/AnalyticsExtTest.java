/*
 * Calls the Kotlin top-level functions of AnalyticsExt through their generated AnalyticsExtKt
 * class. The first test puts an item view inside a committed fragment's root and reads the channel
 * pair through a ViewHolder around it. The second passes null, a fragment without arguments, a
 * fragment with only an id, and a view with no fragment, and expects empty strings for whatever is
 * missing.
 */
package zjol.com.cn.list.utils;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Pair;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Item-click analytics carry the channel of the feed the card sits in: its name and id come from
 * the hosting fragment's arguments, and an unknown host gives empty strings, never null.
 */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsExtTest {

    /**
     * Public and static with an implicit no-argument constructor, as the fragment manager needs to
     * instantiate it; its FrameLayout root gives the item view a place to sit.
     */
    public static class ChannelFragment extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
            return new FrameLayout(inflater.getContext());
        }
    }

    @Test
    public void holderInChannelFeedReportsThatChannel() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ChannelFragment fragment = new ChannelFragment();
        Bundle args = new Bundle();
        args.putString("channel_id", "42");
        args.putString("channel_name", "要闻");
        fragment.setArguments(args);
        // commitNow makes the view exist at once, so requireView below does not throw.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        View item = new View(activity);
        ((ViewGroup) fragment.requireView()).addView(item);
        RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(item) { };

        // The pair's first value is the channel name and the second the channel id.
        Pair<String, String> info = AnalyticsExtKt.getChannelInfoByHolder(holder);

        assertEquals("要闻", info.getFirst());
        assertEquals("42", info.getSecond());
    }

    @Test
    public void missingHostOrArgumentsGiveEmptyStrings() {
        assertEquals(new Pair<>("", ""), AnalyticsExtKt.getChannelInfo(null));
        Fragment noArgs = new Fragment();
        assertEquals(new Pair<>("", ""), AnalyticsExtKt.getChannelInfo(noArgs));
        Fragment idOnly = new Fragment();
        Bundle args = new Bundle();
        args.putString("channel_id", "7");
        idOnly.setArguments(args);
        // With only channel_id set, the id is kept and the missing name becomes "", giving ("",
        // "7").
        assertEquals(new Pair<>("", "7"), AnalyticsExtKt.getChannelInfo(idOnly));

        // A view with an activity context but no fragment ancestor yields ("", "").
        View loose = new View(Robolectric.buildActivity(FragmentActivity.class).setup().get());
        assertEquals(new Pair<>("", ""), AnalyticsExtKt.getChannelInfoByHolder(new RecyclerView.ViewHolder(loose) { }));
    }
}
