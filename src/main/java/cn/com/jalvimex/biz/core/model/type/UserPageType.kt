/*
 * Int codes from 1 to 11 that identify pages showing users or their content, kept as constants in
 * an annotation class that is retained only in source.
 */
package cn.com.jalvimex.biz.core.model.type

@Retention(AnnotationRetention.SOURCE)
annotation class UserPageType {
    /**
     * Codes 2 to 9 all mark hot comment entry points. Codes 1, 10 and 11 are separate pages, and
     * each code is unique.
     */
    companion object {

        //用户主页
        const val USER_HOME_PAGE = 1

        //热评-> 话题详情页
        const val UGC_TOPIC_DETAIL = 2

        //热评-> 首页推荐UGC单图
        const val MAIN_HOME_PAGE_RECOMMEND_SINGLE_UGC = 3

        //热评->时尚推荐UGC单图
        const val FASHION_COMMUNITY_RECOMMEND_SINGLE_UGC = 4

        //热评->时尚推荐UGC
        const val FASHION_COMMUNITY_UGC = 5

        //热评->关注
        const val FASHION_FOLLOW = 6

        //热评->板块精选
        const val CIRCLES_DETAIL_SELECTED_TAB = 7

        //热评->板块热门
        const val CIRCLES_DETAIL_NORMAL_TAB = 8

        //热评->微头条详情页
        const val SHORT_NEWS_DETAIL = 9

        //区县号主页
        const val DISTRICT_ACCOUNT_HOME = 10

        //搜索->微头条
        const val SEARCH_SHORT_NEWS = 11
    }
}
