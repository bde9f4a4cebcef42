/*
 * Turns the data object of a successful response into a UidInfo holding its "uid" string, and
 * hands that to the listener given at construction.
 */
package com.selrovel.passport.processor;

import androidx.annotation.NonNull;

import com.selrovel.passport.Entity.UidInfo;
import com.selrovel.passport.listener.ZbGetUidListener;

import org.json.JSONException;
import org.json.JSONObject;

public class GetUidProcessor implements JsonProcessor {
    private ZbGetUidListener listener;

    public GetUidProcessor(@NonNull ZbGetUidListener uidListener) {
        this.listener = uidListener;
    }

    @Override
    public void process(JSONObject dataObj) throws JSONException {
        UidInfo uidInfo = new UidInfo();
        // optString yields an empty string, not null, when "uid" is absent.
        uidInfo.setUid(dataObj.optString("uid"));
        listener.onGetUid(uidInfo);
    }
}
