/*
 * Error callback that only prints the throwable's stack trace.
 */
package cn.com.dorvabex.gpt.activity

internal object NuiErrorPrinter : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        error.printStackTrace()
    }
}
