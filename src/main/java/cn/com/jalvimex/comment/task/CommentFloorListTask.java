/*
 * Builds a GET task for the comment floor_list endpoint from up to four positional arguments,
 * putting each non-null one under its key. The nested CallBack adapts the ApiCallback to an RxJava
 * AsyncSubject, so one response can be consumed as a single-value stream.
 */
package cn.com.jalvimex.comment.task;

import cn.com.jalvimex.biz.core.network.compatible.APIGetTask;
import cn.com.jalvimex.comment.model.CommentResponse;

import com.core.network.callback.ApiCallback;

import io.reactivex.subjects.AsyncSubject;

public class CommentFloorListTask extends APIGetTask {
    public CommentFloorListTask(ApiCallback<CommentResponse> callback) {
        super(callback);
    }

    @Override
    public void onSetupParams(Object... params) {
        // Each early return stops after the last supplied argument, so arguments may be omitted
        // from the end. For example, ("a1", 0) puts channel_article_id and start and leaves out
        // top_comment_id and is_audio.
        if (null == params) {
            return;
        }
        int length = params.length;
        if (length == 0) {
            return;
        }
        if (params[0] != null) {
            put("channel_article_id", params[0]);
        }
        if (length == 1) {
            return;
        }
        if (params[1] != null) {
            put("start", params[1]);
        }
        if (length == 2) {
            return;
        }
        if (params[2] != null) {
            put("top_comment_id", params[2]);
        }
        if (length == 3) {
            return;
        }
        if (params[3] != null) {
            put("is_audio", params[3]);
        }
    }

    @Override
    public String getApi() {
        return "/api/comment/floor_list";
    }

    /**
     * An AsyncSubject gives subscribers only its last value, and only after onComplete, so
     * onSuccess must call onComplete after onNext to release the result.
     */
    public static class CallBack implements ApiCallback<CommentResponse> {

        private AsyncSubject<CommentResponse> subject;

        public CallBack(AsyncSubject<CommentResponse> subject) {
            this.subject = subject;
        }

        @Override
        public void onSuccess(CommentResponse result) {
            subject.onNext(result);
            subject.onComplete();
        }

        @Override
        public void onError(String message, int code) {

            subject.onError(new Throwable(message));
        }

        /**
         * Cancel leaves the subject unterminated, so subscribers receive neither a value nor an
         * error.
         */
        @Override
        public void onCancel() {

        }
    }
}
