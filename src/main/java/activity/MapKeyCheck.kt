package activity

/** Key check of JsonMerger: only maps whose keys are all strings are merged. */
internal object MapKeyCheck {
    fun hasValidKeys(keys: Collection<*>): Boolean = keys.all { it is String }
}
