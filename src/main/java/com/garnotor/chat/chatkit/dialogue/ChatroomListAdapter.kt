/*
 * Shows chat rooms from a Realm database in a RecyclerView, optionally followed by one title row
 * and the messages that match a search. The init block loads rooms of the current chatType, newest
 * lastUpdated first, and filterResults (reached through ChatroomFilter) later swaps in new
 * chatroom and message RealmResults; each result set's change listener triggers a full rebind.
 * getItemCount and getItemViewType divide positions into rooms, then the title, then messages.
 * onBindViewHolder fills the shared ChatroomViewHolder layout for both rooms and messages,
 * rendering "@{...}" mentions through getReplacedText. listener must be assigned and setStyle
 * called before the list is shown, because counting and binding read them without checks.
 */
package com.garnotor.chat.chatkit.dialogue

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.text.HtmlCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.garnotor.chat.R
import com.garnotor.chat.SharedPrefs
import com.garnotor.chat.chatkit.commons.ImageLoader
import com.garnotor.chat.chatkit.commons.ViewHolder
import com.garnotor.chat.chatkit.commons.models.IDialog
import com.garnotor.chat.chatkit.utils.DateFormatter
import com.garnotor.chat.databinding.ItemChatroomListTitleBinding
import com.garnotor.chat.home.model.Author
import com.garnotor.chat.home.model.ChatRoom
import com.garnotor.chat.home.model.Message
import io.realm.Case
import io.realm.Realm
import io.realm.RealmResults
import io.realm.Sort
import java.util.Date
import java.util.Locale
import org.apache.commons.lang3.StringUtils

class ChatroomListAdapter<DIALOG : IDialog<*>>(val mContext: Context, val mRealm: Realm, var chatType: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {
    /**
     * When set, its output is shown in the date field of every row in preference to the relative
     * text from getDateString.
     */
    var datesFormatter: DateFormatter.Formatter? = null
    /**
     * Copied into each holder only when the holder is created, so a later setStyle call does not
     * restyle holders that already exist.
     */
    var dialogStyle: DialogListStyle? = null
    var onChatroomClickListener: OnChatroomClickListener<DIALOG>? = null
    var onChatroomViewLongClickListener: OnChatroomViewLongClickListener<DIALOG>? = null
    var onChatroomViewClickListener: OnChatroomViewClickListener<DIALOG>? = null
    var onLongItemClickListener: OnChatroomLongClickListener<DIALOG>? = null
    var onMessageClickListener: OnMessageClickListener<DIALOG>? = null
    /**
     * lateinit: getItemCount calls it on every count, so it must be assigned before the
     * RecyclerView first asks for a count, or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var listener: ChatroomListListener
    /**
     * Keys are chatroom identity values; a chatroom row shows its selection overlay and tick
     * exactly when its identity is a key here. The Int values are not read in this class.
     */
    var selectedDialog: HashMap<String, Int> = HashMap()
    var selectedDialogChatroom: HashMap<String, ChatRoom> = HashMap()
    var selectedGroup: HashMap<String, Boolean> = HashMap()
    /**
     * Rows at the start of the list; its size counts only while the results are valid and loaded,
     * see getChatroomResultSize.
     */
    var chatrooms: RealmResults<ChatRoom>? = null
    /**
     * Null unless a non-empty search is active; while null or empty, no title row and no message
     * rows are produced.
     */
    var messages: RealmResults<Message>? = null

    /**
     * Positions run chatrooms first, then one TYPE_MESSAGE_TITLE row, then TYPE_MESSAGE rows.
     */
    val TYPE_CHATROOM = 1
    val TYPE_MESSAGE_TITLE = 2
    val TYPE_MESSAGE = 3


    init {
        val query = mRealm.where(ChatRoom::class.java)
        // chatType 1 keeps rooms of type 1 that have a recentMessage, chatType 2 keeps rooms of
        // type 2 with a non-null identity; any other value adds no condition.
        if (chatType == 1) {
            query.beginGroup().equalTo("type", 1).and().isNotNull("recentMessage").endGroup()
        } else if (chatType == 2) {
            query.beginGroup().equalTo("type", 2).and().isNotNull("identity").endGroup()
        }
        // findAll runs synchronously, so the results are already loaded and getChatroomResultSize
        // can count them on the first layout pass.
        chatrooms = query.sort("lastUpdated", Sort.DESCENDING).findAll()
        // The message section starts empty and appears only after filterResults runs with a
        // non-empty query.
        messages = null
        if (chatrooms != null) {
            // Any insert, delete or change in the matching rooms rebinds the whole list; no
            // per-item change notifications are used.
            chatrooms?.addChangeListener { elements, changeSet ->
                notifyDataSetChanged()
            }
        }
        messages?.addChangeListener { elements, changeSet ->
            notifyDataSetChanged()
        }
    }


    interface ChatroomListListener {
        fun isChatListEmpty(isEmpty: Boolean)
        fun selectChatroom(chatroom: ChatRoom)
    }

    /**
     * Chatroom and message rows share ChatroomViewHolder and the custom_chat_list_item layout, so
     * a holder can be recycled from one kind of row to the other and onBindViewHolder must reset
     * every listener and view state it touches.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if(viewType == TYPE_CHATROOM || viewType==TYPE_MESSAGE) {
            try {
                // The holder is built reflectively through its single View constructor.
                val holder = ChatroomViewHolder::class.java.getDeclaredConstructor(
                    View::class.java
                )
                // setAccessible lifts Java access checks so newInstance can call the constructor.
                holder.isAccessible = true
                val temp = holder.newInstance(
                    LayoutInflater.from(parent.context).inflate(R.layout.custom_chat_list_item, parent, false)
                )
                val dialogHolder = temp as ChatroomViewHolder<*>
                // The style is fixed per holder here; onBindViewHolder never reassigns it.
                dialogHolder.dialogStyle = dialogStyle
                return dialogHolder
            } catch (e: Exception) {
                // If reflection fails, the trace is printed and control falls through to the final
                // return below.
                e.printStackTrace()
            }
        } else if(viewType == TYPE_MESSAGE_TITLE) {
            // The title row uses data binding, unlike the other rows.
            var binding: ItemChatroomListTitleBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_chatroom_list_title,
                parent,
                false
            )
            return TitleViewHolder(binding)
        }
        return null!!
    }

    /**
     * Blocks repeated taps: v stops taking clicks and is made clickable again by a runnable posted
     * to the view 800 ms later.
     */
    private fun buttonOneClick(v: View) {
        v.isClickable = false
        v.postDelayed({ v.isClickable = true }, 800)
    }

    /**
     * Dispatches on the same position split as getItemViewType. Because holders are shared between
     * chatroom and message rows, each branch sets or clears every listener, visibility and text
     * that the other branch may have set.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        if(getItemViewType(position) == TYPE_CHATROOM) {
            val dialogHolder = holder as ChatroomViewHolder<DIALOG>
            // Chatroom rows get the adapter's chatroom listeners and no message listener; the
            // message branch does the reverse.
            dialogHolder.onChatroomClickListener = onChatroomClickListener
            dialogHolder.onChatroomViewClickListener = onChatroomViewClickListener
            dialogHolder.onLongItemClickListener = onLongItemClickListener
            dialogHolder.onChatroomViewLongClickListener = onChatroomViewLongClickListener
            dialogHolder.onMessageClickListener = null
            dialogHolder.datesFormatter = datesFormatter

            // Chatrooms occupy positions 0 to size-1, so the position is used directly as the
            // index into chatrooms.
            val dialog : ChatRoom?= chatrooms!!.get(position)

            // Also skips a null entry, in which case the holder keeps whatever it last displayed.
            if (dialog is IDialog<*>) {

                // Unread rooms get the unread background; applyUnreadStyle changes only the
                // background, so date and message text colours stay as the last applyDefaultStyle
                // call left them on this holder.
                if(dialog.unreadCount > 0) {
                    dialogHolder.applyUnreadStyle()
                } else {
                    dialogHolder.applyDefaultStyle()
                }

                dialogHolder.tvName!!.text = dialog.dialogName
                dialogHolder.tvDate!!.visibility = View.VISIBLE

                // The date comes from the last message's createdAt; a room without a last message
                // shows an empty date.
                if(dialog.lastMessage != null) {
                    val date: Date = dialog.lastMessage!!.createdAt
                    var messageDate: String? = null
                    if(datesFormatter != null) {
                        messageDate = datesFormatter!!.format(date)
                    }
                    dialogHolder.tvDate!!.text = if(messageDate != null) messageDate else dialogHolder.getDateString(date)
                } else { dialogHolder.tvDate!!.text = "" }

                // A non-empty photo string is loaded by Glide as a Uri, falling back on error to a
                // drawable chosen by dialogType (2 gives ic_avatar_group, anything else avatar);
                // an empty string sets that drawable directly.
                if(dialog.dialogPhoto.length > 0) {

                    if(dialog.dialogType == 2) {
                        Glide.with(mContext)
                            .load(Uri.parse(dialog.dialogPhoto))
                            .error(R.drawable.ic_avatar_group)
                            .into(dialogHolder.ivAvatar!!)
                    } else {
                        Glide.with(mContext)
                            .load(Uri.parse(dialog.dialogPhoto))
                            .error(R.drawable.avatar)
                            .into(dialogHolder.ivAvatar!!)
                    }
                } else if (dialog.dialogType == 2) {
                    dialogHolder.ivAvatar!!.setImageResource(R.drawable.ic_avatar_group)
                } else {
                    dialogHolder.ivAvatar!!.setImageResource(R.drawable.avatar)
                }

                // The status tick is shown only when the last message was sent by the current
                // user, identified by SharedPrefs.countryCode followed by SharedPrefs.phoneNum
                // matching the sender's authorPhoneNum.
                if(dialog.lastMessage != null) {
                    val lastMessage = dialog.lastMessage as Message
                    if(lastMessage.sender!!.authorPhoneNum == SharedPrefs.countryCode+SharedPrefs.phoneNum) {
                        // Checks run from strongest to weakest: read and reached gives
                        // ic_tic_read, reached alone ic_tic_reached, a non-null reachedServer
                        // ic_tic_sent, otherwise ic_timer.
                        if(lastMessage.isAllReaded && lastMessage.isAllReached) {
                            if(dialogHolder.lastMessageStatus != null)
                                dialogHolder.lastMessageStatus!!.setImageResource(R.drawable.ic_tic_read)
                            dialogHolder.lastMessageStatus!!.setVisibility(View.VISIBLE)
                        }
                        else if(lastMessage.isAllReached) {
                            if(dialogHolder.lastMessageStatus != null)
                                dialogHolder.lastMessageStatus!!.setImageResource(R.drawable.ic_tic_reached)
                            dialogHolder.lastMessageStatus!!.setVisibility(View.VISIBLE)
                        }
                        else if(lastMessage.reachedServer != null) {
                            if(dialogHolder.lastMessageStatus != null)
                                dialogHolder.lastMessageStatus!!.setImageResource(R.drawable.ic_tic_sent)
                            dialogHolder.lastMessageStatus!!.setVisibility(View.VISIBLE)
                        }
                        else {
                            if(dialogHolder.lastMessageStatus != null)
                                dialogHolder.lastMessageStatus!!.setImageResource(R.drawable.ic_timer)
                            dialogHolder.lastMessageStatus!!.setVisibility(View.VISIBLE)
                        }
                    } else {
                        // Messages from other users clear and hide the tick so a recycled holder
                        // does not show a stale one.
                        if(dialogHolder.lastMessageStatus != null)
                            dialogHolder.lastMessageStatus!!.setImageResource(0)
                        dialogHolder.lastMessageStatus!!.setVisibility(View.GONE)
                    }

                    // Each known type sets the small type icon and a label, or the deleted notice;
                    // a type not listed here matches no branch, and the text and icon keep what
                    // this holder showed before.
                    when (dialog.lastMessage!!.getType()) {
                        "docs" -> {
                            dialogHolder.ivLastMessageUser!!.setVisibility(View.VISIBLE)
                            dialogHolder.tvLastMessage!!.setVisibility(View.VISIBLE)
                            dialogHolder.ivLastMessageUser!!.setImageResource(R.drawable.ic_lastmsg_document)
                            // A deleted message replaces its label with the deleted notice and
                            // hides the tick set just above.
                            if(dialog.lastMessage!!.isDeleted) {
                                dialogHolder.tvLastMessage!!.setText(mContext.getString(R.string.this_message_was_deleted))
                                dialogHolder.lastMessageStatus!!.setVisibility(View.GONE)
                            }
                            else
                                dialogHolder.tvLastMessage!!.setText(mContext.getString(R.string.document))
                        }
                        "info" -> {
                            if(dialogHolder.lastMessageStatus != null)
                                dialogHolder.lastMessageStatus!!.setVisibility(View.GONE)
                            if(dialogHolder.ivLastMessageUser != null)
                                dialogHolder.ivLastMessageUser!!.setVisibility(View.GONE)
                            if(dialogHolder.tvLastMessage != null)
                                dialogHolder.tvLastMessage!!.setVisibility(View.VISIBLE)
                            if(dialog.lastMessage != null) {
                                if (dialog.lastMessage!!.isDeleted) {
                                    dialogHolder.tvLastMessage!!.setText(mContext.getString(R.string.this_message_was_deleted))
                                } else {
                                    val replacedText =
                                        getReplacedText(dialog.lastMessage!!.text)!!
                                    dialogHolder.tvLastMessage!!.setText(
                                        HtmlCompat.fromHtml(
                                            replacedText, HtmlCompat.FROM_HTML_MODE_LEGACY
                                        )
                                    )
                                }
                            } else {
                                dialogHolder.tvLastMessage!!.setText("")
                            }
                        }
                        "text" -> {
                            dialogHolder.ivLastMessageUser!!.setVisibility(View.GONE)
                            dialogHolder.tvLastMessage!!.setVisibility(View.VISIBLE)
                            if(dialog.lastMessage != null) {
                                if(dialog.lastMessage!!.isDeleted) {
                                    dialogHolder.tvLastMessage!!.setText(mContext.getString(R.string.this_message_was_deleted))
                                    dialogHolder.lastMessageStatus!!.setVisibility(View.GONE)
                                } else {
                                    // The text is HTML-encoded before mentions are expanded, so
                                    // characters such as < in what the user typed appear literally
                                    // instead of being read as markup by fromHtml.
                                    val replacedText = getReplacedText(dialog.lastMessage!!.text?.let { TextUtils.htmlEncode(it) })!!
                                    dialogHolder.tvLastMessage!!.setText(
                                        HtmlCompat.fromHtml(
                                            replacedText,
                                            HtmlCompat.FROM_HTML_MODE_LEGACY
                                        )
                                    )
                                }
                            } else {
                                dialogHolder.tvLastMessage!!.setText(null)
                            }
                        }
                        "image" -> {
                            dialogHolder.ivLastMessageUser!!.setVisibility(View.VISIBLE)
                            dialogHolder.tvLastMessage!!.setVisibility(View.VISIBLE)
                            dialogHolder.ivLastMessageUser!!.setImageResource(R.drawable.ic_lastmsg_image)
                            if(dialog.lastMessage!!.isDeleted) {
                                dialogHolder.tvLastMessage!!.setText(mContext.getString(R.string.this_message_was_deleted))
                                dialogHolder.lastMessageStatus!!.setVisibility(View.GONE)
                            }
                            else
                                dialogHolder.tvLastMessage!!.setText(mContext.getString(R.string.photo))
                        }
                        "video" -> {
                            dialogHolder.ivLastMessageUser!!.setVisibility(View.VISIBLE)
                            dialogHolder.tvLastMessage!!.setVisibility(View.VISIBLE)
                            dialogHolder.ivLastMessageUser!!.setImageResource(R.drawable.ic_lastmsg_video)
                            if(dialog.lastMessage!!.isDeleted) {
                                dialogHolder.tvLastMessage!!.setText(mContext.getString(R.string.this_message_was_deleted))
                                dialogHolder.lastMessageStatus!!.setVisibility(View.GONE)
                            }
                            else
                                dialogHolder.tvLastMessage!!.setText(mContext.getString(R.string.videos))
                        }
                        "voice" -> {
                            dialogHolder.ivLastMessageUser!!.setVisibility(View.VISIBLE)
                            dialogHolder.tvLastMessage!!.setVisibility(View.VISIBLE)
                            dialogHolder.ivLastMessageUser!!.setImageResource(R.drawable.ic_lastmsg_voice)
                            if(dialog.lastMessage!!.isDeleted) {
                                dialogHolder.tvLastMessage!!.setText(mContext.getString(R.string.this_message_was_deleted))
                                dialogHolder.lastMessageStatus!!.setVisibility(View.GONE)
                            }
                            else
                                dialogHolder.tvLastMessage!!.setText(mContext.getString(R.string.voice))
                        }
                        "contact" -> {
                            dialogHolder.ivLastMessageUser!!.setVisibility(View.VISIBLE)
                            dialogHolder.tvLastMessage!!.setVisibility(View.VISIBLE)
                            dialogHolder.ivLastMessageUser!!.setImageResource(R.drawable.ic_lastmsg_contact)
                            if(dialog.lastMessage!!.isDeleted) {
                                dialogHolder.tvLastMessage!!.setText(mContext.getString(R.string.this_message_was_deleted))
                                dialogHolder.lastMessageStatus!!.setVisibility(View.GONE)
                            }
                            else
                                dialogHolder.tvLastMessage!!.setText(mContext.getString(R.string.contact))
                        }
                        "location" -> {
                            dialogHolder.ivLastMessageUser!!.setVisibility(View.VISIBLE)
                            dialogHolder.tvLastMessage!!.setVisibility(View.VISIBLE)
                            dialogHolder.ivLastMessageUser!!.setImageResource(R.drawable.ic_lastmsg_location)
                            if(dialog.lastMessage!!.isDeleted) {
                                dialogHolder.tvLastMessage!!.setText(mContext.getString(R.string.this_message_was_deleted))
                                dialogHolder.lastMessageStatus!!.setVisibility(View.GONE)
                            }
                            else
                                dialogHolder.tvLastMessage!!.setText(mContext.getString(R.string.location))
                        }
                    }



                } else {
                    // INVISIBLE rather than GONE keeps the row's layout the same height whether or
                    // not a last message exists.
                    dialogHolder.tvLastMessage!!.setVisibility(View.INVISIBLE)
                    dialogHolder.ivLastMessageUser!!.setVisibility(View.INVISIBLE)
                    dialogHolder.lastMessageStatus!!.setVisibility(View.INVISIBLE)
                }


                // The unread bubble shows only when the style enables it and unreadCount is above
                // zero; dialogStyle must be set by this point or the !! throws.
                dialogHolder.tvBubble!!.visibility = if (dialogStyle!!.isDialogUnreadBubbleEnabled && dialog.unreadCount > 0) View.VISIBLE else View.GONE
                dialogHolder.tvBubble!!.text = dialog.unreadCount.toString()

                // The lambda captures the room and position at bind time; both click listeners may
                // be set and each is called in turn.
                dialogHolder.container.setOnClickListener { view ->

                    onChatroomClickListener?.onChatroomClick(dialog, position)

                    onChatroomViewClickListener?.onChatroomViewClick(view,dialog,position)

                }
                dialogHolder.container.setOnLongClickListener { view ->

                    onLongItemClickListener?.onChatroomLongClick(dialog, position)

                    onChatroomViewLongClickListener?.onChatroomViewLongClick(view,dialog,position)

                    // Returning true consumes the long press only when at least one long-click
                    // listener exists, otherwise the event continues to normal handling.
                    onLongItemClickListener != null || onChatroomViewLongClickListener != null
                }
                if (selectedDialog.containsKey(dialog.identity)) {
                    dialogHolder.selectedOverlay!!.setVisibility(View.VISIBLE)
                    dialogHolder.selectedTick!!.setVisibility(View.VISIBLE)
                } else {
                    dialogHolder.selectedOverlay!!.setVisibility(View.GONE)
                    dialogHolder.selectedTick!!.setVisibility(View.GONE)
                }
            }

        } else if(getItemViewType(position) == TYPE_MESSAGE_TITLE) {
            // The title row always shows the R.string.message text; the title is produced only
            // when messages has at least one loaded result.
            val titleHolder = holder as ChatroomListAdapter<DIALOG>.TitleViewHolder
            val title = mContext.getString(R.string.message)
            titleHolder.bind(title)
        } else if(getItemViewType(position) == TYPE_MESSAGE) {
            val dialogHolder = holder as ChatroomViewHolder<DIALOG>
            dialogHolder.onChatroomClickListener = null
            dialogHolder.onChatroomViewClickListener = null
            dialogHolder.onLongItemClickListener = null
            dialogHolder.onChatroomViewLongClickListener = null
            dialogHolder.onMessageClickListener = onMessageClickListener
            dialogHolder.datesFormatter = datesFormatter

            // Skips the chatroom rows and the title row: with 3 rooms, position 4 gives index
            // 4-1-3 = 0, the first message.
            val message : Message?= messages!!.get(position-1-getChatroomResultSize())

            // Message rows always use the default style and show the name of the room the message
            // belongs to.
            dialogHolder.applyDefaultStyle()
            dialogHolder.tvName!!.text = message!!.chatRoom?.dialogName
            val date: Date = message.createdAt
            var messageDate: String? = null
            if(datesFormatter != null) {
                messageDate = datesFormatter!!.format(date)
            }
            dialogHolder.tvDate!!.visibility = View.VISIBLE
            dialogHolder.tvDate!!.text = if(messageDate != null) messageDate else dialogHolder.getDateString(date)

            // Same avatar rules as chatroom rows, but read through message.chatRoom, which may be
            // null; a null room falls back to the avatar drawable.
            if(message.chatRoom != null && message.chatRoom?.dialogPhoto != null && message.chatRoom?.dialogPhoto!!.length > 0) {

                if(message.chatRoom != null && message.chatRoom?.getDialogType() == 2) {
                    Glide.with(mContext)
                        .load(Uri.parse(message.chatRoom?.dialogPhoto))
                        .error(R.drawable.ic_avatar_group)
                        .into(dialogHolder.ivAvatar!!)
                } else {
                    Glide.with(mContext)
                        .load(Uri.parse(message.chatRoom?.dialogPhoto))
                        .error(R.drawable.avatar)
                        .into(dialogHolder.ivAvatar!!)
                }
            } else if (message.chatRoom != null && message.chatRoom?.getDialogType() == 2) {
                dialogHolder.ivAvatar!!.setImageResource(R.drawable.ic_avatar_group)
            } else {
                dialogHolder.ivAvatar!!.setImageResource(R.drawable.avatar)
            }

            // Same sender check and tick order as for a room's last message, applied to the
            // matched message itself.
            if(message.sender!!.authorPhoneNum == SharedPrefs.countryCode+SharedPrefs.phoneNum) {
                if(message.isAllReaded && message.isAllReached) {
                    if(dialogHolder.lastMessageStatus != null)
                        dialogHolder.lastMessageStatus!!.setImageResource(R.drawable.ic_tic_read)
                    dialogHolder.lastMessageStatus!!.setVisibility(View.VISIBLE)
                }
                else if(message.isAllReached) {
                    if(dialogHolder.lastMessageStatus != null)
                        dialogHolder.lastMessageStatus!!.setImageResource(R.drawable.ic_tic_reached)
                    dialogHolder.lastMessageStatus!!.setVisibility(View.VISIBLE)
                }
                else if(message.reachedServer != null) {
                    if(dialogHolder.lastMessageStatus != null)
                        dialogHolder.lastMessageStatus!!.setImageResource(R.drawable.ic_tic_sent)
                    dialogHolder.lastMessageStatus!!.setVisibility(View.VISIBLE)
                }
                else {
                    if(dialogHolder.lastMessageStatus != null)
                        dialogHolder.lastMessageStatus!!.setImageResource(R.drawable.ic_timer)
                    dialogHolder.lastMessageStatus!!.setVisibility(View.VISIBLE)
                }
            } else {
                if(dialogHolder.lastMessageStatus != null)
                    dialogHolder.lastMessageStatus!!.setImageResource(0)
                dialogHolder.lastMessageStatus!!.setVisibility(View.GONE)
            }

            when (message.type) {
                "docs" -> {
                    dialogHolder.ivLastMessageUser!!.setVisibility(View.VISIBLE)
                    dialogHolder.tvLastMessage!!.setVisibility(View.VISIBLE)
                    dialogHolder.ivLastMessageUser!!.setImageResource(R.drawable.ic_lastmsg_document)
                    if(message.isDeleted) {
                        dialogHolder.tvLastMessage!!.setText(mContext.getString(R.string.this_message_was_deleted))
                        dialogHolder.lastMessageStatus!!.setVisibility(View.GONE)
                    }
                    else
                        dialogHolder.tvLastMessage!!.setText(mContext.getString(R.string.document))
                }
                "info" -> {
                    if(dialogHolder.lastMessageStatus != null)
                        dialogHolder.lastMessageStatus!!.setVisibility(View.GONE)
                    if(dialogHolder.ivLastMessageUser != null)
                        dialogHolder.ivLastMessageUser!!.setVisibility(View.GONE)
                    if(dialogHolder.tvLastMessage != null)
                        dialogHolder.tvLastMessage!!.setVisibility(View.VISIBLE)

                    if(message.isDeleted) {
                        dialogHolder.tvLastMessage!!.setText(mContext.getString(R.string.this_message_was_deleted))
                    } else {
                        val replacedText = getReplacedText(message.text)!!

                        dialogHolder.tvLastMessage!!.setText(
                            HtmlCompat.fromHtml(
                                replacedText, HtmlCompat.FROM_HTML_MODE_LEGACY
                            )
                        )
                    }
                }
                "text" -> {
                    dialogHolder.ivLastMessageUser!!.setVisibility(View.GONE)
                    dialogHolder.tvLastMessage!!.setVisibility(View.VISIBLE)
                    if(message.isDeleted) {
                        dialogHolder.tvLastMessage!!.setText(mContext.getString(R.string.this_message_was_deleted))
                        dialogHolder.lastMessageStatus!!.setVisibility(View.GONE)
                    } else {
                        val replacedText = getReplacedText(message.text?.let { TextUtils.htmlEncode(it) })!!
                        dialogHolder.tvLastMessage!!.setText(
                            HtmlCompat.fromHtml(
                                replacedText,
                                HtmlCompat.FROM_HTML_MODE_LEGACY
                            )
                        )
                    }
                }
                "image" -> {
                    dialogHolder.ivLastMessageUser!!.setVisibility(View.VISIBLE)
                    dialogHolder.tvLastMessage!!.setVisibility(View.VISIBLE)
                    dialogHolder.ivLastMessageUser!!.setImageResource(R.drawable.ic_lastmsg_image)
                    if(message.isDeleted) {
                        dialogHolder.tvLastMessage!!.setText(mContext.getString(R.string.this_message_was_deleted))
                        dialogHolder.lastMessageStatus!!.setVisibility(View.GONE)
                    }
                    else
                        dialogHolder.tvLastMessage!!.setText(mContext.getString(R.string.photo))
                }
                "video" -> {
                    dialogHolder.ivLastMessageUser!!.setVisibility(View.VISIBLE)
                    dialogHolder.tvLastMessage!!.setVisibility(View.VISIBLE)
                    dialogHolder.ivLastMessageUser!!.setImageResource(R.drawable.ic_lastmsg_video)
                    if(message.isDeleted) {
                        dialogHolder.tvLastMessage!!.setText(mContext.getString(R.string.this_message_was_deleted))
                        dialogHolder.lastMessageStatus!!.setVisibility(View.GONE)
                    }
                    else
                        dialogHolder.tvLastMessage!!.setText(mContext.getString(R.string.videos))
                }
                "voice" -> {
                    dialogHolder.ivLastMessageUser!!.setVisibility(View.VISIBLE)
                    dialogHolder.tvLastMessage!!.setVisibility(View.VISIBLE)
                    dialogHolder.ivLastMessageUser!!.setImageResource(R.drawable.ic_lastmsg_voice)
                    if(message.isDeleted) {
                        dialogHolder.tvLastMessage!!.setText(mContext.getString(R.string.this_message_was_deleted))
                        dialogHolder.lastMessageStatus!!.setVisibility(View.GONE)
                    }
                    else
                        dialogHolder.tvLastMessage!!.setText(mContext.getString(R.string.voice))
                }
                "contact" -> {
                    dialogHolder.ivLastMessageUser!!.setVisibility(View.VISIBLE)
                    dialogHolder.tvLastMessage!!.setVisibility(View.VISIBLE)
                    dialogHolder.ivLastMessageUser!!.setImageResource(R.drawable.ic_lastmsg_contact)
                    if(message.isDeleted) {
                        dialogHolder.tvLastMessage!!.setText(mContext.getString(R.string.this_message_was_deleted))
                        dialogHolder.lastMessageStatus!!.setVisibility(View.GONE)
                    }
                    else
                        dialogHolder.tvLastMessage!!.setText(mContext.getString(R.string.contact))
                }
                "location" -> {
                    dialogHolder.ivLastMessageUser!!.setVisibility(View.VISIBLE)
                    dialogHolder.tvLastMessage!!.setVisibility(View.VISIBLE)
                    dialogHolder.ivLastMessageUser!!.setImageResource(R.drawable.ic_lastmsg_location)
                    if(message.isDeleted) {
                        dialogHolder.tvLastMessage!!.setText(mContext.getString(R.string.this_message_was_deleted))
                        dialogHolder.lastMessageStatus!!.setVisibility(View.GONE)
                    }
                    else
                        dialogHolder.tvLastMessage!!.setText(mContext.getString(R.string.location))
                }
            }

            // Message rows never show an unread count, so the bubble set by a previous chatroom
            // binding is hidden and cleared.
            dialogHolder.tvBubble!!.visibility = View.GONE
            dialogHolder.tvBubble!!.text = ""

            // Only onMessageClickListener reacts to a tap on a message row, with the adapter
            // position captured at bind time.
            dialogHolder.container.setOnClickListener { view ->

                onMessageClickListener?.onMessageClick(message, position)
            }

            // Removes any long-click handler left from a chatroom binding, so long presses on
            // message rows do nothing here.
            dialogHolder.container.setOnLongClickListener(null)

            // Message rows cannot be selected, so any overlay or tick left from a chatroom binding
            // is hidden.
            dialogHolder.selectedOverlay!!.setVisibility(View.GONE)
            dialogHolder.selectedTick!!.setVisibility(View.GONE)
        }
    }


    // Replaces every "@{phone}" mention with a highlighted author name, or the number when no name is known
    fun getReplacedText(text: String?): String? {
        // Returns null when text is null, because substringBetween then yields null and text is
        // returned as is.
        var text = text
        // Takes the content between the first "@{" and the next "}", or null when there is no such
        // pair.
        val replaced = StringUtils.substringBetween(text, "@{", "}")

        if (replaced != null) {
            val obj =
                mRealm.where(Author::class.java)
                    .equalTo("authorPhoneNum", replaced.replace("-", "")).findFirst()

            if (obj != null && !obj.authourName.isNullOrEmpty()) {
                val replacedwith = getColoredSpanned("@" + obj.authourName!!, "#CEA552")
                // StringUtils.replace swaps every copy of this exact token at once; the recursive
                // call then handles the next distinct token. Example: "@{1} hi @{2} @{1}" resolves
                // both "@{1}" copies first, then "@{2}" in a second call.
                text = StringUtils.replace(text, "@{$replaced}", replacedwith)
                return if (StringUtils.substringBetween(text, "@{", "}") != null) getReplacedText(text) else text
            } else {
                // With no known author or an empty name, the token becomes "@+" followed by the
                // raw content, dashes included, in the same highlight markup.
                val replacedWithPhoneNumber = getColoredSpanned("@+$replaced", "#CEA552")
                text = StringUtils.replace(text, "@{$replaced}", replacedWithPhoneNumber)
                return if (StringUtils.substringBetween(text, "@{", "}") != null) getReplacedText(text) else text
            }
        }
        // Reached only when no token was found, so the condition is false and text comes back
        // unchanged.
        return if (StringUtils.substringBetween(text, "@{", "}") != null) getReplacedText(text) else text
    }

    /**
     * Produces bold font-tag markup for HtmlCompat.fromHtml; color is inserted without quotes, so
     * it must be a single token such as a hex colour.
     */
    private fun getColoredSpanned(text: String, color: String): String {
        return "<b><font color=$color>$text</font></b>"
    }


    /**
     * A new filter is built on every call; it holds only a reference to this adapter.
     */
    override fun getFilter(): Filter {
        return ChatroomFilter(this)
    }

    fun setStyle(dialogStyle: DialogListStyle) {
        this.dialogStyle = dialogStyle
    }

    /**
     * performFiltering does no work and returns empty results; all querying happens in
     * publishResults, which Android's Filter runs on the UI thread, the thread mRealm is used from
     * elsewhere in this adapter.
     */
    class ChatroomFilter<DIALOG : IDialog<*>>(chatroomsAdapter: ChatroomListAdapter<DIALOG>) :
        Filter() {
        val adapter: ChatroomListAdapter<DIALOG>
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            return FilterResults()
        }

        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            // Passes the constraint text on; the returned FilterResults are ignored.
            adapter.filterResults(constraint.toString())
        }

        init {
            adapter = chatroomsAdapter
        }
    }

    /**
     * Rebuilds both result sets for a search string and rebinds the list; an empty string after
     * trimming restores the full room list and drops the message section.
     */
    fun filterResults(text: String) {

        // Lowercasing does not affect matching, as every contains below uses Case.INSENSITIVE;
        // trimming makes a spaces-only query count as empty.
        var query = text.lowercase(Locale.getDefault())
        query = query.trim()

        var query1 = mRealm.where(ChatRoom::class.java)
        var query2 = mRealm.where(Message::class.java)

        // Applies the same type rules as init, and limits messages to rooms of the matching type
        // through the chatRoom link.
        if(chatType == 1) {
            query1.beginGroup().equalTo("type", 1).and().isNotNull("recentMessage").endGroup()
            query2.equalTo("chatRoom.type", 1)
        } else if(chatType == 2) {
            query1.beginGroup().equalTo("type", 2).and().isNotNull("identity").endGroup()
            query2.equalTo("chatRoom.type", 2)
        }

        if(!("" == query)) {
            if(chatType == 1) {
                // For chatType 1 a room matches when the search text appears in the
                // privateOpponent's phone number or name.
                query1.beginGroup().equalTo("type", 1).beginGroup()
                    .contains("privateOpponent.authorPhoneNum",query,Case.INSENSITIVE)
                    .or()
                    .contains("privateOpponent.authourName",query,Case.INSENSITIVE).endGroup()
                    .endGroup()
            } else if(chatType == 2) {
                // For chatType 2 a room matches on roomName only.
                query1.beginGroup().equalTo("type", 2)
                    .contains("roomName",query,Case.INSENSITIVE).endGroup()
            }

            // Message hits are found by substring match on the message field.
            query2.contains("message",query, Case.INSENSITIVE)
        }

        // Every filtered room query also needs a non-null identity, including chatType 1, which
        // init does not filter on identity.
        query1.isNotNull( "identity").sort("lastUpdated", Sort.DESCENDING)

        // Async results report not loaded at first, so getChatroomResultSize counts 0 until Realm
        // finishes; the change listener then rebinds with the real rows.
        chatrooms = query1.findAllAsync()
        if (chatrooms != null) {
            chatrooms?.addChangeListener { elements, changeSet ->
                notifyDataSetChanged()
            }
        }

        // Message hits are ordered newest sent first.
        query2.sort("sent", Sort.DESCENDING)
        messages = if (!("" == query)) query2.findAllAsync() else null
        if (messages != null) {
            messages?.addChangeListener { elements, changeSet ->
                notifyDataSetChanged()
            }
        }

        // Rebinds at once, so the list shows the not-yet-loaded, empty state until the async
        // listeners fire.
        notifyDataSetChanged()
    }

    /**
     * Counts 0 while the results are null, invalidated (for example after the Realm is closed) or
     * still loading asynchronously.
     */
    fun getChatroomResultSize() : Int =
        if ((chatrooms?.isValid == true && chatrooms?.isLoaded == true)) {
            chatrooms!!.size
        } else { 0 }

    fun getMessageResultSize() : Int =
        if ((messages?.isValid == true && messages?.isLoaded == true)) {
            messages!!.size
        } else { 0 }


    /**
     * Also reports emptiness to listener on every call. Example: 3 rooms and 2 messages give 3 +
     * (2 + 1) = 6 rows; 3 rooms and no messages give 3, with no title row.
     */
    override fun getItemCount(): Int {
        listener.isChatListEmpty((getChatroomResultSize() + getMessageResultSize()) == 0)
        return getChatroomResultSize() + if (getMessageResultSize() > 0) { getMessageResultSize()+1 } else 0
    }

    // Chatrooms come first, then a single title row, then the matching messages
    override fun getItemViewType(position: Int): Int {
        // With 2 rooms, positions 0 and 1 are rooms, 2 is the title and 3 onward are messages;
        // with no rooms, position 0 is the title.
        return if(position < getChatroomResultSize()) TYPE_CHATROOM else if(position == getChatroomResultSize()) TYPE_MESSAGE_TITLE else TYPE_MESSAGE
    }

    fun getPayloadForImageLoader(): Any? {
        return null
    }

    /**
     * Holds the listeners and formatter that onBindViewHolder assigns; nothing in these holder
     * classes calls the listeners, because the adapter's container lambdas read the adapter's own
     * listener fields.
     */
    abstract class BaseChatroomViewHolder<DIALOG : IDialog<*>> internal constructor(itemView: View) : ViewHolder<DIALOG>(itemView) {
        var onChatroomClickListener: OnChatroomClickListener<DIALOG>? = null
        var onChatroomViewClickListener: OnChatroomViewClickListener<DIALOG>? = null
        var onLongItemClickListener: OnChatroomLongClickListener<DIALOG>? = null
        var onChatroomViewLongClickListener: OnChatroomViewLongClickListener<DIALOG>? = null
        var onMessageClickListener: OnMessageClickListener<DIALOG>? = null

        var imageLoader: ImageLoader? = null
        var datesFormatter: DateFormatter.Formatter? = null

        internal fun setImageLoader(imageLoader: ImageLoader) {
            this.imageLoader = imageLoader
        }
    }

    /**
     * Looks up every child view once in init; the adapter fills them in onBindViewHolder, and
     * onBind does nothing.
     */
    class ChatroomViewHolder<DIALOG : IDialog<*>> internal constructor(itemView: View) : BaseChatroomViewHolder<DIALOG>(itemView) {
        var root: ViewGroup? = null
        var container: ViewGroup
        var tvName: TextView? = null
        var tvDate: TextView? = null
        var tvLastMessage: TextView? = null
        var tvBubble: TextView? = null
        var ivLastMessageUser: ImageView? = null
        var ivAvatar: ImageView? = null
        var dividerContainer: ViewGroup? = null
        var divider: View? = null
        var selectedOverlay: View? = null
        var selectedTick: AppCompatImageView? = null
        var lastMessageStatus: AppCompatImageView? = null
        /**
         * Set by onCreateViewHolder; every style method does nothing while it is null.
         */
        internal var dialogStyle: DialogListStyle? = null

        /**
         * Applies pixel text sizes, divider colour and padding, avatar dimensions and unread
         * bubble colours from dialogStyle; the bubble's background must be a GradientDrawable, or
         * the cast throws.
         */
        private fun applyStyle() {
            if (dialogStyle != null) {
                if (tvName != null) {
                    tvName!!.setTextSize(TypedValue.COMPLEX_UNIT_PX, dialogStyle!!.dialogTitleTextSize)
                }
                if (tvLastMessage != null) {
                    tvLastMessage!!.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        dialogStyle!!.dialogMessageTextSize
                    )
                }
                if (tvDate != null) {
                    tvDate!!.setTextSize(TypedValue.COMPLEX_UNIT_PX, dialogStyle!!.dialogDateSize)
                }
                if (divider != null) {
                    divider!!.setBackgroundColor(dialogStyle!!.dialogDividerColor)
                }
                if (dividerContainer != null) {
                    dividerContainer!!.setPadding(
                        dialogStyle!!.dialogDividerLeftPadding,
                        0,
                        dialogStyle!!.dialogDividerRightPadding,
                        0
                    )
                }
                if (ivAvatar != null) {
                    ivAvatar!!.layoutParams.width = dialogStyle!!.dialogAvatarWidth
                    ivAvatar!!.layoutParams.height = dialogStyle!!.dialogAvatarHeight
                }
                if (ivLastMessageUser != null) {
                    ivLastMessageUser!!.layoutParams.width = dialogStyle!!.dialogMessageAvatarWidth
                    ivLastMessageUser!!.layoutParams.height = dialogStyle!!.dialogMessageAvatarHeight
                }
                if (tvBubble != null) {
                    (tvBubble!!.background as GradientDrawable).setColor(dialogStyle!!.dialogUnreadBubbleBackgroundColor)
                    tvBubble!!.visibility = if (dialogStyle!!.isDialogDividerEnabled) View.VISIBLE else View.GONE
                    tvBubble!!.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        dialogStyle!!.dialogUnreadBubbleTextSize
                    )
                    tvBubble!!.setTextColor(dialogStyle!!.dialogUnreadBubbleTextColor)
                    tvBubble!!.setTypeface(tvBubble!!.typeface, dialogStyle!!.dialogUnreadBubbleTextStyle)
                }
            }
        }

        /**
         * Resets the row background and the date and message text colours and typefaces, undoing
         * what an unread or differently styled binding left on a recycled holder.
         */
        fun applyDefaultStyle() {
            if (dialogStyle != null) {
                if (root != null) {
                    root!!.setBackgroundColor(dialogStyle!!.dialogItemBackground)
                }
                if (tvDate != null) {
                    tvDate!!.setTextColor(dialogStyle!!.dialogDateColor)
                    tvDate!!.setTypeface(Typeface.DEFAULT, dialogStyle!!.dialogDateStyle)
                }
                if (tvLastMessage != null) {
                    tvLastMessage!!.setTextColor(dialogStyle!!.dialogMessageTextColor)
                    tvLastMessage!!.setTypeface(Typeface.DEFAULT, dialogStyle!!.dialogMessageTextStyle)
                }
            }
        }

        /**
         * Changes only the background; text colours keep whatever applyDefaultStyle last set on
         * this holder.
         */
        fun applyUnreadStyle() {
            if (dialogStyle != null) {
                if (root != null) {
                    root!!.setBackgroundColor(dialogStyle!!.dialogUnreadItemBackground)
                }
            }
        }

        /**
         * Prefers the relative text; a null or empty result, which happens when the date is not in
         * the past, falls back to a 12-hour time format.
         */
        fun getDateString(date: Date): String {
            val str = getDisplayableTime(date)
            return if (str.isNullOrEmpty()) {
                DateFormatter.format(date, DateFormatter.Template.TIME_12)
            } else str.toString()
        }

        /**
         * Turns the age of a past date into English relative text by comparing whole seconds
         * against fixed thresholds; returns null when the date is now or in the future.
         */
        fun getDisplayableTime(date: Date): String? {
            val myTimestamp: Long = date.time
            val nowTime = System.currentTimeMillis()
            if (nowTime > myTimestamp) {
                // Integer seconds, rounded down: 125999 ms gives 125.
                val ago = (nowTime - myTimestamp) / 1000
                var myAgo: Long = 0
                var str = ""
                if (ago < 0) {
                    str = DateFormatter.format(date, DateFormatter.Template.TIME_12)
                } else if (ago < 60) {
                    str = ago.toString() + " seconds ago"
                    if (ago == 1L) {
                        str = "one second ago"
                    }
                } else if (ago < 2 * 60) { // 2 mins
                    str = "a minute ago"
                } else if (ago < 45 * 60) { // 45 mins
                    // Whole minutes: 1800 seconds gives "30 minutes ago", while 3000 seconds
                    // passes 45 minutes and gives "an hour ago".
                    myAgo = ago / 60
                    str = myAgo.toString() + " minutes ago"
                } else if (ago < 90 * 60) { // 1.5 hour
                    str = "an hour ago"
                } else if (ago < 24 * 60 * 60) { // 24 hour
                    // Whole hours: 7200 seconds gives "2 hours ago" and 86399 seconds "23 hours
                    // ago".
                    myAgo = ago / 60 / 60
                    str = myAgo.toString() + " hours ago"
                } else if (ago < 2 * 24 * 60 * 60) {
                    str = "yesterday"
                } else if (ago < 30 * 24 * 60 * 60) {
                    // Whole days from 2 up to 29, for example 432000 seconds gives "5 days ago".
                    myAgo = ago / 60 / 60 / 24
                    str = myAgo.toString() + " days ago"
                } else if (ago < 12 * 30 * 24 * 60 * 60) {
                    // The range starts at 30 days but divides by 31: 40 days gives 1 and "one
                    // month ago", 100 days gives 3 and "3 months ago".
                    myAgo = ago / 60 / 60 / 24 / 31
                    if (myAgo <= 1) {
                        str = "one month ago"
                    } else str = myAgo.toString() + " months ago"
                } else {
                    // 360 days or more; 400 days gives 1 and "one year ago", 800 days gives 2 and
                    // "2 years ago".
                    myAgo = ago / 60 / 60 / 24 / 365
                    if (myAgo <= 1) {
                        str = "one year ago"
                    } else str = myAgo.toString() + " years ago"
                }
                return str
            }
            return null
        }

        init {
            // Casts to non-null types throw if the layout lacks that id; root, dividerContainer,
            // selectedTick and lastMessageStatus use nullable casts and may stay null.
            root = itemView.findViewById<View>(R.id.dialogRootLayout) as ViewGroup?
            container = itemView.findViewById<View>(R.id.dialogContainer) as ViewGroup
            tvName = itemView.findViewById<View>(R.id.dialogName) as TextView
            tvDate = itemView.findViewById<View>(R.id.dialogDate) as TextView
            tvLastMessage = itemView.findViewById<View>(R.id.dialogLastMessage) as TextView
            tvBubble = itemView.findViewById<View>(R.id.dialogUnreadBubble) as TextView
            ivLastMessageUser = itemView.findViewById<View>(R.id.dialogLastMessageUserAvatar) as ImageView
            ivAvatar = itemView.findViewById<View>(R.id.dialogAvatar) as ImageView
            dividerContainer = itemView.findViewById<View>(R.id.dialogDividerContainer) as ViewGroup?
            divider = itemView.findViewById(R.id.dialogDivider)
            selectedOverlay = itemView.findViewById(R.id.iv_checked_overlay)
            selectedTick = itemView.findViewById<View>(R.id.iv_checked) as AppCompatImageView?
            lastMessageStatus = itemView.findViewById<View>(R.id.iv_msg_status) as AppCompatImageView?
        }
        override fun onBind(dialog: DIALOG) {}
    }

    /**
     * Click callbacks receive the bound ChatRoom rather than DIALOG, along with the position
     * captured when the row was bound.
     */
    interface OnChatroomClickListener<DIALOG : IDialog<*>> {
        fun onChatroomClick(chatroom: ChatRoom, position: Int)
    }

    interface OnChatroomViewClickListener<DIALOG : IDialog<*>> {
        fun onChatroomViewClick(view: View, chatroom: ChatRoom, position: Int)
    }

    interface OnChatroomLongClickListener<DIALOG : IDialog<*>> {
        fun onChatroomLongClick(chatroom: ChatRoom, position: Int)
    }

    interface OnChatroomViewLongClickListener<DIALOG : IDialog<*>> {
        fun onChatroomViewLongClick(view: View, dialog: ChatRoom, position: Int)
    }

    /**
     * Called for taps on message search rows with the Message and its adapter position.
     */
    interface OnMessageClickListener<DIALOG : IDialog<*>> {
        fun onMessageClick(message: Message, position: Int)
    }

    /**
     * Inner, so it is typed as ChatroomListAdapter<DIALOG>.TitleViewHolder; its single text view
     * shows the title passed to bind.
     */
    inner class TitleViewHolder(val binding: ItemChatroomListTitleBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(title: String) {
            binding.tvTitle.text=title
        }
    }

}
