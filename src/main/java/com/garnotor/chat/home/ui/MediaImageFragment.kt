/*
 * Shows one chat room's image and video attachments in a grid. newInstance puts the room identity
 * into the arguments. onCreateView queries matching messages in an async Realm transaction, copies
 * them out of Realm and builds the adapter on the UI thread. Tapping a cell opens the local file
 * when it exists. Setup failures are printed and sent to the crash reporter.
 */
package com.garnotor.chat.home.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.garnotor.chat.MyFirebaseCrashlytics
import com.garnotor.chat.R
import com.garnotor.chat.Utils.Files
import com.garnotor.chat.databinding.FragmentMediaImageBinding
import com.garnotor.chat.home.adapter.MediaImageAdapter
import com.garnotor.chat.home.adapter.MediaItemListener
import com.garnotor.chat.home.model.Message
import io.realm.Realm
import java.io.File

class MediaImageFragment : Fragment() {
    lateinit var binding:FragmentMediaImageBinding
    lateinit var adapter:MediaImageAdapter
    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding=
                DataBindingUtil.inflate(inflater,R.layout.fragment_media_image,container,false)
        // Four cells per row.
        binding.rvMedia.layoutManager= GridLayoutManager(context,4)
        val chatroomIdentity=arguments!!.getString("chatroomIdentity")
        try {
            // The beginGroup and endGroup around the two fileType checks make the OR apply only to
            // the type. Without them, the OR would combine with the room, deleted and fileUri
            // conditions and let other rooms' media through.
            Realm.getDefaultInstance().use { it.executeTransactionAsync { realm ->
                var list: List<Message> = realm.copyFromRealm(realm.where(Message::class.java)
                    .equalTo("chatRoom.identity", chatroomIdentity)
                    .notEqualTo("isDeleted", true)
                    .isNotNull("fileUri")
                    .beginGroup()
                    .equalTo("fileType", "image")
                    .or()
                    .equalTo("fileType", "video")
                    .endGroup().findAll())
                // Skipped when the fragment has no activity; the adapter field is then never
                // assigned.
                activity?.runOnUiThread {
                    adapter = MediaImageAdapter(context!!, list)
                    adapter.listener = object : MediaItemListener {
                        override fun onClickMedia(message: Message) {
                            // Both media types open through the same file viewer path.
                            if (message.fileType.equals("image") || message.fileType.equals("video")) {
                                val file = File(message.filePathRef)
                                if (file.exists()) {
                                    Files.openFile(context!!, file.name, Files.getUriToFile(context!!, file))
                                }
                            }
                        }
                    }
                    binding.rvMedia.adapter = adapter
                }
            } }
        }catch (exception:Exception){
        // Only exceptions raised on this thread, while opening Realm or submitting the
        // transaction, reach this catch; failures inside the background block do not.
        exception.printStackTrace()
            MyFirebaseCrashlytics().recordException(exception)
        }
        return binding.root;
    }
    companion object{
        /**
         * Pass the identity used as chatRoom.identity in the query; null is stored as is.
         */
        fun newInstance(chatroomIdentity:String?):Fragment{
            val fragment=MediaImageFragment()
            val intent=Bundle()
            intent.putString("chatroomIdentity",chatroomIdentity)
            fragment.arguments=intent
            return fragment
        }
    }
}
