package savedstate

/** The view tag under which the saved-state registry owner of a view tree is kept. */
internal object Platform {
    val savedStateOwnerTag = androidx.savedstate.R.id.view_tree_saved_state_registry_owner
}
