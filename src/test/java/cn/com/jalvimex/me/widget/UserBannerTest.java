/*
 * A Robolectric test puts a UserBanner into a real FragmentActivity and fills it with a
 * recommendation list that Gson parses from a JSON string. After a full measure, layout and
 * main-looper drain, it checks that the banner and its picture view are both visible.
 */
package cn.com.jalvimex.me.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.selrovel.core.utils.UIUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.com.jalvimex.biz.core.model.UserCenterResponse;
import cn.com.jalvimex.me.R;

/**
 * The Me tab's recommendation banner (personal_recommend_list): each picture is shown in the item
 * layout's picture view, which the banner looks up by its id.
 */
@RunWith(RobolectricTestRunner.class)
public class UserBannerTest {

    @Test
    public void aRecommendationShowsItsPicture() {
        UIUtils.init(RuntimeEnvironment.getApplication());
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        UserBanner banner = new UserBanner(activity);
        // The banner becomes the activity's content so that the decor-view measure and layout
        // below reach it.
        activity.setContentView(banner);
        // Only personal_recommend_list is given, holding one item with id, title, url and pic_url;
        // that is all the banner has to show.
        UserCenterResponse response = new Gson().fromJson(
                "{\"personal_recommend_list\":[{\"id\":1,\"title\":\"冬季游\",\"url\":\"https://m.news.example/a/1\",\"pic_url\":\"https://m.news.example/p/1.png\"}]}",
                UserCenterResponse.class);
        banner.setData(response.personal_recommend_list);
        View root = activity.getWindow().getDecorView();
        // The explicit 1080x1920 measure and layout give the banner and its item a real size
        // before visibility is checked.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        // Draining the main looper runs any work the banner posted before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, banner.getVisibility());
        // findViewById searches the banner's descendants, so this reaches the picture view inside
        // the inflated item.
        ImageView picture = banner.findViewById(R.id.iv_picture);
        assertNotNull(picture);
        assertEquals(View.VISIBLE, picture.getVisibility());
    }
}
