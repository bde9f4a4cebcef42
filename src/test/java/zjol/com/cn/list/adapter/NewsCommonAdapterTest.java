/*
 * Builds NewsCommonAdapter from a channel page parsed with Gson, as the server would send it. The
 * first test attaches it to a laid-out RecyclerView and checks which holder class each visible row
 * got, and in what order. The second only constructs the adapter, then checks that an ad at
 * position 0 left the page's recommend widget as it was.
 */
package zjol.com.cn.list.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.selrovel.core.utils.UIUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import zjol.com.cn.list.bean.DataArticleList;
import zjol.com.cn.list.holder.NewsMultiImageHolder;
import zjol.com.cn.list.holder.NewsTextHolder;

/** A channel page as the server sends it becomes rows of the matching card kinds. */
@RunWith(RobolectricTestRunner.class)
public class NewsCommonAdapterTest {
    @Test
    public void channelPageShowsATextCardAndAMultiImageCard() {
        // Robolectric gives each test a fresh application, so UIUtils is set up again in every
        // test.
        UIUtils.init(RuntimeEnvironment.getApplication());
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        activity.setContentView(list);
        // Two articles: doc_type 2 with list_style 1 should become a text card, and doc_type 4
        // with list_style 3 and three pictures a multi-image card.
        DataArticleList page = new Gson().fromJson("{\"has_more\":false,\"article_list\":["
                + "{\"id\":\"1002\",\"doc_type\":2,\"list_style\":1,\"list_title\":\"西湖景区冬季游览线路发布\"},"
                + "{\"id\":\"1003\",\"doc_type\":4,\"list_style\":3,\"list_title\":\"组图：钱塘江初雪\","
                + "\"list_pics\":[\"/a.png\",\"/b.png\",\"/c.png\"]}]}", DataArticleList.class);

        list.setAdapter(new NewsCommonAdapter(page, list, "2", "", ""));
        // Idling first runs anything the adapter posted; measuring and laying out at 1080 by 1920
        // then makes the RecyclerView create and bind its visible rows.
        ShadowLooper.idleMainLooper();
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);

        List<Class<?>> kinds = new ArrayList<>();
        // Children are read in on-screen order, so kinds lists holder classes top to bottom.
        for (int i = 0; i < list.getChildCount(); i++) {
            kinds.add(list.getChildViewHolder(list.getChildAt(i)).getClass());
        }
        assertTrue(kinds.toString(), kinds.contains(NewsTextHolder.class));
        assertTrue(kinds.toString(), kinds.contains(NewsMultiImageHolder.class));
        // The multi-image card must come directly after the text card, the same order as
        // article_list.
        assertEquals(kinds.indexOf(NewsTextHolder.class) + 1, kinds.indexOf(NewsMultiImageHolder.class));
    }

    @Test
    public void shortVideoAdAtPositionZeroLeavesTheWidgetAsItIs() {
        UIUtils.init(RuntimeEnvironment.getApplication());
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // One video ad (ad_type 4) at position 0 beside an article of doc_type -1 whose recommend
        // widget holds a single short video.
        DataArticleList page = new Gson().fromJson("{\"has_more\":false,\"adInfoList\":[{\"ad_type\":4,"
                + "\"media_id\":\"app_videorec\",\"position\":0,\"title\":\"广告\",\"video\":{\"url\":\"/ad.mp4\"}}],"
                + "\"article_list\":[{\"id\":\"2001\",\"doc_type\":-1,\"recommend_widget\":{\"ref_type\":11,"
                + "\"articles\":[{\"id\":\"2002\",\"doc_type\":9,\"list_title\":\"短视频\"}]}}]}", DataArticleList.class);

        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        // The adapter is never attached; it is built only for whatever it does to page in its
        // constructor.
        new NewsCommonAdapter(page, list, "2", "", "");

        // The widget still has exactly its one article, so the ad was not inserted into it.
        assertEquals(1, page.getArticle_list().get(0).getRecommend_widget().getArticles().size());
    }
}
