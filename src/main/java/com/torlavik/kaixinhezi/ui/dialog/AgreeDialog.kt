/*
 * An activity shown as a permission-consent prompt, whose two texts are chosen by type. Both
 * buttons only close it and return no result.
 */
package com.torlavik.kaixinhezi.ui.dialog

import android.os.Bundle
import com.torlavik.kaixinhezi.base.BaseMvvmActivity
import com.torlavik.kaixinhezi.base.BaseViewModel
import com.torlavik.kaixinhezi.databinding.AgreeDialogBinding
import com.calvodor.live_library.ext.setOnFastClickListener

class AgreeDialog : BaseMvvmActivity<AgreeDialogBinding, BaseViewModel>() {
    /**
     * Read once, by modifyTheText during initView, so it must be set before that runs. The default
     * 3 selects the battery-optimisation text.
     */
    var type = 3

    override fun getViewModelClass(): Class<BaseViewModel> {
        return BaseViewModel::class.java
    }


    override fun initView(savedInstanceState: Bundle?) {
        mBinding.tvCancel.setOnFastClickListener {
            finish()
        }
        mBinding.tvOK.setOnFastClickListener {
            finish()
        }
        modifyTheText()
    }

    /**
     * 文案修改
     */
    private fun modifyTheText() {
        // Types 1 and 2 produce identical text. Any value outside 0 to 3 leaves the layout's own
        // text unchanged.
        when (type) {
            //0是获取存储权限
            0 -> {
                mBinding.textView4.text = "是否同意获取存储权限"
                mBinding.textView5.text = "若无此权限, 则app中的功能\n无法使用"
            }
            //1是使用访问权限
            1 -> {
                mBinding.textView4.text = "是否同意获取使用访问权限"
                mBinding.textView5.text = "若无此权限，则无法使用\n清理功能"
            }
            //2也是使用访问权限
            2 -> {
                mBinding.textView4.text = "是否同意获取使用访问权限"
                mBinding.textView5.text = "若无此权限，则无法使用\n清理功能"
            }
            //3是电池优化权限
            3 -> {
                mBinding.textView4.text = "是否同意获取电池优化权限"
                mBinding.textView5.text = "若无此权限，则无法使用\n超级省电功能"
            }
            else -> {
            }
        }
    }

    /**
     * Nothing is observed, and the dialog holds no state beyond type.
     */
    override fun observeViewModel() {

    }
}
