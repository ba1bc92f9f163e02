/*
 * Both functions copy a collection's elements into an array, trusting the iterator over the
 * reported size: extra elements grow the array by about half, and fewer elements trim the copy or
 * null-terminate the caller's array.
 */
package app.collections

/**
 * Copies the collection into a new array and returns it; an empty collection gives the empty array.
 */
fun Collection<Any?>.toArray(): Array<Any?> {
    val size = size
    if (size == 0) return EMPTY_ARRAY
    val iterator = iterator()
    // A nonzero size with an empty iterator also returns the shared empty array.
    if (!iterator.hasNext()) return EMPTY_ARRAY
    @Suppress("UNCHECKED_CAST")
    var result = arrayOfNulls<Any?>(size) as Array<Any?>
    var index = 0
    while (true) {
        result[index++] = iterator.next()
        if (index >= result.size) {
            if (!iterator.hasNext()) return result
            // Growth example: index 10 gives (31 ushr 1) = 15; an overflowed size is capped at
            // Int.MAX_VALUE - 2.
            val newSize = (3 * index + 1).ushr(1)
            result = result.copyOf(if (newSize <= index) { if (index >= Int.MAX_VALUE - 2) throw OutOfMemoryError() else Int.MAX_VALUE - 2 } else newSize)
        } else if (!iterator.hasNext()) {
            // Trims to the count actually read.
            return result.copyOf(index)
        }
    }
}

private val EMPTY_ARRAY = arrayOfNulls<Any?>(0)

fun Collection<Any?>.toArray(array: Array<Any?>): Array<Any?> {
    
    val size = size
    if (size == 0) {
        // With no elements, the caller's array is returned with only its first slot set to null.
        return array.apply { if (isNotEmpty()) set(0, null as Any?) }
    }
    val iterator = iterator()
    if (!iterator.hasNext()) {
        return array.apply { if (isNotEmpty()) set(0, null as Any?) }
    }
    
    @Suppress("UNCHECKED_CAST")
    var result = if (size <= array.size) array else java.lang.reflect.Array.newInstance(array.javaClass.componentType!!, size) as Array<Any?>
    var index = 0
    while (true) {
        result[index++] = iterator.next()
        if (index >= result.size) {
            // array is full: done if no elements are left
            if (!iterator.hasNext()) return result
            // grow
            val newSize = (3 * index + 1).ushr(1)
            result = result.copyOf(if (newSize <= index) {
                if (index >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
                Int.MAX_VALUE - 2
            } else {
                newSize
            })
        } else {
            // fewer elements than slots: null-terminate the given array or trim the new one
            if (!iterator.hasNext()) {
                return if (result === array) {
                    array.also {
                        it[index] = null as Any?    // null terminate
                    } 
                } else {
                    result.copyOf(index)
                }
            }
        }
    }
}
