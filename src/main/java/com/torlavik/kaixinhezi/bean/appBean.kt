/*
 * Declares an empty class with no fields, constructor parameters or methods.
 */
package com.torlavik.kaixinhezi.bean

class appBean
