/*
 * Marks functions and property accessors with a vararg list of strings that reflection can read at
 * runtime.
 */
package com.torlavik.kaixinhezi.utlis

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

@Target(AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY_GETTER, AnnotationTarget.PROPERTY_SETTER)
@Retention(AnnotationRetention.RUNTIME)
annotation class Permissions(vararg val value: String)
