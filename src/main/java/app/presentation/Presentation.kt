package app.presentation

/** A presentation that PresentationCache keeps by its id. */
interface Presentation {
    val id: String
}
