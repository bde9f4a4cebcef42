/*
 * Requests an SMS security code for a phone number, with a graphical captcha in front when the
 * passport config asks for one. sendVerifyCode chooses the path from captchaType. The block-puzzle
 * and click-word dialogs each hand their result token through a small forwarding function to
 * checkCaptcha, which sends the code with that token; any other type sends it directly. Every path
 * reports back through the same onSuccess and onError lambdas.
 */
package cn.com.jalvimex.me.util

import android.app.Activity
import android.text.TextUtils
import com.selrovel.passport.ZbPassport
import com.selrovel.passport.listener.ZbResultListener

/**
 * 图形验证码
 */
fun Activity.sendVerifyCode(
    phoneNum: String, countryCode: String, onSuccess: () -> Unit, onError: (Int, String?) -> Unit,
) {
    // Returns before any dialog is shown on an activity that is finishing or already destroyed,
    // and neither callback fires in that case.
    if (isFinishing || isDestroyed) return
    // TextUtils.equals accepts a null captchaType, which falls through to the no-captcha branch.
    if (TextUtils.equals(ZbPassport.getConfig().captchaType, "blockPuzzle")) {
        ZbPassport.showBlockPuzzleDialog(this) {
            onBlockPuzzleResult(phoneNum, countryCode, onSuccess, onError, it)
        }
    } else if (TextUtils.equals(ZbPassport.getConfig().captchaType, "clickWord")) {
        ZbPassport.showWordCaptchaDialog(this) {
            onClickWordResult(phoneNum, countryCode, onSuccess, onError, it)
        }
    } else {
        //没有图形验证码调用
        ZbPassport.sendSecurityCode(phoneNum, "", "", countryCode, object : ZbResultListener {
            override fun onSuccess() {
                onSuccess.invoke()
            }

            override fun onFailure(errorCode: Int, errorMessage: String) {
                onError.invoke(errorCode, errorMessage)
            }
        })
    }
}

/**
 * 通过校验token获取验证码
 */
private fun checkCaptcha(
    phoneNum: String, countryCode: String, token: String, onSuccess: () -> Unit, onError: (Int, String?) -> Unit,
) {
    ZbPassport.sendSecurityCodeNewCaptcha(phoneNum, token, countryCode, object : ZbResultListener {
        override fun onSuccess() {
            onSuccess.invoke()
        }

        override fun onFailure(errorCode: Int, errorMessage: String) {
            onError.invoke(errorCode, errorMessage)
        }
    })
}

/**
 * 滑动验证码回调
 */
private fun onBlockPuzzleResult(
    phoneNum: String, countryCode: String, onSuccess: () -> Unit, onError: (Int, String?) -> Unit, result: String,
) {
    checkCaptcha(phoneNum, countryCode, result, onSuccess, onError)
}

/**
 * 文字点选回调
 */
private fun onClickWordResult(
    phoneNum: String, countryCode: String, onSuccess: () -> Unit, onError: (Int, String?) -> Unit, result: String,
) {
    checkCaptcha(phoneNum, countryCode, result, onSuccess, onError)
}
