/*
 * Maps the IOException of a failed network call to one APICode network code and reports it through
 * the task's onError. Every case uses the same fixed message text.
 */
package cn.com.jalvimex.biz.core.network;

import cn.com.jalvimex.biz.core.constant.APICode;

import com.core.network.BaseTask;
import com.core.network.option.ExceptionTransform;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

/**
 * Turns a failed call into an error with one of the APICode.code network codes.
 */
public class DailyExceptionTransformImpl implements ExceptionTransform {

    @Override
    public void onExceptionTransform(IOException e, BaseTask task) {
        int code;
        // Checks the specific exception types first: for example, a SocketTimeoutException gives
        // TIME_OUT. Any other IOException falls through to UNKNOWN_ERROR.
        if (e instanceof SocketTimeoutException) {
            code = APICode.code.TIME_OUT;
        } else if (e instanceof UnknownHostException) {
            code = APICode.code.UNKNOWN_HOST;
        } else if (e instanceof ConnectException) {
            code = APICode.code.CONNECT_EXCEPTION;
        } else {
            code = APICode.code.UNKNOWN_ERROR;
        }
        // The message is identical for all four codes, so callers must use the code to tell the
        // cases apart.
        task.onError(code, "网络不给力");
    }
}
