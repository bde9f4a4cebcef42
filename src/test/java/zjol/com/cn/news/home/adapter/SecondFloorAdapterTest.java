/*
 * Tests SecondFloorAdapter, which takes a list of rows, each row a list of items, plus a page
 * name. bind() runs an adapter position through view type, holder creation and binding by hand,
 * without attaching a RecyclerView, and the tests inspect the holder's binding. A row of
 * ServiceBeans gets a service holder whose title shows the page name, hidden when the name is
 * null; a row of ActivityBeans gets an activity holder.
 */
package zjol.com.cn.news.home.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovel.core.utils.UIUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import cn.com.jalvimex.biz.core.model.ActivityBean;
import zjol.com.cn.news.home.bean.ServiceBean;
import zjol.com.cn.news.home.holder.SecondFloorActivityHolder;
import zjol.com.cn.news.home.holder.SecondFloorServiceHolder;

/**
 * The second floor shows a services row and an activities row, each in its own holder.
 */
@RunWith(RobolectricTestRunner.class)
public class SecondFloorAdapterTest {
    /**
     * Parent passed to onCreateViewHolder so holder views inflate with an Android context.
     */
    private FrameLayout parent;

    @Before
    public void setUp() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // UIUtils gets the application before any holder is created.
        UIUtils.init(activity.getApplication());
        parent = new FrameLayout(activity);
    }

    /**
     * Does what RecyclerView would: the position's view type picks the holder, then the same
     * position is bound into it.
     */
    private RecyclerView.ViewHolder bind(SecondFloorAdapter adapter, int position) {
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(position));
        adapter.onBindViewHolder(holder, position);
        return holder;
    }

    @Test
    public void servicesAndActivitiesGetTheirRows() {
        ServiceBean service = new ServiceBean();
        service.setName("社保查询");
        service.setService_url("https://m.news.example/service/1");
        ActivityBean activity = new ActivityBean();
        // Row 0 holds two services and row 1 one activity; each row becomes one adapter item.
        List<List<Object>> rows = Arrays.asList(
                Arrays.asList(service, new ServiceBean()),
                Collections.singletonList(activity));
        // The rows are List<List<Object>>, so a raw List cast passes them to the constructor.
        SecondFloorAdapter adapter = new SecondFloorAdapter((List) rows, "浙里办");

        RecyclerView.ViewHolder first = bind(adapter, 0);
        assertTrue(first instanceof SecondFloorServiceHolder);
        SecondFloorServiceHolder serviceRow = (SecondFloorServiceHolder) first;
        assertEquals("浙里办", serviceRow.getMBinding().tvMore.getText().toString());
        assertEquals(View.VISIBLE, serviceRow.getMBinding().tvMore.getVisibility());
        // The inner service list shows every service in the row, including the empty second
        // ServiceBean.
        assertEquals(2, serviceRow.getMBinding().rvService.getAdapter().getItemCount());

        RecyclerView.ViewHolder second = bind(adapter, 1);
        assertTrue(second instanceof SecondFloorActivityHolder);
        assertEquals(1, ((SecondFloorActivityHolder) second).getMBinding().activityList.getAdapter().getItemCount());
    }

    @Test
    public void noPageNameHidesTheTitle() {
        SecondFloorAdapter adapter = new SecondFloorAdapter(
                (List) Collections.singletonList(Collections.singletonList(new ServiceBean())), null);
        SecondFloorServiceHolder row = (SecondFloorServiceHolder) bind(adapter, 0);
        assertEquals(View.GONE, row.getMBinding().tvMore.getVisibility());
    }
}
