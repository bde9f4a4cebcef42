/*
 * Builds the list of international dialing-code entries from a response's data object and passes
 * it to the listener. Each element of the "list" array is copied field by field into an
 * InternationCodeBean, in array order. The filled InternationInfo then goes to the listener once
 * per call.
 */
package com.selrovel.passport.processor;

import androidx.annotation.NonNull;

import com.selrovel.passport.Entity.InternationInfo;
import com.selrovel.passport.listener.ZbInternationListener;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 国际境外码获取的回调结果处理
 */

public class InternationCodeGetProcessor implements JsonProcessor {
    private ZbInternationListener listener;

    public InternationCodeGetProcessor(@NonNull ZbInternationListener listener) {
        this.listener = listener;
    }

    @Override
    public void process(JSONObject dataObj) throws JSONException {
        //获取国际区号的列表
        JSONArray list = dataObj.getJSONArray("list");
        InternationInfo internationInfo = new InternationInfo();
        ArrayList<InternationInfo.InternationCodeBean> internationCodeBeanList = new ArrayList<>();
        // getJSONArray throws JSONException when "list" is missing or not an array, so in that
        // case process exits before the listener is reached and the exception goes to the caller.
        if (list != null) {
            for (int i = 0; i < list.length(); i++) {
                JSONObject item = list.optJSONObject(i);
                // Elements that are not JSON objects are skipped, so the result may hold fewer
                // entries than the array; an empty array still leads to a listener call with an
                // empty list.
                if (item != null) {
                    // Absent fields become empty strings through optString, so every bean setter
                    // receives a non-null value.
                    String countryEnglish = item.optString("country_english");
                    String countryChinese = item.optString("country_chinese");
                    String countryShort = item.optString("country_short");
                    String internationalCode = item.optString("international_code");
                    String countrySpell = item.optString("country_spell");
                    InternationInfo.InternationCodeBean internationCodeBean = new InternationInfo.InternationCodeBean();
                    internationCodeBean.setInternational_code(internationalCode);
                    internationCodeBean.setCountry_chinese(countryChinese);
                    internationCodeBean.setCountry_english(countryEnglish);
                    internationCodeBean.setCountry_short(countryShort);
                    internationCodeBean.setCountry_spell(countrySpell);
                    internationCodeBeanList.add(internationCodeBean);
                }
            }
            internationInfo.list = internationCodeBeanList;
            listener.onGetInternationCode(internationInfo);
        }
    }
}
