/*
 * Deep-merges two string-keyed maps by layering map1's entries onto a copy of map2. For a key in
 * both, nested maps recurse through mergeSafely; otherwise map2's value wins, unless concatArrays
 * is set, when two collections are joined map1-first and any other pair keeps map1's value. A key
 * containing "[*]" found only in map1 has its map value merged into each map item of map2's
 * matching collection rather than being stored itself.
 */
package activity

object JsonMerger {
    @JvmStatic
    fun merge(map1: Map<String, Any?>?, map2: Map<String, Any?>?, concatArrays: Boolean): Map<String, Any?>? =
    mergeWith(map1 = map1, map2 = map2, concatArrays = concatArrays) { value1: Any?, value2: Any? ->
        if (value1 is Map<*, *> && value2 is Map<*, *>) {
            mergeSafely(value1 as Map<String, Any?>, value2 as Map<String, Any?>?, concatArrays)
        } else if (!concatArrays) {
            value2
        } else if (value1 is Collection<*> && value2 is Collection<*>) {
            concat(value1, value2)
        } else {
            value1
        }
    }

    // Wildcard key: merges the incoming map into every map item of the target collection.
    private fun mergeArrayEntries(
    targetArray: HashMap<String, Any?>,
    key: String,
    incomingArray: Map<String, Any?>,
    concatArrays: Boolean
    ) {
        // Example: key "items[*]" targets "items"; the last three characters are dropped whatever
        // they are.
        val keymap = key.dropLast(3)
        val existingArray = targetArray[keymap]
        if (existingArray is Collection<*>) {
            val merged = ArrayList<Any?>()
            existingArray.forEach { item ->
                val itemMap = item as? Map<String, Any?>
                if (itemMap != null) {
                    // With concatArrays false, values already in each item win on conflicting
                    // keys.
                    merged.add(mergeSafely(incomingArray, itemMap, concatArrays))
                } else {
                    merged.add(item)
                }
            }
            targetArray[keymap] = merged
    }
    }

    private fun mergeWith(
    map1: Map<String, Any?>?,
    map2: Map<String, Any?>?,
    concatArrays: Boolean,
    mergeFn: (Any?, Any?) -> Any?
    ): Map<String, Any?> {
        val merged = HashMap<String, Any?>()
        map2?.let { merged.putAll(it) }
        // With map1 null the result is a copy of map2, empty when both are null.
        map1 ?: return merged
        map1.forEach { (key, value) ->
            if (merged.containsKey(key)) {
                val newEntry = mergeFn(value, merged[key])
                // Example: map1 {a:1} and map2 {a:null} with concatArrays false yield null, so a
                // is removed.
                if (newEntry != null) merged[key] = newEntry else merged.remove(key)
            }
            else if (key.contains("[*]")) {
                val incomingArray = value as? Map<String, Any?>
                if (incomingArray != null) {
                    mergeArrayEntries(merged, key, incomingArray, concatArrays)
                }
            }
            else {
                merged[key] = value
            }
        }
        return merged
    }

    private class ConcatList<T> : ArrayList<T> {
        constructor(left: Collection<T>?, right: Collection<T>?) : super() {
            left?.let { addAll(it) }
            right?.let { addAll(it) }
        }
    }

    private fun concat(left: Collection<Any?>?, right: Collection<Any?>?): Collection<Any?> =
        ConcatList(left, right)

    private fun mergeSafely(
    left: Map<String, Any?>?,
    right: Map<String, Any?>?,
    concatArrays: Boolean
    ): Map<String, Any?>? {
        // Maps whose keys fail MapKeyCheck.hasValidKeys, or a merge that throws, fall back to
        // right unmerged.
        if (left != null && !MapKeyCheck.hasValidKeys(left.keys)) return right
        if (right != null && !MapKeyCheck.hasValidKeys(right.keys)) return right
        return try {
            merge(left, right, concatArrays)
        } catch (e: Exception) {
            right
        }
    }
}
