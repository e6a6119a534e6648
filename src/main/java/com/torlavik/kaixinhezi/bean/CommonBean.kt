/*
 * Empty class with no members, so its instances compare by identity only.
 */
package com.torlavik.kaixinhezi.bean

class CommonBean{
}
