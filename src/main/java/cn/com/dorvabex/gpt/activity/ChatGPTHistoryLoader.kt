/*
 * Loads a page of saved chat messages for the current category, session and account, builds a JSON
 * reply for a page callback, and runs it as script in the activity's web view. The database query,
 * image encoding and script building run on the IO dispatcher. Only after withContext returns does
 * load() call evaluateScriptForResult and showLogo, on the caller's context. The history bean
 * gives the page size and an optional cursor, and one extra row is fetched so that has_more can be
 * set without counting.
 */
package cn.com.dorvabex.gpt.activity

import cn.com.jalvimex.biz.core.utils.Base64Utils
import cn.com.jalvimex.biz.core.utils.UserBiz
import com.common.bridge.bean.ZBJTAIGptHistoryMessageBean
import com.selrovel.daily.db.dao.GPTMessageDaoHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

class ChatGPTHistoryLoader(
    private val activity: ChatGPTActivity,
    private val historyBean: ZBJTAIGptHistoryMessageBean,
    private val callback: String,
) {
    suspend fun load() {
        val json = withContext(Dispatchers.IO) {
            val oriList = mutableListOf<String>()
            // The default page is 10 rows plus one extra row; a positive requested size n becomes
            // n + 1.
            var size = 11
            if (historyBean.getSize() > 0) {
                size = historyBean.getSize() + 1
            }
            // A non-positive last leaves the cursor null, and null is passed as is to
            // queryMessagesBefore.
            var last: Long? = null
            if (historyBean.getLast() > 0) {
                last = historyBean.getLast()
            }
            (GPTMessageDaoHelper.getInstance()
                .queryMessagesBefore(last,
                    activity.chatViewModel.category,
                    activity.chatViewModel.sessionId,
                    UserBiz.get().getAccountID(),
                    size))?.forEach {
                it?.message?.let { it1 -> oriList.add(it1) }
            }
            val returnDataRes = JSONObject()
            if (oriList.isNotEmpty()) {
                val items = JSONArray()
                // Drops the extra row from the front: with size 11 and 11 rows, 10 are sent; with
                // 7 rows, all 7 are sent.
                oriList.takeLast(size - 1).forEach {
                    var jsonObject: JSONObject? = null
                    var imageUrljsonArray: JSONArray? = null
                    try {
                        jsonObject = JSONObject(it)
                        if (jsonObject.has("local_image_urls")) {
                            imageUrljsonArray = jsonObject.getJSONArray("local_image_urls")
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    if (imageUrljsonArray != null && imageUrljsonArray.length() > 0) {
                        val imageUrlBase64JsonArray = JSONArray()
                        // Each local image path is replaced by its Base64 file content, in the
                        // same order.
                        for (i in 0 until imageUrljsonArray.length()) {
                            imageUrlBase64JsonArray.put(Base64Utils.getFileBase64(imageUrljsonArray.getString(
                                i), true))
                        }
                        jsonObject?.put("local_image_urls", imageUrlBase64JsonArray)
                    }
                    items.put(jsonObject)
                }
                returnDataRes.put("message_list", items)
                // With size 11, a result of 11 rows gives true and a result of 10 rows gives
                // false.
                returnDataRes.put("has_more", if (oriList.size >= size) true else false)
            }
            val res = JSONObject()
            // code is 1 even when no rows were found, and data is then an empty object.
            res.put("code", "1")
            res.put("data", returnDataRes)
            "javascript:$callback(JSON.stringify($res))"
        }
        activity.webView?.evaluateScriptForResult(json, null)
        activity.showLogo()
    }
}
