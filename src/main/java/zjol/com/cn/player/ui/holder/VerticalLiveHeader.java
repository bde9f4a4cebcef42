/*
 * Builds the vertical-live page header from an article: an introduction taken from the native live
 * info's intro via HtmlUtils, and a source line built from the article source and the live
 * reporter.
 */
package zjol.com.cn.player.ui.holder;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.jalvimex.biz.core.model.ArticleBean;
import cn.com.jalvimex.biz.core.utils.HtmlUtils;

import com.obribex.adapter.page.PageItem;

import zjol.com.cn.player.R;

public class VerticalLiveHeader extends PageItem {

    public VerticalLiveHeader(ViewGroup parent, ArticleBean data) {
        super(parent, R.layout.module_player_vertical_live_header);
        TextView introText = itemView.findViewById(R.id.module_player_tv_introduction);
        TextView sourceText = itemView.findViewById(R.id.module_player_tv_source);
        // Without native live info, the introduction keeps the layout's default text.
        if (data.getNative_live_info() != null) {
            introText.setText(HtmlUtils.getText(data.getNative_live_info().getIntro()));
        }
        // Examples: source and reporter give "source reporter" joined by one space; only one gives
        // that value alone; neither hides the source line.
        StringBuilder reporterBuilder = null;
        if (!TextUtils.isEmpty(data.getSource())) {
            reporterBuilder = new StringBuilder(data.getSource());
        }
        if (data.getNative_live_info() != null && !TextUtils.isEmpty(data.getNative_live_info().getReporter())) {
            if (reporterBuilder != null) {
                reporterBuilder.append(" ");
                reporterBuilder.append(data.getNative_live_info().getReporter());
            } else {
                reporterBuilder = new StringBuilder(data.getNative_live_info().getReporter());
            }
        }
        if (reporterBuilder == null) {
            sourceText.setVisibility(View.GONE);
        } else {
            sourceText.setVisibility(View.VISIBLE);
            sourceText.setText(reporterBuilder.toString());
        }
    }
}
