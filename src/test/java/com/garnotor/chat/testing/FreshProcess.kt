package com.garnotor.chat.testing

import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider
import com.garnotor.chat.MyApp
import com.karumi.dexter.Dexter
import java.util.Timer
import okhttp3.WebSocket
import org.greenrobot.eventbus.EventBus
import org.robolectric.RuntimeEnvironment
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin
import org.robolectric.util.ReflectionHelpers

/**
 * Before each test, drops library singletons that a new app process would not have (Robolectric
 * finds this through META-INF/services); the JVM would keep them for all tests. EventBus's default
 * bus keeps the subscribers earlier tests left registered, and its main-thread poster sticks once a
 * test ended with a delivery pending (the looper reset drops its message: no MAIN delivery after).
 * Dexter's instance stays "requesting" after a test whose permission screen never ran. The
 * view-model factory keeps the first test's app, FileProvider the first app's folders. The previous
 * test's app, whose process would be gone, is cut from the server: it would reconnect as a second device.
 */
class FreshProcess : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        (ReflectionHelpers.getStaticField<Any?>(RuntimeEnvironment::class.java, "application") as? MyApp)?.let { app ->
            ReflectionHelpers.getField<Timer>(app, "timer").cancel()
            val socket = ReflectionHelpers.getField<WebSocket?>(app, "webSocket")
            ReflectionHelpers.setField(app, "webSocket", null)
            socket?.cancel()
        }
        ReflectionHelpers.setStaticField(EventBus::class.java, "defaultInstance", null)
        ReflectionHelpers.setStaticField(Dexter::class.java, "instance", null)
        ReflectionHelpers.setStaticField(ViewModelProvider.AndroidViewModelFactory::class.java, "sInstance", null)
        ReflectionHelpers.getStaticField<HashMap<*, *>>(FileProvider::class.java, "sCache").clear()
    }
}
