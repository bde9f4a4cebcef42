/*
 * Pluggable JSON layer: serializes a parameter map and parses text into a given reflected Type.
 */
package com.core.network.option;

import java.lang.reflect.Type;
import java.util.Map;

public interface JsonParse {

    String toJson(Map<String, Object> params);

    <T> T parse(String content, Type type);

}
