// Stands in for Offset.getX-impl / getY-impl (value class, mangled): x in the high 32 bits, y in the low.
package geometry

object Offsets {
    @JvmStatic fun getX(offset: Long): Float = Float.fromBits((offset shr 32).toInt())
    @JvmStatic fun getY(offset: Long): Float = Float.fromBits((offset and 0xFFFFFFFFL).toInt())
}
