/*
 * Shows the name passed in the intent and, when its row is tapped, opens RenameActivity for a
 * result with that name. It closes itself only when that request comes back with result code 777.
 */
package com.torlavik.kaixinhezi.ui.activity

import android.content.Intent
import android.os.Bundle
import com.torlavik.kaixinhezi.base.BaseMvvmActivity
import com.torlavik.kaixinhezi.databinding.ActivityInformationBinding
import com.torlavik.kaixinhezi.ui.model.InformationViewModel

class InformationActivity : BaseMvvmActivity<ActivityInformationBinding, InformationViewModel>() {
    private var name = ""

    override fun initView(savedInstanceState: Bundle?) {
        // toString makes a missing extra show as the text "null".
        name = intent.getStringExtra("name").toString()
        mBinding.tvNames.text = name
        setTitleHeight(mBinding.statusBar)
        onClick()
    }

    private fun onClick() {
        mBinding.ivBack.setOnClickListener {
            finish()
        }
        mBinding.conName.setOnClickListener {
            val intent = Intent(this, RenameActivity::class.java)
            intent.putExtra("name", name)
            // Request code 666 is the value onActivityResult checks below.
            startActivityForResult(intent, 666)
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        //名字修改成功后关闭当前页面
        if (requestCode == 666 &&
            resultCode == 777
        )
            // Any other request or result code, including a cancelled rename, leaves this page
            // open.
            finish()
    }

    override fun getViewModelClass(): Class<InformationViewModel> {
        return InformationViewModel::class.java
    }

    override fun observeViewModel() {

    }
}
