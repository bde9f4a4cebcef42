package cn.torvavel.ar;

import cn.torvavel.ar.bean.HandResponse;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;

/**
 * Reads a recognition result; one that is not a JSON object (null, "" or [] when no hand was
 * found) becomes null.
 */
public class HandResultNullAdapter implements JsonDeserializer<HandResponse.ResultBean> {
    private final Gson gson = new Gson();

    @Override
    public HandResponse.ResultBean deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        return json != null && json.isJsonObject() ? gson.fromJson(json, HandResponse.ResultBean.class) : null;
    }
}
