package com.selrovel.passport.net.response;

/**
 * A passport response whose body has been read in full.
 */
public class Response {

    private final int code;
    private final ResponseBody body;

    public Response(int code, byte[] bytes) {
        this.code = code;
        this.body = new ResponseBody(bytes);
    }

    public int code() {
        return code;
    }

    public ResponseBody body() {
        return body;
    }
}
