package com.core.network.api;

/**
 * How BaseTask sends a request: GET with query params, POST as JSON, POST as a form, multipart
 * upload, or a GET whose body is written to a file.
 */
public enum ApiType {
    GET, POST, POST_FORM, POST_UPLOAD, DOWNLOAD
}
