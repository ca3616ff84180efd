/*
 * Checks toggleCheckbox(markdown, index, checked), which returns a new string. Index counts only
 * list lines with a box: "- [ ] one" is 0 and "  * [x] two" is 1. "text [ ] not a task" has no
 * list marker, so it is not counted.
 */
package app.tasklist

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The nth task-list checkbox of the markdown is set, keeping its indent and list marker. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MarkdownCheckboxTogglerTest {
    /**
     * The heading and the plain text line show that only "- " and "* " list items, indented or
     * not, take part.
     */
    private val markdown = "# Tasks\n- [ ] one\n  * [x] two\ntext [ ] not a task\n"

    @Test
    fun setsOnlyTheChosenCheckbox() {
        assertEquals("# Tasks\n- [x] one\n  * [x] two\ntext [ ] not a task\n",
            MarkdownCheckboxToggler.toggleCheckbox(markdown, 0, true))
        assertEquals("# Tasks\n- [ ] one\n  * [ ] two\ntext [ ] not a task\n",
            MarkdownCheckboxToggler.toggleCheckbox(markdown, 1, false))
        // There are only two task boxes, so index 2 matches none and the markdown comes back
        // unchanged.
        assertEquals(markdown, MarkdownCheckboxToggler.toggleCheckbox(markdown, 2, true))
    }
}
