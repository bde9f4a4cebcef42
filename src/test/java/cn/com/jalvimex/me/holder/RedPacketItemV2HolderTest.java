/*
 * Binds RedPacketItemV2Holder inside a FrameLayout that is set as a bare FragmentActivity's
 * content. The holder is filled with a PacketListBean parsed from JSON. One test checks the title
 * and description texts and that tapping the tip icon opens a RuleDialogFragment showing the tip
 * text. The other checks that an empty tip hides the icon. UIUtils is initialised with the
 * application before each activity is built.
 */
package cn.com.jalvimex.me.holder;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.selrovel.core.utils.UIUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.com.jalvimex.me.R;
import cn.com.jalvimex.me.bean.PacketListBean;

/**
 * A row of "my red packets" (M11): the reward's name and text, and its rule behind the tip icon.
 */
@RunWith(RobolectricTestRunner.class)
public class RedPacketItemV2HolderTest {

    /**
     * The holder is made with the parent and its itemView added to it, so the row sits in a live
     * activity and its tap can reach the activity's fragment manager.
     */
    private RedPacketItemV2Holder bind(FragmentActivity activity, String json) {
        FrameLayout parent = new FrameLayout(activity);
        activity.setContentView(parent);
        RedPacketItemV2Holder holder = new RedPacketItemV2Holder(parent);
        parent.addView(holder.itemView);
        // setData takes the bean parsed by Gson, so the JSON keys name, description and tip fill
        // the row.
        holder.setData(new Gson().fromJson(json, PacketListBean.class));
        return holder;
    }

    @Test
    public void aRewardShowsItsTextAndItsRuleOpensFromTheTip() {
        // Both tests initialise UIUtils with the application before building the activity and
        // binding the holder.
        UIUtils.init(RuntimeEnvironment.getApplication());
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RedPacketItemV2Holder holder = bind(activity,
                "{\"id\":\"7\",\"name\":\"看视频领红包\",\"description\":\"每天看满3条\",\"tip\":\"每人每天限领一次\"}");
        assertEquals("看视频领红包", ((TextView) holder.itemView.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("每天看满3条", ((TextView) holder.itemView.findViewById(R.id.tv_user_des)).getText().toString());
        View tip = holder.itemView.findViewById(R.id.view_notice);
        assertEquals(View.VISIBLE, tip.getVisibility());

        // The wall clock is set 10 000 ms past the uptime clock before the tip is tapped.
        SystemClock.setCurrentTimeMillis(SystemClock.uptimeMillis() + 10_000);
        tip.performClick();
        // Idling the main looper runs the pending fragment transaction, so the rule dialog exists
        // before it is looked up by tag.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment rule = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("RuleDialogFragment");
        TextView text = rule.getDialog().findViewById(R.id.tv_tips);
        assertEquals("每人每天限领一次", text.getText().toString());
    }

    @Test
    public void aRewardWithoutRuleHidesTheTip() {
        UIUtils.init(RuntimeEnvironment.getApplication());
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // An empty tip string, with no description at all, must leave the notice view GONE.
        RedPacketItemV2Holder holder = bind(activity, "{\"id\":\"8\",\"name\":\"签到\",\"tip\":\"\"}");
        assertEquals(View.GONE, holder.itemView.findViewById(R.id.view_notice).getVisibility());
    }
}
