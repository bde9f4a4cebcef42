/*
 * Builds network Request objects from a ParamsBuilder, which collects sorted parameters, a path,
 * an optional host and an authorization value. Both build methods wrap the same parameter map in a
 * FormBody. They differ only in whether the Request.Builder is given post or get. buildUrl instead
 * encodes the parameters into a query string.
 */
package com.selrovel.passport.util;

import android.net.Uri;
import android.text.TextUtils;

import com.selrovel.passport.ZbPassport;
import com.selrovel.passport.net.ApiManager;
import com.selrovel.passport.net.request.FormBody;
import com.selrovel.passport.net.request.Request;

import java.util.Map;
import java.util.TreeMap;

public class RequestBuilder {
    public static Request buildPostRequest(ParamsBuilder params) {
        // Stays null if any builder step throws, so callers receive null rather than an exception.
        Request request = null;
        try {
            FormBody body = new FormBody.Builder()
                    .params(params.getParams())
                    .build();
            request = new Request.Builder()
                    .post(body)
                    .path(params.getPath())
                    .host(params.getHost())
                    .authorization(params.getAuthorization())
                    .build();

        } catch (Exception e) {
            e.printStackTrace();
        }

        return request;
    }

    public static Request buildGetRequest(ParamsBuilder params) {
        Request request = null;
        try {
            FormBody body = new FormBody.Builder()
                    .params(params.getParams())
                    .build();
            request = new Request.Builder()
                    .get(body)
                    .path(params.getPath())
                    .host(params.getHost())
                    .authorization(params.getAuthorization())
                    .build();

        } catch (Exception e) {
            e.printStackTrace();
        }

        return request;
    }



    public static class ParamsBuilder {
        //TreeMap天然排序为a-z,即符合字典顺序
        private TreeMap<String, String> params = new TreeMap<>();
        private String path;
        private String host;
        private String authorization;

        /**
         * Empty or null keys are dropped silently; a null value is stored, and a repeated key
         * replaces the earlier value.
         */
        public ParamsBuilder addParam(String key, String value) {
            if (!TextUtils.isEmpty(key)) {
                params.put(key, value);
            }
            return this;
        }

        public ParamsBuilder setPath(String path) {
            this.path = path;
            return this;
        }

        /**
         * Returns the live map, so changes made by the caller alter this builder's parameters.
         */
        public Map<String, String> getParams() {
            return params;
        }

        public String getPath() {
            return path;
        }

        public String getHost() {
            return host;
        }

        public String getSignature() {
            // The signature depends on the path alone, not on the parameters or the host.
            return ApiManager.getSignature(path);
        }

        /**
         * Access token of the logged-in account, sent as the Authorization header.
         */
        public ParamsBuilder authorization(String authorization) {
            this.authorization = authorization;
            return this;
        }

        public String getAuthorization() {
            return authorization;
        }

        /**
         * The GET url of this path and its parameters on the host (or the configured base url).
         */
        public String buildUrl() {
            // An empty host falls back to the configured base url, which is joined to path by
            // plain concatenation, so one of them must carry the separating slash.
            Uri.Builder uri = Uri.parse((TextUtils.isEmpty(host) ? ZbPassport.getConfig().getBaseUrl() : host) + path).buildUpon();
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // Null values are left out. With params b=2 and a=1 the query comes out as
                // ?a=1&b=2, because the TreeMap iterates its keys in sorted order.
                if (entry.getValue() != null) {
                    uri.appendQueryParameter(entry.getKey(), entry.getValue());
                }
            }
            return uri.build().toString();
        }

        public ParamsBuilder setHost(String host) {
            this.host = host;
            return this;
        }
    }

}
