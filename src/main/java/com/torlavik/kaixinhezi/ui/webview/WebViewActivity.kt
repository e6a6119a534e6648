/*
 * Shows a titled in-app browser for the "url" and "title" intent extras. onCreate reads the extras
 * before initView, because initView sets the title and loads the page from those fields. initView
 * enables JavaScript and registers WebAppInterface as "kaixin". The WebViewClient keeps web links
 * inside the view, sends Alipay links to the Alipay app or its download page, and cancels
 * certificate errors. The activity finishes on its back arrow, after an Alipay handoff, or when
 * anything posts "killWeb".
 */
package com.torlavik.kaixinhezi.ui.webview

import android.content.Intent
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.torlavik.kaixinhezi.base.BaseMvvmActivity
import com.torlavik.kaixinhezi.databinding.ActivityWebViewBinding
import com.torlavik.kaixinhezi.utlis.AppUtils
import com.torlavik.kaixinhezi.utlis.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.calvodor.live_library.ext.setOnFastClickListener

class WebViewActivity : BaseMvvmActivity<ActivityWebViewBinding, WebViewModel>() {
    /**
     * An empty string means no extra was given, and initView then loads nothing.
     */
    private var url = ""
    private var pageTitle: String? = ""
    private lateinit var webView: WebView
    override fun getViewModelClass(): Class<WebViewModel> {
        return WebViewModel::class.java
    }

    override fun observeViewModel() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding.ivArrowBack.setOnFastClickListener {
            finish()
        }
        val extras = intent.extras
        if(extras!=null){
            url = extras.getString("url")?:""
            pageTitle = extras.getString("title")
            Log.d("WebViewActivity00000000", "shouldOverrideUrlLoading: $url")
        }
        initView(savedInstanceState)
        // Bound to this activity's lifecycle, so a bridge call such as jumpHome closes this
        // screen.
        LiveEventBus.get<Any>("killWeb").observe(this){
            finish()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        webView=mBinding.webView
        mBinding.tvTitle.text = pageTitle
        val webSettings = webView.settings
        webSettings.javaScriptEnabled=true
        webSettings.cacheMode=WebSettings.LOAD_DEFAULT
        webSettings.domStorageEnabled=true
        webSettings.useWideViewPort = true
        webSettings.loadWithOverviewMode = true
        // Page scripts reach the bridge as window.kaixin, for example kaixin.jumpLogin("x").
        webView.addJavascriptInterface(WebAppInterface(this), "kaixin")
        webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                // Without a request there is no URL to inspect, so the default handling applies.
                if (request == null) return super.shouldOverrideUrlLoading(view, request as WebResourceRequest?)
                val uri = request.url?.toString()?:""
                if(!TextUtils.isEmpty(uri)){
                    // "ftp" has no colon, so any scheme starting with those letters is also loaded
                    // in place.
                    if (uri.startsWith("http:") || uri.startsWith("https:") || uri.startsWith("ftp")) {
                        view?.loadUrl(uri)
                    } else if(uri.startsWith("alipays://") || uri.startsWith("alipay://")){
                        // 支付宝链接跳转到原生 APP
                        val intent = if (AppUtils.checkAliPayInstalled(this@WebViewActivity)) {
                            Intent(Intent.ACTION_VIEW, Uri.parse(uri))
                        } else {
                            // 未安装支付宝时提示用户并打开下载页
                            ToastUtils.showToast("未安装支付宝，请先安装")
                            // Used as a fallback so the user is still sent somewhere useful when
                            // Alipay is missing.
                            Intent(Intent.ACTION_VIEW, Uri.parse("https://d.alipay.com/?nojump=true"))
                        }
                        startActivity(intent)
                        // The web screen closes after handing off, so returning from Alipay does
                        // not land on the payment page.
                        finish()
                    }
                    return true
                }
                // Reached only when the URL string is empty.
                return super.shouldOverrideUrlLoading(view, request)
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
            }

            override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
                // Cancelling the handler stops loading the page whose certificate failed, and no
                // prompt is shown.
                handler?.cancel()
            }
        }
        if(!TextUtils.isEmpty(url)){
            webView.loadUrl(url)
        }
    }
}
