/*
 * Turns the data object of a successful auth response into an AuthInfo by serialising it to a
 * string and parsing that with Gson, then passes the result to the stored listener.
 */
package com.selrovel.passport.processor;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.selrovel.passport.Entity.AuthInfo;
import com.selrovel.passport.listener.ZbAuthListener;

import org.json.JSONObject;

/**
 * Reads the data object as AuthInfo.
 */
public class AuthProcessor implements JsonProcessor {
    private final ZbAuthListener listener;

    public AuthProcessor(@NonNull ZbAuthListener listener) {
        this.listener = listener;
    }

    @Override
    public void process(JSONObject dataObj) {
        listener.onSuccess(new Gson().fromJson(dataObj.toString(), AuthInfo.class));
    }
}
