package com.core.network.option;

/**
 * Maps the task's api (a path or a full url) to the url that is requested.
 */
public interface UrlTransform {

    String onUrlTransform(String url);
}
