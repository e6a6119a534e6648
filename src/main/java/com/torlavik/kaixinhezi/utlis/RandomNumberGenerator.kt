/*
 * Static helpers that return random values in the half-open range [min, max); both throw
 * IllegalArgumentException unless min < max.
 */
package com.torlavik.kaixinhezi.utlis

import java.util.Locale
import kotlin.random.Random

class RandomNumberGenerator {
    companion object {
        fun generateRandomNumber(min: Double, max: Double): Double {
            require(min < max) { "Invalid range: min must be less than max" }
            val randomNumber = Random.nextDouble(min, max)
            return String.format(Locale.US, "%.2f", randomNumber).toDouble()
        }

        fun generateRandomInt(min: Int, max: Int): Int {
            require(min < max) { "Invalid range: min must be less than max" }

            return Random.nextInt(min, max)
        }
    }
}
