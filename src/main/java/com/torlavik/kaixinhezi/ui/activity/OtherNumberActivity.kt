/*
 * Runs an SMS-code login screen. A single text watcher on the phone and code fields recolours the
 * get-code text and enables the login button. Get-code checks the phone number, starts a 60-second
 * countdown and asks the view model for a captcha. Login needs the agreement toggle, or consent
 * given in a dialog, before it calls confirmTheLogin. A successful login result hands token,
 * mobile, nickname and id to UserMKHelper and moves to the main screen, while back navigation
 * depends on the "msg" and "firstTimeEntering" extras read in initView.
 */
package com.torlavik.kaixinhezi.ui.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.Log
import android.widget.ImageView
import android.widget.TextView
import com.torlavik.common.action.AnimAction
import com.torlavik.common.utlis.AppMkHelper
import com.torlavik.common.utlis.UserMKHelper
import com.torlavik.kaixinhezi.MainActivity
import com.torlavik.kaixinhezi.R
import com.torlavik.kaixinhezi.base.BaseDialog
import com.torlavik.kaixinhezi.base.BaseMvvmActivity
import com.torlavik.kaixinhezi.databinding.ActivityOtherNumberBinding
import com.torlavik.kaixinhezi.ext.NoSpaceInputFilter
import com.torlavik.kaixinhezi.ui.model.OtherNumberViewModel
import com.torlavik.kaixinhezi.ui.webview.WebViewActivity
import com.torlavik.kaixinhezi.utlis.ToastUtils
import com.torlavik.kaixinhezi.utlis.UtilsApp
import com.jeremyliao.liveeventbus.LiveEventBus
import com.calvodor.live_library.ext.setOnFastClickListener

/**
 * The binding and view model come from BaseMvvmActivity, which takes the view model type from
 * getViewModelClass.
 */
class OtherNumberActivity  : BaseMvvmActivity<ActivityOtherNumberBinding, OtherNumberViewModel>() {
    private var remainingTime: Long = 0 // 剩余时间毫秒数
    private var timer: CountDownTimer? = null
    /**
     * Set true when the countdown starts and false in onFinish. It stops a second timer from
     * starting and keeps the get-code text grey in updateLoginButtonState.
     */
    private var isCountingDown = false
    /**
     * Agreement toggle state. The payXiyiSelect tap flips it, and the dialog's OK button sets it
     * to true.
     */
    private var isSelect=false
    private var msg: String? = ""
    /**
     * Stays false when the extra is absent.
     */
    private var firstTimeEntering=false

    override fun initView(savedInstanceState: Bundle?) {
        setTitleHeight(mBinding.statusBar)
        onClick()
        // The login handler checks isClickable, so this flag is the only gate until
        // updateLoginButtonState sets it.
        mBinding.tvLogin.isClickable=false
        // The 11-character cap matches the length the get-code regex demands, and the no-space
        // filter blocks spaces from being typed.
        mBinding.etPhone.filters = arrayOf(NoSpaceInputFilter(),InputFilter.LengthFilter(11))
        // Both fields share one watcher, so an edit in either one re-evaluates both the button and
        // the get-code colour.
        mBinding.etPhone.addTextChangedListener(textWatcher)
        mBinding.etCode.addTextChangedListener(textWatcher)
        // This is null when the extra is missing; in itIsImpossibleToJudge the null-tolerant
        // equals then yields false and takes the finish branch.
        msg = intent.getStringExtra("msg")
        firstTimeEntering =intent.getBooleanExtra("firstTimeEntering",false)


    }

    /**
     * The dialog's link handlers in confirmThePopUpBox use this property, while the handlers in
     * onClick use the local bundle below. Each reuse overwrites the same url and title keys.
     */
    val bundle= Bundle()
    private fun onClick() {
        val bundle = Bundle()
        // Each tap swaps the state and the checkbox image together, so the image always shows
        // isSelect.
        mBinding.payXiyiSelect.setOnFastClickListener {
            if (isSelect){
                isSelect=false
                mBinding.payXiyiSelect.setImageResource(R.mipmap.icon_weixuanzhong_login)
            }else{
                isSelect=true
                mBinding.payXiyiSelect.setImageResource(R.mipmap.icon_yixuanzhong_login)
            }
        }
        mBinding.ivBack.setOnFastClickListener {
            itIsImpossibleToJudge()
        }
        mBinding.tvGetCode.setOnFastClickListener {
            if (mBinding.etPhone.text.isNotEmpty()){
                // The pattern accepts "1" followed by exactly ten digits. "12345678901" passes,
                // but "2345678901" fails and shows the invalid-number toast.
                val regex = Regex("^1\\d{10}$")
                val input = mBinding.etPhone.text.toString()

                if (regex.matches(input)) {
                    // A request goes out only while the label reads the idle text, so taps during
                    // the countdown do nothing. The timer starts before the request is sent.
                    if(mBinding.tvGetCode.text.equals("获取验证码")){
                        startCountDown()
                        viewModel.getCaptcha(mBinding.etPhone.text.toString())
                    }
                } else {
                    ToastUtils.showToast("请输入有效的手机号码")
                }
            }else{
                ToastUtils.showToast("请先输入手机号")
            }
        }
        mBinding.tvLogin.setOnFastClickListener {
            if (mBinding.tvLogin.isClickable)
                confirmThePopUpBox()
        }
        mBinding.tvContext.setOnFastClickListener {
            bundle.putString("url","http://www.agreements.example/app/privacyAgreement")
            bundle.putString("title","隐私协议")
            cusStartActivity(WebViewActivity(),bundle)
        }
        mBinding.tvAgreement.setOnFastClickListener {
            bundle.putString("url","http://www.agreements.example/app/userAgreement")
            bundle.putString("title","用户协议")
            cusStartActivity(WebViewActivity(),bundle)
        }


    }

    override fun observeViewModel() {
        // This observer handles the captcha result.
        viewModel.getCaptchaLiveData.observe(this){
            if (it.data!=null){

            }
        }
        // A result whose data is null is ignored and leaves the user on this screen.
        viewModel.loginSmsLiveData.observe(this){
            if (it.data!=null){
                it.data!!.apply {
                    UserMKHelper.encode(AppMkHelper.ACCESS_TOKEN,token)
                    UserMKHelper.encode(AppMkHelper.MOVE_PHONE,mobile)
                    UserMKHelper.encode(AppMkHelper.NICKNAME,nickName)
                    // snowId is converted to a string before it is encoded.
                    UserMKHelper.encode(AppMkHelper.ID,snowId.toString())
                    // If hasMainActivity() is true, the stack is unwound to main and a "login" event
                    // is posted. Otherwise MainActivity is started fresh and this screen is
                    // finished.
                    if (UtilsApp.hasMainActivity()){
                        UtilsApp.finishToMain()
                        LiveEventBus.get<Any>("login").post("")
                    }else{
                        startActivity(Intent(this@OtherNumberActivity,MainActivity::class.java))
                        finish()
                    }


                }
            }

        }
    }
    /**
     * Runs after every edit in either field. For example, phone "1" with an empty code gives an
     * active-coloured get-code text but a grey, unclickable login button.
     */
    private fun updateLoginButtonState() {
        val phone = mBinding.etPhone.text.toString()
        val code = mBinding.etCode.text.toString()
        // During the countdown the get-code text keeps its grey until onFinish restores it.
        if (phone.isNotEmpty() && !isCountingDown)
            mBinding.tvGetCode.setTextColor(Color.parseColor("#ff6664bf"))
        else
            mBinding.tvGetCode.setTextColor(Color.parseColor("#999999"))
        if (phone.isNotEmpty()&&code.isNotEmpty()){
            mBinding.tvLogin.setBackgroundResource(R.drawable.shape_user_bh)
            mBinding.tvLogin.isClickable=true
        }
        else{
            mBinding.tvLogin.setBackgroundResource(R.drawable.shape_ty_dl_btn)
            mBinding.tvLogin.isClickable=false
        }
    }

    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            updateLoginButtonState()
        }
    }
    /**
     * If the agreement is already ticked, login goes straight to the view model. Otherwise a
     * consent dialog asks first.
     */
    private fun confirmThePopUpBox(){
        if (isSelect){
            viewModel.confirmTheLogin(mBinding.etPhone.text.toString(),mBinding.etCode.text.toString())
        }else{
            // Tapping outside the dialog or pressing back cannot close it, so one of its buttons
            // has to be used.
            BaseDialog.Builder(this)
                .setContentView(R.layout.custom_log_wechat_dialog)
                // 设置动画样式
                .setAnimStyle(AnimAction.ANIM_SCALE)
                // 设置触摸 dialog 外围是否关闭
                .setCanceledOnTouchOutside(false)
                // 设置物理返回键监听
                .setCancelable(false)
                // 设置 dialog 的单击事件
                .setOnClickListener(R.id.btn_dialog_custom_ok, object : BaseDialog.OnClickListener<TextView> {
                    // Accepting ticks the agreement, so later logins skip the dialog. It then
                    // submits the current field values and closes the dialog.
                    override fun onClick(dialog: BaseDialog?, view: TextView) {
                        mBinding.payXiyiSelect.setImageResource(R.mipmap.icon_yixuanzhong_login)
                        isSelect=true
                        viewModel.confirmTheLogin(mBinding.etPhone.text.toString(),mBinding.etCode.text.toString())
                        dialog?.dismiss()
                    }
                }
                )
                .setOnClickListener(R.id.btn_dialog_custom_no_ok, object : BaseDialog.OnClickListener<ImageView> {
                    // Dismissing leaves isSelect false, so no login request is made.
                    override fun onClick(dialog: BaseDialog?, view: ImageView) {
                        dialog?.dismiss()
                    }
                })
                .setOnClickListener(R.id.tvContext, object : BaseDialog.OnClickListener<TextView> {
                    override fun onClick(dialog: BaseDialog?, view: TextView) {
                        // This handler writes into the class-level bundle, not the local one
                        // declared in onClick.
                        bundle.putString("url","http://www.agreements.example/app/privacyAgreement")
                        bundle.putString("title","隐私协议")
                        cusStartActivity(WebViewActivity(),bundle)
                    }
                })
                .setOnClickListener(R.id.tvAgreement, object : BaseDialog.OnClickListener<TextView> {
                    override fun onClick(dialog: BaseDialog?, view: TextView) {
                        bundle.putString("url","http://www.agreements.example/app/userAgreement")
                        bundle.putString("title","用户协议")
                        cusStartActivity(WebViewActivity(),bundle)
                    }
                })
                .show()
        }
    }
    /**
     * Counts down 60000 ms in ticks of 1000 ms. A call while a countdown is running is ignored,
     * because isCountingDown is checked first.
     */
    private fun startCountDown() {
        if (!isCountingDown) {
            mBinding.tvGetCode.text = "60s后重新获取"
            mBinding.tvGetCode.setTextColor(Color.parseColor("#999999"))
            isCountingDown = true
            remainingTime = 60000L // 60秒转换为毫秒

            timer = object : CountDownTimer(remainingTime, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    remainingTime = millisUntilFinished
                    // Integer division truncates the value, so 59400 ms shows as "59s".
                    val seconds = millisUntilFinished / 1000
                    mBinding.tvGetCode.text = "${seconds}s后重新获取"
                }

                // Clears the flag and restores the idle label that the get-code handler compares
                // against, which re-enables requests.
                override fun onFinish() {
                    isCountingDown = false
                    mBinding.tvGetCode.text = "获取验证码"
                    mBinding.tvGetCode.setTextColor(Color.parseColor("#ff6664bf"))
                }
            }.start()
        }
    }
    override fun onDestroy() {
        super.onDestroy()
        // Cancelling the timer stops tick callbacks from writing to the binding after the activity
        // is destroyed.
        timer?.cancel()
    }

    /**
     * super is not called, so the system back key follows the same routing as the back icon
     * instead of simply finishing.
     */
    override fun onBackPressed() {
        itIsImpossibleToJudge()
    }

    /**
     * Chooses the exit route from the extras. For the matched msg, first entry starts MainActivity
     * and then unwinds to main, while a later entry only unwinds. Any other msg posts "killLogin"
     * and finishes this screen.
     */
    private fun itIsImpossibleToJudge(){
        if (msg.equals("无法判运营商")){
            if(firstTimeEntering){
                Log.d("TAG", "itIsImpossibleToJudge: $firstTimeEntering")
                startActivity(Intent(this,MainActivity::class.java))
                UtilsApp.finishToMain()
            }else{
                Log.d("TAG", "itIsImpossibleToJudge111111111111111111: $firstTimeEntering")
                UtilsApp.finishToMain()
            }
        }else{
            Log.d("TAG", "itIsImpossibleToJudge22222222222222222222222 $firstTimeEntering")
            // Sends "1" on the "killLogin" channel before this screen finishes.
            LiveEventBus.get<Any>("killLogin").post("1")
            finish()
        }
    }

    override fun getViewModelClass(): Class<OtherNumberViewModel> {
        return OtherNumberViewModel::class.java
    }



}
