package com.daltadex.connect.inapp

// The in-app code names the code protector's lookups in its own package: they are the core's.
typealias MethodResolver = com.daltadex.connect.core.MethodResolver
typealias MethodCache = com.daltadex.connect.core.MethodCache
typealias ReflectionCache = com.daltadex.connect.core.ReflectionCache
typealias MethodRegistry = com.daltadex.connect.core.MethodRegistry
typealias ReflectionBridge = com.daltadex.connect.core.ReflectionBridge
typealias DecodeCursor = com.daltadex.connect.core.DecodeCursor
