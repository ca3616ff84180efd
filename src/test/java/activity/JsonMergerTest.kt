package activity

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Maps merge recursively and "key[*]" merges into every map item of a list. Without concatArrays the
 * second map wins conflicts; with it lists concatenate and the first map wins the rest.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class JsonMergerTest {
    @Test
    fun mergesNestedMapsWildcardsAndLists() {
        val base = mapOf("a" to 1, "nested" to mapOf("x" to 1, "y" to 2), "items" to listOf(mapOf("id" to 1), "plain"), "tags" to listOf("t1"))
        val incoming = mapOf("a" to 2, "nested" to mapOf("y" to 3), "items[*]" to mapOf("seen" to true), "tags" to listOf("t2"))

        val replaced = JsonMerger.merge(incoming, base, false)!!
        assertEquals(1, replaced["a"])
        assertEquals(mapOf("x" to 1, "y" to 2), replaced["nested"])
        assertEquals(listOf(mapOf("id" to 1, "seen" to true), "plain"), replaced["items"])
        assertEquals(listOf("t1"), replaced["tags"])

        val concatenated = JsonMerger.merge(incoming, base, true)!!
        assertEquals(listOf("t2", "t1"), concatenated["tags"])
        assertEquals(2, concatenated["a"])
    }
}
