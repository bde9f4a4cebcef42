/*
 * Holds one chat message and its optional flags, and makes it Java-serializable. The JSONArray
 * field is transient, so default serialization skips it. writeObject appends that array's text
 * after the default fields, and readObject reads the text back and parses it again. The two hooks
 * must write and read in the same order.
 */
package com.selrovel.core.model

import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.OptionalDataException
import java.io.Serializable
import org.json.JSONArray

data class ChatMessageBean(
    /**
     * 消息ID
     */
    var message_id: Long? = -1L,

    /**
     * Role
     */
    var message_type: Int? = -1,

    /**
     * 消息来源
     */
    var message_event: Int? = -1,

    /**
     * 用户消息-图片ID
     */
    var local_image_ids: String? = null,

    var local_image_urls: MutableList<String>? = null,

    /**
     * 消息内容
     */
    var content: String? = null,

    /**
     * 助手消息-特有字段-参考链接
     */
    @Transient
    var search_results_arr: JSONArray? = null,

    /**
     * 消息类型
     */
    var type: Int? = 0,

    /**
     * 是否结束消息
     */
    var is_end: Boolean? = false,

    /**
     * 用户消息指令
     */
    var ask_question: String? = null,

    /**
     * 快键指令
     */
    var jsonData: String? = null,

    /**
     * 消息是否报错了
     */
    var is_error: Boolean? = false,

    /**
     * deepSeek开始时间
     */
    var deep_seek_start_time: Long? = 0L,
    /**
     * 助手消息-是基于什么内容生成
     */
    var ai_source_type: Int? = 0,

    /**
     * 是否启用了思考模式deepSeek
     */
    var deep_seek: Boolean? = false,
    /**
     * 是否启用联网搜索
     */
    var network_search: Boolean? = false,

    /**
     * 消息思考时长
     */
    var message_think_duration: Long? = 0L,

    /**
     * 扩展出来的键值对
     */
    var ai_content_append_keys: MutableMap<String,String>? = null,

    /**
     * 获取同花顺聊天记录时，标志点，
     */
    var is_ths: Boolean? = false,

    /**
     * 同花顺回复的聊天记录
     */
    var ths_text_answer: String? = null,

) : Serializable {
    companion object {
        /**
         * A fixed version ID keeps earlier written streams readable while the field layout stays
         * compatible.
         */
        private const val serialVersionUID: Long = 148480339299389896
    }

    private fun writeObject(out: ObjectOutputStream) {
        out.defaultWriteObject()
        // A null array is written as a null object, so the stream always carries this extra entry.
        out.writeObject(search_results_arr?.toString())
    }

    private fun readObject(input: ObjectInputStream) {
        input.defaultReadObject()
        val json = try {
            input.readObject() as String?
        } catch (e: OptionalDataException) {
            null
        }
        // Malformed JSON text makes the JSONArray constructor throw JSONException.
        search_results_arr = json?.let { JSONArray(it) }
    }
}
