package com.torlavik.kaixinhezi.ui.model

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.torlavik.kaixinhezi.base.BaseViewModel
import com.torlavik.kaixinhezi.bean.GSBaseResponse
import com.torlavik.kaixinhezi.bean.ObtainUserBean
import com.torlavik.kaixinhezi.network.basePostBody
import com.torlavik.kaixinhezi.utlis.AppUtils
import com.torlavik.kaixinhezi.utlis.ToastUtils
import com.google.gson.Gson
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

class ProblemPeedbackViewModel : BaseViewModel() {
    /**
     * 反馈问题
     */
    val submitAnIssueLiveData = MutableLiveData<ObtainUserBean?>()
    fun submitAnIssue(desc: String, img: String, phone: String, type: String) {
        viewModelScope.launch {
            // Any exception from the request or from parsing lands in onFailure, which leaves
            // submitAnIssueLiveData unchanged.
            runCatching {
                val map = basePostBody()
                map["appVersion"] = AppUtils.getAppVersionName()
                map["desc"] = desc
                map["img"] = img
                map["phone"] = phone
                map["type"] = type
                retrofitManager.apiService.submitAnIssue(Gson().toJson(map))
            }.onSuccess { response ->
                if (response.code == "200"){
                    // Only code "200", compared as a string, publishes data. Any other code is
                    // dropped without a toast.
                    submitAnIssueLiveData.postValue(response.data)
                }
            }.onFailure {

            }
        }
    }

    fun prepareFilePart(partName:String, filePath :String): MultipartBody.Part {


        // filePath is used as a plain filesystem path, so a content URI string will not resolve.
        // The file is opened only when the body is written, so a missing file fails inside
        // uploadFile's runCatching.
        val file = File(filePath)

        //创建RequestBody对象

        val requestFile = file.asRequestBody("multipart/form-data".toMediaTypeOrNull())

        //添加文件部分到请求


        return MultipartBody.Part.createFormData(partName, file.name, requestFile)

    }


    val uploadFileLiveData = MutableLiveData<String?>()
    fun uploadFile(file:String) {
        viewModelScope.launch {
            runCatching {
                // The server receives the part under the form name "file", with the local file
                // name attached.
                val filePart = prepareFilePart("file", file)
                retrofitManager.apiService.uploadFile(filePart)
            }.onSuccess { response ->
                if (response.isSuccess()){
                    uploadFileLiveData.postValue(response.data)
                }else{
                    ToastUtils.showToast(response.message)
                    Log.d("TAG", "uploadFile: "+response.message)
                }
            }.onFailure { throwable ->
                Log.d("TAG", "uploadFile2: "+throwable.message)
            }
        }
    }
}
