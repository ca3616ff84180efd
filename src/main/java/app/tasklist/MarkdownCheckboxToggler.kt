package app.tasklist

import kotlin.text.Regex
import kotlin.text.RegexOption

/**
 * Sets the checkbox marker (- [ ] / - [x]) of one task-list item
 * within a raw markdown string, leaving the rest of the text unchanged.
 */
object MarkdownCheckboxToggler {
    // Matches:  optional whitespace, list marker (-*+), whitespace, [ ] or [x]
    private val checkboxPattern = Regex("""^([ \t]*[-*+][ \t]+)\[[ xX]]""", RegexOption.MULTILINE)

    /**
     * @param markdown  the raw markdown body
     * @param lineIndex which task-list checkbox to toggle (0-based)
     * @param newChecked  the new state
     * @return the updated markdown with only the target checkbox changed
     */
    fun toggleCheckbox(
        markdown: String,
        lineIndex: Int,
        newChecked: Boolean,
    ): String {
        // Indexes count matches in document order over every line start, whatever block the line
        // sits in.
        val matches = checkboxPattern.findAll(markdown).toList()

        // An index outside the found checkboxes leaves the markdown as is.
        if (lineIndex < 0 || lineIndex >= matches.size) return markdown

        val match = matches[lineIndex]
        val prefix = match.groupValues[1] // "- "
        val checkState = if (newChecked) "x" else " "
        // The prefix keeps indent and marker; e.g. "  * [ ] a" with newChecked true becomes "  *
        // [x] a".
        val replacement = "$prefix[$checkState]"

        // Replace the whole match, re-inserting the original prefix
        return markdown.replaceRange(match.range, replacement)
    }
}
