/*
 * Carries the settings of one download request: URL, directory, a tag that DownloadUtils uses to
 * replace and cancel tasks, a storage flag and a callback. Instances come only from Builder, whose
 * setters return the builder for chaining. build copies the builder's current values, so later
 * setter calls do not change an already built body. The body's own fields stay public and
 * writable.
 */
package cn.com.jalvimex.biz.core.utils.download.bean;

import cn.com.jalvimex.biz.core.utils.download.callback.OnDownloadCallback;

public class ParamsBody {
    public String url;
    public String dir;
    public Object tag;
    public boolean isExternalStoragePublicDirectory;
    public OnDownloadCallback callback;

    private ParamsBody(Builder builder) {
        // The private builder fields are read through static accessors, while dir is public and
        // read directly.
        this.tag = Builder.getTag(builder);
        this.dir = builder.dir;
        this.url = Builder.getUrl(builder);
        this.isExternalStoragePublicDirectory = Builder.isExternalStoragePublicDirectory(builder);
        this.callback = Builder.getCallback(builder);
    }

    public static class Builder {

        private Object tag;
        private String url;
        public String dir;
        private OnDownloadCallback callback;
        /**
         * Defaults to true unless setExternalStoragePublicDirectory(false) is called before build.
         */
        private boolean isExternalStoragePublicDirectory = true;

        public ParamsBody build() {
            return new ParamsBody(this);
        }

        public Builder callback(OnDownloadCallback callback) {
            this.callback = callback;
            return this;
        }

        public Builder setDir(String dir) {
            this.dir = dir;
            return this;
        }

        public Builder setExternalStoragePublicDirectory(boolean externalStoragePublicDirectory) {
            isExternalStoragePublicDirectory = externalStoragePublicDirectory;
            return this;
        }

        public Builder tag(Object tag) {
            this.tag = tag;
            return this;
        }

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        static OnDownloadCallback getCallback(Builder builder) {
            return builder.callback;
        }

        static boolean isExternalStoragePublicDirectory(Builder builder) {
            return builder.isExternalStoragePublicDirectory;
        }

        static Object getTag(Builder builder) {
            return builder.tag;
        }

        static String getUrl(Builder builder) {
            return builder.url;
        }

    }
}
