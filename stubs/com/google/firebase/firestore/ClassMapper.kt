// Stand-in for Cloud Firestore (see FirebaseFirestore.kt): maps documents to objects and back by
// their bean properties (getX/isX and setX, else fields), honouring @PropertyName;
// fields of a document that the class lacks are skipped, as @IgnoreExtraProperties asks.
package com.google.firebase.firestore

import com.google.firebase.Timestamp
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType
import java.util.Date

internal object ClassMapper {
    private fun propertyOf(m: Method): String? {
        if (Modifier.isStatic(m.modifiers) || m.parameterCount != 0 || m.name == "getClass") return null
        m.getAnnotation(PropertyName::class.java)?.let { return it.value }
        val n = m.name
        return when {
            n.startsWith("get") && n.length > 3 -> n.substring(3)
            n.startsWith("is") && n.length > 2 && (m.returnType == Boolean::class.javaPrimitiveType || m.returnType == java.lang.Boolean::class.java) -> n.substring(2)
            else -> null
        }?.replaceFirstChar { it.lowercaseChar() }
    }

    /**
     * Only getter methods are read here, so a public field with no getter is not written, though
     * Firestore writes public fields too.
     */
    fun toMap(obj: Any): Map<String, Any?> {
        val map = LinkedHashMap<String, Any?>()
        for (m in obj.javaClass.methods.sortedBy { it.name }) {
            if (m.declaringClass == Any::class.java || m.name.startsWith("component")) continue
            val name = propertyOf(m) ?: continue
            map[name] = Values.normalize(m.invoke(obj))
        }
        return map
    }

    fun <T> fromMap(data: Map<String, Any?>, cls: Class<T>): T {
        val obj = cls.getDeclaredConstructor().apply { isAccessible = true }.newInstance()
        for ((key, value) in data) {
            val setter = setterFor(cls, key)
            if (setter != null) {
                setter.invoke(obj, convert(value, setter.genericParameterTypes[0]))
                continue
            }
            val field = fieldFor(cls, key) ?: continue
            field.isAccessible = true
            field.set(obj, convert(value, field.genericType))
        }
        return obj
    }

    private fun setterFor(cls: Class<*>, key: String): Method? {
        val setters = cls.methods.filter { it.parameterCount == 1 && !Modifier.isStatic(it.modifiers) && it.name.startsWith("set") }
        return setters.firstOrNull { it.getAnnotation(PropertyName::class.java)?.value == key }
            ?: setters.firstOrNull { it.getAnnotation(PropertyName::class.java) == null && it.name == "set" + key.replaceFirstChar { c -> c.uppercaseChar() } }
    }

    private fun fieldFor(cls: Class<*>, key: String): Field? {
        var c: Class<*>? = cls
        while (c != null && c != Any::class.java) {
            // Private fields are set here as well; Firestore sets only public fields and setters.
            val fields = c.declaredFields.filter { !Modifier.isStatic(it.modifiers) }
            (fields.firstOrNull { it.getAnnotation(PropertyName::class.java)?.value == key } ?: fields.firstOrNull { it.name == key })
                ?.let { return it }
            c = c.superclass
        }
        return null
    }

    private fun convert(value: Any?, type: Type): Any? {
        if (type is WildcardType) return convert(value, type.upperBounds[0])
        val raw = when (type) {
            is Class<*> -> type
            is ParameterizedType -> type.rawType as Class<*>
            else -> Any::class.java
        }
        if (value == null) return null
        return when {
            raw == Int::class.javaPrimitiveType || raw == Integer::class.java -> (value as Number).toInt()
            raw == Long::class.javaPrimitiveType || raw == java.lang.Long::class.java -> (value as Number).toLong()
            raw == Double::class.javaPrimitiveType || raw == java.lang.Double::class.java -> (value as Number).toDouble()
            raw == Float::class.javaPrimitiveType || raw == java.lang.Float::class.java -> (value as Number).toFloat()
            raw == Boolean::class.javaPrimitiveType || raw == java.lang.Boolean::class.java -> value as Boolean
            // Any value becomes a String here by toString(); Firestore fails when a non-string
            // value is read into a String property.
            raw == String::class.java -> value as? String ?: value.toString()
            raw == Date::class.java -> (value as Timestamp).toDate()
            raw == Timestamp::class.java -> value as Timestamp
            List::class.java.isAssignableFrom(raw) -> {
                val element = (type as? ParameterizedType)?.actualTypeArguments?.get(0) ?: Any::class.java
                (value as List<*>).map { convert(it, element) }
            }
            Map::class.java.isAssignableFrom(raw) -> {
                val element = (type as? ParameterizedType)?.actualTypeArguments?.get(1) ?: Any::class.java
                (value as Map<*, *>).entries.associate { (k, v) -> k.toString() to convert(v, element) }
            }
            // An enum type gets no conversion from its name here, so a String read into an enum
            // property fails below; Firestore maps enums by name.
            raw.isInstance(value) -> value
            value is Map<*, *> -> @Suppress("UNCHECKED_CAST") fromMap(value as Map<String, Any?>, raw)
            else -> throw RuntimeException("Could not convert ${value.javaClass.name} to ${raw.name}")
        }
    }
}
