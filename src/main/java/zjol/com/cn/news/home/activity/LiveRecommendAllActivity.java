/*
 * Shows the full list of live articles handed over by the caller, with a title that falls back to
 * a fixed label. The articles come wrapped in a binder inside the intent extras. initArgs reads
 * them before the layout exists, and initView then passes them to a news adapter. Tapping an item
 * opens the article and reports the click.
 */
package zjol.com.cn.news.home.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvimex.biz.core.model.ArticleBean;
import cn.com.jalvimex.biz.core.model.BigDataWrapper;
import cn.com.jalvimex.biz.core.ui.activity.DailyActivity;
import cn.com.jalvimex.biz.core.ui.toolsbar.BIZTopBarFactory;
import cn.com.jalvimex.biz.core.utils.NewsUtils;

import com.obribex.adapter.click.OnItemClickListener;
import com.selrovel.core.utils.DarkStatusBar;
import com.selrovel.core.utils.JsonUtils;
import com.selrovel.core.utils.click.ClickTracker;

import java.util.List;

import zjol.com.cn.list.bean.DataArticleList;
import zjol.com.cn.list.utils.NewsItemAnalyUtils;
import zjol.com.cn.list.widget.CommonNewsDivider;
import zjol.com.cn.news.R;
import zjol.com.cn.news.common.adapter.NewsAdapter;

public class LiveRecommendAllActivity extends DailyActivity implements OnItemClickListener {

    private List<ArticleBean> articles;
    private NewsAdapter adapter;
    private String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate so that title is set when onCreateTopBar builds the bar.
        initArgs();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_news_activity_live_recommend);
        DarkStatusBar.getInstance().setDarkStatusBar(this);
        initView();
    }

    /**
     * Missing extras finish the activity. The wrapped list is converted to JSON and parsed back as
     * a list of ArticleBean. Any exception is caught and printed, which leaves title and articles
     * at whatever was assigned before the failure.
     */
    private void initArgs() {
        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            finish();
            return;
        }
        try {
            title = extras.getString("title");
            // getBinder returns an IBinder, and the cast expects the caller to have stored a
            // BigDataWrapper under the data key.
            BigDataWrapper wrapper = (BigDataWrapper) extras.getBinder("data");
            if (wrapper != null) {
                articles = (List<ArticleBean>) wrapper.getData();
                articles = JsonUtils.listFromJson(JsonUtils.toJson(articles), ArticleBean.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initView() {
        RecyclerView recyclerView = findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new CommonNewsDivider(this, 0.5f, 15f, 15f, R.color.color_ececec));
        DataArticleList dataArticleList = new DataArticleList();
        // The list read in initArgs becomes the adapter's data through a DataArticleList.
        dataArticleList.setArticle_list(articles);
        adapter = new NewsAdapter(dataArticleList, recyclerView, "", "", "");
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    @Override
    protected View onCreateTopBar(ViewGroup rootView) {
        // An absent or empty title extra falls back to the fixed live-list label.
        return BIZTopBarFactory.createDefaultWhite(rootView, this, TextUtils.isEmpty(title) ? "直播列表" : title).getView();
    }

    @Override
    public void onItemClick(View view, int pos) {
        // Repeated fast taps are dropped before the article is opened or the click is reported.
        if (ClickTracker.isFastClick()) {
            return;
        }
        NewsUtils.itemClick(this, adapter.getData(pos));
        NewsItemAnalyUtils.reportArticleClick(this, adapter.getData(pos));
    }
}
