/*
 * Logs a request together with a response message at debug level. The message is pretty-printed
 * when it starts like a JSON object or array, and backslashes are stripped. The request's method,
 * URL, headers and a caller-supplied body map are then assembled into one text block. That block
 * is logged in pieces of at most about 4000 characters. Any exception, such as a JSON parse
 * failure, is caught and printed rather than thrown.
 */
package cn.com.jalvimex.biz.core.utils

import android.text.TextUtils
import android.util.Log
import okhttp3.Request
import org.json.JSONArray
import org.json.JSONObject

object PrintUtils {

    private val LINE_SEPARATOR = System.lineSeparator()

    fun printHttpJson(tag:String?, map: Map<String, Any?>?, request: Request, msg:String){
        // An empty message skips logging entirely, including the request details.
        if(TextUtils.isEmpty(msg)) return
        try {
            var message = msg
            if (message.startsWith("{")) {
                val jsonObject = JSONObject(message)
                message = jsonObject.toString(4)
            } else if (message.startsWith("[")) {
                val jsonArray = JSONArray(message)
                message = jsonArray.toString(4)
            }
            // Splitting this prefixed string yields an empty first element, so a blank line
            // separates the request details from the message.
            message = LINE_SEPARATOR + message
            // Stripping every backslash also removes the escape before "/" that
            // JSONObject.toString adds.
            message = if (!TextUtils.isEmpty(message)) message.replace("\\", "") else message
            val lines = message.split(LINE_SEPARATOR.toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

            val content = StringBuilder()
            content.append("Request:").append(LINE_SEPARATOR)
                .append("method:").append(request.method).append(LINE_SEPARATOR)
                .append("url:").append(request.url).append(LINE_SEPARATOR)
            if (request.headers.size > 0) {
                content.append("Header:").append(LINE_SEPARATOR)
                for ((key, value) in request.headers) {
                    content.append(key).append(":").append(value).append(LINE_SEPARATOR)
                }
            }

            if (map != null && map.isNotEmpty()) {
                content.append("Body:").append(LINE_SEPARATOR)
                for ((key1, value1) in map) {
                    content.append(key1).append(":").append(value1).append(LINE_SEPARATOR)
                }
            }
            for (line in lines) {
                content.append(line).append(LINE_SEPARATOR)
            }
            // Log output is split into chunks to stay under the logcat line limit
            val logPrint = StringBuilder()
            content.toString().lines().forEach{
                // The buffer is flushed first when adding the line plus its newline would exceed
                // 4000. For example, 3990 buffered plus a 20-character line gives 4011, which
                // triggers a flush. A single line longer than 4000 is still logged whole.
                if ((logPrint.length + 1 + it.length) > 4000) {
                    Log.d(tag, logPrint.toString())
                    logPrint.clear()
                }
                logPrint.append(it).append('\n')
            }
            if (logPrint.isNotEmpty()) {
                Log.d(tag, logPrint.toString())
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
