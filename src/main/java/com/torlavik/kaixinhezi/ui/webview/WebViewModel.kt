/*
 * Empty view model that fills BaseMvvmActivity's type parameter for WebViewActivity.
 */
package com.torlavik.kaixinhezi.ui.webview

import com.torlavik.kaixinhezi.base.BaseViewModel

class WebViewModel : BaseViewModel() {

}
