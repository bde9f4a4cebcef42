/*
 * Builds one mixed list for the reporter-help home page and picks a row layout for each item by
 * its runtime type. updateData clears or creates the list, cancels calls registered under this
 * adapter, and then appends sections in a fixed order. That order is an optional focus carousel,
 * two fixed slots, recommendation zones p1 to p6 placed between the latest-article, government,
 * help, expert, shop-help and alliance sections, and each optional section only when it has
 * content. getAbsItemViewType maps each item to a type constant, and onAbsCreateViewHolder turns
 * that constant into a holder. channelBean, set in updateData, feeds both the focus bean's
 * settings and the latest-article holder's URL.
 */
package zjol.com.cn.news.reporterhelp.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import cn.com.jalvimex.biz.core.model.ArticleBean;
import cn.com.jalvimex.biz.core.model.ProposalRecommendBean;
import cn.com.jalvimex.biz.core.network.compatible.APICallManager;
import cn.com.jalvimex.biz.core.utils.NewsUtils;
import cn.com.jalvimex.biz.core.utils.ThemeManager;

import com.obribex.adapter.BaseRecyclerAdapter;
import com.obribex.adapter.BaseRecyclerViewHolder;
import com.selrovel.core.model.TabBean;
import com.selrovel.core.utils.ContextUtils;
import com.selrovel.core.utils.UIUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import zjol.com.cn.list.bean.RecommendArticleFocusBean;
import zjol.com.cn.list.holder.RecommendFocusCustomBgHolder;
import zjol.com.cn.list.holder.RecommendFocusHolder;
import zjol.com.cn.list.holder.RecommendH5Holder;
import zjol.com.cn.news.R;
import zjol.com.cn.news.reporterhelp.bean.ReporterAllianceBean;
import zjol.com.cn.news.reporterhelp.bean.ReporterExpertHelpBean;
import zjol.com.cn.news.reporterhelp.bean.ReporterGovernmentBean;
import zjol.com.cn.news.reporterhelp.bean.ReporterHelpBean;
import zjol.com.cn.news.reporterhelp.bean.ReporterHelpChannelBean;
import zjol.com.cn.news.reporterhelp.bean.ReporterHelpHomeBean;
import zjol.com.cn.news.reporterhelp.bean.ReporterHelpNationalLinkageBean;
import zjol.com.cn.news.reporterhelp.bean.ShopHelpBean;
import zjol.com.cn.news.reporterhelp.bean.ShopHelpConfigBean;
import zjol.com.cn.news.reporterhelp.holder.NationalLinkageHolder;
import zjol.com.cn.news.reporterhelp.holder.ReporterAllianceHolder;
import zjol.com.cn.news.reporterhelp.holder.ReporterExpertHelpHolder;
import zjol.com.cn.news.reporterhelp.holder.ReporterHelpFixedZoneHolder;
import zjol.com.cn.news.reporterhelp.holder.ReporterHelpGovernmentHolder;
import zjol.com.cn.news.reporterhelp.holder.ReporterHelpHeaderHolder;
import zjol.com.cn.news.reporterhelp.holder.ReporterHelpHolder;
import zjol.com.cn.news.reporterhelp.holder.ReporterHelpLatestArticleHolder;
import zjol.com.cn.news.reporterhelp.holder.ShopHelpHolder;

public class ReporterHelpAdapter extends BaseRecyclerAdapter {

    /**
     * getAbsItemViewType returns these constants and onAbsCreateViewHolder switches on them, so
     * both methods must agree on every value.
     */
    private static final int VIEW_TYPE_FOCUS = 1;
    private static final int VIEW_TYPE_FOCUS_ALT = 2;
    private static final int VIEW_TYPE_CUSTOM_BG_FOCUS = 3;
    private static final int VIEW_TYPE_CUSTOM_BG_FOCUS_ALT = 4;
    private static final int VIEW_TYPE_DEFAULT = 6;
    private static final int VIEW_TYPE_LATEST_ARTICLE = 7;//最新帖子
    private static final int VIEW_TYPE_GOVERNMENT = 8;//联系政府
    private static final int VIEW_TYPE_HELP = 9;//全省求助
    private static final int VIEW_TYPE_EXPERT_HELP = 10;// 专家求助
    private static final int VIEW_TYPE_ALLIANCE = 11;// 全省联盟
    private static final int VIEW_TYPE_HEADER = 12;
    private static final int VIEW_TYPE_H5 = 14;// 三方推广配置
    private static final int VIEW_TYPE_SHOP_HELP = 15;// 修电宝
    private static final int VIEW_TYPE_NATIONAL_LINKAGE = 16;// 全省联动

    /**
     * Activity width in pixels, measured once in the constructor; when it is 0 or less, focus
     * items always use the plain carousel styles.
     */
    private int contentWidth;
    /**
     * Replaced only when a later updateData brings a non-null channel, so a call without a channel
     * keeps the earlier value.
     */
    private ReporterHelpChannelBean channelBean;
    private Context context;

    public ReporterHelpAdapter(Context context, ReporterHelpHomeBean reporterHelpHomeBean, TabBean tabBean) {
        // updateData clears datas when it already exists and creates a new list when it is null,
        // so either outcome of the base constructor works here.
        super(null);
        this.context = context;
        contentWidth = UIUtils.getActivityWidth(ContextUtils.getActivity(context));
        updateData(reporterHelpHomeBean, tabBean);
    }

    /**
     * Appends every ProposalRecommendBean stored under the given zone key; a null home bean, a
     * null map, a missing key or an empty list adds nothing.
     */
    private void addRecommendList(ReporterHelpHomeBean reporterHelpHomeBean, String zone) {
        if (reporterHelpHomeBean == null) {
            return;
        }
        Map<String, List<ProposalRecommendBean>> proposalMap = reporterHelpHomeBean.getReport_recommends();
        if (proposalMap == null) {
            return;
        }

        List<ProposalRecommendBean> proposalZones = proposalMap.get(zone);
        if (proposalZones == null || proposalZones.isEmpty()) {
            return;
        }

        // Each appended bean becomes its own row of type VIEW_TYPE_H5.
        datas.addAll(proposalZones);
    }

    /**
     * Asks APICallManager to cancel the calls registered with this adapter as the tag; updateData
     * does this before rebuilding the list.
     */
    public void cancelLoadMore() {
        APICallManager.get().cancel(this);
    }

    @Override
    public int getAbsItemViewType(int position) {
        // Order matters: a focus bean is checked first, any List is the latest-article block, ""
        // hits the String case, and the bare placeholder Object matches no case and falls through
        // to VIEW_TYPE_DEFAULT.
        Object item = getData(position);
        if (item instanceof RecommendArticleFocusBean) {
            RecommendArticleFocusBean focusBean = (RecommendArticleFocusBean) item;
            // Without a custom background URL, without elements, or with an unknown width, the
            // custom-background styles are skipped.
            if (TextUtils.isEmpty(focusBean.getCustom_bg_down_image_url()) || focusBean.getElements() == null || focusBean.getElements().isEmpty() || contentWidth <= 0) {
                // focus_pic_mode 为 1 时使用轮播样式2
                return focusBean.getFocus_pic_mode() == 1 ? VIEW_TYPE_FOCUS_ALT : VIEW_TYPE_FOCUS;
            }
            // 切图的宽高
            int[] bgImageSize = NewsUtils.getPictureSize(focusBean.getCustom_bg_down_image_url());
            // 判断宽高是否能切 切适配宽度
            // 单个焦点图宽度
            int itemWitdh = (contentWidth - UIUtils.dp2px(15.0F) * 2) / (focusBean.getFocus_pic_mode() == 1 ? 1 : 2);
            // 焦点图布局padding
            int padding = UIUtils.dp2px(10.0F) + UIUtils.dp2px(10.0F);

            // Cross-multiplied form of (itemWidth + padding) / contentWidth <= height / width,
            // meaning the image scaled to content width is tall enough. For example, with width
            // 1080, density 3 and a 1080x600 image, two-per-row gives 555*1080 <= 648000 (custom
            // style). Mode 1 gives 1050*1080, which is larger, so it falls back to the plain
            // alternate style.
            if (!(bgImageSize[0] > 0 && bgImageSize[1] > 0 && ((itemWitdh + padding) * bgImageSize[0] <= contentWidth * bgImageSize[1]))) {
                // focus_pic_mode 为 1 时使用轮播样式2
                return focusBean.getFocus_pic_mode() == 1 ? VIEW_TYPE_FOCUS_ALT : VIEW_TYPE_FOCUS;
            }
            // focus_pic_mode 为 1 时使用轮播样式2
            return focusBean.getFocus_pic_mode() == 1 ? VIEW_TYPE_CUSTOM_BG_FOCUS_ALT : VIEW_TYPE_CUSTOM_BG_FOCUS;

        } else if (item instanceof List) {
            // The only List that updateData adds is the article list, shown as one row.
            return VIEW_TYPE_LATEST_ARTICLE;
        } else if (item instanceof ReporterGovernmentBean) {
            return VIEW_TYPE_GOVERNMENT;
        } else if (item instanceof ReporterHelpBean) {
            return VIEW_TYPE_HELP;
        } else if (item instanceof ReporterExpertHelpBean) {
            return VIEW_TYPE_EXPERT_HELP;
        } else if (item instanceof ReporterAllianceBean) {
            return VIEW_TYPE_ALLIANCE;
        } else if (item instanceof String) {
            return VIEW_TYPE_HEADER;
        } else if (item instanceof ProposalRecommendBean) {
            return VIEW_TYPE_H5;
        } else if (item instanceof ShopHelpBean) {
            return VIEW_TYPE_SHOP_HELP;
        } else if (item instanceof ReporterHelpNationalLinkageBean) {
            return VIEW_TYPE_NATIONAL_LINKAGE;
        }

        // Reached by the placeholder Object added in updateData, which is rendered by
        // ReporterHelpFixedZoneHolder.
        return VIEW_TYPE_DEFAULT;
    }

    /**
     * Rebuilds the whole list in section order; no notify method is called here, so a caller
     * updating a list already on screen has to refresh it after this returns.
     */
    public void updateData(ReporterHelpHomeBean reporterHelpHomeBean, TabBean tabBean) {
        if (datas != null) {
            datas.clear();
        } else {
            datas = new ArrayList<>();
        }
        cancelLoadMore();
        if (reporterHelpHomeBean != null && reporterHelpHomeBean.getChannel() != null)
            channelBean = reporterHelpHomeBean.getChannel();

        //焦点区
        if (reporterHelpHomeBean != null && reporterHelpHomeBean.getFocus_list() != null
                && !reporterHelpHomeBean.getFocus_list().isEmpty()) {
            // Wraps focus_list in one synthetic bean. Carousel and picture mode come from the
            // channel, and a picture mode of 1 selects the alternate styles in getAbsItemViewType.
            RecommendArticleFocusBean recommendArticleFocusBean = new RecommendArticleFocusBean();
            recommendArticleFocusBean.setElements(reporterHelpHomeBean.getFocus_list());
            if (channelBean != null) {
                recommendArticleFocusBean.setFocus_carousel(channelBean.isFocus_carousel());
                recommendArticleFocusBean.setFocus_pic_mode(channelBean.getFocus_pic_mode());
            }
            // A tab header image sets both the custom and the plain background URL. The theme
            // image file, used only if it exists on disk, sets just the plain one, so
            // getAbsItemViewType then still returns a non-custom focus style.
            if (tabBean != null && tabBean.getNav_head_set() != null && !TextUtils.isEmpty(tabBean.getNav_head_set().getBg_down_image_url())) {
                recommendArticleFocusBean.setCustom_bg_down_image_url(tabBean.getNav_head_set().getBg_down_image_url());
                recommendArticleFocusBean.setBg_down_image_url(tabBean.getNav_head_set().getBg_down_image_url());
            } else if (ThemeManager.getInstance().getThemeBean() != null
                    && !TextUtils.isEmpty(ThemeManager.getInstance().getThemeBean().getTop_navigation_below_bg_image_path())
                    && new File(ThemeManager.getInstance().getThemeBean().getTop_navigation_below_bg_image_path()).exists()) {
                recommendArticleFocusBean.setBg_down_image_url(ThemeManager.getInstance().getThemeBean().getTop_navigation_below_bg_image_path());
            }
            datas.add(recommendArticleFocusBean);
        }

        // 固定专题,写死
        datas.add(new Object());
        // Together with the Object added just before it, this forms two fixed slots present on
        // every rebuild. The Object maps to the fixed-zone holder and "" to the header holder, so
        // the list is never empty.
        datas.add("");
        // P1推荐位
        addRecommendList(reporterHelpHomeBean, "p1");
        // 最新帖子
        if (reporterHelpHomeBean != null && reporterHelpHomeBean.getArticle_list() != null && !reporterHelpHomeBean.getArticle_list().isEmpty()) {
            // 去掉帖子里面多余的数据
            for (ArticleBean articleBean : reporterHelpHomeBean.getArticle_list()) {
                // Clears these fields on the caller's ArticleBean objects themselves, not on
                // copies, before the list is shown.
                articleBean.setAudio_url(null);
                articleBean.setAccount_id(null);
                articleBean.setAccount_nick_name(null);
                articleBean.setAuthor_img(null);
                articleBean.setAudio_url(null);
            }
            // The whole article list is stored as a single item, so the latest-article holder
            // renders all of it in one row.
            datas.add(reporterHelpHomeBean.getArticle_list());
        }

        // P2推荐位
        addRecommendList(reporterHelpHomeBean, "p2");

        // 联系政府
        if (reporterHelpHomeBean != null && reporterHelpHomeBean.getReport_government() != null
                && reporterHelpHomeBean.getReport_government().getReport_list() != null
                && !reporterHelpHomeBean.getReport_government().getReport_list().isEmpty()) {
            // Added only when its report_list has at least one entry.
            datas.add(reporterHelpHomeBean.getReport_government());
        }

        // P3推荐位
        addRecommendList(reporterHelpHomeBean, "p3");
        // 求助问政
        if (reporterHelpHomeBean != null && reporterHelpHomeBean.getReport_help() != null

                && ((reporterHelpHomeBean.getReport_help().getReport_list() != null
                && !reporterHelpHomeBean.getReport_help().getReport_list().isEmpty())
                || (reporterHelpHomeBean.getReport_help().getUser_list() != null
                && !reporterHelpHomeBean.getReport_help().getUser_list().isEmpty()))) {
            // Shown if either report_list or user_list is non-empty; a bean with both lists null
            // or empty is skipped.
            datas.add(reporterHelpHomeBean.getReport_help());
        }

        // P4推荐位
        addRecommendList(reporterHelpHomeBean, "p4");

        // 专家求助
        if (reporterHelpHomeBean != null && reporterHelpHomeBean.getReport_expert() != null && (
                (reporterHelpHomeBean.getReport_expert().getReport_list() != null
                        && !reporterHelpHomeBean.getReport_expert().getReport_list().isEmpty()) || (reporterHelpHomeBean.getReport_expert().getUser_list() != null
                        && !reporterHelpHomeBean.getReport_expert().getUser_list().isEmpty()))) {
            // Same rule as the help section: either report_list or user_list must be non-empty.
            datas.add(reporterHelpHomeBean.getReport_expert());
        }

        // P5推荐位
        addRecommendList(reporterHelpHomeBean, "p5");

        // 修电宝
        if (reporterHelpHomeBean != null && reporterHelpHomeBean.getReport_xdb() != null) {

            ShopHelpBean shopHelpBean = reporterHelpHomeBean.getReport_xdb();

            ShopHelpConfigBean shopHelpConfigBean = shopHelpBean.getRecommend_config();

            // The empty branch skips the section. It is added when report_list has entries, or
            // when the config has both a non-empty pic_url and a non-empty url.
            if (!((shopHelpBean.getReport_list() != null && !shopHelpBean.getReport_list().isEmpty()) || (shopHelpConfigBean != null
                    && !TextUtils.isEmpty(shopHelpConfigBean.getPic_url())
                    && !TextUtils.isEmpty(shopHelpConfigBean.getUrl())))) {

            } else {
                datas.add(reporterHelpHomeBean.getReport_xdb());
            }

        }

        // P6推荐位
        addRecommendList(reporterHelpHomeBean, "p6");

        // 全民联盟
        if (reporterHelpHomeBean != null && reporterHelpHomeBean.getReport_alliance() != null) {
            // Needs a non-empty user_list or alliance_list; otherwise nothing is added for this
            // section.
            if ((reporterHelpHomeBean.getReport_alliance().getUser_list() != null && !reporterHelpHomeBean.getReport_alliance().getUser_list().isEmpty())
                    || (reporterHelpHomeBean.getReport_alliance().getAlliance_list() != null && !reporterHelpHomeBean.getReport_alliance().getAlliance_list().isEmpty())) {
                datas.add(reporterHelpHomeBean.getReport_alliance());
            }
        }
    }


    @Override
    public BaseRecyclerViewHolder onAbsCreateViewHolder(ViewGroup parent, int viewType) {
        // The true argument selects the alternate focus layout; every focus holder and the H5
        // holder get a white background.
        if (viewType == VIEW_TYPE_FOCUS) {//焦点新闻
            RecommendFocusHolder holder = new RecommendFocusHolder(parent);
            holder.itemView.setBackgroundColor(ContextCompat.getColor(parent.getContext(), R.color.color_ffffff));
            return holder;
        } else if (viewType == VIEW_TYPE_FOCUS_ALT) {//焦点新闻
            RecommendFocusHolder holder = new RecommendFocusHolder(parent, true);
            holder.itemView.setBackgroundColor(ContextCompat.getColor(parent.getContext(), R.color.color_ffffff));
            return holder;
        } else if (viewType == VIEW_TYPE_CUSTOM_BG_FOCUS) {//焦点新闻
            RecommendFocusCustomBgHolder holder = new RecommendFocusCustomBgHolder(parent);
            holder.itemView.setBackgroundColor(ContextCompat.getColor(parent.getContext(), R.color.color_ffffff));
            return holder;
        } else if (viewType == VIEW_TYPE_CUSTOM_BG_FOCUS_ALT) {//焦点新闻
            RecommendFocusCustomBgHolder holder = new RecommendFocusCustomBgHolder(parent, true);
            holder.itemView.setBackgroundColor(ContextCompat.getColor(parent.getContext(), R.color.color_ffffff));
            return holder;
        } else if (viewType == VIEW_TYPE_LATEST_ARTICLE) {//最新帖子
            // Receives the channel URL kept from updateData, or null when no channel has been seen
            // yet.
            return new ReporterHelpLatestArticleHolder(parent, channelBean != null ? channelBean.getUrl() : null);
        } else if (viewType == VIEW_TYPE_GOVERNMENT) {//联系政府
            return new ReporterHelpGovernmentHolder(parent);
        } else if (viewType == VIEW_TYPE_HELP) {//全省求助
            return new ReporterHelpHolder(parent);
        } else if (viewType == VIEW_TYPE_EXPERT_HELP) {//专家求助
            return new ReporterExpertHelpHolder(parent);
        } else if (viewType == VIEW_TYPE_ALLIANCE) {//全省联盟
            return new ReporterAllianceHolder(parent);
        } else if (viewType == VIEW_TYPE_HEADER) {//固定专题
            return new ReporterHelpHeaderHolder(parent);
        } else if (viewType == VIEW_TYPE_H5) {// 三方推广
            RecommendH5Holder holder = new RecommendH5Holder(parent, true);
            holder.itemView.setBackgroundColor(ContextCompat.getColor(parent.getContext(), R.color.color_ffffff));
            return holder;
        } else if (viewType == VIEW_TYPE_SHOP_HELP) {// 修电宝
            return new ShopHelpHolder(parent);
        } else if (viewType == VIEW_TYPE_NATIONAL_LINKAGE) {// 全省联动
            return new NationalLinkageHolder(parent);
        }
        // Handles VIEW_TYPE_DEFAULT, meaning the placeholder Object, and any type not matched
        // above.
        return new ReporterHelpFixedZoneHolder(parent);
    }

}
