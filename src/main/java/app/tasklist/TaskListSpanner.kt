package app.tasklist

import android.text.Layout
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.widget.TextView
import render.StyleConfigWrapper
import spans.PriorityStyleSpan
import spans.TaskCheckSpan
import spans.TaskItemSpan
import style.StyleConfig

/**
 * Span operations for task-list items: hit testing a tap against a checkbox and
 * updating the checked state of an item in place.
 */
object TaskListSpanner {
    /** Applies foreground color and/or strikethrough over a single range. */
    private fun applyStyle(
        spannable: Spannable,
        start: Int,
        end: Int,
        color: Int,
        applyStrikethrough: Boolean,
    ) {
        // Color 0 is skipped, so no foreground span is added for it.
        if (color != 0) {
            spannable.setSpan(ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        if (applyStrikethrough) {
            spannable.setSpan(StrikethroughSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    /**
     * Applies style (checked) or reset (unchecked) across [start, end),
     * skipping the given nested sub-ranges.
     */
    private fun applySpans(
        spannable: Spannable,
        start: Int,
        end: Int,
        sortedNested: List<Pair<Int, Int>>,
        checked: Boolean,
        color: Int,
        strikethrough: Boolean,
        styleConfig: StyleConfig,
    ) {
        // Styles only the gaps between nested ranges; e.g. [0,20) with nested [5,10) styles [0,5)
        // and [10,20).
        var lastEnd = start
        for ((nestedStart, nestedEnd) in sortedNested) {
            if (nestedStart > lastEnd) {
                if (checked) applyStyle(spannable, lastEnd, nestedStart, color, strikethrough)
                else resetSpanStyle(spannable, lastEnd, nestedStart, styleConfig)
            }
            // maxOf keeps an enclosed or overlapping nested range from moving lastEnd backwards.
            lastEnd = maxOf(lastEnd, nestedEnd)
        }
        if (lastEnd < end) {
            if (checked) applyStyle(spannable, lastEnd, end, color, strikethrough)
            else resetSpanStyle(spannable, lastEnd, end, styleConfig)
        }
    }

    /** Removes strikethrough and color spans and re-applies the default text color. */
    private fun resetSpanStyle(
        spannable: Spannable,
        start: Int,
        end: Int,
        styleConfig: StyleConfig,
    ) {
        // getSpans also returns spans that only overlap the range, and those are removed whole.
        spannable.getSpans(start, end, StrikethroughSpan::class.java)
            .forEach { spannable.removeSpan(it) }
        spannable.getSpans(start, end, ForegroundColorSpan::class.java)
            .forEach { spannable.removeSpan(it) }
        val defaultColor = styleConfig.textStyle.color
        if (defaultColor != 0) {
            spannable.setSpan(ForegroundColorSpan(defaultColor), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    /**
     * Finds the [TaskItemSpan] whose checkbox area contains the tap at ([x], [y]).
     *
     * Converts view coordinates to layout coordinates and checks whether the tap falls
     * horizontally before the paragraph's text (after it for RTL paragraphs).
     *
     * @return The [TaskListHitTestResult] if the tap landed on a checkbox, or `null` otherwise.
     */
    fun findTaskItemAt(
        textView: TextView,
        x: Float,
        y: Float,
    ): TaskListHitTestResult? {
        val layout = textView.layout ?: return null
        val spanned = textView.text as? Spanned ?: return null

        // Coordinate conversion: view space → layout space.
        val layoutX = x.toInt() - textView.totalPaddingLeft + textView.scrollX
        val layoutY = y.toInt() - textView.totalPaddingTop + textView.scrollY
        val line = layout.getLineForVertical(layoutY)

        // The innermost (highest indent) task item span on this line.
        val targetSpan = spanned.getSpans(
            layout.getLineStart(line),
            layout.getLineEnd(line),
            TaskItemSpan::class.java,
        ).maxByOrNull { it.indentLevel } ?: return null

        val isRtl = layout.getParagraphDirection(line) == Layout.DIR_RIGHT_TO_LEFT
        val checkboxZoneEnd = if (isRtl) {
            layout.width - (layout.getLineRight(line).toInt() - layout.getParagraphRight(line))
        } else {
            layout.getParagraphLeft(line) - layout.getLineLeft(line).toInt()
        }
        // An LTR tap counts when left of the zone edge; an RTL tap counts when right of it.
        val isOnCheckbox = if (isRtl) layoutX > checkboxZoneEnd else layoutX < checkboxZoneEnd
        if (!isOnCheckbox) return null

        val rawText = spanned.subSequence(
            spanned.getSpanStart(targetSpan),
            spanned.getSpanEnd(targetSpan)
        )
        // Only the first line is kept, so nested items inside the span don't end up in itemText.
        val text = rawText.toString().substringBefore('\n').trim()
        return TaskListHitTestResult(targetSpan.taskIndex, targetSpan.isChecked, text)
    }

    /**
     * Updates the visual state of a task-list checkbox in [textView] without re-rendering
     * the full markdown tree.
     *
     * Replaces the item's [TaskItemSpan], restyles its text outside nested items, sets the
     * text once and re-attaches the [TaskCheckSpan] instances to [textView].
     *
     * @return `true` if the span was found and the visual state was updated.
     */
    fun setTaskChecked(
        textView: TextView,
        taskIndex: Int,
        checked: Boolean,
        styleConfig: StyleConfig,
    ): Boolean {
        val text = textView.text as? Spannable ?: return false
        // Edits a copy so the view's text is set only once, after all span changes.
        val builder = SpannableStringBuilder(text)

        val spans = builder.getSpans(0, builder.length, TaskItemSpan::class.java)
        val oldSpan = spans.firstOrNull { it.taskIndex == taskIndex } ?: return false

        // Already in the requested state: report success without touching the text.
        if (oldSpan.isChecked == checked) return true

        val spanStart = builder.getSpanStart(oldSpan)
        val spanEnd = builder.getSpanEnd(oldSpan)
        val indentLevel = oldSpan.indentLevel

        val newSpan = TaskItemSpan(
            styleConfig.checkboxStyle,
            styleConfig.textStyle,
            indentLevel,
            textView.context,
            StyleConfigWrapper(styleConfig),
            taskIndex,
            checked,
        )

        // The new span carries the new checked state; the old one is removed before the new one
        // takes its exact range.
        builder.removeSpan(oldSpan)
        builder.setSpan(newSpan, spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        // Returning false here leaves the view's text unchanged, since setText has not run yet.
        val verify = builder.getSpans(spanStart, spanEnd, TaskItemSpan::class.java)
            .firstOrNull { it.taskIndex == taskIndex } ?: return false
        if (verify.isChecked != checked) return false

        val cfg = styleConfig.checkboxStyle
        val strikeColor = cfg.checkedTextColor
        val applyStrike = cfg.checkedStrikethrough
        // Deeper PriorityStyleSpans mark nested items, which keep their own styling; sorting by
        // start is what applySpans expects.
        val nestedRanges = builder.getSpans(spanStart, spanEnd, PriorityStyleSpan::class.java)
            .filter { it.indentLevel > indentLevel }
            .map { Pair(builder.getSpanStart(it), builder.getSpanEnd(it)) }
            .sortedBy { it.first }

        if (checked) {
            applySpans(builder, spanStart, spanEnd, nestedRanges, true,
                strikeColor, applyStrike, styleConfig)
        } else {
            applySpans(builder, spanStart, spanEnd, nestedRanges, false,
                strikeColor, applyStrike, styleConfig)
        }

        // Remember where each TaskCheckSpan started so its counterpart can be found after setText.
        val oldCheckListeners = text
            .getSpans(0, text.length, TaskCheckSpan::class.java)
            .toList()
        // Starts are read from the text as it was before the new text is set.
        val listenerStarts = oldCheckListeners.associateWith { text.getSpanStart(it) }

        textView.text = builder

        // Each old listener pairs with a new one of the same key and start; with no match, the old
        // span itself is attached.
        val newListeners = builder.getSpans(0, builder.length, TaskCheckSpan::class.java)
        oldCheckListeners.forEach { old ->
            val match = newListeners.firstOrNull { new ->
                new.key == old.key && builder.getSpanStart(new) == listenerStarts[old]
            } ?: old
            match.attach(textView)
        }

        textView.invalidate()
        return true
    }
}
