/*
 * Reads the init response's data object into a ClientInfo through Gson, via its JSON string form,
 * and gives it to the init listener; nothing is cached, so each call parses afresh.
 */
package com.selrovel.passport.processor;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.selrovel.passport.Entity.ClientInfo;
import com.selrovel.passport.listener.ZbInitListener;

import org.json.JSONObject;

/**
 * Reads the data object as ClientInfo.
 */
public class InitProcessor implements JsonProcessor {
    private final ZbInitListener listener;

    public InitProcessor(@NonNull ZbInitListener listener) {
        this.listener = listener;
    }

    @Override
    public void process(JSONObject dataObj) {
        listener.onSuccess(new Gson().fromJson(dataObj.toString(), ClientInfo.class));
    }
}
