package com.selrovel.passport.processor;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns the data object of a successful passport response into the listener's result.
 */
public interface JsonProcessor {

    void process(JSONObject dataObj) throws JSONException;
}
