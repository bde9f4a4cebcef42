/*
 * Receives the data object of a successful account-info response, prints it back to JSON text and
 * lets Gson fill an AccountInfo, which goes straight to the listener given at construction.
 */
package com.selrovel.passport.processor;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.selrovel.passport.Entity.AccountInfo;
import com.selrovel.passport.listener.ZbGetAccountInfoListener;

import org.json.JSONObject;

/**
 * Reads the data object as AccountInfo.
 */
public class AccountProcessor implements JsonProcessor {
    private final ZbGetAccountInfoListener listener;

    public AccountProcessor(@NonNull ZbGetAccountInfoListener listener) {
        this.listener = listener;
    }

    @Override
    public void process(JSONObject dataObj) {
        listener.onSuccess(new Gson().fromJson(dataObj.toString(), AccountInfo.class));
    }
}
