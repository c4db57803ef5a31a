/*
 * A Gson adapter that accepts three JSON encodings of a boolean when reading and writes standard
 * JSON booleans.
 */
package com.obrizo.tv.services;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Reads a boolean that the server may send as true/false, 1/0 or "true"/"1".
 */
public class BooleanTypeAdapter extends TypeAdapter<Boolean> {
    @Override
    public void write(JsonWriter out, Boolean value) throws IOException {
        // A null value is written as JSON null.
        out.value(value);
    }

    @Override
    public Boolean read(JsonReader in) throws IOException {
        JsonToken token = in.peek();
        switch (token) {
            case BOOLEAN:
                return in.nextBoolean();
            case NUMBER:
                // Any nonzero integer reads as true, so 2 and -1 are both true; a fractional
                // number such as 1.5 fails inside nextInt.
                return in.nextInt() != 0;
            case STRING:
                String value = in.nextString();
                // Case is ignored only for the word true: TRUE reads as true, while yes, 0 or a 1
                // with spaces around it read as false.
                return "true".equalsIgnoreCase(value) || "1".equals(value);
            default:
                // Consumes a JSON null; for any other token, such as an object or an array,
                // nextNull throws.
                in.nextNull();
                return null;
        }
    }
}
