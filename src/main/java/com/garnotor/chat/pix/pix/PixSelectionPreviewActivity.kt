/*
 * Previews the attachments before sending. The list arrives in a Bundle, decides the layout, and
 * backs both the pager and the thumbnail strip. One caption field serves all pages: the caption is
 * written into the attachment when the page changes or on Send, and showPage loads the next one
 * together with the file-name title. Tapping a thumbnail moves the pager, and Send returns the
 * whole list in Pix's shape.
 */
package com.garnotor.chat.pix.pix

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.garnotor.chat.R
import com.garnotor.chat.aiviews.BaseActivity
import com.garnotor.chat.databinding.PixSelectedHorizontalItemBinding
import com.garnotor.chat.databinding.PixSelectedItemBinding
import com.garnotor.chat.pix.modals.Attachment
import com.garnotor.chat.pix.modals.AttachmentType
import java.io.File

/**
 * Shows the attachments about to be sent (extra Pix.IMAGE_RESULTS), one page each with its own
 * caption, the current file's name as title, and a strip of all of them. Send returns them,
 * captions filled in, in the same shape. Only documents get the document preview layout, only
 * videos the video one.
 */
class PixSelectionPreviewActivity : BaseActivity() {
    private lateinit var attachments: ArrayList<Attachment>
    private lateinit var pager: ViewPager
    private lateinit var caption: EditText
    private lateinit var title: TextView

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The extra must be present: a missing bundle or list fails the cast and throws. The copy
        // is what this screen edits and returns.
        attachments = ArrayList(intent.getBundleExtra(Pix.IMAGE_RESULTS)?.getSerializable(Pix.IMAGE_RESULTS) as List<Attachment>)
        setContentView(
            when {
                // all is true for an empty list, so no attachments get the document layout; a mix
                // such as IMG and VID gets the general one.
                attachments.all { it.type == AttachmentType.DOC } -> R.layout.activity_pix_selection_doc_preview
                attachments.all { it.type == AttachmentType.VID } -> R.layout.activity_pix_selection_vid_preview
                else -> R.layout.activity_pix_selection_preview
            }
        )
        // Every one of the three layouts must contain these ids, or the !! throws.
        pager = findViewById<ViewPager>(R.id.vp_pix)!!
        caption = findViewById<EditText>(R.id.et_captcha)!!
        title = findViewById<TextView>(R.id.tv_chat_room_name)!!
        pager.adapter = object : PagerAdapter() {
            override fun getCount() = attachments.size
            // instantiateItem returns the page's root view itself, so a page matches only its own
            // view.
            override fun isViewFromObject(view: View, item: Any) = view === item
            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val page = PixSelectedItemBinding.inflate(LayoutInflater.from(container.context), container, false)
                show(attachments[position], page.ivImage)
                container.addView(page.root)
                return page.root
            }
            override fun destroyItem(container: ViewGroup, position: Int, item: Any) = container.removeView(item as View)
        }
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            // onPageSelected gives only the new position, so the page whose caption is in the
            // field is tracked here.
            var shown = 0
            override fun onPageSelected(position: Int) {
                // Moving from page 0 with "hi" typed to page 1 stores "hi" in attachment 0, then
                // loads attachment 1's caption into the field.
                attachments[shown].captcha = caption.text.toString()
                showPage(position)
                shown = position
            }
        })
        // The first page is not reported by onPageSelected, so its caption and title are loaded
        // here.
        showPage(0)

        val strip = findViewById<RecyclerView>(R.id.rv_selected)!!
        strip.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        strip.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = attachments.size
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
                PixSelectedHorizontalItemBinding.inflate(LayoutInflater.from(parent.context), parent, false).root
            ) {}
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                show(attachments[position], holder.itemView.findViewById<ImageView>(R.id.iv_image)!!)
                // The position is read at click time, so a holder rebound to another position
                // moves to the right page.
                holder.itemView.setOnClickListener { pager.currentItem = holder.bindingAdapterPosition }
            }
        }

        findViewById<View>(R.id.iv_back)!!.setOnClickListener { onBackPressed() }
        findViewById<View>(R.id.iv_send)!!.setOnClickListener {
            // The listener saves captions only when leaving a page, so the page on screen is saved
            // here before returning.
            attachments[pager.currentItem].captcha = caption.text.toString()
            val results = Bundle().apply { putSerializable(Pix.IMAGE_RESULTS, attachments) }
            setResult(Activity.RESULT_OK, Intent().putExtra(Pix.IMAGE_RESULTS, results))
            finish()
        }
    }

    private fun showPage(position: Int) {
        // getOrNull leaves the caption and title as they are for a position outside the list, such
        // as 0 of an empty list.
        attachments.getOrNull(position)?.let {
            caption.setText(it.captcha)
            title.text = File(it.url).name
        }
    }

    /** The picture of an attachment (a video's first frame), or the document icon. */
    private fun show(attachment: Attachment, view: ImageView) {
        // Glide draws an image or a video's frame from the local file; documents get a fixed icon.
        if (attachment.type == AttachmentType.DOC) view.setImageResource(R.drawable.ic_lastmsg_document)
        else Glide.with(this).load(File(attachment.url)).into(view)
    }
}
