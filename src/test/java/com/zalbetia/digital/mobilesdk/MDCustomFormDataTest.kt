/*
 * Robolectric tests of custom form data built from SDK form components. One test drives a whole
 * submission through the ZalbetiaDigital singleton, and the other gives single components bad
 * input and reads each validation message. The first test depends on call order: init, then
 * showForm for the same id, then the components' answers, and then submitForm, whose result is
 * checked after each answer. The ignore callback has empty bodies, so the tests judge the SDK only
 * by submitForm's result and the components' own state.
 */
package com.zalbetia.digital.mobilesdk

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** A custom form validates its visible components on submit, then submits the form the SDK opened. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MDCustomFormDataTest {
    private val ignore = object : MDResultCallback {
        override fun onSuccess() {}
        override fun onError(mdExternalError: MDExternalError) {}
    }

    /**
     * The id goes first, "Title" and "Send" are fixed texts, and the components go last as a list;
     * every other argument is null.
     */
    private fun form(id: String, vararg components: MDFormComponent<*>) =
        MDCustomFormData(id, null, null, null, null, "Title", null, "Send", null, components.toList())

    @Test
    fun submitChecksVisibleAnswersThenSubmitsTheOpenFormOnce() {
        // init and showForm must come first: the last assertion shows that submitForm succeeds
        // only against a form the SDK has open under the same id, here "f1".
        ZalbetiaDigital.init(RuntimeEnvironment.getApplication(), "token", ignore)
        ZalbetiaDigital.showForm("f1", ignore)
        val score = MDNPSFormComponent(1, uniqueName = "score", required = true)
        // The config names score by its unique name and lists the answers "0" to "6", which tie
        // reason's visibility to score's answer.
        val reason = MDTextAreaFormComponent(2, uniqueName = "reason", required = true,
            config = FormComponentConfig("score", (0..6).map { it.toString() }))
        val data = form("f1", score, reason)
        // Score has no answer yet, so reason starts hidden.
        assertFalse(reason.isVisible)

        // 11 is outside the range 0 to 10, and the error names the component by its unique name,
        // then gives the rule and the value entered.
        score.submitUserInput(11)
        val outOfRange = data.submitForm()
        assertFalse(outOfRange.isSuccess)
        assertTrue(outOfRange.errorMessage!!.endsWith("score: Value must be an integer between 0 and 10. Value entered: 11"))

        // 3 is in range and, as the text "3", is one of the config values, so reason becomes
        // visible; being required and empty, it now blocks the submit.
        score.submitUserInput(3)
        assertTrue(reason.isVisible)
        assertTrue(data.submitForm().errorMessage!!.endsWith("reason: This field is required and cannot be empty."))

        reason.submitUserInput("slow")
        assertTrue(data.submitForm().isSuccess)
        // The earlier successful submit left no open form with id "f1", so the same data cannot be
        // submitted a second time.
        assertEquals(MDFormSubmissionResult(false, "No open custom form has this form id."), data.submitForm())
    }

    @Test
    fun componentsRejectWrongTypesUnknownChoicesDuplicatesAndFormats() {
        // The alternatives' ids, a and b, are the only values the checkbox and dropdown components
        // accept.
        val alternatives = listOf(MDFormAlternative("a", "A"), MDFormAlternative("b", "B"))
        val boxes = MDCheckboxesFormComponent(1, alternatives = alternatives, uniqueName = "boxes", required = true)
        // Each submitUserInput leaves a new validation on the component, so one component is
        // checked against several inputs in turn.
        boxes.submitUserInput(listOf("a", "a"))
        assertEquals("Duplicated values are not allowed.", boxes.validation!!.errorMessage)
        boxes.submitUserInput(emptyList<String>())
        assertEquals("This field is required and cannot be empty.", boxes.validation!!.errorMessage)
        boxes.submitUserInput(listOf("a", "b"))
        // A valid answer keeps the value as given, in its order.
        assertEquals(listOf("a", "b"), boxes.validation!!.value)
        val pick = MDDropdownFormComponent(5, alternatives = alternatives, uniqueName = "pick", required = true)
        pick.submitUserInput("c")
        // The message lists the ids of the accepted alternatives.
        assertEquals("Value should match the ID of one of the provided alternatives a, b", pick.validation!!.errorMessage)

        val rating = MDRatingOneToSevenFormComponent(2, uniqueName = "rating", required = false)
        // The optional rating refuses the text "5" by its type rather than parsing it.
        rating.submitUserInput("5")
        assertEquals("Expected integer between 1 and 7, got String.", rating.validation!!.errorMessage)

        val email = MDEmailFormComponent(3, uniqueName = "email", required = true)
        email.submitUserInput("me@example")
        assertEquals("Invalid email format.", email.validation!!.errorMessage)

        val text = MDTextInputFormComponent(4, uniqueName = "text", view = MDFormViewFormat(maxLength = 5), required = true)
        // "hello!" has 6 characters, one more than the maxLength of 5 set in the view format.
        text.submitUserInput("hello!")
        assertEquals("Text exceeds maximum length of 5 characters.", text.validation!!.errorMessage)
    }
}
