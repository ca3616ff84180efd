package com.daltadex.connect.core

/*
 * The code protector's numeric-id method lookups. Their ids name the methods that decode the
 * code's hidden strings; this project decodes none and has no lookup table (README). So a cache
 * query (a lone id) finds nothing, and resolving a method throws UnsupportedOperationException:
 * every path through a hidden string stops there.
 */

private fun query(args: Array<out Any?>): Any? = if (args.size <= 1) null else resolveHidden()

private fun resolveHidden(): Nothing = throw UnsupportedOperationException("hidden method lookup is not provided")

object MethodResolver {
    @JvmStatic fun cached(vararg args: Any?): Any? = query(args)
    @JvmStatic fun findCached(vararg args: Any?): Any? = query(args)
    @JvmStatic fun getCached(vararg args: Any?): Any? = query(args)
    @JvmStatic fun lookup(vararg args: Any?): Any? = query(args)
    @JvmStatic fun load(vararg args: Any?): Any? = resolveHidden()
    @JvmStatic fun resolve(vararg args: Any?): Any? = resolveHidden()
}

object MethodCache {
    @JvmStatic fun find(vararg args: Any?): Any? = query(args)
    @JvmStatic fun get(vararg args: Any?): Any? = query(args)
    @JvmStatic fun lookup(vararg args: Any?): Any? = query(args)
    @JvmStatic fun create(vararg args: Any?): Any? = resolveHidden()
    @JvmStatic fun load(vararg args: Any?): Any? = resolveHidden()
    @JvmStatic fun resolve(vararg args: Any?): Any? = resolveHidden()
}

object ReflectionCache {
    @JvmStatic fun cached(vararg args: Any?): Any? = query(args)
    @JvmStatic fun find(vararg args: Any?): Any? = query(args)
    @JvmStatic fun getCached(vararg args: Any?): Any? = query(args)
    @JvmStatic fun lookup(vararg args: Any?): Any? = query(args)
    @JvmStatic fun load(vararg args: Any?): Any? = resolveHidden()
    @JvmStatic fun resolve(vararg args: Any?): Any? = resolveHidden()
}

object MethodRegistry {
    @JvmStatic fun cached(vararg args: Any?): Any? = query(args)
    @JvmStatic fun find(vararg args: Any?): Any? = query(args)
    @JvmStatic fun lookup(vararg args: Any?): Any? = query(args)
    @JvmStatic fun load(vararg args: Any?): Any? = resolveHidden()
    @JvmStatic fun resolve(vararg args: Any?): Any? = resolveHidden()
}

object ReflectionCache2 {
    @JvmStatic fun cached(vararg args: Any?): Any? = query(args)
    @JvmStatic fun getCached(vararg args: Any?): Any? = query(args)
    @JvmStatic fun lookup(vararg args: Any?): Any? = query(args)
    @JvmStatic fun resolve(vararg args: Any?): Any? = resolveHidden()
}

object ReflectionHelper {
    @JvmStatic fun cached(vararg args: Any?): Any? = query(args)
    @JvmStatic fun loadMethod(vararg args: Any?): Any? = resolveHidden()
}

object ReflectionBridge {
    @JvmStatic fun lookup(vararg args: Any?): Any? = query(args)
    @JvmStatic fun resolve(vararg args: Any?): Any? = resolveHidden()
}

object DynamicMethods {
    @JvmStatic fun get(vararg args: Any?): Any? = query(args)
    @JvmStatic fun load(vararg args: Any?): Any? = resolveHidden()
}

object ReflectionLoader {
    @JvmStatic fun find(vararg args: Any?): Any? = query(args)
    @JvmStatic fun load(vararg args: Any?): Any? = resolveHidden()
}

/**
 * Position of a hidden-string decode. [prepare] would unpack the cipher text, which this project
 * does not do.
 */
class DecodeCursor : ProtectorState() {

    companion object {
        @JvmStatic
        fun prepare(key: Long, chars: CharArray?, offset: Int): CharArray = resolveHidden()
    }
}
