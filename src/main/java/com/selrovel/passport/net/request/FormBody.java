/*
 * Holds the parameters its Builder collected; ZbHttpClient turns them into form fields for POST or
 * query parameters for GET.
 */
package com.selrovel.passport.net.request;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The parameters of a passport request, in order; null values are left out.
 */
public class FormBody {

    /**
     * A LinkedHashMap from the Builder, so parameters are sent in the order in which they were
     * first added.
     */
    private final Map<String, String> params;

    private FormBody(Map<String, String> params) {
        this.params = params;
    }

    public Map<String, String> getParams() {
        return params;
    }

    public static class Builder {
        private final Map<String, String> params = new LinkedHashMap<>();

        public Builder params(Map<String, String> values) {
            for (Map.Entry<String, String> entry : values.entrySet()) {
                // Null values are skipped entirely; a repeated key keeps its first position but
                // takes the later value.
                if (entry.getValue() != null) {
                    params.put(entry.getKey(), entry.getValue());
                }
            }
            return this;
        }

        public FormBody build() {
            return new FormBody(params);
        }
    }
}
