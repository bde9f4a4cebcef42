/*
 * Feeds the data object, printed back to JSON text, into Gson as a CheckPhoneInfo and hands the
 * result to the ZbCheckThirdListener given at construction, the same target type
 * CheckPhoneProcessor uses.
 */
package com.selrovel.passport.processor;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.selrovel.passport.Entity.CheckPhoneInfo;
import com.selrovel.passport.listener.ZbCheckThirdListener;

import org.json.JSONObject;

/**
 * Reads the data object as CheckPhoneInfo.
 */
public class CheckThirdProcessor implements JsonProcessor {
    private final ZbCheckThirdListener listener;

    public CheckThirdProcessor(@NonNull ZbCheckThirdListener listener) {
        this.listener = listener;
    }

    @Override
    public void process(JSONObject dataObj) {
        listener.onSuccess(new Gson().fromJson(dataObj.toString(), CheckPhoneInfo.class));
    }
}
