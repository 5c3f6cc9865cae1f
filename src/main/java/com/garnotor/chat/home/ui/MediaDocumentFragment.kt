/*
 * Lists one chat room's document attachments. newInstance stores the room identity in the
 * arguments. onCreateView reads it and queries the messages in a background Realm transaction. The
 * results are copied out of Realm so the main thread can use them, and the adapter is built on the
 * UI thread. Tapping an item opens its local file if the file still exists.
 */
package com.garnotor.chat.home.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.garnotor.chat.R
import com.garnotor.chat.Utils.Files
import com.garnotor.chat.databinding.FragmentMediaDocumentBinding
import com.garnotor.chat.home.adapter.MediaDocumentAdapter
import com.garnotor.chat.home.adapter.MediaItemListener
import com.garnotor.chat.home.model.Message
import io.realm.Realm
import java.io.File

class MediaDocumentFragment : Fragment() {
    lateinit var binding:FragmentMediaDocumentBinding
    /**
     * Assigned only once the background query has finished, so reading it earlier throws.
     */
    lateinit var adapter:MediaDocumentAdapter
    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding=DataBindingUtil.inflate(inflater,R.layout.fragment_media_document,container,false)
        binding.rvDoc.layoutManager= LinearLayoutManager(context)
        // The fragment needs arguments, as newInstance provides; a missing key gives null here.
        val chatroomIdentity=arguments!!.getString("chatroomIdentity")

        val defaultRealm = Realm.getDefaultInstance()
        // The success and error callbacks both close this instance, so it stays open until the
        // transaction ends.
        defaultRealm.executeTransactionAsync({realm->
            var list:List<Message> =realm.copyFromRealm(realm.where(Message::class.java).equalTo("chatRoom.identity",chatroomIdentity)
                    .notEqualTo("isDeleted",true)
                    .isNotNull("fileUri")
                    .equalTo("fileType","docs").findAll())
            // If the fragment is no longer attached, activity is null and the list is never shown.
            activity?.runOnUiThread {
                adapter= MediaDocumentAdapter(context!!,list)
                adapter.listener = object : MediaItemListener{
                    override fun onClickMedia(message: Message) {
                        if (message.fileType.equals("docs")){
                            val file= File(message.filePathRef)
                            // If the file is missing from local storage, the tap does nothing.
                            if (file.exists()) {
                                Files.openFile(context!!, file.name, Files.getUriToFile(context!!, file))
                            }
                        }
                    }
                }
                binding.rvDoc.adapter=adapter
            }
        }, { defaultRealm.close() }, { defaultRealm.close() })

        return binding.root
    }

    companion object{
        fun newInstance(chatroomIdentity:String?):Fragment{
            val fragment=MediaDocumentFragment()
            val intent=Bundle()
            intent.putString("chatroomIdentity",chatroomIdentity)
            fragment.arguments=intent
            return fragment
        }
    }

}
