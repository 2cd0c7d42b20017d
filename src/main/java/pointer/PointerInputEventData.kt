/*
 * Holds one pointer's state for an input event; as a data class, equality and copy use every
 * constructor value.
 */
package pointer

import geometry.Offset

internal data class PointerInputEventData(
    val id: PointerId,
    val uptime: Long,
    val positionOnScreen: Offset,
    val position: Offset,
    val down: Boolean,
    val pressure: Float,
    val type: PointerType,
    val activeHover: Boolean,
    val historical: ArrayList<HistoricalChange>,
    val scrollDelta: Offset,
    val originalEventPosition: Offset
)
