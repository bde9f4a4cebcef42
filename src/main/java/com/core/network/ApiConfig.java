/*
 * Holds the pluggable strategies the network layer uses (URL rewriting, response parsing,
 * exception mapping, JSON conversion and lazy client loading) plus a cache time. It can only be
 * made through Builder. The private constructor copies the builder's values and fills each unset
 * strategy with a default, so every getter marked NonNull returns an object. A built config has no
 * setters, so its references never change after construction.
 */
package com.core.network;

import android.util.Log;

import androidx.annotation.NonNull;

import com.core.network.option.ExceptionTransform;
import com.core.network.option.JsonParse;
import com.core.network.option.LazyClientLoader;
import com.core.network.option.ParseResponse;
import com.core.network.option.UrlTransform;
import com.core.network.option.impl.ExceptionTransformImpl;
import com.core.network.option.impl.LazyClientLoaderImpl;
import com.core.network.option.impl.ParseResponseImpl;
import com.core.network.option.impl.UrlTransformImpl;
import com.selrovel.core.utils.UIUtils;

import java.lang.reflect.Type;
import java.util.Map;

import org.json.JSONObject;

public class ApiConfig {

    /**
     * Copied unchecked from Builder, so zero or negative values pass through unchanged.
     */
    private int cacheTime;
    private ExceptionTransform exceptionTransform;
    private UrlTransform urlTransform;
    private ParseResponse parseResponse;
    private JsonParse jsonParse;
    private LazyClientLoader lazyClientLoader;

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each strategy falls back to its default only when the builder value is null, so passing null
     * to a setter restores the default.
     */
    private ApiConfig(Builder builder) {
        this.cacheTime = builder.cacheTime;

        if (builder.urlTransform == null) {
            this.urlTransform = new UrlTransformImpl();
        } else {
            this.urlTransform = builder.urlTransform;
        }


        if (builder.parseResponse == null) {
            this.parseResponse = new ParseResponseImpl();
        } else {
            this.parseResponse = builder.parseResponse;
        }

        if (builder.exceptionTransform == null) {
            this.exceptionTransform = new ExceptionTransformImpl();
        } else {
            this.exceptionTransform = builder.exceptionTransform;
        }

        if (builder.jsonParse == null) {
            // Fallback used when no JsonParse is supplied. Its parse always returns null, so
            // callers get no parsed object, and in debug builds both methods log that the
            // interface must be implemented.
            this.jsonParse = new JsonParse() {
                @Override
                public <T> T parse(String json, Type type) {
                    if (UIUtils.isDebug()) {
                        Log.e("TAG", "JsonParse 接口必须被实现 ");
                    }
                    return null;
                }

                @Override
                public String toJson(Map<String, Object> baseParams) {
                    if (UIUtils.isDebug()) {
                        Log.e("TAG", "JsonParse 接口必须被实现 ");
                    }
                    // Serialises with org.json's JSONObject, so a map holding page → 1 still
                    // becomes the string {"page":1}. Nested values follow JSONObject's own
                    // wrapping rules.
                    return new JSONObject(baseParams).toString();
                }
            };
        } else {
            this.jsonParse = builder.jsonParse;
        }

        if (builder.lazyClientLoader == null) {
            this.lazyClientLoader = new LazyClientLoaderImpl();
        } else {
            this.lazyClientLoader = builder.lazyClientLoader;
        }
    }

    public int getCacheTime() {
        return cacheTime;
    }

    @NonNull
    public ExceptionTransform getExceptionTransform() {
        return exceptionTransform;
    }

    @NonNull
    public JsonParse getJsonParse() {
        return jsonParse;
    }

    @NonNull
    public LazyClientLoader getLazyClientLoader() {
        return lazyClientLoader;
    }

    @NonNull
    public ParseResponse getParseResponse() {
        return parseResponse;
    }

    @NonNull
    public UrlTransform getUrlTransform() {
        return urlTransform;
    }

    /**
     * Mutable collector for ApiConfig values. Setters return the builder for chaining. build may
     * be called more than than once; each call makes a new config from the current values, and
     * those configs share the same strategy objects.
     */
    public static final class Builder {
        /**
         * Used when setCacheTime is never called.
         */
        private int cacheTime = 2592000;
        private ExceptionTransform exceptionTransform;
        private UrlTransform urlTransform;
        private ParseResponse parseResponse;
        private JsonParse jsonParse;
        private LazyClientLoader lazyClientLoader;

        /**
         * Private, so builders come only from ApiConfig.builder().
         */
        private Builder() {
        }

        public ApiConfig build() {
            return new ApiConfig(this);
        }

        public Builder setCacheTime(int cacheTime) {
            this.cacheTime = cacheTime;
            return this;
        }

        public Builder setExceptionTransform(ExceptionTransform exceptionTransform) {
            this.exceptionTransform = exceptionTransform;
            return this;
        }

        public Builder setJsonParse(JsonParse jsonParse) {
            this.jsonParse = jsonParse;
            return this;
        }

        public Builder setLazyClientLoader(LazyClientLoader lazyClientLoader) {
            this.lazyClientLoader = lazyClientLoader;
            return this;
        }

        public Builder setParseResponse(ParseResponse parseResponse) {
            this.parseResponse = parseResponse;
            return this;
        }

        public Builder setUrlTransform(UrlTransform urlTransform) {
            this.urlTransform = urlTransform;
            return this;
        }
    }

}
