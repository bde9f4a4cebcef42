package zjol.com.cn.fashion.bean

import cn.com.jalvimex.biz.core.model.ArticleBean
import java.io.Serializable

/**
{
map: 地图图片
banner:头部片,
city_list:城市列表
article_list:文章列表
has_more:是否还有更多文章
 */
data class SlowLiveHeaderData(
    val banner:String?,
    val map:String?,
    val city_list:List<SlowLiveHeaderCityData>?,
    val article_list:List<ArticleBean>?,
    var has_more :Boolean = false
):Serializable
