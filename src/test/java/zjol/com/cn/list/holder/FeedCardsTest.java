/*
 * Binds single feed cards to Gson-parsed beans and attaches them to an activity, then drives their
 * clicks against a LoopbackApi. Every test gets a new server and activity in setUp, and tearDown
 * closes the server. Holders are inflated against parent but shown inside content. After a tap a
 * test waits with LoopbackApi.await for the card's text or bean to change, then checks the path
 * and parameters recorded in api.requests.
 */
package zjol.com.cn.list.holder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvimex.biz.core.model.ProposalRecommendBean;

import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import zjol.com.cn.list.LoopbackApi;
import zjol.com.cn.list.R;
import zjol.com.cn.list.bean.RecommendLiveForecastBean;

/** Cards of the feed doing their own work against the API: follow a user, reserve a live. */
@RunWith(RobolectricTestRunner.class)
public class FeedCardsTest {
    /**
     * Created first in setUp, so ApiManager and the session exist before any holder is built.
     */
    private LoopbackApi api;
    private FragmentActivity activity;
    /**
     * Only passed to holder constructors as the inflation parent; it never joins the view tree.
     */
    private RecyclerView parent;
    /**
     * The activity's content view; cards are attached here by show.
     */
    private FrameLayout content;

    @Before
    public void setUp() throws Exception {
        api = new LoopbackApi();
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        content = new FrameLayout(activity);
        parent = new RecyclerView(activity);
        parent.setLayoutManager(new LinearLayoutManager(activity));
        activity.setContentView(content);
    }

    @After
    public void tearDown() {
        api.close();
    }

    private View show(RecyclerView.ViewHolder holder) {
        // Cards get a fixed 1080 px width and wrap their height; idling afterwards runs work the
        // card posted on attach.
        content.addView(holder.itemView, new FrameLayout.LayoutParams(1080, ViewGroup.LayoutParams.WRAP_CONTENT));
        ShadowLooper.idleMainLooper();
        return holder.itemView;
    }

    private static void tap(View v) {
        // Moves the looper clock 600 ms forward before every click, so taps within one test are
        // always spaced at least that far apart.
        ShadowLooper.idleMainLooper(600, java.util.concurrent.TimeUnit.MILLISECONDS);
        v.performClick();
    }

    @Test
    public void followingAUserFromTheRecommendCardSendsTheAccountAndShowsFollowed() {
        // The server reports follow_status 2, and the card is expected to show 互相关注 for it.
        api.reply("/api/user_follow/follow", "{\"follow_status\":2}");
        ProposalRecommendBean bean = new Gson().fromJson("{\"id\":41,\"title\":\"推荐关注\",\"users\":["
                + "{\"id\":\"u7\",\"nick_name\":\"西湖发布\",\"home_page_url\":\"/native/user?id=u7\",\"follow_status\":0}]}",
                ProposalRecommendBean.class);
        RecommendUserHolder holder = new RecommendUserHolder(parent);
        holder.setData(bean);
        View card = show(holder);
        TextView status = card.findViewById(R.id.module_list_tv_follow_status);
        // follow_status 0 in the bean shows as 关注 before any tap.
        assertEquals("关注", status.getText().toString());

        tap(card.findViewById(R.id.module_list_ll_follow));

        assertTrue(LoopbackApi.await(() -> "互相关注".contentEquals(status.getText())));
        // The regex spans the whole record, so account_id=u7 may sit in the query or in the body
        // after the space.
        assertTrue(api.requests.get(0), api.requests.get(0).matches("/api/user_follow/follow.*account_id=u7.*"));
    }

    @Test
    public void recommendCardsWithoutTheirListBindAsEmpty() {
        // The bean carries titles and flags but none of the lists these cards display.
        ProposalRecommendBean bean = new Gson().fromJson("{\"id\":42,\"title\":\"运营位\",\"title_show\":true,"
                + "\"round_carousel\":true,\"style\":73}", ProposalRecommendBean.class);
        // Eight holder kinds, three of them built with a style number.
        RecyclerView.ViewHolder[] holders = {new RecommendActivityHolder(parent), new RecommendAdBannerHolder(parent),
                new RecommendCirclesStyleTwoHolder(parent), new RecommendColumnHorizontalHolder(parent, 34),
                new RecommendCommonHolder(parent, 73), new RecommendCommonLiveForecastHolder(parent),
                new RecommendPicHolder(parent, 62), new RecommendReportHolder(parent)};
        for (RecyclerView.ViewHolder holder : holders) {
            ((com.obribex.adapter.BaseRecyclerViewHolder<ProposalRecommendBean>) holder).setData(bean);
            show(holder);
        }
        // Four seconds of looper time let any delayed or repeating work the cards started run once
        // with the empty data.
        ShadowLooper.idleMainLooper(4, java.util.concurrent.TimeUnit.SECONDS);
        // holders[5] is the RecommendCommonLiveForecastHolder; with no list it reports a count of
        // 0.
        assertEquals("0场即将开始", ((TextView) holders[5].itemView.findViewById(R.id.live_forecast_num_tv)).getText().toString());
    }

    @Test
    public void reservingAnUpcomingLiveAndCancellingItAgain() {
        // POST_NOTIFICATIONS is granted up front, so the reserve flow runs with that permission
        // already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // Both endpoints answer with null data; reply returns the server, so the calls chain.
        api.reply("/api/account_reservation/reserve", "null").reply("/api/account_reservation/cancel_reserve", "null");
        RecommendLiveForecastBean bean = new Gson().fromJson("{\"elements\":[{\"id\":\"9\",\"article_live_id\":\"L9\","
                + "\"doc_type\":8,\"list_title\":\"跨年晚会直播\",\"reserved\":false}]}", RecommendLiveForecastBean.class);
        RecommendLiveForecastHolder holder = new RecommendLiveForecastHolder(parent);
        holder.setData(bean);
        View card = show(holder);
        TextView button = card.findViewById(R.id.module_list_tv_appointment);
        assertEquals("预约", button.getText().toString());

        tap(button);
        assertTrue(LoopbackApi.await(() -> "已预约".contentEquals(((TextView) card.findViewById(R.id.module_list_tv_appointment)).getText())));
        // The reserved flag is written back into the bound bean, not only shown on the button.
        assertTrue(bean.getElements().get(0).isReserved());
        assertTrue(api.requests.get(0), api.requests.get(0).startsWith("/api/account_reservation/reserve"));
        // The request carries article_live_id L9, not the article id 9.
        assertTrue(api.requests.get(0), api.requests.get(0).contains("id=L9"));

        // The second tap comes another 600 ms later through tap and must send cancel_reserve,
        // recorded as the second request.
        tap(card.findViewById(R.id.module_list_tv_appointment));
        assertTrue(LoopbackApi.await(() -> !bean.getElements().get(0).isReserved()));
        assertTrue(api.requests.get(1).startsWith("/api/account_reservation/cancel_reserve"));
        assertFalse(bean.getElements().get(0).isReserved());
    }

    @Test
    public void bigPictureCardWithoutCarouselDoesNotStayOnTheLifecycle() {
        // Style 61 with one picture and no round_carousel, so carousel is off.
        ProposalRecommendBean bean = new Gson().fromJson("{\"id\":43,\"style\":61,\"pics\":[{\"pic_url\":\"https://p.example/1.jpg\"}]}",
                ProposalRecommendBean.class);
        androidx.lifecycle.LifecycleRegistry lifecycle = (androidx.lifecycle.LifecycleRegistry) activity.getLifecycle();
        // Observers are counted before and after setData; equal counts mean binding added no
        // lifecycle observer to the activity.
        int observers = lifecycle.getObserverCount();
        new RecommendPicBigImageHolder(parent).setData(bean);
        assertEquals(observers, lifecycle.getObserverCount());
    }
}
