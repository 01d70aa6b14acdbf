/*
 * Tells Gson which adapters to use. String types get StringTypeAdapter, collections get
 * CollectionTypeAdapter built around Gson's adapter for their element type, and any other type
 * returns null so Gson's other factories handle it.
 */
package com.example.yzdnetlib.gson

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.internal.`$Gson$Types`
import com.google.gson.reflect.TypeToken

class MyTypeAdapterFactory : TypeAdapterFactory {
    override fun <T> create(gson: Gson, typeToken: TypeToken<T>): TypeAdapter<T>? {
        val type = typeToken.rawType
        // Only the exact String raw type matches here, not its supertypes.
        if (type == String::class.java) {
            return StringTypeAdapter() as TypeAdapter<T>
        }
        if (Collection::class.java.isAssignableFrom(type)) {
            // For List<Foo> this gives Foo. For a raw List it falls back to Object.
            val elementType = `$Gson$Types`.getCollectionElementType(
                typeToken.type,
                type
            )
            val elementTypeAdapter = gson.getAdapter(TypeToken.get(elementType))
            return CollectionTypeAdapter(elementTypeAdapter, typeToken) as TypeAdapter<T>
        }
        return null
    }
}
