/*
 * Flattens an Event's data via AppContextHolder.flatten (empty when data is null), keeps only
 * masked keys when a mask is set, and wraps the result with from and to in F_2.
 */
package activity

import com.adobe.marketing.mobile.Event
import com.adobe.marketing.mobile.F_2

object EventDataMapper {

    @JvmStatic
    fun toEventData(event: Event, from: Long = 0, to: Long = 0): F_2 {
        val all: Map<String, Any?> = event.eventData?.let { AppContextHolder.flatten(it) as Map<String, Any?>? } ?: emptyMap()


        val data: Map<String, Any?> = if (event.mask != null) {
            val maskKeys = event.mask.toSet()
            all.filterKeys { it in maskKeys }
        } else {
            all
        }

        return F_2(data, from, to)
    }
}
