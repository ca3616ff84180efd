/*
 * Gives the core's method lookups and decoder state types names in this package, so in-app code
 * such as ClientConfigParser and InAppContentJson can use them without imports. A typealias
 * introduces no new type: each name here is the core type it points to. Values therefore pass
 * freely between core and in-app code, and changing a target changes every user here.
 */
package com.daltadex.connect.inapp

// The in-app code names the code protector's lookups in its own package: they are the core's.
typealias MethodResolver = com.daltadex.connect.core.MethodResolver
typealias MethodCache = com.daltadex.connect.core.MethodCache
/**
 * InAppContentJson looks up, resolves and caches its decoding helpers through this.
 */
typealias ReflectionCache = com.daltadex.connect.core.ReflectionCache
/**
 * ClientConfigParser's decodeString resolves its helper methods through this registry.
 */
typealias MethodRegistry = com.daltadex.connect.core.MethodRegistry
typealias ReflectionBridge = com.daltadex.connect.core.ReflectionBridge
typealias DecodeCursor = com.daltadex.connect.core.DecodeCursor
typealias CipherState = com.daltadex.connect.core.CipherState
typealias DecodeState = com.daltadex.connect.core.DecodeState
typealias BlockCipherState = com.daltadex.connect.core.BlockCipherState
typealias BlockCursor = com.daltadex.connect.core.BlockCursor
typealias StreamCursor = com.daltadex.connect.core.StreamCursor
typealias ShiftCipherState = com.daltadex.connect.core.ShiftCipherState
typealias StreamCipherState = com.daltadex.connect.core.StreamCipherState
typealias XorCipherState = com.daltadex.connect.core.XorCipherState
typealias LongDecodeState = com.daltadex.connect.core.LongDecodeState
typealias CharDecodeState = com.daltadex.connect.core.CharDecodeState
typealias CharCipherState = com.daltadex.connect.core.CharCipherState
typealias BlockDecodeState = com.daltadex.connect.core.BlockDecodeState
typealias PairCipherState = com.daltadex.connect.core.PairCipherState
typealias CharPairState = com.daltadex.connect.core.CharPairState
typealias CipherCursor = com.daltadex.connect.core.CipherCursor
typealias ShiftState = com.daltadex.connect.core.ShiftState
typealias PairCursor = com.daltadex.connect.core.PairCursor
typealias LongCipherState = com.daltadex.connect.core.LongCipherState
typealias DecryptCursor = com.daltadex.connect.core.DecryptCursor
/**
 * decodeChunked in InAppContentJson keeps its pair index, characters, rows and columns in this
 * state.
 */
typealias CipherPairState = com.daltadex.connect.core.CipherPairState
typealias ShiftCursor = com.daltadex.connect.core.ShiftCursor
typealias PlayfairState = com.daltadex.connect.core.PlayfairState
typealias TeaPosition = com.daltadex.connect.core.TeaPosition
typealias KeyStreamState = com.daltadex.connect.core.KeyStreamState
typealias StreamState = com.daltadex.connect.core.StreamState
typealias SecurityContext = com.daltadex.connect.core.SecurityContext
