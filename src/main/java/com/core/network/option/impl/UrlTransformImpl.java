package com.core.network.option.impl;

import com.core.network.option.UrlTransform;

/**
 * Default: the api is already the full url.
 */
public class UrlTransformImpl implements UrlTransform {

    @Override
    public String onUrlTransform(String url) {
        return url;
    }
}
