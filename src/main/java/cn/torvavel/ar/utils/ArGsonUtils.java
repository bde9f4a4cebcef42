/*
 * Holds one shared Gson instance with HandResultNullAdapter registered for
 * HandResponse.ResultBean, and fromJson parses every request through that instance.
 */
package cn.torvavel.ar.utils;

import cn.torvavel.ar.HandResultNullAdapter;
import cn.torvavel.ar.bean.HandResponse;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class ArGsonUtils {

    private static Gson gson = new GsonBuilder().registerTypeAdapter(HandResponse.ResultBean.class,//注册适配器
            new HandResultNullAdapter()).create();

    public static <T> T fromJson(String json, Class<T> classOfT) {
        return gson.fromJson(json, classOfT);
    }
}
