/*
 * Checks the password checklist view on its own: each validate call updates the rule rows, and the
 * test reads their activated state through the binding. A later clear resets the rows.
 */
package com.synozo.dep.digitalengagementplatform.components

import android.app.Application
import org.robolectric.RuntimeEnvironment
import com.synozo.dep.digitalengagementplatform.databinding.PasswordRequirementsBinding
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Each rule of the checklist lights up on its own; the password passes only when all do. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PasswordRequirementsViewTest {
    @Test
    fun checklistFollowsEachRule() {
        val view = PasswordRequirementsView(RuntimeEnvironment.getApplication())
        // Binding the view's first child gives the rule rows that validate switches on and off.
        val rules = PasswordRequirementsBinding.bind(view.getChildAt(0))

        // Eight characters with a repeated run fail overall, while the length rule alone lights
        // up.
        assertFalse(view.validate("aaaBBB1!"))
        assertTrue(rules.lengthCriteria.isActivated)
        assertFalse(rules.repeatingCriteria.isActivated)

        // This password meets length and mixed case but has no special character, so it still
        // fails.
        assertFalse(view.validate("Qwerty9x"))
        assertFalse(rules.specialCharCriteria.isActivated)
        assertTrue(rules.upperAndLowerCriteria.isActivated)

        // A password that meets every rule passes, and clear then switches the rows back off.
        assertTrue(view.validate("Qw7!Rz9#"))
        view.clear()
        assertFalse(rules.lengthCriteria.isActivated)
    }
}
