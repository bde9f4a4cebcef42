/*
 * Renders ArticleBean rows either as text only or as text with an image. getAbsItemViewType
 * decides from the first picture and the list style, and onAbsCreateViewHolder maps the result to
 * NewsTextHolder or NewsTextImageHolder.
 */
package zjol.com.cn.news.reporterhelp.adapter;

import android.text.TextUtils;
import android.view.ViewGroup;

import cn.com.jalvimex.biz.core.model.ArticleBean;

import com.obribex.adapter.BaseRecyclerAdapter;
import com.obribex.adapter.BaseRecyclerViewHolder;

import java.util.List;

import zjol.com.cn.list.holder.NewsTextHolder;
import zjol.com.cn.list.holder.NewsTextImageHolder;

public class ReporterHelpLatestArticleAdapter extends BaseRecyclerAdapter<ArticleBean> {

    private int VIEW_TYPE_TEXT = 1;
    private int VIEW_TYPE_TEXT_IMAGE = 2;

    public ReporterHelpLatestArticleAdapter(List<ArticleBean> data) {
        super(data);
    }

    @Override
    public int getAbsItemViewType(int position) {
        ArticleBean item = getData(position);
        if (TextUtils.isEmpty(item.getFirstPic())) {
            return VIEW_TYPE_TEXT;
        } else {
            // An article with a picture still gets the text layout when list_style is 50 and
            // subject_show_article is set. Style 50 with a subject gives type 1, and style 50
            // without one gives type 2.
            if (50 == item.getList_style() && item.getSubject_show_article() != null) {
                return VIEW_TYPE_TEXT;
            }
            return VIEW_TYPE_TEXT_IMAGE;
        }
    }

    @Override
    public BaseRecyclerViewHolder onAbsCreateViewHolder(ViewGroup parent, int viewType) {
        // Any type other than VIEW_TYPE_TEXT falls through to the text-with-image holder.
        if (viewType == VIEW_TYPE_TEXT) {
            return new NewsTextHolder(parent);
        } else {
            return new NewsTextImageHolder(parent);
        }
    }


}
