/*
 * Describes one passport call, assembled by its Builder and read by ZbHttpClient.toOkHttp when the
 * request is sent. The builder's get and post each set the method and the body together, so
 * whichever of them is called last decides both. The path is appended to the host or to the base
 * url, and a non-empty authorization is sent as the Authorization header.
 */
package com.selrovel.passport.net.request;

/**
 * A passport request: GET sends the body as query parameters, POST as a form. A null host means
 * the configured base url.
 */
public class Request {

    /**
     * false means GET, which is also what a builder that never called get or post produces, but
     * then with a null body.
     */
    private final boolean post;
    /**
     * Must be set through get or post before sending, because toOkHttp reads its params without a
     * null check.
     */
    private final FormBody body;
    private final String path;
    /**
     * Null or empty selects the configured base url when the request is sent.
     */
    private final String host;
    /**
     * Sent as the Authorization header only when non-empty; null means no header is added.
     */
    private final String authorization;

    private Request(Builder builder) {
        post = builder.post;
        body = builder.body;
        path = builder.path;
        host = builder.host;
        authorization = builder.authorization;
    }

    public boolean isPost() {
        return post;
    }

    public FormBody getBody() {
        return body;
    }

    public String getPath() {
        return path;
    }

    public String getHost() {
        return host;
    }

    public String getAuthorization() {
        return authorization;
    }

    public static class Builder {
        private boolean post;
        private FormBody body;
        private String path;
        private String host;
        private String authorization;

        public Builder get(FormBody body) {
            this.post = false;
            this.body = body;
            return this;
        }

        public Builder post(FormBody body) {
            this.post = true;
            this.body = body;
            return this;
        }

        public Builder path(String path) {
            this.path = path;
            return this;
        }

        public Builder host(String host) {
            this.host = host;
            return this;
        }

        public Builder authorization(String authorization) {
            this.authorization = authorization;
            return this;
        }

        /**
         * Copies the builder's current values, so the builder can be changed and reused for
         * another request without altering this one.
         */
        public Request build() {
            return new Request(this);
        }
    }
}
