package com.daltadex.connect.core

import java.util.Random

class RandomSeedComparator : Comparator<ConnectionLifecycle> {
    /**
     * Orders by state alone; compareValues puts a null state first.
     */
    override fun compare(first: ConnectionLifecycle, second: ConnectionLifecycle): Int =
        compareValues(first.state, second.state)

    companion object {
        @JvmField
        var behavior: Int = 0
        @JvmField
        var random = 0

        // Draws a fresh random value only once every 7666363 calls, otherwise returns the cached one.
        @JvmStatic
        fun nextRandomSeed():Int{
            // Call zero draws, since 0 % 7666363 is 0; later calls reuse it.
            val current = behavior
            behavior = current + 1
            if(current % 7666363 !=0 ){
                return random
            }
            random = Random().nextInt()
            return random

        }
    }
}
