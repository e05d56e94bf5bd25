package com.onesignal.y3

/**
 * Holds the canonical class names of [com.onesignal.y3.b.b] and [com.onesignal.y3.b.d].
 */
object a_2 {

    /**
     * Both names are computed once, on first access to the object.
     */
    private val a: String = com.onesignal.y3.b.b::class.java.canonicalName

    private val b: String = com.onesignal.y3.b.d::class.java.canonicalName

    fun a(): String = a

    fun b(): String = b
}
