/*
 * Binds Realm ChatRoom rows into a RecyclerView chat list, showing each row's name, time, avatar,
 * last-message preview, delivery tick, unread bubble and selection marks. Holders are built by
 * reflection from holderClass and itemLayoutId. On each bind the adapter copies its listeners,
 * image loader and formatter into the holder before filling the views. Mention markup of the form
 * @{phone} in previews becomes bold colored HTML, using author names looked up in the default
 * Realm. Searching goes through MyChatroomFilter, whose publishResults re-queries mRealm and swaps
 * the adapter's data with updateData; setStyle and listener must be set before the list is shown.
 */
package com.garnotor.chat.chatkit.dialogue

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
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

import com.garnotor.chat.R
import com.garnotor.chat.SharedPrefs
import com.garnotor.chat.chatkit.commons.ImageLoader
import com.garnotor.chat.chatkit.commons.ViewHolder
import com.garnotor.chat.chatkit.commons.models.IDialog
import com.garnotor.chat.chatkit.utils.DateFormatter
import com.garnotor.chat.home.model.Author
import com.garnotor.chat.home.model.ChatRoom
import com.garnotor.chat.home.model.Message

import io.realm.Case
import io.realm.OrderedRealmCollection
import io.realm.Realm
import io.realm.RealmQuery
import io.realm.RealmRecyclerViewAdapter
import io.realm.Sort

import java.lang.reflect.Constructor
import java.util.Date

import org.apache.commons.lang3.StringUtils

/**
 * The DIALOG parameter only types the listener and holder generics; rows are ChatRoom objects
 * taken from the Realm collection, and every listener receives a ChatRoom.
 */
@Suppress("UNCHECKED_CAST")
class DialogsListAdapter<DIALOG : IDialog<*>> :
    RealmRecyclerViewAdapter<ChatRoom, DialogsListAdapter.DialogViewHolder<DIALOG>>, Filterable {

    /**
     * Must name a DialogViewHolder subclass that has a constructor taking a single View.
     * onCreateViewHolder finds that constructor by reflection and makes it accessible, so it may
     * be non-public.
     */
    var holderClass: Class<DialogViewHolder<*>> = DialogViewHolder::class.java
    /**
     * Inflated for every row. It must contain the ids DialogViewHolder looks up, with
     * dialogContainer a ViewGroup and the name, date, message and bubble ids TextViews, or the
     * holder's casts throw.
     */
    var itemLayoutId: Int = R.layout.custom_chat_list_item

    private var imageLoader: ImageLoader? = null

    var onDialogClickListener: OnDialogClickListener<DIALOG>? = null

    var onLongItemClickListener: OnDialogLongClickListener<DIALOG>? = null

    var onDialogViewLongClickListener: OnDialogViewLongClickListener<DIALOG>? = null

    var onDialogViewClickListener: OnDialogViewClickListener<DIALOG>? = null

    var datesFormatter: DateFormatter.Formatter? = null

    var dialogStyle: DialogListStyle? = null

    /**
     * Only the six-argument constructor sets this. filterResults reads it, so an adapter built
     * with the two-argument constructor must not be filtered.
     */
    lateinit var mRealm: Realm

    /**
     * Only the six-argument constructor sets this. onBindViewHolder reads string resources from it
     * whenever a last-message preview is shown.
     */
    lateinit var mContext: Context

    /**
     * Keys are dialog identities. A row shows the selected overlay and tick when its identity is a
     * key, and the values are not read here. After changing the map, callers must notify the
     * adapter before rows redraw.
     */
    var selectedDialog = HashMap<String, Int>()

    var chatType: Int = -1

    lateinit var listener: MyChatroomListListener

    /**
     * Passes the collection and the auto-update flag to the Realm adapter. It then stores the
     * Realm, context, chat type and image loader that binding and filtering need.
     */
    constructor(
        context: Context,
        realm: Realm,
        data: OrderedRealmCollection<ChatRoom>?,
        chatType: Int,
        autoUpdate: Boolean,
        imageLoader: ImageLoader
    ) : this(data, autoUpdate) {
        this.mRealm = realm
        this.chatType = chatType
        this.imageLoader = imageLoader
        mContext = context
    }

    constructor(
        data: OrderedRealmCollection<ChatRoom>?, autoUpdate: Boolean
    ) : super(data, autoUpdate)

    /**
     * Inflates itemLayoutId without attaching it, calls holderClass's View constructor
     * reflectively and hands the new holder the current dialogStyle. On any reflective failure it
     * prints the stack trace and throws instead of returning a holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DialogViewHolder<DIALOG> {
        val v: View = LayoutInflater.from(parent.context).inflate(
            itemLayoutId,
            parent, false
        )
        try {
            val constructor: Constructor<DialogViewHolder<*>> =
                holderClass.getDeclaredConstructor(View::class.java)
            constructor.setAccessible(true)
            val holder = constructor.newInstance(v)
            if (holder is DialogViewHolder<*>) {
                (holder as DialogViewHolder<*>).dialogStyle = dialogStyle
            }
            return (holder as DialogViewHolder<DIALOG>)
        } catch (e: Exception) {
            e.printStackTrace()
            return null!!
        }
    }

    /**
     * Copies the adapter's current listeners, loader and formatter into the holder on every bind.
     * Reassigning them on the adapter therefore affects each row the next time it is bound.
     */
    override fun onBindViewHolder(holder: DialogViewHolder<DIALOG>, position: Int) {
        holder.imageLoader = imageLoader
        holder.onDialogClickListener = onDialogClickListener
        holder.onDialogViewClickListener = onDialogViewClickListener
        holder.onLongItemClickListener = onLongItemClickListener
        holder.onDialogViewLongClickListener = onDialogViewLongClickListener
        holder.datesFormatter = datesFormatter

        // data must be non-null here; RecyclerView supplies a position below super.getItemCount().
        val dialog = data!![position]

        // All of the binding below runs only for rows that are IDialog instances.
        if (dialog is IDialog<*>) {
            if (dialog.unreadCount > 0)
                holder.applyUnreadStyle()
            else holder.applyDefaultStyle()

            holder.tvName!!.text = dialog.dialogName

            if (dialog.lastMessage != null) {

                val lastMessage = dialog.lastMessage

                var createdAt = lastMessage!!.createdAt

                // A custom datesFormatter takes priority. When it is absent, or returns null, the
                // holder's relative-time text from getDateString is used.
                val text = if (datesFormatter != null)
                    datesFormatter!!.format(createdAt)
                else null

                holder.tvDate!!.text = text ?: holder.getDateString(createdAt)
            } else
                holder.tvDate!!.text = ""

            // With a loader and a non-empty photo, the image is loaded with a placeholder chosen
            // by type. Type 1 uses R.drawable.avatar and every other type uses ic_avatar_group,
            // and the same choice applies when there is no photo or no loader.
            if (imageLoader != null && dialog.dialogPhoto.isNotEmpty()) {
                if (dialog.dialogType == 1)
                    imageLoader!!.loadImage(
                        holder.ivAvatar,
                        dialog.dialogPhoto,
                        R.drawable.avatar,
                        null)
                else
                    imageLoader!!.loadImage(
                        holder.ivAvatar,
                        dialog.dialogPhoto,
                        R.drawable.ic_avatar_group,
                        null)
            } else {
                if (dialog.dialogType == 1)
                    holder.ivAvatar!!.setImageResource(R.drawable.avatar)
                else
                    holder.ivAvatar!!.setImageResource(R.drawable.ic_avatar_group)

            }

            // Preview and tick are filled only when a loader is set and a last message exists.
            // Otherwise both preview views become INVISIBLE, which keeps their layout space, and
            // the tick becomes GONE.
            if (imageLoader != null && dialog.lastMessage != null) {

                val lastMessage = dialog.lastMessage as Message
                val lastMessageSender = lastMessage.sender
                val lastMsgStatus = holder.lastMessageStatus

                // Delivery status is only shown for messages sent by the current user
                if (lastMessageSender?.authorPhoneNum.equals(SharedPrefs.countryCode + SharedPrefs.phoneNum)) {
                    // The sender matches when its phone equals the stored country code and phone
                    // number joined together, e.g. "+44" and "7700" match "+447700". A null sender
                    // makes the comparison false, so the tick is hidden.
                    lastMsgStatus?.visibility = View.VISIBLE

                    // Checks run from strongest to weakest. Read and reached gives the read tick,
                    // reached alone the reached tick, and a non-null reachedServer the sent tick;
                    // anything else shows the timer. E.g. isAllReached true with isAllReaded false
                    // shows the reached tick.
                    if (lastMessage.isAllReaded && lastMessage.isAllReached) {
                        lastMsgStatus?.setImageResource(R.drawable.ic_dialogs_tic_read)
                    } else if (lastMessage.isAllReached) {
                        lastMsgStatus?.setImageResource(R.drawable.ic_dialogs_tic_reached)
                    } else if (lastMessage.reachedServer != null) {
                        lastMsgStatus?.setImageResource(R.drawable.ic_dialogs_tic_sent)

                    } else {
                        lastMsgStatus?.setImageResource(R.drawable.ic_dialogs_tic_timer)

                    }
                } else
                    lastMsgStatus?.visibility = View.GONE

                // Each media type shows its small icon and a fixed label, or the deleted notice;
                // text and info hide the icon and show rendered text. A type not listed here
                // leaves both preview views as the recycled holder last set them.
                when (lastMessage.type) {
                    "text" -> {
                        holder.ivLastMessageUser!!.visibility = View.GONE
                        holder.tvLastMessage!!.visibility = View.VISIBLE
                        if (dialog.lastMessage != null) {
                            if (dialog.lastMessage!!.isDeleted) {
                                holder.tvLastMessage!!.text =
                                    mContext.getString(R.string.this_message_was_deleted)
                            } else {
                                // Mentions are resolved first. The loop then blanks any
                                // space-separated token still starting with "@{", which is a
                                // mention with no closing brace. E.g. "ping @{555" passes through
                                // getReplacedText unchanged, and the token is replaced by a space.
                                // String.replace swaps every copy of that token in the text.
                                val replacedText: String =
                                    getReplacedText(dialog.lastMessage!!.text)!!
                                val data: Array<String> = replacedText.split(" ".toRegex()).toTypedArray()
                                var mText: String = replacedText
                                for (teamName: String in data) {
                                    if (teamName.startsWith("@{")) {
                                        mText = mText.replace(teamName, " ")
                                    }
                                }
                                // Legacy HTML mode renders the bold colored mention spans. The
                                // rest of the user's text was HTML-escaped in getReplacedText, so
                                // any tags in it display literally.
                                holder.tvLastMessage!!.text =
                                    HtmlCompat.fromHtml(mText, HtmlCompat.FROM_HTML_MODE_LEGACY)
                            }
                        } else
                            holder.tvLastMessage!!.text = ""

                    }

                    "info" -> {
                        holder.ivLastMessageUser?.visibility = View.GONE
                        holder.tvLastMessage?.visibility = View.VISIBLE
                        if (dialog.lastMessage != null) {
                            if (dialog.lastMessage!!.isDeleted) {
                                holder.tvLastMessage!!.text =
                                    mContext.getString(R.string.this_message_was_deleted)
                            } else {
                                // Info messages get mention replacement too, but unlike text
                                // messages their unterminated "@{" tokens are not blanked.
                                holder.tvLastMessage!!.text = HtmlCompat.fromHtml(
                                    getReplacedText(
                                        dialog.lastMessage!!.text
                                    )!!, HtmlCompat.FROM_HTML_MODE_LEGACY
                                )
                            }
                        } else
                            holder.tvLastMessage!!.text = ""


                    }
                    "docs" -> {

                        holder.ivLastMessageUser!!.visibility = View.VISIBLE
                        holder.tvLastMessage!!.visibility = View.VISIBLE
                        holder.ivLastMessageUser!!.setImageResource(R.drawable.ic_lastmsg_document)
                        // For media types the deleted notice replaces the label, while the type
                        // icon stays visible.
                        if (dialog.lastMessage!!.isDeleted) {
                            holder.tvLastMessage!!.text =
                                mContext.getString(R.string.this_message_was_deleted)
                        } else
                            holder.tvLastMessage!!.text = mContext.getString(R.string.document)

                    }
                    "image" -> {

                        holder.ivLastMessageUser!!.visibility = View.VISIBLE
                        holder.tvLastMessage!!.visibility = View.VISIBLE
                        holder.ivLastMessageUser!!.setImageResource(R.drawable.ic_lastmsg_image)
                        if (dialog.lastMessage!!.isDeleted) {
                            holder.tvLastMessage!!.text =
                                mContext.getString(R.string.this_message_was_deleted)
                        } else
                            holder.tvLastMessage!!.text = mContext.getString(R.string.photo)

                    }
                    "location" -> {

                        holder.ivLastMessageUser!!.visibility = View.VISIBLE
                        holder.tvLastMessage!!.visibility = View.VISIBLE
                        holder.ivLastMessageUser!!.setImageResource(R.drawable.ic_lastmsg_location)
                        if (dialog.lastMessage!!.isDeleted) {
                            holder.tvLastMessage!!.text =
                                mContext.getString(R.string.this_message_was_deleted)
                        } else
                            holder.tvLastMessage!!.text = mContext.getString(R.string.location)

                    }
                    "contact" -> {

                        holder.ivLastMessageUser!!.visibility = View.VISIBLE
                        holder.tvLastMessage!!.visibility = View.VISIBLE
                        holder.ivLastMessageUser!!.setImageResource(R.drawable.ic_lastmsg_contact)
                        if (dialog.lastMessage!!.isDeleted) {
                            holder.tvLastMessage!!.text =
                                mContext.getString(R.string.this_message_was_deleted)
                        } else
                            holder.tvLastMessage!!.text = mContext.getString(R.string.contact)

                    }
                    "video" -> {

                        holder.ivLastMessageUser!!.visibility = View.VISIBLE
                        holder.tvLastMessage!!.visibility = View.VISIBLE
                        holder.ivLastMessageUser!!.setImageResource(R.drawable.ic_lastmsg_video)

                        if (dialog.lastMessage!!.isDeleted) {
                            holder.tvLastMessage!!.text =
                                mContext.getString(R.string.this_message_was_deleted)
                        } else
                            holder.tvLastMessage!!.text = mContext.getString(R.string.videos)

                    }
                    "voice" -> {
                        holder.ivLastMessageUser!!.visibility = View.VISIBLE
                        holder.tvLastMessage!!.visibility = View.VISIBLE
                        holder.ivLastMessageUser!!.setImageResource(R.drawable.ic_lastmsg_voice)

                        if (dialog.lastMessage!!.isDeleted) {
                            holder.tvLastMessage!!.text =
                                mContext.getString(R.string.this_message_was_deleted)
                        } else
                            holder.tvLastMessage!!.text = mContext.getString(R.string.voice)
                    }
                }

            } else {

                holder.tvLastMessage!!.visibility = View.INVISIBLE
                holder.ivLastMessageUser!!.visibility = View.INVISIBLE
                holder.lastMessageStatus?.visibility = View.GONE
            }

            val unreadCount: String = dialog.unreadCount.toString()

            holder.tvBubble!!.text = unreadCount
            // The count text is always set. Visibility dereferences dialogStyle, so setStyle must
            // be called before the first bind; the bubble shows only when the style enables it and
            // the count is above zero.
            holder.tvBubble!!.visibility = if (dialogStyle!!.isDialogUnreadBubbleEnabled && dialog.unreadCount > 0)
            {
                View.VISIBLE
            } else
                View.GONE

            // When set, each click listener fires in turn, with the dialog and position captured
            // at this bind.
            holder.container.setOnClickListener { v: View ->
                if (onDialogClickListener != null) {
                    onDialogClickListener!!.onDialogClick(dialog, position)
                }
                if (onDialogViewClickListener != null) {
                    onDialogViewClickListener!!.onDialogViewClick(v, dialog, position)
                }
            }
            // Returns true only when at least one long-click listener ran. With none set, the long
            // press is left unconsumed.
            holder.container.setOnLongClickListener { v: View ->
                var consumed = false
                if (onLongItemClickListener != null) {
                    consumed = true
                    onLongItemClickListener!!.onDialogLongClick(dialog, position)
                }
                if (onDialogViewLongClickListener != null) {
                    consumed = true
                    onDialogViewLongClickListener!!.onDialogViewLongClick(v, dialog, position)
                }
                consumed
            }

            if (selectedDialog.containsKey(dialog.identity)) {
                holder.selectedOverlay!!.visibility = View.VISIBLE
                holder.selectedTick!!.visibility = View.VISIBLE
            } else {
                holder.selectedOverlay!!.visibility = View.GONE
                holder.selectedTick!!.visibility = View.GONE
            }

        }
    }

    /**
     * The caller must pass text that is already HTML-escaped; only the surrounding bold and font
     * tags are markup.
     */
    private fun getColoredSpanned(text: String, color: String): String {
        return "<b><font color=$color>$text</font></b>"
    }

    /*
     * Replaces every "@{phone}" mention with the known author name (or the phone number)
     * rendered as bold colored HTML.
     */
    fun getReplacedText(message: String?): String? {
        // Escaping <, >, & and quotes first means only the spans added afterwards act as markup.
        // Braces survive escaping, so mention detection still works. A null message returns null.
        return replaceMentions(if (message == null) null else TextUtils.htmlEncode(message))
    }

    private fun replaceMentions(message: String?): String? {
        var message = message
        var tempText: String?
        val extractedName =
            StringUtils.substringBetween(message, "@{", "}")
        if (extractedName != null) {
            // Each pass opens its own reference to the default Realm and closes it after the
            // lookup, separately from mRealm.
            val realm = Realm.getDefaultInstance()
            val author = realm.where(Author::class.java)
                .equalTo("authorPhoneNum", extractedName.replace("-", ""))
                .findFirst()
            if (author != null && !author.authourName.isNullOrEmpty()) {
                tempText = StringUtils.replace(
                    message,
                    "@{" + extractedName + "}",
                    getColoredSpanned("@" + TextUtils.htmlEncode(author.authourName), "#CEA552"))
                message = tempText
            } else {
                tempText = StringUtils.replace(
                    message,
                    "@{" + extractedName + "}",
                    getColoredSpanned("@+" + extractedName, "#CEA552"))
                message = tempText
            }
            realm.close()
        }
        // Each pass replaces every copy of the first mention. With ordinary names the recursion
        // ends once substringBetween finds no "@{...}" pair left.
        message =
            if (StringUtils.substringBetween(message, "@{", "}") == null) message else replaceMentions(
                message)
        return message
    }

    /**
     * Returns a new filter on every call; that filter does all of its work in publishResults.
     */
    override fun getFilter(): Filter? {
        return MyChatroomFilter(this)
    }

    fun setStyle(dialogStyle: DialogListStyle) {
        this.dialogStyle = dialogStyle
    }

    fun getPayloadForImageLoader(): Any? {
        return null
    }

    /**
     * Example: " Ann " becomes "ann" and is matched case-insensitively against room name,
     * identity, member phone, member name and message text. A blank string skips the text group,
     * leaving every room that passes the chat-type rules.
     */
    fun filterResults(text: String) {
        var constraint = text
        constraint = constraint.toLowerCase()
        constraint = constraint.trim()
        val query: RealmQuery<ChatRoom> = mRealm.where(ChatRoom::class.java)
        if ("" != constraint) {
            query.beginGroup()
                .contains("roomName", constraint, Case.INSENSITIVE).or()
                .contains("identity", constraint, Case.INSENSITIVE).or()
                .contains("userList.authorPhoneNum", constraint, Case.INSENSITIVE).or()
                .contains("userList.authourName", constraint, Case.INSENSITIVE).or()
                .contains("messages.message", constraint, Case.INSENSITIVE)
            query.endGroup()
        }

        // chat type 1: rooms with a recent message, 2: rooms with an identity, -1: no type restriction
        if (chatType == 1)
            query.isNotNull("recentMessage")
        else if (chatType == 2)
            query.isNotNull("identity")
        // Any type other than -1 also requires an exact type match. chatType 1 therefore means a
        // non-null recentMessage and type 1, and chatType 2 means a non-null identity and type 2.
        if (chatType != -1) query.equalTo("type", chatType)

        // Sorts newest activity first. findAllAsync returns results that stay empty until loaded;
        // updateData swaps them in, and with autoUpdate the adapter refreshes when they arrive.
        query.sort("recentMessage.dateTime", Sort.DESCENDING)
        val updatedChatroomList = query.findAllAsync()
        updateData(updatedChatroomList)
    }

    /**
     * Connects Filter to the adapter's Realm query. performFiltering returns empty results, and
     * publishResults, which Filter calls on the UI thread, runs filterResults with the constraint
     * text.
     */
    class MyChatroomFilter<DIALOG : IDialog<*>> : Filter {
        val adapter: DialogsListAdapter<DIALOG>

        constructor(adapter: DialogsListAdapter<DIALOG>) : super() {
            this.adapter = adapter
        }

        override fun performFiltering(constraint: CharSequence?): FilterResults {
            return FilterResults()
        }

        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            // Running the query here keeps mRealm and updateData on the UI thread rather than on
            // the background thread that performFiltering uses.
            adapter.filterResults(constraint.toString())
        }
    }


    /**
     * RecyclerView calls this often, so the listener can receive the same emptiness value many
     * times in a row.
     */
    override fun getItemCount(): Int {

        // Every count request reports whether the list is empty, and the listener must be assigned
        // before the RecyclerView first asks for the count.
        listener.isChatListEmpty(super.getItemCount() == 0)

        return super.getItemCount()
    }

    /*
     * CLICK LISTENERS INTERFACES
     * */
    interface OnDialogClickListener<DIALOG : IDialog<*>> {
        fun onDialogClick(dialog: ChatRoom, position: Int)
    }

    interface OnDialogViewLongClickListener<DIALOG : IDialog<*>> {
        fun onDialogViewLongClick(view: View, dialog: ChatRoom, position: Int)
    }

    interface OnDialogViewClickListener<DIALOG : IDialog<*>> {
        fun onDialogViewClick(view: View, dialog: ChatRoom, position: Int)
    }

    interface OnDialogLongClickListener<DIALOG : IDialog<*>> {
        fun onDialogLongClick(dialog: ChatRoom, position: Int)
    }

    interface MyChatroomListListener {
        fun selectContact(room: ChatRoom)

        /**
         * Called on every getItemCount, with true when the adapter holds no rows.
         */
        fun isChatListEmpty(isEmpty: Boolean)
    }
    /*
     * HOLDERS
     * */
    abstract class BaseDialogViewHolder<DIALOG : IDialog<*>> : ViewHolder<DIALOG> {

        /**
         * The adapter overwrites these listener fields, along with the loader and formatter below,
         * on every bind.
         */
        var onDialogClickListener: OnDialogClickListener<DIALOG>? = null

        var onLongItemClickListener: OnDialogLongClickListener<DIALOG>? = null

        var onDialogViewLongClickListener: OnDialogViewLongClickListener<DIALOG>? = null

        var onDialogViewClickListener: OnDialogViewClickListener<DIALOG>? = null


        var datesFormatter: DateFormatter.Formatter? = null

        var imageLoader: ImageLoader? = null

        constructor(itemView: View) : super(itemView)

        internal fun setImageLoader(imageLoader: ImageLoader) {
            this.imageLoader = imageLoader
        }
    }

    class DialogViewHolder<DIALOG : IDialog<*>> : BaseDialogViewHolder<DIALOG> {
        var root: ViewGroup? = null
        /**
         * Non-null and cast without a check, so the layout must provide dialogContainer as a
         * ViewGroup. The click handlers are attached to it rather than to the item root.
         */
        var container: ViewGroup
        var tvName: TextView? = null
        var tvDate: TextView? = null
        var tvLastMessage: TextView? = null
        var tvBubble: TextView? = null
        var ivLastMessageUser: ImageView? = null
        var ivAvatar: ImageView? = null
        var dividerContainer: ViewGroup? = null
        var divider: View? = null
        var selectedTick: AppCompatImageView? = null
        var selectedOverlay: View? = null
        var lastMessageStatus: AppCompatImageView? = null

        /**
         * Received from the adapter when the holder is created; the styling methods do nothing
         * while it is null.
         */
        internal var dialogStyle: DialogListStyle? = null

        /**
         * Lookups with an explicit cast throw if the id is missing or has another view type. The
         * other lookups stay null when absent and are used with safe calls.
         */
        constructor(itemView: View) : super(itemView) {
            root = itemView.findViewById(R.id.dialogRootLayout)
            container = itemView.findViewById<View>(R.id.dialogContainer) as ViewGroup
            tvName = itemView.findViewById<View>(R.id.dialogName) as TextView
            tvDate = itemView.findViewById<View>(R.id.dialogDate) as TextView
            tvLastMessage = itemView.findViewById<View>(R.id.dialogLastMessage) as TextView
            tvBubble = itemView.findViewById<View>(R.id.dialogUnreadBubble) as TextView
            ivLastMessageUser = itemView.findViewById<View>(R.id.dialogLastMessageUserAvatar) as ImageView
            ivAvatar = itemView.findViewById<View>(R.id.dialogAvatar) as ImageView
            dividerContainer = itemView.findViewById(R.id.dialogDividerContainer)
            divider = itemView.findViewById(R.id.dialogDivider)
            selectedOverlay = itemView.findViewById(R.id.iv_checked_overlay)
            selectedTick = itemView.findViewById(R.id.iv_checked)
            lastMessageStatus = itemView.findViewById(R.id.iv_msg_status)
        }

        /**
         * Applies text sizes in pixels, divider color and padding, avatar dimensions and bubble
         * looks from the style. It edits the existing layoutParams in place. The bubble's
         * background must be a GradientDrawable, or the cast throws.
         */
        private fun applyStyle() {
            dialogStyle?.let {
                tvName?.setTextSize(TypedValue.COMPLEX_UNIT_PX, it.dialogTitleTextSize)
                tvLastMessage?.setTextSize(TypedValue.COMPLEX_UNIT_PX, it.dialogMessageTextSize)
                tvDate?.setTextSize(TypedValue.COMPLEX_UNIT_PX, it.dialogDateSize)
                divider?.setBackgroundColor(it.dialogDividerColor)
                dividerContainer?.setPadding(
                    it.dialogDividerLeftPadding,
                    0,
                    it.dialogDividerRightPadding,
                    0)

                ivAvatar?.apply {
                    val lp: ViewGroup.LayoutParams = layoutParams
                    lp.width = it.dialogAvatarWidth
                    lp.height = it.dialogAvatarHeight
                }

                ivLastMessageUser?.apply {
                    val lp: ViewGroup.LayoutParams = layoutParams
                    lp.width = it.dialogMessageAvatarWidth
                    lp.height = it.dialogMessageAvatarHeight
                }

                tvBubble?.apply {
                    (background as GradientDrawable).setColor(it.dialogUnreadBubbleBackgroundColor)
                    visibility = if (it.isDialogDividerEnabled) View.VISIBLE else View.GONE
                    setTextSize(TypedValue.COMPLEX_UNIT_PX, it.dialogUnreadBubbleTextSize)
                    setTextColor(it.dialogUnreadBubbleTextColor)
                    setTypeface(typeface, it.dialogUnreadBubbleTextStyle)
                }
            }
        }

        /**
         * Used for rows with no unread messages. It sets the normal background, plus the date and
         * message colors and typefaces.
         */
        fun applyDefaultStyle() {
            dialogStyle?.let { it ->
                root?.apply {
                    setBackgroundColor(it.dialogItemBackground)
                }
                tvDate?.apply {
                    setTextColor(it.dialogDateColor)
                    setTypeface(Typeface.DEFAULT, it.dialogDateStyle)
                }
                tvLastMessage?.apply {
                    setTextColor(it.dialogMessageTextColor)
                    setTypeface(Typeface.DEFAULT, it.dialogMessageTextStyle)
                }
            }
        }

        /**
         * Changes only the root background; date and message text keep whatever applyDefaultStyle
         * or the layout last gave them.
         */
        fun applyUnreadStyle() {
            dialogStyle?.let { it ->
                root?.apply {
                    setBackgroundColor(it.dialogUnreadItemBackground)
                }

            }
        }

        /**
         * Uses the relative text when there is one; otherwise it formats with TIME_12, which
         * covers dates that are not in the past.
         */
        fun getDateString(date: Date): String {
            var text: CharSequence? = getDisplayableTime(date)

            if (text == null || text.isEmpty())
                text = DateFormatter.format(date, DateFormatter.Template.TIME_12)

            return text.toString()
        }

        /**
         * Returns null unless the date is strictly before now. Example: 3 hours ago is 10800 s,
         * under 86400, so TIME_12. 30 hours ago is 108000 s, giving the literal "yesterday". 10
         * days ago is 864000 s, giving STRING_DAY_MONTH_YEAR.
         */
        fun getDisplayableTime(date: Date): String? {
            val epochDate = date.time
            val currentTime = System.currentTimeMillis()

            if (currentTime > epochDate) {
                val diffSeconds = (currentTime - epochDate) / 1000
                val secondsPerMinute = 60L
                val diffDays = diffSeconds / secondsPerMinute / secondsPerMinute / 24
                val diffMonths = diffDays / 31
                val diffYears = diffDays / 365

                // Within a day: time only; within two days: "yesterday"; older: full date
                return when {
                    diffSeconds < 0L -> DateFormatter.format(date, DateFormatter.Template.TIME_12)
                    diffSeconds < 60L -> DateFormatter.format(date, DateFormatter.Template.TIME_12)
                    diffSeconds < 120L -> DateFormatter.format(date, DateFormatter.Template.TIME_12)
                    diffSeconds < 2700L -> DateFormatter.format(date, DateFormatter.Template.TIME_12)
                    diffSeconds < 5400L -> DateFormatter.format(date, DateFormatter.Template.TIME_12)
                    diffSeconds < 86400L -> DateFormatter.format(date, DateFormatter.Template.TIME_12)
                    diffSeconds < 172800L -> "yesterday"
                    diffSeconds < 2592000L -> DateFormatter.format(date, DateFormatter.Template.STRING_DAY_MONTH_YEAR)
                    diffSeconds < 31104000L -> DateFormatter.format(date, DateFormatter.Template.STRING_DAY_MONTH_YEAR)
                    else -> DateFormatter.format(date, DateFormatter.Template.STRING_DAY_MONTH_YEAR)
                }
            }
            return null
        }

        /**
         * The adapter's onBindViewHolder fills all the views, so this holder does nothing here.
         */
        override fun onBind(dialog: DIALOG) {
            // do nothing
        }
    }

}
