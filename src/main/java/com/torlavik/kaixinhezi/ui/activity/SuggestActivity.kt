/*
 * Feedback form where the user types a description and an optional phone number, can attach one
 * gallery image, and submits. Attaching runs in this order: storage permission request, gallery
 * pick, URI resolved to a file path through the MediaStore DATA column, compression on an IO
 * thread, then upload through the view model. The upload result reaches img through
 * uploadFileLiveData. Submitting sends content, img, mobile and "1" to submitAnIssue without
 * waiting for an upload, so img is still empty if no result has arrived yet. A submit result shows
 * a toast and closes the screen.
 */
package com.torlavik.kaixinhezi.ui.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log

import com.torlavik.kaixinhezi.base.BaseMvvmActivity
import com.torlavik.kaixinhezi.databinding.ActivitySuggestBinding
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

class SuggestActivity : BaseMvvmActivity<ActivitySuggestBinding, ProblemPeedbackViewModel>() {
    override fun getViewModelClass(): Class<ProblemPeedbackViewModel> {
        return ProblemPeedbackViewModel::class.java
    }

    /**
     * Request code that onActivityResult matches to recognise the gallery result; results with any
     * other code are ignored.
     */
    private val PICK_IMAGE_REQUEST = 1
    /**
     * Set to the compressed file's path after each successful compression.
     */
    private var selectedImagePath: String = ""
    /**
     * Stays empty until uploadFileLiveData emits, and that empty value is what submit sends.
     */
    private var img = ""
    override fun initView(savedInstanceState: Bundle?) {
        setTitleHeight(mBinding.statusBar)
        onClick()
    }

    private fun onClick() {
        mBinding.ivBack.setOnClickListener { finish() }
        mBinding.ivAddImg.setOnClickListener {
            XXPermissions.with(this)
                // 申请多个权限
                .permission(Permission.READ_EXTERNAL_STORAGE)
                .permission(Permission.WRITE_EXTERNAL_STORAGE)
                .request(object : OnPermissionCallback {
                    // allGranted is false when only one of the two storage permissions was
                    // granted; the gallery then stays closed.
                    override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                        if (!allGranted) {
                            ToastUtils.showToast("获取部分权限成功，但部分权限未正常授予");
                            return;
                        }
                        openGallery()
                    }

                    override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                        super.onDenied(permissions, doNotAskAgain)
                        // When a permission is permanently denied, the user is sent to the app's
                        // permission settings, because asking again would not show a prompt.
                        if (doNotAskAgain) {
                            ToastUtils.showToast("被拒绝授权，请手动授予权限");
                            // 如果是被永久拒绝就跳转到应用权限系统设置页面
                            XXPermissions.startPermissionActivity(this@SuggestActivity, permissions);
                        } else {
                            ToastUtils.showToast("获取权限失败");
                        }
                    }
                })
        }
        mBinding.tvSubmit.setOnClickListener {
            // Only empty text is rejected; a description made of spaces passes this check.
            if (mBinding.etDescription.text.isNullOrEmpty()) {
                ToastUtils.showToast("请输入建议描述")
                return@setOnClickListener
            }
            //提交投诉与建议
            val content = mBinding.etDescription.text.toString()
            val mobile = mBinding.etMobilePhoneNumber.text.toString()
            // The phone number is sent as typed and may be empty.
            viewModel.submitAnIssue(content, img, mobile, "1")
        }
    }

    override fun observeViewModel() {
        viewModel.submitAnIssueLiveData.observe(this){
            ToastUtils.showToast("您的投诉与建议我们已收到，\n请您耐心等待，平台会第一时间为您处理~")
            finish()
        }
        viewModel.uploadFileLiveData.observe(this){
            // A later upload overwrites the earlier value, so only the latest uploaded image is
            // submitted.
            img = it.toString()
        }
    }




    internal fun openGallery() {
        val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        startActivityForResult(intent, PICK_IMAGE_REQUEST)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick or a result without data does nothing, and any earlier image stays in
        // place.
        if (requestCode == PICK_IMAGE_REQUEST && resultCode == RESULT_OK && data != null) {
            val imageUri = data.data
            if (imageUri != null) {
                // If the path cannot be resolved, only an error is logged; nothing is compressed
                // or uploaded.
                val imagePath = getRealPathFromURI(imageUri)
                if (imagePath != null) {
                    val originalFile = File(imagePath)
                    // The callback runs on the main thread. The preview shows the original URI,
                    // not the compressed file.
                    compressImage(originalFile) { compressedFile ->
                        selectedImagePath = compressedFile.path
                        viewModel.uploadFile(compressedFile.path)
                        mBinding.ivAddImg.setImageURI(imageUri)
                        Log.d("TAG", "onActivityResult: ${compressedFile.path}")
                    }
                } else {
                    Log.e("TAG", "Failed to get file path from URI")
                }
            }
        }
    }

    private fun getRealPathFromURI(contentUri: Uri): String? {
        var result: String? = null
        // A null projection returns all columns, and use() closes the cursor. Only the first row
        // is read.
        val cursor = contentResolver.query(contentUri, null, null, null, null)
        cursor?.use {
            if (it.moveToFirst()) {
                val idx = it.getColumnIndex(MediaStore.Images.ImageColumns.DATA)
                // getColumnIndex returns -1 when the DATA column is missing, and the method then
                // returns null.
                if (idx != -1) {
                    result = it.getString(idx)
                }
            }
        }
        return result
    }

    private fun compressImage(imageFile: File, callback: (File) -> Unit) {
        // Compression runs on the IO dispatcher; the callback and the failure toast both switch
        // back to Main before touching the UI.
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val compressedImageFile = Compressor.compress(this@SuggestActivity, imageFile)
                withContext(Dispatchers.Main) {
                    callback(compressedImageFile)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                withContext(Dispatchers.Main) {
                    ToastUtils.showToast("Failed to compress image")
                }
            }
        }
    }
}
