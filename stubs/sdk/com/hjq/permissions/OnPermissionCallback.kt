// Stand-in for XXPermissions' OnPermissionCallback (com.hjq.permissions): the result of XXPermissions.request.
package com.hjq.permissions

interface OnPermissionCallback {
    /**
     * [allGranted] is true when every asked permission is in [permissions].
     */
    fun onGranted(permissions: MutableList<String>, allGranted: Boolean)

    /**
     * [doNotAskAgain] is true when the user refused for good.
     */
    fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {}
}
