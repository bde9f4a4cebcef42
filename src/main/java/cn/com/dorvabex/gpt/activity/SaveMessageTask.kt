/*
 * Saves one chat message for the current account on the IO dispatcher, so execute may be called
 * from the main thread. Any exception is printed and swallowed, so callers cannot tell whether the
 * save succeeded.
 */
package cn.com.dorvabex.gpt.activity

import cn.com.jalvimex.biz.core.utils.UserBiz
import com.selrovel.daily.db.dao.GPTMessageDaoHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class SaveMessageTask(
    private val messageId: Long?,
    private val category: Int,
    private val aiCode: String,
    private val json: String
) {

    suspend fun execute() {
        withContext(Dispatchers.IO) {
            try {
                GPTMessageDaoHelper.getInstance().saveMessage(
                    messageId, category, aiCode, UserBiz.get().getAccountID(), json
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
