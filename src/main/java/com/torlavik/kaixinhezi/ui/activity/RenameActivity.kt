/*
 * Lets the user edit a nickname that starts out filled from the "name" intent extra, with a live
 * character count beside the field. A non-empty value goes to the view model's changeYourNickname.
 * When changeYourInfoLiveData emits, the screen shows a toast, reports result code 777 to its
 * caller and closes.
 */
package com.torlavik.kaixinhezi.ui.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import com.torlavik.kaixinhezi.base.BaseMvvmActivity
import com.torlavik.kaixinhezi.databinding.ActivityRenameBinding
import com.torlavik.kaixinhezi.ui.model.InformationViewModel
import com.torlavik.kaixinhezi.utlis.ToastUtils

class RenameActivity : BaseMvvmActivity<ActivityRenameBinding, InformationViewModel>() {
    override fun getViewModelClass(): Class<InformationViewModel> =
        InformationViewModel::class.java
    private var name = ""
    override fun initView(savedInstanceState: Bundle?) {
        name = intent.getStringExtra("name").toString()
        mBinding.etName.setText(name)
        // Sets the counter to the length of the starting text, because the watcher below only
        // fires on later edits.
        mBinding.tvWordCount.setText(mBinding.etName.length().toString())
        setTitleHeight(mBinding.statusBar)
        onClick()
        mBinding.etName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                mBinding.tvWordCount.text = (s?.length ?: 0).toString()
            }
            override fun afterTextChanged(s: Editable?) {}
        })
    }

    private fun onClick(){
        mBinding.ivBack.setOnClickListener { finish() }
        mBinding.tvSave.setOnClickListener {
            val newName = mBinding.etName.text.toString()
            // Empty input never reaches the view model and only shows a toast; whitespace-only
            // text counts as non-empty.
            if (newName.isNotEmpty()) viewModel.changeYourNickname(newName)
            else ToastUtils.showToast("请输入名称")
        }
    }
    override fun observeViewModel() {
        viewModel.changeYourInfoLiveData.observe(this) {
            ToastUtils.showToast("修改成功")
            setResult(777)
            finish()
        }
    }
}
