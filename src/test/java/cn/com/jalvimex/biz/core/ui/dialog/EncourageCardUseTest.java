/*
 * Exercises the boost-card dialogs against MeServer. Using a listed card goes through a confirm
 * dialog, posts the card and article ids, opens the detail dialog and reports the card to the
 * listener. Stopping a boost from a detail that did not load posts the stop request and shows the
 * end view, whose click must not crash. Each test moves the clock ahead before each click, and
 * stops the server and logs out in finally.
 */
package cn.com.jalvimex.biz.core.ui.dialog;

import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvimex.biz.core.R;
import cn.com.jalvimex.biz.core.model.EncourageCardListBean;
import cn.com.jalvimex.biz.core.utils.UserBiz;
import cn.com.jalvimex.me.MeServer;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** Biz job 16: spending a boost card on the article being read, after confirming. */
@RunWith(RobolectricTestRunner.class)
public class EncourageCardUseTest {

    @Test
    public void aConfirmedCardIsSpentOnTheArticleAndItsDetailOpens() throws Exception {
        // The use request is answered with null data.
        MeServer server = new MeServer().reply("/api/ugc/encourage/card/use", "null");
        try {
            FragmentActivity detail = MeServer.track(Robolectric.buildActivity(FragmentActivity.class)).setup().get();
            EncourageCardListBean cards = new Gson().fromJson("{\"list\":[{\"id\":41,\"status\":0}]}", EncourageCardListBean.class);
            // Collects the card ids that the dialog reports through its use listener.
            List<Long> used = new ArrayList<>();
            EncourageCardListDialog dialog = EncourageCardListDialog.newInstance("art-7", cards);
            dialog.setOnEncourageCardUseListener(used::add);
            // Added with commitNow so that the dialog's view exists on the next line.
            detail.getSupportFragmentManager().beginTransaction().add(dialog, "EncourageCardListDialog").commitNow();
            RecyclerView list = dialog.getView().findViewById(R.id.module_biz_encourage_card_list);
            // Rows appear only once the list has been laid out, so the test waits for at least
            // one.
            assertTrue(MeServer.await(() -> list.getChildCount() > 0));

            SystemClock.setCurrentTimeMillis(SystemClock.uptimeMillis() + 10_000);
            list.getChildAt(0).findViewById(R.id.module_biz_encourage_card_use).performClick();
            // The use button opens a confirm dialog, and btn_right is the button that goes ahead
            // with the use.
            Dialog confirm = ShadowDialog.getLatestDialog();
            SystemClock.setCurrentTimeMillis(SystemClock.uptimeMillis() + 10_000);
            confirm.findViewById(R.id.btn_right).performClick();

            assertTrue(MeServer.await(() -> server.asked("/api/ugc/encourage/card/use")));
            String body = server.body("/api/ugc/encourage/card/use");
            // Both card 41 from the list and art-7 from newInstance must reach the form body.
            assertTrue(body, body.contains("id=41") && body.contains("article_id=art-7"));
            assertTrue(MeServer.await(() -> detail.getSupportFragmentManager().findFragmentByTag("EncourageDetailDialog") != null));
            // The listener receives the card id as a long, hence 41L.
            assertTrue(used.contains(41L));
        } finally {
            server.stop();
            UserBiz.get().logout();
        }
    }

    @Test
    public void aStopWhoseDetailDidNotLoadEndsTheBoostWithoutACrash() throws Exception {
        // The detail answers without a card, so the dialog keeps its inflated state with the stop button.
        MeServer server = new MeServer().reply("/api/ugc/encourage/card/stop", "null");
        try {
            FragmentActivity detail = MeServer.track(Robolectric.buildActivity(FragmentActivity.class)).setup().get();
            EncourageDetailDialog dialog = EncourageDetailDialog.newInstance(41);
            detail.getSupportFragmentManager().beginTransaction().add(dialog, "EncourageDetailDialog").commitNow();
            // The dialog requests the detail as it starts. Settling afterwards lets the reply be
            // handled before the stop button is pressed.
            assertTrue(MeServer.await(() -> server.asked("/api/ugc/encourage/card/detail")));
            MeServer.settle();

            SystemClock.setCurrentTimeMillis(SystemClock.uptimeMillis() + 10_000);
            dialog.getView().findViewById(R.id.module_biz_encourage_article_boost_stop).performClick();
            Dialog confirm = ShadowDialog.getLatestDialog();
            SystemClock.setCurrentTimeMillis(SystemClock.uptimeMillis() + 10_000);
            confirm.findViewById(R.id.btn_right).performClick();
            assertTrue(MeServer.await(() -> server.asked("/api/ugc/encourage/card/stop")));
            // Once the stop is confirmed, the end container must become visible.
            View end = dialog.getView().findViewById(R.id.module_biz_encourage_detail_article_end_container);
            assertTrue(MeServer.await(() -> end.getVisibility() == View.VISIBLE));

            SystemClock.setCurrentTimeMillis(SystemClock.uptimeMillis() + 10_000);
            // This click is the step the test name says must not crash. The test passes if neither
            // the click nor the settling after it throws.
            end.performClick();
            MeServer.settle();
        } finally {
            server.stop();
            UserBiz.get().logout();
        }
    }
}
