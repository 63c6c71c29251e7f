// Stands in for Size.getWidth-impl / getHeight-impl (value class, mangled): width in the high 32 bits, height in the low.
package geometry

object Sizes {
    @JvmStatic fun getWidth(size: Long): Float = Float.fromBits((size shr 32).toInt())
    @JvmStatic fun getHeight(size: Long): Float = Float.fromBits((size and 0xFFFFFFFFL).toInt())
}
