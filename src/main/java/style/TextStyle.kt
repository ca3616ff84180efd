package style

/**
 * Base interface for text styles that have common text formatting properties.
 */
interface TextStyle {
    /**
     * Implemented by CodeBlockStyle and HeadingStyle; only the shared text properties live here.
     */
    val fontSize: Float
    val fontFamily: String
    val fontWeight: String
    val color: Int
    val lineHeight: Float
    val marginBottom: Float
}
