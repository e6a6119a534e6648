package com.torlavik.kaixinhezi

import com.google.gson.Gson
import com.torlavik.common.utlis.AppMkHelper
import com.torlavik.common.utlis.UserMKHelper
import com.torlavik.kaixinhezi.AppTestSupport.login
import com.torlavik.kaixinhezi.AppTestSupport.waitUntil
import com.torlavik.kaixinhezi.bean.ClassInfoBean
import com.torlavik.kaixinhezi.network.RetrofitManager
import com.torlavik.kaixinhezi.ui.login.LoginWechatActivity
import com.torlavik.kaixinhezi.ui.model.SplashViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The app's network layer against the replacement backend. */
@RunWith(RobolectricTestRunner::class)
class NetworkTest {
    @Test
    fun configListStoresBoxAndMallCategories() {
        val vm = SplashViewModel()
        vm.getConfigList()
        waitUntil("config") { vm.getConfigLiveData.value != null }
        fun stored(key: String) = Gson().fromJson(AppMkHelper.decodeString(key), Array<ClassInfoBean>::class.java)
        val boxes = stored(AppMkHelper.CONFIG_LIST)
        val mall = stored(AppMkHelper.SHOP_CONFIG_LIST)
        assertTrue(boxes.isNotEmpty() && boxes.all { it.type == 0 })
        assertTrue(mall.isNotEmpty() && mall.all { it.type == 1 })
    }

    @Test
    fun staleTokenClearsTheUserAndOpensLogin() {
        login()
        assertTrue(UserMKHelper.decodeString(UserMKHelper.NICKNAME).isNotEmpty())
        UserMKHelper.encode(UserMKHelper.ACCESS_TOKEN, "stale")
        val answer = runBlocking { RetrofitManager().apiService.obtainUserInformation("") }
        assertEquals("200001", answer.code)
        assertEquals("", UserMKHelper.decodeString(UserMKHelper.NICKNAME))
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(LoginWechatActivity::class.java.name, started.component!!.className)
    }
}
