/*
 * Throwable subclass that carries only an optional message.
 */
package zjol.com.cn.fashion.utils

class UploadImageException(message: String?) : Throwable(message) {
}
