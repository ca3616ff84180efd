/*
 * Holds a mutable integer total that callers adjust by deltas or overwrite.
 */
package R

data class DeltaCounter(private var count: Int = 0) {
    fun add(delta: Int) { count += delta }
    fun get(): Int = count
    fun set(count: Int) { this.count = count }

}
