/*
 * Turns pages of channel feed data into the mixed item list of a news RecyclerView: articles,
 * recommendation widgets and ads. refreshData resets the per-refresh state, sorts the page's ads
 * into buckets, and queues positioned items such as the focus block, the column guide and ads in a
 * TreeMap. It then converts the article list with deduplication and places the queued items into
 * datas; onLoadMoreSuccess repeats the conversion and placement for each further page. When a page
 * reports no more data, leftover queued items are appended at the end, followed by the two-column
 * list. Counters, the last sort number and the dedupe queue are shared across pages and reset only
 * by refreshData.
 */
package zjol.com.cn.list.adapter;

import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvimex.biz.core.callbacks.InsertData;
import cn.com.jalvimex.biz.core.model.ArticleBean;
import cn.com.jalvimex.biz.core.model.ProposalRecommendBean;
import cn.com.jalvimex.biz.core.model.TopicLabelBean;
import cn.com.jalvimex.biz.core.model.ad.AdInfo;
import cn.com.jalvimex.biz.core.model.ad.HzAdInfo;
import cn.com.jalvimex.biz.core.model.type.AudioPlayerType;
import cn.com.jalvimex.biz.core.model.type.DocType;
import cn.com.jalvimex.biz.core.model.type.RecommendStyle;
import cn.com.jalvimex.biz.core.model.type.RefType;
import cn.com.jalvimex.biz.core.network.compatible.APICallManager;
import cn.com.jalvimex.biz.core.utils.LimitQueue;
import cn.com.jalvimex.biz.core.utils.NewsUtils;
import cn.torvavel.news.listen.type.AudioType;
import cn.torvavel.news.listen.utils.AudioPlayerCompat;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.obribex.adapter.LoadMoreListener;
import com.obribex.adapter.page.FooterLoadMoreV2;
import com.obribex.adapter.page.LoadMore;
import com.common.bridge.util.WebViewUtils;
import com.common.bridge.widget.CommonWebView;
import com.core.network.api.ApiCall;
import com.core.network.callback.ApiCallback;
import com.selrovel.core.base.BaseFragment;
import com.selrovel.core.db.SPHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import zjol.com.cn.list.R;
import zjol.com.cn.list.bean.BusinessAdBean;
import zjol.com.cn.list.bean.DataArticleList;
import zjol.com.cn.list.bean.RecommendArticleFocusBean;
import zjol.com.cn.list.listeners.NewsFragmentInterface;
import zjol.com.cn.list.listeners.RefreshCallOwner;
import zjol.com.cn.list.utils.SetAdBeanUtil;

public class NewsCommonAdapter extends NewsBaseAdapter implements LoadMoreListener<DataArticleList> {
    protected ViewGroup recyclerView;
    protected String channelId;
    protected String channelType;
    protected String channelTag;
    protected FooterLoadMoreV2<DataArticleList> footerLoadMore;
    protected List<BusinessAdBean> otherAds;
    protected List<BusinessAdBean> insertAds;
    protected BusinessAdBean newsStyleAd;
    protected BusinessAdBean shortVideoAd;
    /**
     * Counts display items by kind: recommendation widgets under their ref type, and pinned
     * articles (doc type above 1 with a positive fixed number) under key 0; cleared on each
     * refresh.
     */
    protected Map<Integer, Integer> refTypeCounts;

    protected List<BusinessAdBean> hzAds;
    /**
     * A page adds to twoArticleCount when its two-column list is non-empty, otherwise to
     * articleCount, never to both.
     */
    protected int articleCount;
    protected int twoArticleCount;
    /**
     * Sort number of the last article with a positive sort number in the latest page; null after a
     * refresh whose page has no articles, 0 when a page has none positive.
     */
    protected Long lastSortNumber;

    //城市对应自动定位类型
    protected int queryCityType;

    //插入的数据
    private TreeMap<Integer, List<InsertData>> insertDataByPosition;
    //文章对象的缓存，用于去重
    private LimitQueue recentArticleQueue;
    /**
     * Type values of every RefType constant; widgets whose ref type is not in this list are
     * dropped by buildDisplayItems.
     */
    private List<Integer> recommendRefTypes;
    //是否可以加载更多
    private boolean loadMoreEnabled;
    private int loadCount;//本次下拉后加载更多的次数

    /**
     * The base is given null data; refreshData at the end fills the list, and it must run after
     * the footer and recommendRefTypes exist because it sets the footer state and filters widgets
     * by ref type.
     */
    public NewsCommonAdapter(DataArticleList data, ViewGroup recyclerView, String channelId, String channelTag, String channelType) {
        super(null, recyclerView);
        this.recyclerView = recyclerView;
        this.channelId = channelId;
        this.channelTag = channelTag;
        this.channelType = channelType;
        // Passing this as listener lets the footer hand page loads to onLoadMore and
        // onLoadMoreSuccess.
        footerLoadMore = new FooterLoadMoreV2<>((RecyclerView) recyclerView, this);
        footerLoadMore.itemView.setBackgroundColor(ContextCompat.getColor(footerLoadMore.itemView.getContext(), R.color.color_ffffff));
        setFooterLoadMore(footerLoadMore.itemView);
        recommendRefTypes = new ArrayList<>();
        for (RefType value : RefType.values()) {
            recommendRefTypes.add(value.getType());
        }
        refreshData(data);
    }

    public void setLoadMoreEnabled(boolean loadMoreEnabled) {
        this.loadMoreEnabled = loadMoreEnabled;
    }

    /**
     * 1 when the focus block carries a marquee, else 0; applyInsertData subtracts it from every
     * insert position above 1.
     */
    private int marqueeFlag;

    public void setArticleCount(int articleCount) {
        this.articleCount = articleCount;
    }

    /**
     * Cancels through APICallManager with this adapter as the key; refreshData calls it before
     * replacing the data.
     */
    public void cancelLoadMore() {
        APICallManager.get().cancel(this);
    }


    /**
     * 抽取广告和推荐
     *
     * @param data
     */
    protected void collectAdsAndRecommends(DataArticleList data) {
        //保存广告
        List<AdInfo> adInfoList = data.getAdInfoList();
        // Ads are bucketed by business ad type: 1 list inserts, 2 the focus-block ad, 3 the
        // image-style news widget ad, 4 the short-video widget ad, anything else other ads. Types
        // 2 to 4 keep only the last ad of their type on the page.
        if (adInfoList != null && !adInfoList.isEmpty()) {
            for (AdInfo adInfo : adInfoList) {
                if (adInfo == null) {
                    continue;
                }
                BusinessAdBean ad = SetAdBeanUtil.toBusinessAdBean(adInfo);
                switch (ad.getBusinessAdType()) {
                    case 1:
                        insertAds.add(ad);
                        break;
                    case 2:
                        secondaryAd = ad;
                        break;
                    case 3:
                        newsStyleAd = ad;
                        break;
                    case 4:
                        shortVideoAd = ad;
                        break;
                    default:
                        otherAds.add(ad);
                        break;
                }
            }
        }

        List<HzAdInfo> hzAdInfoList = data.getHzAdInfoList();
        if (hzAdInfoList != null && !hzAdInfoList.isEmpty()) {
            for (HzAdInfo hzAdInfo : hzAdInfoList) {
                if (hzAdInfo == null) {
                    continue;
                }
                // An hz ad is dropped when a type-1 insert ad already claims the same insert
                // position, so the two never share a slot.
                boolean isExist = false;
                if (insertAds != null && !insertAds.isEmpty()) {
                    for (BusinessAdBean insertAd : insertAds) {
                        if (hzAdInfo.position == insertAd.getInsertPosition()) {
                            isExist = true;
                            break;
                        }
                    }
                }
                if (!isExist) {
                    BusinessAdBean businessAdBean = SetAdBeanUtil.hzAdToBusinessAdBean(hzAdInfo);
                    hzAds.add(businessAdBean);
                }
            }
        }

        // The focus block is built when the focus has elements or the first zmdlb entry has any
        // non-empty element list; a missing focus is replaced by an empty bean so the marquee can
        // still be carried.
        if ((data.getRecommend_focus() != null && data.getRecommend_focus().getElements() != null
                && !data.getRecommend_focus().getElements().isEmpty())
                || (data.getRecommend_zmdlb_news() != null && !data.getRecommend_zmdlb_news().isEmpty()
                && data.getRecommend_zmdlb_news().get(0) != null
                && ((data.getRecommend_zmdlb_news().get(0).getElements() != null && !data.getRecommend_zmdlb_news().get(0).getElements().isEmpty())
                || (data.getRecommend_zmdlb_news().get(0).getElements2() != null && !data.getRecommend_zmdlb_news().get(0).getElements2().isEmpty())
                || (data.getRecommend_zmdlb_news().get(0).getElements3() != null && !data.getRecommend_zmdlb_news().get(0).getElements3().isEmpty())))) {
            //焦点图+直面当代老百姓
            RecommendArticleFocusBean focus = data.getRecommend_focus() != null ? data.getRecommend_focus() : new RecommendArticleFocusBean();

            //将广告插入焦点图
            if (secondaryAd != null && secondaryAd.getAd_position() > 0 && focus.getElements() != null && !focus.getElements().isEmpty()) {
                // Ad positions are 1-based: position 2 into 5 elements goes to index 1, and
                // position 9 into 5 elements is appended last.
                if (secondaryAd.getAd_position() > focus.getElements().size()) {
                    focus.getElements().add(secondaryAd);
                } else {
                    focus.getElements().add(secondaryAd.getAd_position() - 1, secondaryAd);
                }
            }

            //合并焦点图和直面当代老百姓
            if (data.getRecommend_zmdlb_news() != null && !data.getRecommend_zmdlb_news().isEmpty() && data.getRecommend_zmdlb_news().get(0) != null) {
                List<List<ArticleBean>> marquee = new ArrayList<>();
                // The proposal channel reads only the first element list: 4 items give the rows
                // [item 1] and [items 2 to 4], and those subList rows are views of the source
                // list.
                if (TextUtils.equals(channelType, "proposal")) {
                    //提案频道，第一条和其余分行
                    if (data.getRecommend_zmdlb_news().get(0).getElements() != null && !data.getRecommend_zmdlb_news().get(0).getElements().isEmpty()) {
                        List<ArticleBean> list = data.getRecommend_zmdlb_news().get(0).getElements();
                        if (list.size() > 1) {
                            marquee.add(list.subList(0, 1));
                            marquee.add(list.subList(1, list.size()));
                        } else {
                            marquee.add(list.subList(0, 1));
                        }
                    }
                } else {
                    //非提案频道，每组各占一行
                    if (data.getRecommend_zmdlb_news().get(0).getElements() != null && !data.getRecommend_zmdlb_news().get(0).getElements().isEmpty()) {
                        marquee.add(data.getRecommend_zmdlb_news().get(0).getElements());
                    }
                    if (data.getRecommend_zmdlb_news().get(0).getElements2() != null && !data.getRecommend_zmdlb_news().get(0).getElements2().isEmpty()) {
                        marquee.add(data.getRecommend_zmdlb_news().get(0).getElements2());
                    }
                    if (data.getRecommend_zmdlb_news().get(0).getElements3() != null && !data.getRecommend_zmdlb_news().get(0).getElements3().isEmpty()) {
                        marquee.add(data.getRecommend_zmdlb_news().get(0).getElements3());
                    }
                }

                // Only a non-empty marquee sets marqueeFlag, which shifts every later insert
                // position above 1.
                if (!marquee.isEmpty()) {
                    focus.setMarquee_list(marquee);
                    marqueeFlag = 1;
                }
            }

            // Queued by the focus bean's own insert position; a position of 0 or less makes
            // addInsertData drop it.
            addInsertData(focus);
        }

        //栏目导读
        if (data.getForecast_list() != null && data.getForecast_list().getElements() != null && !data.getForecast_list().getElements().isEmpty()) {
            addInsertData(data.getForecast_list());
        }

        // Items at one position keep this call order: focus, column guide, insert ads, other ads,
        // hz ads; applyInsertData inserts each group in that order.
        if (!insertAds.isEmpty()) {
            for (BusinessAdBean insertAd : insertAds) {
                addInsertData(insertAd);
            }
        }

        if (!otherAds.isEmpty()) {
            for (BusinessAdBean otherAd : otherAds) {
                addInsertData(otherAd);
            }
        }

        if (!hzAds.isEmpty()) {
            for (BusinessAdBean hzAd : hzAds) {
                addInsertData(hzAd);
            }
        }
    }

    /**
     * Ad placed inside the focus block elements; set from business ad type 2.
     */
    protected BusinessAdBean secondaryAd;

    //插入数据在这里进行了缓存，并没有立即提交，而是在数据真正加入到列表后进行插入


    protected void addInsertData(InsertData insertData) {
        // Only positions of 1 or more are queued; several items at one position keep arrival order
        // in their list, and the TreeMap keeps positions ascending.
        if (insertData == null) {
            return;
        }

        int insertPosition = insertData.getInsertPosition();
        if (insertPosition <= 0) {
            return;
        }

        if (insertDataByPosition.get(insertPosition) == null) {
            insertDataByPosition.put(insertPosition, new ArrayList<>());
        }

        insertDataByPosition.get(insertPosition).add(insertData);
    }

    /**
     * Looks up the fragment hosting the list; only a RefreshCallOwner with a non-null refresh call
     * is cancelled, otherwise nothing happens.
     */
    public void cancelFragmentRequest() {
        Fragment fragment = BaseFragment.findAttachFragmentByView(recyclerView);
        if (fragment instanceof RefreshCallOwner) {
            ApiCall call = ((RefreshCallOwner) fragment).getRefreshCall();
            if (call != null) {
                call.cancel();
            }
        }
    }

    /**
     * Single-column conversion: live articles never get the double-column playback flag here.
     */
    public List<Object> toDisplayItems(List<ArticleBean> list) {
        return buildDisplayItems(list, false);
    }

    @Override
    public BaseRecyclerViewHolder onAbsCreateViewHolder(ViewGroup parent, int viewType) {
        // Each item view gets a white background, matching the footer set up in the constructor.
        BaseRecyclerViewHolder holder = super.onAbsCreateViewHolder(parent, viewType);
        holder.itemView.setBackgroundColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.color_ffffff));
        return holder;
    }


    @Override
    public void onLoadMore(ApiCallback<DataArticleList> callback) {
        cancelFragmentRequest();
    }

    /**
     * Converts raw articles into display items, consuming the short-video and news-style ads and
     * counting kinds in refTypeCounts. Doc type -1 marks a recommendation widget, kept only if its
     * ref type is a known RefType and isValid(false) passes; other articles are kept only if
     * recentArticleQueue does not already hold them. A null or empty list gives an empty result.
     */
    public List<Object> buildDisplayItems(List<ArticleBean> list, boolean isDoubleColumnLive) {
        List<Object> result = new ArrayList<>();
        if (list != null && !list.isEmpty()) {
            for (int i = 0; i < list.size(); i++) {
                ArticleBean article = list.get(i);
                if (article == null) {
                    continue;
                }

                if (article.getDoc_type() == -1) {
                    if (article.getRecommend_widget() != null && recommendRefTypes.contains(article.getRecommend_widget().getRef_type())) {
                        ProposalRecommendBean recommendWidget = article.getRecommend_widget();
                        // The widget is counted before validation, so a widget later dropped by
                        // isValid still adds to its count.
                        if (refTypeCounts.containsKey(recommendWidget.getRef_type())) {
                            refTypeCounts.put(recommendWidget.getRef_type(), refTypeCounts.get(recommendWidget.getRef_type()) + 1);
                        } else {
                            refTypeCounts.put(recommendWidget.getRef_type(), 1);
                        }
                        if (recommendWidget.getRef_type() == RefType.RECOMMEND_H5.getType()) {
                            // One CommonWebView is created on the shared WebViewUtils instance for
                            // the first H5 widget and reused by later ones.
                            if (WebViewUtils.getInstance().webView == null) {
                                WebViewUtils.getInstance().webView = new CommonWebView(recyclerView.getContext());
                            }
                        } else if (recommendWidget.getRef_type() == RefType.RECOMMEND_SHORT_VIDEO.getType()) {
                            // The short-video ad goes into the first widget with articles at its
                            // 1-based position and is then cleared, so it appears at most once per
                            // refresh.
                            if (shortVideoAd != null && shortVideoAd.getAd_position() > 0 && recommendWidget.getArticles() != null && !recommendWidget.getArticles().isEmpty()) {
                                if (shortVideoAd.getAd_position() > recommendWidget.getArticles().size()) {
                                    recommendWidget.getArticles().add(shortVideoAd);
                                } else {
                                    recommendWidget.getArticles().add(shortVideoAd.getAd_position() - 1, shortVideoAd);
                                }
                                shortVideoAd = null;
                            }
                        } else if (recommendWidget.getRef_type() == RefType.RECOMMEND_NEWS.getType() && recommendWidget.getStyle() == RecommendStyle.STYLE_NEWS_IMAGE) {
                            // Same placement and single use for the news-style ad, but only in
                            // image-style news widgets.
                            if (newsStyleAd != null && newsStyleAd.getAd_position() > 0 && recommendWidget.getArticles() != null && !recommendWidget.getArticles().isEmpty()) {
                                if (newsStyleAd.getAd_position() > recommendWidget.getArticles().size()) {
                                    recommendWidget.getArticles().add(newsStyleAd);
                                } else {
                                    recommendWidget.getArticles().add(newsStyleAd.getAd_position() - 1, newsStyleAd);
                                }
                                newsStyleAd = null;
                            }
                        } else if (recommendWidget.getRef_type() == RefType.RECOMMEND_SINGLE_COMMUNITY.getType()) {
                            // A single-community widget is replaced by its first article, marked
                            // with user page type 3; it skips validation and, being an
                            // ArticleBean, enters the dedupe queue. With no articles it falls
                            // through to validation of the widget itself.
                            if (recommendWidget.getArticles() != null && !recommendWidget.getArticles().isEmpty()) {
                                ArticleBean communityArticle = recommendWidget.getArticles().get(0);
                                communityArticle.setUser_page_type(3);
                                result.add(communityArticle);
                                continue;
                            }
                        } else if (recommendWidget.getRef_type() == RefType.RECOMMEND_AUDIO.getType()) {
                            if (recommendWidget.getColumns() != null && !recommendWidget.getColumns().isEmpty()) {
                                for (TopicLabelBean guessLiked : recommendWidget.getColumns()) {
                                    if (guessLiked.getArticles() != null && !guessLiked.getArticles().isEmpty()) {
                                        for (ArticleBean articleBean : guessLiked.getArticles()) {
                                            articleBean.setLike_enabled(true);
                                            articleBean.setComment_level(1);
                                            // Guess-like columns get play ids keyed by article id,
                                            // other columns use the selected-column prefix with
                                            // the same id, while columns_two below keys by
                                            // NewsUtils.getLikeAndCollectId.
                                            articleBean.setAudio_play_id(guessLiked.getType() == AudioType.GUESS_LIKE ? "audio_square_guess_like_audio_" + articleBean.getId() : "audio_square_selected_column_" + articleBean.getId());
                                            articleBean.setAudio_player_type(AudioPlayerType.COLUMN_AUDIO);
                                        }
                                    }
                                }
                            }

                            if (recommendWidget.getColumns_two() != null && !recommendWidget.getColumns_two().isEmpty()) {
                                for (TopicLabelBean selectedColumn : recommendWidget.getColumns_two()) {
                                    if (selectedColumn.getArticles() != null && !selectedColumn.getArticles().isEmpty()) {
                                        for (ArticleBean articleBean : selectedColumn.getArticles()) {
                                            articleBean.setLike_enabled(true);
                                            articleBean.setComment_level(1);
                                            articleBean.setAudio_play_id("audio_square_selected_column_" + NewsUtils.getLikeAndCollectId(articleBean));
                                            articleBean.setAudio_player_type(AudioPlayerType.COLUMN_AUDIO);
                                        }
                                    }
                                }
                            }

                            if (recommendWidget.getArticles() != null && !recommendWidget.getArticles().isEmpty()) {
                                for (ArticleBean article1 : recommendWidget.getArticles()) {
                                    // Audio articles shown directly in the widget get their own
                                    // list_recommend_audio_ prefix, so their play ids differ from
                                    // column ids.
                                    article1.setAudio_play_id("list_recommend_audio_" + NewsUtils.getLikeAndCollectId(article1));
                                }
                            }
                        } else if (recommendWidget.getRef_type() == RefType.RECOMMEND_LIVE.getType()) {
                            // Nav type live is set only inside the live channel.
                            if (recommendWidget.getArticles() != null && !recommendWidget.getArticles().isEmpty() && TextUtils.equals(channelType, "live")) {
                                for (ArticleBean liveArticle : recommendWidget.getArticles()) {
                                    liveArticle.setNav_type("live");
                                }
                            }
                        }

                        //数据校验
                        if (article.getRecommend_widget().isValid(false)) {
                            result.add(article.getRecommend_widget());
                        }
                    }
                } else {
                    // Deduplication checks only articles queued by earlier calls; the queue is
                    // filled after the loop, so two equal articles in one list both pass.
                    if (!recentArticleQueue.hasElement(article)) {
                        // True only for live docs built through the two-column path.
                        article.setDouble_column_live_playback(article.getDoc_type() == DocType.LIVE && isDoubleColumnLive);
                        result.add(article);
                        if (article.getDoc_type() > 1 && article.getFixed_number() > 0) {
                            if (refTypeCounts.containsKey(0)) {
                                refTypeCounts.put(0, refTypeCounts.get(0) + 1);
                            } else {
                                refTypeCounts.put(0, 1);
                            }
                        }
                    }
                }
            }

            // Every ArticleBean in the result, including replaced community articles, is recorded
            // so later pages skip it.
            for (int i = 0; i < result.size(); i++) {
                Object obj = result.get(i);
                if (obj instanceof ArticleBean) {
                    recentArticleQueue.offer((ArticleBean) obj);
                }
            }
        }
        return result;
    }

    public int getArticleCount() {
        return articleCount;
    }

    /**
     * Walks queued positions in ascending order and moves each group into datas where
     * findInsertIndex finds room; groups whose slot lies beyond the current list stay queued for a
     * later page. Position 1 always goes to index 0; with marqueeFlag 1, position 5 searches from
     * index 3.
     */
    protected void applyInsertData() {
        if (insertDataByPosition != null && !insertDataByPosition.isEmpty()) {
            Iterator<Map.Entry<Integer, List<InsertData>>> iterator = insertDataByPosition.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<Integer, List<InsertData>> next = iterator.next();
                int position = next.getKey();
                List<InsertData> insertData = next.getValue();
                if (insertData.isEmpty()) {
                    continue;
                }

                int index;
                if (position == 1) {
                    index = 0;
                } else {
                    index = findInsertIndex(position - 1 - marqueeFlag);
                }


                if (index >= 0) {
                    // The whole group goes in as one block at the found index, and it is removed
                    // through the iterator since the map is being walked.
                    datas.addAll(index, insertData);
                    iterator.remove();
                }
            }
        }
    }

    /**
     * A null page counts as possibly having more.
     */
    protected boolean isTwoNoMore(DataArticleList data) {
        return data != null && !data.isTwo_has_more();
    }

    protected boolean isNoMore(DataArticleList data) {
        return data != null && !data.isHas_more();
    }

    @Override
    public void onLoadMoreSuccess(DataArticleList data, LoadMore loadMore) {
        // State 2 only when both the single list and the two-column list report no more; it is
        // computed before the null check, so a null page leaves the footer at 0.
        loadMore.setState(isNoMore(data) && isTwoNoMore(data) ? 2 : 0);
        if (data == null) {
            return;
        }

        if (data.getTwo_article_list() != null && !data.getTwo_article_list().isEmpty()) {
            twoArticleCount += data.getTwo_article_list().size();
        } else if (data.getArticle_list() != null && !data.getArticle_list().isEmpty()) {
            articleCount += data.getArticle_list().size();
        }

        updateLastSortNumber(data);

        loadCount++;
        // On the first page loaded since loadCount was last reset, in the proposal channel, when
        // the set_default_channel flag is false and the saved default channel is not proposal, the
        // hosting fragment gets onFragmentPause.
        if (loadCount == 1 && TextUtils.equals(channelType, "proposal") && !SPHelper.getInstance().getBoolean("set_default_channel", false) && !TextUtils.equals("proposal", SPHelper.getInstance().getString("sp_key_select_default_channel", ""))) {
            Fragment fragment = BaseFragment.findAttachFragmentByView(recyclerView);
            if (fragment instanceof NewsFragmentInterface) {
                ((NewsFragmentInterface) fragment).onFragmentPause();
            }
        }

        if (TextUtils.equals(channelType, "area")) {
            queryCityType = data.getQuery_city_type();
        }

        List<Object> items = toDisplayItems(data.getArticle_list());
        List<ArticleBean> appendList = new ArrayList<>();
        for (Object item : items) {
            if (item instanceof ArticleBean) {
                appendList.add((ArticleBean) item);
            }
        }
        // Only ArticleBean items are passed on as playable; widgets are left out.
        AudioPlayerCompat.appendPlayable(getData(), appendList);


        // Adapter position where the new items begin, taken before addData, so the single notify
        // at the end covers everything added in this call. Example: 20 items plus 1 footer give
        // start 20; adding 10 articles and 1 ad makes a range of 11.
        int start = getItemCount() - getFooterCount();
        addData(items, false);

        // Runs after the page is appended, so positions that were past the old end can now be
        // placed.
        applyInsertData();


        if (isNoMore(data)) {
            // With no more single-list pages, everything still queued is appended in ascending
            // position order, then the Integer marker 35 is added at most once, followed by the
            // two-column items.
            flushInsertData();
            if (data.getTwo_article_list() != null && !data.getTwo_article_list().isEmpty()) {
                if (!datas.contains(35)) {
                    datas.add(35);
                }
                List<Object> twoItems = buildDisplayItems(data.getTwo_article_list(), true);
                addData(twoItems, false);
            }
        }

        notifyItemRangeInserted(start, getItemCount() - getFooterCount() - start);
    }

    /**
     * Replaces all content with one page. resetAdState must run before collectAdsAndRecommends,
     * which fills the lists it creates, and the dedupe queue is emptied so articles from before
     * the refresh can show again.
     */
    public void refreshData(DataArticleList data) {
        resetAdState();

        cancelLoadMore();
        articleCount = 0;
        twoArticleCount = 0;
        if (data != null) {
            if (data.getTwo_article_list() != null && !data.getTwo_article_list().isEmpty()) {
                twoArticleCount = data.getTwo_article_list().size();
            } else if (data.getArticle_list() != null && !data.getArticle_list().isEmpty()) {
                articleCount = data.getArticle_list().size();
            }
        }

        // Cleared first so a page without articles leaves it null rather than keeping the previous
        // value.
        lastSortNumber = null;
        updateLastSortNumber(data);

        if (data != null && TextUtils.equals(channelType, "area")) {
            queryCityType = data.getQuery_city_type();
        }

        footerLoadMore.setState(isNoMore(data) && isTwoNoMore(data) ? 2 : 0);
        if (recentArticleQueue == null) {
            // Created with 60 on first use and emptied on later refreshes; it must exist before
            // toDisplayItems runs.
            recentArticleQueue = new LimitQueue(60);
        } else {
            recentArticleQueue.clear();
        }

        if (data != null) {
            collectAdsAndRecommends(data);
            setData(toDisplayItems(data.getArticle_list()));
            // Runs after setData, so insert positions are measured against the new list.
            applyInsertData();
        }

        if (isNoMore(data)) {
            flushInsertData();
            if (data != null && data.getTwo_article_list() != null && !data.getTwo_article_list().isEmpty()) {
                if (!datas.contains(35)) {
                    datas.add(35);
                }

                List<Object> twoItems = buildDisplayItems(data.getTwo_article_list(), true);
                addData(twoItems, false);
            }
        }
    }

    /**
     * Empties or creates every per-refresh collection and clears the single ads and marqueeFlag;
     * the fields start null, so the first refresh depends on this to create them.
     */
    private void resetAdState() {
        if (insertDataByPosition != null) {
            insertDataByPosition.clear();
        } else {
            insertDataByPosition = new TreeMap<>();
        }

        newsStyleAd = null;
        shortVideoAd = null;
        secondaryAd = null;

        if (insertAds != null) {
            insertAds.clear();
        } else {
            insertAds = new ArrayList<>();
        }

        if (otherAds != null) {
            otherAds.clear();
        } else {
            otherAds = new ArrayList<>();
        }

        if (refTypeCounts != null) {
            refTypeCounts.clear();
        } else {
            refTypeCounts = new HashMap<>();
        }

        if (hzAds != null) {
            hzAds.clear();
        } else {
            hzAds = new ArrayList<>();
        }

        marqueeFlag = 0;
    }

    /**
     * Prefers the two-column list; when both lists are empty the previous value stays.
     */
    private void updateLastSortNumber(DataArticleList data) {
        if (data == null) {
            return;
        }

        if (data.getTwo_article_list() != null && !data.getTwo_article_list().isEmpty()) {
            lastSortNumber = findLastSortNumber(data.getTwo_article_list());
        } else if (data.getArticle_list() != null && !data.getArticle_list().isEmpty()) {
            lastSortNumber = findLastSortNumber(data.getArticle_list());
        }
    }

    /**
     * Appends all queued items at the end of datas in ascending position order, ignoring their
     * positions, then empties the queue.
     */
    private void flushInsertData() {
        Iterator<Map.Entry<Integer, List<InsertData>>> iterator = insertDataByPosition.entrySet().iterator();
        List<Object> left = new ArrayList<>();
        while (iterator.hasNext()) {
            Map.Entry<Integer, List<InsertData>> next = iterator.next();
            left.addAll(next.getValue());
        }

        datas.addAll(left);
        insertDataByPosition.clear();
    }

    /**
     * Returns the first index at or after position whose item is not an insert with its own
     * position between 1 and position, so earlier inserts push later ones back; -1 when position
     * is negative, not below datas.size(), or no index qualifies. Example: datas [A, ad at
     * position 1, B, C] with position 1 skips index 1 and returns 2.
     */
    private int findInsertIndex(int position) {
        if (position >= datas.size() || position < 0) {
            return -1;
        }

        for (int i = 0; i < datas.size(); i++) {
            if (i < position) {
                continue;
            }

            Object o = datas.get(i);
            if (o instanceof InsertData) {
                InsertData insertData = (InsertData) o;
                if (insertData.getInsertPosition() > 0 && insertData.getInsertPosition() <= position) {
                    continue;
                }
            }

            return i;
        }

        return -1;
    }


    /**
     * Scans from the end for the first article with a positive sort number: sort numbers [7, 4, 0]
     * give 4, and a list with none gives 0.
     */
    private long findLastSortNumber(List<ArticleBean> list) {
        for (int i = list.size() - 1; i >= 0; i--) {
            ArticleBean articleBean = list.get(i);
            if (articleBean != null && articleBean.getSort_number() > 0) {
                return articleBean.getSort_number();
            }
        }
        return 0;
    }

    /**
     * loadCount is reset only here, not by refreshData, so the first-load check in
     * onLoadMoreSuccess depends on callers resetting it.
     */
    public void setLoadCount(int loadCount) {
        this.loadCount = loadCount;
    }
}
