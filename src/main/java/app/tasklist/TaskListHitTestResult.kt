/*
 * Holds a tapped checkbox's task index, its checked state at tap time, and the trimmed first line
 * of its text.
 */
package app.tasklist

data class TaskListHitTestResult(val taskIndex: Int, val checked: Boolean, val itemText: String)
