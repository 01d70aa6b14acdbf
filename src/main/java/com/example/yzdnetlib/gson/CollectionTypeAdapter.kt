/*
 * Serializes any Collection as a JSON array and deserializes a JSON array into the declared
 * collection type. Each element is converted by the element adapter that MyTypeAdapterFactory
 * looks up from Gson.
 */
package com.example.yzdnetlib.gson

import com.google.gson.TypeAdapter
import com.google.gson.internal.ConstructorConstructor
import com.google.gson.internal.ObjectConstructor
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

/**
 * 集合系列TypeAdapter
 */
class CollectionTypeAdapter<T, E>(
    private val elementTypeAdapter: TypeAdapter<T>,
    private val typeToken: TypeToken<E>
) : TypeAdapter<Collection<T>>() {
    /**
     * A null collection is written as JSON null. Otherwise each element goes through
     * elementTypeAdapter inside one array.
     */
    override fun write(out: JsonWriter, value: Collection<T>?) {
        if (value == null) {
            out.nullValue()
            return
        }
        out.beginArray()
        for (v in value) {
            elementTypeAdapter.write(out, v)
        }
        out.endArray()
    }

    override fun read(jsonReader: JsonReader): Collection<T> {
        // Gson's ConstructorConstructor picks a concrete class for the declared type, for example
        // an ArrayList for List<Foo>.
        val constructor = ConstructorConstructor(HashMap()).get(typeToken) as ObjectConstructor<out Collection<T>>
        // A JSON null is read as an empty collection, not as null, so callers never receive a null
        // list.
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.nextNull()
            return constructor.construct()
        }
        // The cast assumes the constructed instance is mutable so that add can be called on it.
        val collection = constructor.construct() as MutableCollection<T>
        jsonReader.beginArray()
        while (jsonReader.hasNext()) {
            val value = elementTypeAdapter.read(jsonReader)
            collection.add(value)
        }
        jsonReader.endArray()
        return collection
    }
}
