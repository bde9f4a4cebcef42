/*
 * Gson TypeAdapter that writes an android.net.Uri as its string form and reads it back with
 * Uri.parse; a null Uri is written as JSON null, and JSON null reads back as null.
 */
package com.selrovel.core.utils;

import android.net.Uri;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class UriTypeAdapter extends TypeAdapter<Uri> {

    @Override
    public Uri read(JsonReader reader) throws IOException {
        JsonToken token = reader.peek();
        // The null token must be consumed with nextNull, otherwise the reader stays on it and
        // nextString throws.
        if (token == JsonToken.NULL) {
            reader.nextNull();
            return null;
        }
        String uriString = reader.nextString();
        return uriString != null ? Uri.parse(uriString) : null;
    }

    @Override
    public void write(JsonWriter writer, Uri value) throws IOException {
        if (value == null) {
            writer.nullValue();
        } else {
            writer.value(value.toString());
        }
    }
}
