/*
 * Collects a problem description, an optional phone number and an optional picture, and submits
 * them through the view model. Tapping the add-image view asks for both storage permissions and,
 * only when both are granted, opens the system gallery picker. onActivityResult turns the returned
 * content URI into a file path through the media store, compresses that file on an IO coroutine,
 * then on the main thread passes the compressed path to viewModel.uploadFile and previews the
 * picture. The observed upload result is kept in img and sent with the text fields on submit, and
 * the observed submit result closes the screen.
 */
package com.torlavik.kaixinhezi.ui.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import androidx.lifecycle.Observer
import com.torlavik.kaixinhezi.base.BaseMvvmActivity
import com.torlavik.kaixinhezi.databinding.ActivityProblemFeedbackBinding
import com.torlavik.kaixinhezi.ui.model.ProblemPeedbackViewModel
import com.torlavik.kaixinhezi.utlis.ToastUtils
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import id.zelory.compressor.Compressor
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ProblemPeedbackActivity : BaseMvvmActivity<ActivityProblemFeedbackBinding, ProblemPeedbackViewModel>() {

    /**
     * Holds the string form of the latest uploadFileLiveData value, so it changes only when an
     * upload result arrives, not when a picture is picked.
     */
    private var img = ""
    /**
     * Matched in onActivityResult to tell the gallery result apart from other results.
     */
    private val PICK_IMAGE_REQUEST = 1
    private var selectedImagePath: String = ""

    override fun initView(savedInstanceState: Bundle?) {
        setTitleHeight(mBinding.statusBar)
        onClick()
    }

    private fun onClick() {
        mBinding.ivBack.setOnClickListener {
            finish()
        }

        mBinding.ivAddImg.setOnClickListener {
            XXPermissions.with(this)
                .permission(Permission.READ_EXTERNAL_STORAGE)
                .permission(Permission.WRITE_EXTERNAL_STORAGE)
                .request(object : OnPermissionCallback {
                    override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                        // onGranted can also fire for a partial grant, so the gallery opens only
                        // when every requested permission was granted.
                        if (!allGranted) {
                            ToastUtils.showToast("获取部分权限成功，但部分权限未正常授予")
                            return
                        }
                        openGallery()
                    }

                    override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                        super.onDenied(permissions, doNotAskAgain)
                        if (doNotAskAgain) {
                            ToastUtils.showToast("被拒绝授权，请手动授予权限")
                            // 如果是被永久拒绝就跳转到应用权限系统设置页面
                            XXPermissions.startPermissionActivity(this@ProblemPeedbackActivity, permissions)
                        } else {
                            ToastUtils.showToast("获取权限失败")
                        }
                    }
                })
        }

        mBinding.tvSubmit.setOnClickListener {
            // Only an empty field is rejected; text made of spaces passes and is submitted.
            if (mBinding.etDescription.text.isNullOrEmpty()) {
                ToastUtils.showToast("请输入问题描述")
                return@setOnClickListener
            }

            val feedbackContent = mBinding.etDescription.text.toString()
            val phoneNumber = mBinding.etMobilePhoneNumber.text.toString()

            // img is read at tap time, so a picture whose upload result has not yet arrived is not
            // included.
            viewModel.submitAnIssue(feedbackContent, img, phoneNumber, "0")

        }
    }

    override fun observeViewModel() {
        // The emitted value is not inspected; any emission shows the thank-you message and closes
        // the screen.
        viewModel.submitAnIssueLiveData.observe(this, Observer { bean ->
            ToastUtils.showToast("您的问题反馈我们已收到，\n请您耐心等待，平台会第一时间为您处理~")
            finish()
        })
        viewModel.uploadFileLiveData.observe(this, Observer {
            img = it.toString()
        })
    }

    fun openGallery() {
        val galleryIntent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)

        startActivityForResult(galleryIntent, PICK_IMAGE_REQUEST)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A cancelled picker or a null intent falls through and leaves img and the preview
        // unchanged.
        if (requestCode == PICK_IMAGE_REQUEST && resultCode == RESULT_OK && data != null) {
            data.data?.let { imageUri ->
                val filePath = getRealPathFromURI(imageUri)
                // Ensure the path is not null before creating File
                filePath?.let { path ->
                    compressImage(File(path)) { compressedImageFile ->
                        selectedImagePath = compressedImageFile.path
                        // The upload uses the compressed copy, while the preview on the next line
                        // shows the original picked URI.
                        viewModel.uploadFile(compressedImageFile.path)
                        mBinding.ivAddImg.setImageURI(imageUri)
                        Log.d("TAG", "onActivityResult: ${compressedImageFile.path}")
                    }
                } ?: run {
                    Log.e("TAG", "Failed to get file path from URI")
                }
            }
        }
    }

    /**
     * getColumnIndex can return -1, and that case is handled explicitly below.
     */
    @SuppressLint("Range")
    private fun getRealPathFromURI(uri: Uri): String? {
        // A null projection returns every column, and use closes the cursor. A null cursor, an
        // empty result or a missing DATA column all give null, which leads to the error log in
        // onActivityResult.
        val cursor = contentResolver.query(uri, null, null, null, null)
        return cursor?.use {
            if (it.moveToFirst()) {
                val columnIndex = it.getColumnIndex(MediaStore.Images.Media.DATA)
                if (columnIndex != -1) {
                    it.getString(columnIndex)
                } else {
                    null
                }
            } else {
                null
            }
        }
    }

    private fun compressImage(imageFile: File, callback: (File) -> Unit) {
        // Compression runs off the main thread. The callback is switched back to Main because it
        // touches views and starts the upload.
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val compressedImageFile = Compressor.compress(this@ProblemPeedbackActivity, imageFile)
                withContext(Dispatchers.Main) {
                    callback(compressedImageFile)
                }
            } catch (e: Exception) {
                // On failure the callback never runs, so no upload starts and img keeps its
                // previous value.
                e.printStackTrace()
                    withContext(Dispatchers.Main) {
                        ToastUtils.showToast("Failed to compress image")
                    }
            }
        }
    }

    override fun getViewModelClass(): Class<ProblemPeedbackViewModel> {
        return ProblemPeedbackViewModel::class.java
    }

}
