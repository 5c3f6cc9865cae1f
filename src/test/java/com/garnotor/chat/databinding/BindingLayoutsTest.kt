/*
 * Inflates each listed layout with a themed inflater and checks four things for each one.
 * DataBindingUtil must return the paired binding class, and the root view must map back to that
 * binding. No public view field may be null, and a first executePendingBindings must not throw.
 * The layouts share one inflater and one parent, and Fresco is initialized before the loop, ahead
 * of any inflation.
 */
package com.garnotor.chat.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.core.ImagePipelineConfig
import com.facebook.imagepipeline.core.ImageTranscoderType
import com.facebook.imagepipeline.core.MemoryChunkType
import com.garnotor.chat.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.Modifier

/**
 * Each binding layout of the home, profile, contacts and popup screens inflates through
 * DataBindingUtil into its own binding class, with every view field present and a first binding
 * pass that runs with the variables unset. A plain Application hosts it: only resources and
 * bindings are under test here.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BindingLayoutsTest {

    /**
     * Maps each layout resource to the binding class it must produce; mapOf keeps this order, so
     * layouts are checked from top to bottom, and a layout listed twice would keep only its last
     * class.
     */
    private val layouts = mapOf(
        R.layout.popup_loading to PopupLoadingBinding::class.java,
        R.layout.popup_successful to PopupSuccessfulBinding::class.java,
        R.layout.popup_internet_issue to PopupInternetIssueBinding::class.java,
        R.layout.popup_dialog to PopupDialogBinding::class.java,
        R.layout.popup_alert to PopupAlertBinding::class.java,
        R.layout.popup_image to PopupImageBinding::class.java,
        R.layout.activity_intro to ActivityIntroBinding::class.java,
        R.layout.activity_welcome to ActivityWelcomeBinding::class.java,
        R.layout.activity_splash to ActivitySplashBinding::class.java,
        R.layout.activity_dashboard to ActivityDashboardBinding::class.java,
        R.layout.fragment_select_language_dialoug to FragmentSelectLanguageDialougBinding::class.java,
        R.layout.activity_country_selection to ActivityCountrySelectionBinding::class.java,
        R.layout.item_country to ItemCountryBinding::class.java,
        R.layout.language_list_item to LanguageListItemBinding::class.java,
        R.layout.activity_settings to ActivitySettingsBinding::class.java,
        R.layout.activity_account to ActivityAccountBinding::class.java,
        R.layout.activity_app_info to ActivityAppInfoBinding::class.java,
        R.layout.activity_login to ActivityLoginBinding::class.java,
        R.layout.fragment_register to FragmentRegisterBinding::class.java,
        R.layout.fragment_register_v2 to FragmentRegisterV2Binding::class.java,
        R.layout.fragment_verify_tac to FragmentVerifyTacBinding::class.java,
        R.layout.activity_first_time_profile_setup to ActivityFirstTimeProfileSetupBinding::class.java,
        R.layout.layout_nickname_error to LayoutNicknameErrorBinding::class.java,
        R.layout.nickname_suggestion_list_item to NicknameSuggestionListItemBinding::class.java,
        R.layout.fragment_edit_value_dialoug to FragmentEditValueDialougBinding::class.java,
        R.layout.activity_backup to ActivityBackupBinding::class.java,
        R.layout.activity_backup_before_update to ActivityBackupBeforeUpdateBinding::class.java,
        R.layout.activity_new_backup to ActivityNewBackupBinding::class.java,
        R.layout.activity_restore_backup to ActivityRestoreBackupBinding::class.java,
        R.layout.activity_select_contact to ActivitySelectContactBinding::class.java,
        R.layout.select_contact_list_item to SelectContactListItemBinding::class.java,
        R.layout.selected_contact_list_item to SelectedContactListItemBinding::class.java,
        R.layout.custom_chat_list_item to CustomChatListItemBinding::class.java,
        R.layout.item_chatroom_list_title to ItemChatroomListTitleBinding::class.java,
        R.layout.call_history_list_item to CallHistoryListItemBinding::class.java,
        R.layout.common_group_list_item to CommonGroupListItemBinding::class.java,
        R.layout.activity_authour_infor to ActivityAuthourInforBinding::class.java,
    )

    @Test
    fun everyLayoutInflatesIntoItsBindingWithAllViews() {
        // The Robolectric application serves both as Fresco's context and as the base of the
        // themed context.
        val app = RuntimeEnvironment.getApplication()
        // Fresco's Java memory chunks and transcoder: the native ones do not load on the JVM.
        Fresco.initialize(app, ImagePipelineConfig.newBuilder(app)
            .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY)
            .setImageTranscoderType(ImageTranscoderType.JAVA_TRANSCODER).build())
        // Wraps the application in AppTheme so that theme attributes used by the layouts resolve
        // during inflation.
        val context = ContextThemeWrapper(app, R.style.AppTheme)
        val inflater = LayoutInflater.from(context)
        // Gives each root its layout parameters from a FrameLayout; with attachToParent false
        // nothing is added to it, so the same parent serves every layout.
        val parent = FrameLayout(context)
        for ((layout, type) in layouts) {
            // The entry name labels each failure, for example popup_loading.
            val name = context.resources.getResourceEntryName(layout)
            val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, layout, parent, false)
            assertNotNull(name, binding)
            // Catches a layout that inflates into a different generated class than the one it is
            // paired with.
            assertTrue("$name gives ${binding.javaClass.name}", type.isInstance(binding))
            // DataBindingUtil.getBinding reads the binding tagged on the root, so this confirms
            // the root is linked to this binding instance.
            assertEquals(name, binding, DataBindingUtil.getBinding<ViewDataBinding>(binding.root))
            // declaredFields lists only the fields of the generated class itself; its public
            // View-typed fields are the references to views with ids, and each must have been
            // found in this inflation.
            for (field in type.declaredFields) {
                if (Modifier.isPublic(field.modifiers) && View::class.java.isAssignableFrom(field.type)) {
                    assertNotNull("$name.${field.name}", field.get(binding))
                }
            }
            // Runs the binding expressions once while no variable has been set, so an expression
            // or binding adapter that fails on unset values fails here.
            binding.executePendingBindings()
        }
    }
}
