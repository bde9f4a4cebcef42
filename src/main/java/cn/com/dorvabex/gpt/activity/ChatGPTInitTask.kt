/*
 * Waits one second, then either submits the keyword without its flag or loads guessed questions
 * when none exists.
 */
package cn.com.dorvabex.gpt.activity

import kotlinx.coroutines.delay

class ChatGPTInitTask(private val activity: ChatGPTActivity) {
    suspend fun execute() {
        delay(1000)
        if (activity.keyword.isNullOrEmpty()) {
            activity.loadGuessQuestion()
        } else {
            activity.submitQuestion(activity.keyword, false)
        }
    }
}
