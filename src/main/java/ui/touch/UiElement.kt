/*
 * Tree node for a UI element, holding an id, child components and a name tagged with its origin.
 */
package ui.touch

data class UiElement(val name: Name, val components: List<UiElement>, val id: String) {
    data class Name(val value: String, val origin: Origin) {
        enum class Origin {
            TEXT,
            MASKED,
            COMPONENT,
        }
    }
}
