/*
 * After one second, submits the activity keyword as a question, or loads guess questions when the
 * keyword is empty.
 */
package cn.com.dorvabex.gpt.activity

import kotlinx.coroutines.delay

class ChatGPTInitParamTask(private val activity: ChatGPTActivity) {
    suspend fun execute() {
        delay(1000)
        // 如果有激发词，则应用激发词
        if (activity.keyword.isNullOrEmpty()) {
            activity.loadGuessQuestion()
        } else {
            activity.submitQuestion(activity.keyword, false)
        }
    }
}
