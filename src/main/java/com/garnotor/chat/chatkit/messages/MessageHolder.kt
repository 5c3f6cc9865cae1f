package com.garnotor.chat.chatkit.messages

import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.garnotor.chat.R
import com.garnotor.chat.chatkit.commons.ImageLoader
import com.garnotor.chat.chatkit.commons.ViewHolder
import com.garnotor.chat.chatkit.commons.chatvoiceplayerlibrary.VoicePlayerView
import com.garnotor.chat.chatkit.utils.DateFormatter
import com.garnotor.chat.home.model.Message
import ezvcard.Ezvcard
import java.io.File

/**
 * One message bubble of the item_incoming_* / item_outcoming_* layouts. Views a layout lacks are
 * skipped, so one holder serves every message type.
 */
internal class MessageHolder(itemView: View, private val imageLoader: ImageLoader?, private val senderId: String?) :
    ViewHolder<Message>(itemView) {

    private fun <T : View> find(id: Int): T? = itemView.findViewById(id)

    private fun show(id: Int, visible: Boolean) {
        find<View>(id)?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun fileUrl(path: String?) = path?.let { Uri.fromFile(File(it)).toString() }

    fun setSelected(selected: Boolean) = show(R.id.imageOverlay, selected)

    override fun onBind(data: Message) {
        val context = itemView.context
        val deleted = data.isDeleted
        val outgoing = data.sender?.authorPhoneNum == senderId
        find<TextView>(R.id.messageTime)?.text = DateFormatter.format(data.createdAt, DateFormatter.Template.TIME_12)
        show(R.id.tv_deleted, deleted)
        for (id in intArrayOf(R.id.messageText, R.id.content, R.id.layout_image, R.id.rl_contact)) show(id, !deleted)
        show(R.id.is_forwarded, !deleted && data.isForward)
        show(R.id.tv_captcha, !deleted && !data.captchaText.isNullOrEmpty())
        find<TextView>(R.id.tv_captcha)?.text = data.captchaText

        // Group rooms name and picture the sender of incoming messages.
        val showSender = data.chatRoom?.type == 2 && !outgoing
        show(R.id.authour_name, showSender)
        show(R.id.ly_sender_avatar, showSender)
        if (showSender) {
            find<TextView>(R.id.authour_name)?.text = data.sender?.getMyName()
            imageLoader?.loadImageNormal(find(R.id.iv_sender_avatar), data.sender?.authorAvatarUri, R.drawable.ic_avatar_private, null)
        }

        // The quoted message of a reply: its sender and its text, or a label and icon by type.
        val replyType = data.replayContentType
        val hasReply = !deleted && !data.replayChatHash.isNullOrEmpty()
        show(R.id.replay_layout, hasReply)
        if (hasReply) {
            val quoted = data.replayContentSender
            find<TextView>(R.id.tv_replay_authour)?.text = when {
                quoted?.authorPhoneNum == senderId -> context.getString(R.string.you)
                quoted?.authourName.isNullOrEmpty() -> "+" + quoted?.authorPhoneNum
                else -> quoted?.authourName?.trim()
            }
            find<TextView>(R.id.tv_replay_message)?.text = when (replyType) {
                "image" -> context.getString(R.string.photo)
                "video" -> context.getString(R.string.videos)
                "voice" -> context.getString(R.string.voice)
                "docs" -> context.getString(R.string.document)
                "contact" -> context.getString(R.string.contact)
                "location" -> context.getString(R.string.location)
                else -> data.replayContent
            }
            show(R.id.replay_image, replyType == "image" || replyType == "video")
            show(R.id.replay_doc, replyType == "docs")
            show(R.id.replay_playerView, replyType == "voice")
            show(R.id.replay_contact, replyType == "contact")
            if (replyType == "image" || replyType == "video") {
                imageLoader?.loadImage(find(R.id.replay_image), fileUrl(data.replayContent), null)
            }
        }

        // Own messages: delivery tick, and upload progress or retry for files.
        find<ImageView>(R.id.iv_msg_status)?.setImageResource(
            when {
                data.isAllReaded && data.isAllReached -> R.drawable.ic_tic_read
                data.isAllReached -> R.drawable.ic_tic_reached
                data.reachedServer != null -> R.drawable.ic_tic_sent
                else -> R.drawable.ic_timer
            }
        )
        val upload = data.uploadStatus
        show(R.id.tv_retry, !deleted && (upload == "FAILED" || upload == "CANCELED"))
        show(R.id.ll_progress, !deleted && (upload == "FRESH" || upload == "INPROGRESS"))
        val progress = (data.uploadProgress ?: 0).toInt()
        find<ProgressBar>(R.id.progress)?.progress = progress
        find<TextView>(R.id.tv_progress)?.text = "$progress%"

        if (deleted) return
        val path = data.filePathRef
        when (data.fileType) {
            "image", "video" -> imageLoader?.loadImage(find(R.id.image), fileUrl(path), null)
            "voice" -> find<VoicePlayerView>(if (outgoing) R.id.out_voicePlayerView else R.id.incom_voicePlayerView)?.setAudio(path)
            "docs" -> {
                find<TextView>(R.id.tv_doc_name)?.text = path?.let { File(it).name }
                find<TextView>(R.id.tv_doc_type)?.text = path?.substringAfterLast('.', "")?.uppercase()
            }
            "contact" -> {
                val card = try {
                    path?.let { Ezvcard.parse(File(it)).first() }
                } catch (e: Exception) {
                    null
                }
                find<TextView>(R.id.tv_name)?.text = card?.structuredName?.family
                find<TextView>(R.id.tv_message)?.text = card?.telephoneNumbers?.firstOrNull()?.let { it.text ?: it.uri?.number }
            }
            // mentions are kept as "@{cc-phone}" and shown as names
            else -> find<TextView>(R.id.messageText)?.text = data.message?.let {
                androidx.core.text.HtmlCompat.fromHtml(com.garnotor.chat.Utils.TextUtils.getReplacedText(android.text.TextUtils.htmlEncode(it).replace("\n", "<br>")),
                    androidx.core.text.HtmlCompat.FROM_HTML_MODE_LEGACY)
            }
        }
    }
}
