package cn.com.jalvimex.biz.core.utils.download.callback;

/**
 * Download callback for callers that ignore progress.
 */
public abstract class AbsDownloadCallback implements OnDownloadCallback {
    @Override
    public void onLoading(int progress) {
    }
}
