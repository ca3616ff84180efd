/*
 * Provides helpers for 4x4 float matrices stored row-major in 16-element arrays: a row-by-column
 * dot product and an exact identity test.
 */
package graphics;

public abstract class Matrix4x4Utils {
    public static final float dotProduct(float[] m, int i, float[] n, int j) {
        return dotProductAt(m, i, n, j);
    }

    // Row i of m times column j of n, both stored row-major as 4x4.
    private static final float dotProductAt(float[] m, int i, float[] n, int j) {
        return m[i * 4] * n[j] + m[i * 4 + 1] * n[4 + j] +
               m[i * 4 + 2] * n[8 + j] + m[i * 4 + 3] * n[12 + j];
    }

    /**
     * Uses exact float equality, so a diagonal entry of 0.9999999f fails the test. Arrays shorter
     * than 16 elements throw ArrayIndexOutOfBoundsException.
     */
    public static final boolean isIdentity(float[] matrix) {
        for (int row = 0; row < 4; ++row) {
            for (int col = 0; col < 4; ++col) {
                float expected = (row == col) ? 1.0f : 0.0f;
                if (matrix[row * 4 + col] != expected) {
                    return false;
                }
            }
        }
        return true;
    }
}
