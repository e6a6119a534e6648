/*
 * Product detail screen built from a `GoodListBean` passed in the launching intent. It fills in
 * coin, name and price, loads the detail page into a web view, and pages through the main pictures
 * with a "current / total" counter. The buy and redeem buttons both open `ConfirmOrderActivity`
 * with the same item, differing only in the `shoppingCentre` extra. Without a stored access token
 * they open the WeChat login screen instead. The customer-service button follows the same token
 * check. The screen closes on back or when a `killShopInfo` event is posted.
 */
package com.torlavik.kaixinhezi.ui.activity

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.torlavik.common.utlis.UserMKHelper
import com.torlavik.kaixinhezi.R
import com.torlavik.kaixinhezi.base.BaseMvvmActivity
import com.torlavik.kaixinhezi.bean.GoodListBean
import com.torlavik.kaixinhezi.databinding.ActivityShopInfoBinding
import com.torlavik.kaixinhezi.ui.login.LoginWechatActivity
import com.torlavik.kaixinhezi.ui.model.ShopInfoViewModel
import com.torlavik.kaixinhezi.utlis.AppInfoUtils
import com.torlavik.kaixinhezi.utlis.HomeShopUtlis
import com.jeremyliao.liveeventbus.LiveEventBus
import com.qiyukf.unicorn.api.ConsultSource
import com.qiyukf.unicorn.api.Unicorn
import com.tencent.smtt.sdk.WebSettings
import com.calvodor.live_library.ext.setOnFastClickListener

class ShopInfoActivity : BaseMvvmActivity<ActivityShopInfoBinding, ShopInfoViewModel>() {
    override fun getViewModelClass(): Class<ShopInfoViewModel> {
        return ShopInfoViewModel::class.java
    }
/**
 * Declared but not assigned anywhere in this class. The pager adapter is built directly from the
 * parsed picture list.
 */
private var imageUrls:List<String>?=null
    override fun initView(savedInstanceState: Bundle?) {
        initVp2()
        val headerView = mBinding.statusBar
        setTitleHeight(headerView)
        mBinding.ivBack.setOnFastClickListener {
            finish()
        }
        // The observer is bound to this activity's lifecycle, so any `killShopInfo` post while it
        // is alive finishes it.
        LiveEventBus.get<Any>("killShopInfo").observe(this) {
            finish()
        }

    }

    /**
     * One pager page per image URL, with each page loaded by Glide into the `imageView` of
     * `item_image`. The list is fixed at construction.
     */
    class ImageAdapter(private val images: List<String>) :
        RecyclerView.Adapter<ImageAdapter.ImageViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
            val view =
                LayoutInflater.from(parent.context).inflate(R.layout.item_image, parent, false)
            return ImageViewHolder(view)
        }

        override fun getItemCount(): Int {
            return images.size
        }

        override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
            Glide.with(holder.imageView)
                .load(images[position])
                .into(holder.imageView)
        }

        inner class ImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            var imageView: ImageView = itemView.findViewById(R.id.imageView)
        }
    }
    private fun initVp2() {
        // `as?` yields null when the extra is missing or of another type. The `!!` on `coin` below
        // then throws, so the screen requires this extra.
        val clickedItem: GoodListBean? = intent.getSerializableExtra("clickedItem") as? GoodListBean

        Log.d("TAG", "startOperateReceived clicked item: $clickedItem")
        mBinding.imKf.setOnFastClickListener {
            if (UserMKHelper.decodeString(UserMKHelper.ACCESS_TOKEN).isNotEmpty()){
                Unicorn.openServiceActivity(
                    this,
                    "在线客服",
                    ConsultSource(
                        AppInfoUtils.getAppPackageName(this),
                        AppInfoUtils.getAppName(this),
                        "联系客服"
                    )
                )

            }else{
                startActivity(
                    Intent(this, LoginWechatActivity::class.java)
                )
            }
        }
        mBinding.tvBuyDirectly.setOnFastClickListener {
            // Same token check as the service button, written with `isNullOrEmpty`.
            if (UserMKHelper.decodeString(UserMKHelper.ACCESS_TOKEN).isNullOrEmpty()){
                startActivity(
                    Intent(this, LoginWechatActivity::class.java)
                )
            }else{
                // `clickedItem` is serialized into the intent. The order screen tells a money
                // purchase from a coin redemption by the `shoppingCentre` text.
                startActivity(
                    Intent(
                        this, ConfirmOrderActivity::class.java
                    ).putExtra("shopSelectedItems", clickedItem)
                        .putExtra("shoppingCentre", "商城支付")
                )
                Log.d("TAG", "initVp2: $clickedItem")
            }
        }
        // Same as buy directly except for the `shoppingCentre` label.
        mBinding.tvRedeemNow.setOnFastClickListener {
            if (UserMKHelper.decodeString(UserMKHelper.ACCESS_TOKEN).isNullOrEmpty()){
                startActivity(
                    Intent(this, LoginWechatActivity::class.java)
                )
            }else{
                startActivity(
                    Intent(
                        this, ConfirmOrderActivity::class.java
                    ).putExtra("shopSelectedItems", clickedItem)
                        .putExtra("shoppingCentre", "商城兑换金币")
                )
            }
        }
        mBinding.tvCoin.text = clickedItem!!.coin.toString()
        mBinding.tvSubstance.text = clickedItem.name
        // `toEngineeringString` prints the BigDecimal without changing its scale. For example,
        // 19.90 shows as "19.90", and only values needing an exponent use one that is a multiple
        // of three.
        mBinding.tvMoney.text = clickedItem.price.toEngineeringString()
        // These settings are applied before `loadUrl`, so they take effect for the first page
        // load.
        mBinding.ivDetailDiagram.settings.javaScriptEnabled=true//允许使用js
        mBinding.ivDetailDiagram.settings.allowFileAccess=true//允许访问文件
        mBinding.ivDetailDiagram.settings.useWideViewPort=true//设置是否应该为自定义屏幕分辨率加载词条（如特别缩小）。手机屏幕较小，因此设置为true，可以显示全屏，否则只显示一半页面内容。
        mBinding.ivDetailDiagram.settings.loadWithOverviewMode=true//加载页面至页面大小
        mBinding.ivDetailDiagram.settings.setSupportZoom(false)//设置是否支持缩放
        // Zoom support is off, so the built-in controls have no effect while
        // `setSupportZoom(false)` holds.
        mBinding.ivDetailDiagram.settings.builtInZoomControls=true//放大范围
        mBinding.ivDetailDiagram.settings.displayZoomControls=false//放大图标
        // Cached content is used when present, even if stale, and the network is used only on a
        // cache miss.
        mBinding.ivDetailDiagram.settings.cacheMode=WebSettings.LOAD_CACHE_ELSE_NETWORK//优先使用缓存
        mBinding.ivDetailDiagram.settings.databaseEnabled=true//开启数据库缓存
        mBinding.ivDetailDiagram.settings.domStorageEnabled=true//开启DOM缓存

        mBinding.ivDetailDiagram.loadUrl(clickedItem.detailPicture)
        Log.d("TAG", "initVp2: ${HomeShopUtlis.matchList(clickedItem.mainPicture)}")
        // The total equals the number of URLs `matchList` extracts from `mainPicture`. The same
        // string is parsed again for the adapter, so the count and the pages match.
        mBinding.tvNumberOfImagesTwo.text = HomeShopUtlis.matchList(clickedItem.mainPicture)
            .toMutableList().size.toString()
        mBinding.vp2.adapter = ImageAdapter(HomeShopUtlis.matchList(clickedItem.mainPicture)
            .toMutableList())
        mBinding.vp2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // ViewPager2 positions start at 0, so page 0 shows "1". With three images the
                // counter runs from 1 to 3 against the total of 3.
                mBinding.tvNumberOfImagesOne.text = (position + 1).toString()
            }
        })
    }

    /**
     * No observers are registered. All data on this screen comes from the intent extra.
     */
    override fun observeViewModel() {


    }
}
