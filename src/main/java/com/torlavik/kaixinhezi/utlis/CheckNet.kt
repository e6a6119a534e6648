package com.torlavik.kaixinhezi.utlis

/**
 * CheckNet 注解，用于标记需要检查网络连接的方法或属性访问器，运行时可见。
 */
@Target(AnnotationTarget.FUNCTION,AnnotationTarget.PROPERTY_GETTER, AnnotationTarget.PROPERTY_SETTER)
@Retention(AnnotationRetention.RUNTIME)
annotation class CheckNet
