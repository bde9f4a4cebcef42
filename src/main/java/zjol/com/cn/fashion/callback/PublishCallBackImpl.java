/*
 * Turns publish callbacks into messages on the given Handler, so the handler's looper thread
 * receives them in order. Message what 1 carries the progress as a boxed Float, what 2 carries the
 * response text, and what 3 carries the error text with its code in arg1.
 */
package zjol.com.cn.fashion.callback;

import android.os.Handler;
import android.os.Message;

import com.jalvimex.video.utils.PublishOpt;

public class PublishCallBackImpl implements PublishOpt.PublishCallback {

    /**
     * Must be non-null, because every callback dereferences it.
     */
    private Handler handler;

    public PublishCallBackImpl(Handler handler) {
        this.handler = handler;
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
    }

    @Override
    public void onSuccess(String response) {
        Message message = handler.obtainMessage(2);
        message.obj = response;
        handler.sendMessage(message);
    }

    @Override
    public void onError(String error, int errorCode) {
        Message message = handler.obtainMessage(3);
        message.obj = error;
        message.arg1 = errorCode;
        handler.sendMessage(message);
    }

    @Override
    public void onProgress(float progress) {
        Message message = handler.obtainMessage(1, progress);
        handler.sendMessage(message);
    }


}
