/*
 * Runtime-visible annotation for functions and property accessors that carries one Long value,
 * defaulting to 1000.
 */
package com.torlavik.kaixinhezi.utlis

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

@Target(AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY_GETTER, AnnotationTarget.PROPERTY_SETTER)
@kotlin.annotation.Retention(AnnotationRetention.RUNTIME)
annotation class SingleClick(val value: Long = 1000L)
