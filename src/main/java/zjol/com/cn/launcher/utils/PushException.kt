/*
 * Throwable subclass that carries only a nullable message and no cause.
 */
package zjol.com.cn.launcher.utils

class PushException(message: String?) : Throwable(message)
