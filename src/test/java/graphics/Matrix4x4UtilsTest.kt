package graphics

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** Row-major 4x4 matrices: one entry of a product is a row times a column; identity is exact. */
class Matrix4x4UtilsTest {
    @Test
    fun productEntryIsRowTimesColumnAndIdentityIsExact() {
        val m = FloatArray(16) { it.toFloat() }
        val identity = FloatArray(16) { if (it % 5 == 0) 1f else 0f }
        assertEquals(6f, Matrix4x4Utils.dotProduct(m, 1, identity, 2))
        // Row 0 of m (0, 1, 2, 3) times column 1 of m (1, 5, 9, 13).
        assertEquals(62f, Matrix4x4Utils.dotProduct(m, 0, m, 1))
        assertTrue(Matrix4x4Utils.isIdentity(identity))
        identity[10] = 0.9999999f
        assertFalse(Matrix4x4Utils.isIdentity(identity))
    }
}
