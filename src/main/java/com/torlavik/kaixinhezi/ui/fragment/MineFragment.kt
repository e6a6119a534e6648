/*
 * Runs the "Mine" profile tab. On each resume it reads the stored access token. If the token is
 * missing it opens the WeChat login screen; otherwise it asks MineViewModel to load the user and
 * registers that user with the Unicorn customer-service SDK. When the user data arrives,
 * observeViewModel fills the header and counters, caches the counts and nickname, and rebuilds the
 * tool grid, because each tool item takes the counts at the moment it is built. clickListener
 * connects each header and order button to its screen, passing the cached counts or an order type
 * as intent extras.
 */
package com.torlavik.kaixinhezi.ui.fragment

import android.content.Intent
import android.os.Handler
import android.util.Log
import androidx.lifecycle.Observer
import com.torlavik.common.utlis.UserMKHelper
import com.torlavik.kaixinhezi.MainActivity
import com.torlavik.kaixinhezi.R
import com.torlavik.kaixinhezi.base.BaseFragment
import com.torlavik.kaixinhezi.bean.ToolItem
import com.torlavik.kaixinhezi.databinding.FragmentMineBinding
import com.torlavik.kaixinhezi.ui.activity.CommodityRepActivity
import com.torlavik.kaixinhezi.ui.activity.InformationActivity
import com.torlavik.kaixinhezi.ui.activity.MessageActivity
import com.torlavik.kaixinhezi.ui.activity.MyDiscountCouponActivity
import com.torlavik.kaixinhezi.ui.activity.MyKnapsackActivity
import com.torlavik.kaixinhezi.ui.activity.MyOrderActivity
import com.torlavik.kaixinhezi.ui.activity.ProblemPeedbackActivity
import com.torlavik.kaixinhezi.ui.activity.PropCardActivity
import com.torlavik.kaixinhezi.ui.activity.SettingActivity
import com.torlavik.kaixinhezi.ui.activity.SuggestActivity
import com.torlavik.kaixinhezi.ui.adapter.MeApplyAdapter
import com.torlavik.kaixinhezi.ui.login.LoginWechatActivity
import com.torlavik.kaixinhezi.ui.model.MineViewModel
import com.torlavik.kaixinhezi.utlis.AppInfoUtils
import com.torlavik.kaixinhezi.utlis.BigDecimal.removeDecimalPlaces
import com.torlavik.kaixinhezi.view.GridSpacingItemDecoration
import com.qiyukf.nimlib.sdk.RequestCallback
import com.qiyukf.unicorn.api.ConsultSource
import com.qiyukf.unicorn.api.Unicorn
import com.qiyukf.unicorn.api.YSFUserInfo
import com.calvodor.live_library.ext.setOnFastClickListener
import androidx.recyclerview.widget.GridLayoutManager
import org.json.JSONObject

/**
 * 我的
 */
class MineFragment : BaseFragment<FragmentMineBinding, MineViewModel>() {

    /**
     * Both counts stay 0 until the first user data arrives. They are then sent as extras to
     * PropCardActivity and MyDiscountCouponActivity.
     */
    private var cardNum = 0
    private var couponNum = 0

    //未读消息数
    private var unReadMessageNum = 0
    private lateinit var adapter: MeApplyAdapter;
    /**
     * The last loaded nickname, passed to InformationActivity as the "name" extra.
     */
    private var name = ""
    /**
     * The no-argument Handler binds to the Looper of the thread that creates the fragment. It is
     * used only for the delayed customer-service registration.
     */
    val handler = Handler()
    override fun getViewModelClass(): Class<MineViewModel> {
        return MineViewModel::class.java
    }

    override fun observeViewModel() {
        // Registering with the fragment as lifecycle owner means updates are delivered only while
        // the fragment is at least started.
        viewModel.obtainUserLiveData.observe(this, Observer {
            mBinding.textView3.text = it.nickName
            mBinding.tvId.text = "ID:" + it.snowId
            // toEngineeringString uses an exponent that is a multiple of three when one is needed,
            // and plain digits otherwise.
            mBinding.include.textView10.text = it.coin.removeDecimalPlaces().toEngineeringString()
            mBinding.tvKnapsack.text = "${it.userGoodNum}"
            mBinding.tvPropCards.text = "${it.cardNum}"
            this.couponNum = it.couponNum
            this.cardNum = it.cardNum
            this.unReadMessageNum = it.unReadMessageNum
            // This runs after the counts are cached, so the rebuilt grid shows the values just
            // received.
            setupRecyclerView();
            this.name = it.nickName
        })
    }

    override fun startOperate() {
        // The decoration is added once here rather than in setupRecyclerView, so rebuilding the
        // grid on every data update does not stack spacing. Its first argument matches the grid's
        // 4 columns.
        var spacingDecoration = GridSpacingItemDecoration(4, 10, true, 50)
        mBinding.rvClean.addItemDecoration(spacingDecoration)

    }

    // 配置RecyclerView
    private fun setupRecyclerView() {
        // Five tools with ids 0 to 4, which the click handler below matches. Each one carries
        // couponNum as its count along with the unread-message count.
        val toolList = listOf(
            ToolItem(
                0,
                R.mipmap.icon_yhq,
                "优惠券",
                this.couponNum,
                unReadMessageNum = unReadMessageNum
            ),
            ToolItem(
                1,
                R.mipmap.icon_spzh,
                "商品置换",
                this.couponNum,
                unReadMessageNum = unReadMessageNum
            ),
            ToolItem(
                2,
                R.mipmap.icon_wdxx,
                "我的消息",
                this.couponNum,
                unReadMessageNum = unReadMessageNum
            ),
            ToolItem(
                3,
                R.mipmap.icon_fkjy,
                "问题反馈",
                this.couponNum,
                unReadMessageNum = unReadMessageNum
            ),
            ToolItem(
                4,
                R.mipmap.icon_tsjy,
                "投诉与建议",
                this.couponNum,
                unReadMessageNum = unReadMessageNum
            ),
        )

        val layoutManager = GridLayoutManager(requireContext(), 4) // 列数为 4

        mBinding.rvClean.layoutManager = layoutManager
        // A new adapter is made on every data update, replacing the previous one.
        adapter = MeApplyAdapter(
            requireContext(), toolList
        )
        adapter.setOnItemClickListener { data ->
            Log.d("TAG", "setupRecyclerView: $data")
            // Any id outside 0 to 4 falls through and does nothing.
            when (data.id) {
                0 -> {
                    val intent = Intent(mContext, MyDiscountCouponActivity::class.java)
                    intent.putExtra("couponNum", this.couponNum)
                    startActivity(intent)
                }

                1 -> {
                    startActivity(Intent(mContext, CommodityRepActivity::class.java))
                }

                2 -> {
                    startActivity(Intent(mContext, MessageActivity::class.java))
                }

                3 -> {
                    startActivity(Intent(mContext, ProblemPeedbackActivity::class.java))
                }

                4 -> {
                    startActivity(Intent(mContext, SuggestActivity::class.java))
                }
            }
        }
        mBinding.rvClean.adapter = adapter
    }

    override fun onResume() {
        super.onResume()
        // isNullOrEmpty treats a null and an empty token the same way, both leading to login.
        var token = UserMKHelper.decodeString(
            UserMKHelper.ACCESS_TOKEN
        )
        if (token.isNullOrEmpty()) {
            var intent = Intent(mContext, LoginWechatActivity::class.java)
            // Tells the login screen that it was opened automatically from this tab.
            intent.putExtra("firstTimeEntering", true)
            startActivity(intent)
        } else {
            // The result arrives through obtainUserLiveData, which refreshes the page in
            // observeViewModel.
            viewModel.obtainUserInformation()
            // The customer-service registration is repeated on every resume while a token exists.
            loginCustomerService()
        }
    }


    private fun loginCustomerService() {
        //在线客服
        var info = YSFUserInfo()
        // JSONObject.quote escapes the value and wraps it in quotes. A phone number or nickname
        // containing quotes or backslashes therefore still gives valid JSON.
        val userInfo: String =
            """
                [
                    {"key":"mobile_phone", "hidden":false, "value":${JSONObject.quote(UserMKHelper.decodeString(UserMKHelper.MOVE_PHONE))}},
                    {"key":"real_name", "value":${JSONObject.quote(UserMKHelper.decodeString(UserMKHelper.NICKNAME))}}
                ]
            """.trimIndent()

        info.userId = UserMKHelper.decodeString(UserMKHelper.MOVE_PHONE)
        info.authToken = UserMKHelper.decodeString(UserMKHelper.ACCESS_TOKEN)
        info.data = userInfo
        Log.d("TAG", "loginCustomerService: $userInfo")
        // The registration runs on the handler's thread 1500 ms after this call.
        handler.postDelayed(Runnable {
            Unicorn.setUserInfo(info, object : RequestCallback<Void> {
                override fun onSuccess(param: Void?) {
                }

                override fun onFailed(code: Int) {
                }

                // Exceptions go to onFailed, and both handlers are empty, so a failed registration
                // leaves no trace.
                override fun onException(exception: Throwable) {
                    onFailed(0)
                }
            })
        }, 1500)
    }

    override fun clickListener() {
        mBinding.ivSetting.setOnFastClickListener {
            startActivity(Intent(requireActivity(), SettingActivity::class.java))
        }
        mBinding.tvEditYourProfile.setOnFastClickListener {
            // Only a non-empty token opens profile editing; otherwise the user is sent to login.
            if (UserMKHelper.decodeString(UserMKHelper.ACCESS_TOKEN).length > 0) {
                val intent: Intent = Intent(requireActivity(), InformationActivity::class.java)
                intent.putExtra("name", name)
                startActivity(intent)

            } else {
                startActivity(Intent(requireActivity(), LoginWechatActivity::class.java))

            }
        }
        mBinding.rlPropCards.setOnFastClickListener {
            var intent = Intent(mContext, PropCardActivity::class.java)
            intent.putExtra("cardNum", cardNum)
            startActivity(intent)
        }
        mBinding.ivKeFu.setOnFastClickListener {
            // Identifies the app to the customer-service screen by package name and app name, with
            // "联系客服" as the entry title.
            val source = ConsultSource(
                AppInfoUtils.getAppPackageName(mContext),
                AppInfoUtils.getAppName(mContext), "联系客服"
            )
            Unicorn.openServiceActivity(mContext, "在线客服", source)
        }
        mBinding.rlPack.setOnFastClickListener {
            startActivity(Intent(requireActivity(), MyKnapsackActivity::class.java))
        }
        mBinding.tvShipments.setOnFastClickListener {
            val intent = Intent(mContext, MyOrderActivity::class.java)
            // Each of the four order buttons opens MyOrderActivity with its own type, from 0 to 3.
            intent.putExtra("type", 0)
            startActivity(intent)
        }
        mBinding.tvReceiving.setOnFastClickListener {
            val intent = Intent(mContext, MyOrderActivity::class.java)
            intent.putExtra("type", 1)
            startActivity(intent)
        }

        mBinding.tvFinish.setOnFastClickListener {
            val intent = Intent(mContext, MyOrderActivity::class.java)
            intent.putExtra("type", 2)
            startActivity(intent)
        }
        mBinding.tvAfter.setOnFastClickListener {
            val intent = Intent(mContext, MyOrderActivity::class.java)
            intent.putExtra("type", 3)
            startActivity(intent)
        }
        // Asks the hosting MainActivity to switch to its tab at index 2.
        mBinding.include.tvGoLook.setOnFastClickListener {
            (activity as MainActivity?)!!.showIndexFragment(2)
        }
    }

}
