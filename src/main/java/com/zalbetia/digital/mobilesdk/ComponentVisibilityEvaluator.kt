package com.zalbetia.digital.mobilesdk

/**
 * Decides whether a form component shows, from its [FormComponentConfig] and the answers stored
 * in the other components of the form.
 */
internal class ComponentVisibilityEvaluator {
    fun evaluate(component: MDFormComponent<*>, components: List<MDFormComponent<*>>): Boolean {
        val condition = component.conditions ?: return true
        val source = components.firstOrNull { it.uniqueName == condition.dependsOn } ?: return false
        val answers = when (val value = source.submittedValue) {
            is List<*> -> value.map { it.toString() }
            null -> emptyList()
            else -> listOf(value.toString())
        }
        return answers.any { it in condition.values }
    }
}
