/*
 * Runs SplashActivityViewmodel's login against the chat server that StandIn starts once for the
 * whole class. Each test first creates an account and a session on that server, then calls
 * splashLogin. splashLogin fills SharedPrefs with the phone number and token, lets the view model
 * hear EventBus replies and polls until a login response is set. The tests then check the outcome
 * in the view model's LiveData and in SharedPrefs.
 */
package com.garnotor.chat

import android.provider.Settings
import com.garnotor.chat.home.vm.SplashActivityViewmodel
import com.garnotor.chat.profile.model.response.MyInfoResponse
import com.garnotor.chat.testing.StandIn
import com.garnotor.chatserver.ChatServer
import com.google.gson.JsonObject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The splash screen's login against the chat-server stand-in, started in-process. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApp::class)
class SplashLoginTest {
    /**
     * The server starts once before the first test and stops after the last one, so the tests
     * share its state.
     */
    companion object {
        val server get() = StandIn.server

        @BeforeClass @JvmStatic fun startServer() { StandIn.start() }

        @AfterClass @JvmStatic fun stopServer() = StandIn.stop()
    }

    class MyInfoCatcher {
        @Volatile var response: MyInfoResponse? = null
        @Subscribe
        fun on(myInfoResponse: MyInfoResponse) { response = myInfoResponse }
    }

    private fun until(done: () -> Boolean) = StandIn.until(done)

    /**
     * The view model is registered with EventBus only for the login itself, so replies arriving
     * after it returns do not reach it.
     */
    private fun splashLogin(token: String): SplashActivityViewmodel {
        SharedPrefs.countryCode = "60"
        SharedPrefs.phoneNum = "123456789"
        SharedPrefs.token = token
        val app = RuntimeEnvironment.getApplication()
        // a device has an ANDROID_ID; the host's settings start without one
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        val vm = SplashActivityViewmodel(app)
        EventBus.getDefault().register(vm)
        vm.login()
        until { vm.mLoginResponse.value != null }
        EventBus.getDefault().unregister(vm)
        return vm
    }

    @Test
    fun loginWithTheSessionToken() {
        val account = server.account("60", "123456789")
        val token = server.newSession(account)
        // an event kept while away comes back in a login bundle and is dispatched on its own
        val kept = ChatServer.reply("get_my_info", true, "200", "")
        kept.add("data", JsonObject().apply { addProperty("nickName", "kept") })
        server.deliver(account, kept, "login_pending_events")
        val catcher = MyInfoCatcher()
        EventBus.getDefault().register(catcher)

        val vm = splashLogin(token)

        assertTrue(vm.isLoginSuccess.value!!)
        assertTrue(SharedPrefs.isLogin)
        // A fresh account's login leaves userLevel at 0.
        assertEquals(0, SharedPrefs.userLevel)
        assertEquals(account.memberId, vm.mLoginResponse.value!!.memberId)
        until { catcher.response != null }
        EventBus.getDefault().unregister(catcher)
        assertNotNull(catcher.response)
        assertEquals("kept", catcher.response!!.myInfo!!.nickName)
    }

    @Test
    fun refusedTokenTakesTheFailurePath() {
        server.newSession(server.account("60", "123456789"))
        // A token of 64 zeros matches no session created on the server, so the login is refused.
        val vm = splashLogin("0".repeat(64))

        assertFalse(vm.isLoginSuccess.value!!)
        assertFalse(SharedPrefs.isLogin)
        // The refusal's code is passed through unchanged into mLoginResponse.
        assertEquals("121", vm.mLoginResponse.value!!.code)
    }
}
