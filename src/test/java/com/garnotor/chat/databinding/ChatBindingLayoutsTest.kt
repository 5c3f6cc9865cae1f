/*
 * Runs the chat-side layouts through the same checks as the other binding test. Each layout must
 * inflate into its paired generated binding class, be retrievable from its root view, have every
 * public view reference filled and survive one pending-bindings pass. One themed inflater and one
 * detached FrameLayout parent are reused across the whole loop. No @Config names an application,
 * so Robolectric starts the one declared in the manifest, and no Fresco setup is done here.
 */
package com.garnotor.chat.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.garnotor.chat.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.lang.reflect.Modifier

/**
 * Each binding layout of the chat room, message items, attachments, media, call, web, group,
 * forward and change-number screens inflates through DataBindingUtil into its own binding class,
 * with every view field present and a first binding pass that runs with the variables unset.
 */
@RunWith(RobolectricTestRunner::class)
class ChatBindingLayoutsTest {

    /**
     * Pairs each layout resource with its expected binding class; iteration follows this
     * declaration order, and a repeated key would silently replace the earlier pair.
     */
    private val layouts = mapOf(
        R.layout.activity_chat_room3 to ActivityChatRoom3Binding::class.java,
        R.layout.attchment_menu to AttchmentMenuBinding::class.java,
        R.layout.suggest_select_contact_list_item to SuggestSelectContactListItemBinding::class.java,
        R.layout.item_incoming_text_message to ItemIncomingTextMessageBinding::class.java,
        R.layout.item_incoming_image_message to ItemIncomingImageMessageBinding::class.java,
        R.layout.item_incoming_video_message to ItemIncomingVideoMessageBinding::class.java,
        R.layout.item_incoming_doc_message to ItemIncomingDocMessageBinding::class.java,
        R.layout.item_incoming_voice_message to ItemIncomingVoiceMessageBinding::class.java,
        R.layout.item_incoming_contact_message to ItemIncomingContactMessageBinding::class.java,
        R.layout.item_outcoming_text_message to ItemOutcomingTextMessageBinding::class.java,
        R.layout.item_outcoming_image_message to ItemOutcomingImageMessageBinding::class.java,
        R.layout.item_outcoming_video_message to ItemOutcomingVideoMessageBinding::class.java,
        R.layout.item_outcoming_doc_message to ItemOutcomingDocMessageBinding::class.java,
        R.layout.item_outcoming_voice_message to ItemOutcomingVoiceMessageBinding::class.java,
        R.layout.item_outcoming_contact_message to ItemOutcomingContactMessageBinding::class.java,
        R.layout.call_log_item to CallLogItemBinding::class.java,
        R.layout.activity_call_info to ActivityCallInfoBinding::class.java,
        R.layout.activity_voice_call to ActivityVoiceCallBinding::class.java,
        R.layout.activity_zuttello_web to ActivityZuttelloWebBinding::class.java,
        R.layout.activity_chat_media to ActivityChatMediaBinding::class.java,
        R.layout.fragment_media_image to FragmentMediaImageBinding::class.java,
        R.layout.fragment_media_document to FragmentMediaDocumentBinding::class.java,
        R.layout.media_image_list_item to MediaImageListItemBinding::class.java,
        R.layout.media_document_list_item to MediaDocumentListItemBinding::class.java,
        R.layout.group_info_media_list_item to GroupInfoMediaListItemBinding::class.java,
        R.layout.activity_change_number to ActivityChangeNumberBinding::class.java,
        R.layout.activity_change_number_custom_notification to ActivityChangeNumberCustomNotificationBinding::class.java,
        R.layout.fragment_change_number_notice to FragmentChangeNumberNoticeBinding::class.java,
        R.layout.fragment_change_number_get_num to FragmentChangeNumberGetNumBinding::class.java,
        R.layout.fragment_change_num_notification to FragmentChangeNumNotificationBinding::class.java,
        R.layout.fragment_change_number_confirm_tac to FragmentChangeNumberConfirmTacBinding::class.java,
        R.layout.activity_groupinfo to ActivityGroupinfoBinding::class.java,
        R.layout.group_info_list_item to GroupInfoListItemBinding::class.java,
        R.layout.activity_group_info_participant_search to ActivityGroupInfoParticipantSearchBinding::class.java,
        R.layout.activity_group_info_participant_settings to ActivityGroupInfoParticipantSettingsBinding::class.java,
        R.layout.activity_create_group to ActivityCreateGroupBinding::class.java,
        R.layout.activity_create_group_select_contact to ActivityCreateGroupSelectContactBinding::class.java,
        R.layout.activity_add_participant_select to ActivityAddParticipantSelectBinding::class.java,
        R.layout.create_group_participant_item to CreateGroupParticipantItemBinding::class.java,
        R.layout.create_group_select_contact_list_item to CreateGroupSelectContactListItemBinding::class.java,
        R.layout.activity_select_forward_contact to ActivitySelectForwardContactBinding::class.java,
        R.layout.item_select_forward_contact to ItemSelectForwardContactBinding::class.java,
        R.layout.forward_select_chatroom_item to ForwardSelectChatroomItemBinding::class.java,
        R.layout.pix_selected_item to PixSelectedItemBinding::class.java,
        R.layout.pix_selected_horizontal_item to PixSelectedHorizontalItemBinding::class.java,
        R.layout.fragment_media_folder_picker to FragmentMediaFolderPickerBinding::class.java,
        R.layout.activity_pix_selection_vid_preview to ActivityPixSelectionVidPreviewBinding::class.java,
        R.layout.activity_pix_selection_preview to ActivityPixSelectionPreviewBinding::class.java,
        R.layout.activity_pix_selection_doc_preview to ActivityPixSelectionDocPreviewBinding::class.java,
    )

    /**
     * Every layout is checked in one test, so the first failure stops the loop and later layouts
     * are not reached.
     */
    @Test
    fun everyLayoutInflatesIntoItsBindingWithAllViews() {
        // The theme wrapper lets attributes referenced by the layouts resolve against AppTheme
        // while inflating.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        // The inflater inherits the themed context, so every view it creates sees AppTheme.
        val inflater = LayoutInflater.from(context)
        // Used only to build layout parameters for each root; it never receives children because
        // attachToParent is false.
        val parent = FrameLayout(context)
        for ((layout, type) in layouts) {
            // Used as the assertion message, so a failure names the layout, for example
            // activity_chat_room3.
            val name = context.resources.getResourceEntryName(layout)
            // Typed as the base class so that one call serves all layouts; the concrete class is
            // checked next.
            val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, layout, parent, false)
            // Null means DataBindingUtil found no binding for this layout.
            assertNotNull(name, binding)
            // The message shows the class actually produced, which helps when a layout is paired
            // with the wrong binding.
            assertTrue("$name gives ${binding.javaClass.name}", type.isInstance(binding))
            // The root must carry the same binding instance that inflate returned.
            assertEquals(name, binding, DataBindingUtil.getBinding<ViewDataBinding>(binding.root))
            for (field in type.declaredFields) {
                // Only public fields typed as a View or a subclass are checked, which skips
                // members such as included bindings.
                if (Modifier.isPublic(field.modifiers) && View::class.java.isAssignableFrom(field.type)) {
                    // A null field means a view the generated class expects was absent from this
                    // inflation.
                    assertNotNull("$name.${field.name}", field.get(binding))
                }
            }
            // Evaluates every binding expression once with all variables at their defaults; a
            // crash here would otherwise surface only when the screen first binds.
            binding.executePendingBindings()
        }
    }
}
