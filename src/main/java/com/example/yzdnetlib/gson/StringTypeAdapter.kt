/*
 * Gson adapter for String fields that reads a JSON null as an empty string and writes a Kotlin
 * null back out as JSON null.
 */
package com.example.yzdnetlib.gson

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

/**
 * 描述:String对应的Json处理器（为的是对于null进行处理，输出空字符串）
 * @name StringTypeAdapter
 */
class StringTypeAdapter : TypeAdapter<String?>() {

    override fun write(out: JsonWriter, value: String?) {
        if (value == null) {
            out.nullValue()
            return
        }

        out.value(value)
    }

    override fun read(jsonReader: JsonReader): String {
        // The null token must be consumed before returning "", or the reader would still sit on it
        // and the next read would fail.
        if (jsonReader.peek() === JsonToken.NULL) {
            jsonReader.nextNull()
            return ""
        }
        return jsonReader.nextString()
    }
}
