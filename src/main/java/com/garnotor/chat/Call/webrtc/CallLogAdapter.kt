/*
 * Binds CallHistory rows into call-log list items. Each row is labelled outgoing, incoming or
 * missed by comparing the caller's phone number with the signed-in user's. A duration is shown
 * only when both a start time and an end time were recorded. The activity replaces listOfLog and
 * calls notifyDataSetChanged to refresh.
 */
package com.garnotor.chat.Call.webrtc

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.garnotor.chat.ConversionUtils
import com.garnotor.chat.R
import com.garnotor.chat.SharedPrefs
import com.garnotor.chat.databinding.CallLogItemBinding
import com.garnotor.chat.home.model.CallHistory
import com.garnotor.chat.home.model.ChatRoom

class CallLogAdapter(val context:Context) : RecyclerView.Adapter<CallLogAdapter.Viewholder>() {

    interface CommonGroupListener{
        fun onSelectGroup(v :View,chatroom: ChatRoom)
    }
    lateinit var listener: CommonGroupListener
    var listOfLog=ArrayList<CallHistory>()

    class Viewholder(val binding:CallLogItemBinding):RecyclerView.ViewHolder(binding.root){


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Viewholder {
        val  binding=DataBindingUtil.inflate<CallLogItemBinding>(LayoutInflater.from(parent.context), R.layout.call_log_item,parent,false)
        return Viewholder(binding)
    }

    override fun getItemCount(): Int {
        return listOfLog.size
    }

    override fun onBindViewHolder(holder: Viewholder, position: Int) {
        val data=listOfLog[position]
        holder.binding.callHistory=data
        val caller=data.caller
        val callerPhone=caller?.authorPhoneNum
        // The user's full number is built by joining the stored country code and phone number. A
        // caller number equal to it marks the call outgoing; any other caller, including a null
        // one, marks it incoming.
        val myPhone=SharedPrefs.countryCode+SharedPrefs.phoneNum
        if(callerPhone == myPhone){
            holder.binding.isincoming=false
            holder.binding.ismissed=false
            holder.binding.tvWhat.text=context.getString(R.string.outgoing)
            holder.binding.tvWhat.setTextColor(ContextCompat.getColor(context,R.color.white))
        }else{
            holder.binding.isincoming=true
            // an incoming call that ended without ever starting was missed
            holder.binding.ismissed=data.startTime.isNullOrEmpty() && !data.endTime.isNullOrEmpty()
            // With no start time, an incoming call counts as missed only if it has an end time. A
            // call with neither time is still shown as incoming.
            if(data.startTime.isNullOrEmpty()) {
                if (!data.endTime.isNullOrEmpty()){
                    holder.binding.tvWhat.text=context.getString(R.string.missed_call)
                    holder.binding.tvWhat.setTextColor(ContextCompat.getColor(context,R.color.white))
                }else{
                    holder.binding.tvWhat.text=context.getString(R.string.incomming)
                    holder.binding.tvWhat.setTextColor(ContextCompat.getColor(context,R.color.white))
                }
            }else {
                holder.binding.tvWhat.text=context.getString(R.string.incomming)
                holder.binding.tvWhat.setTextColor(ContextCompat.getColor(context,R.color.white))
            }

        }
        val endTime=data.endTime
        val startTime=data.startTime
        if( !endTime.isNullOrEmpty() && !startTime.isNullOrEmpty()){

            // Both times are stored as numeric strings and subtracted. For example, start "1000"
            // and end "61000" give 60000, which is handed to ConversionUtils.getTime for display.
            val duration=endTime.toLong()-startTime.toLong()
            val durTime=ConversionUtils.getTime(context,duration)

            holder.binding.tvDuration.text=durTime

        }else{
            // The text is cleared explicitly so a recycled view does not keep the duration from an
            // earlier row.
            holder.binding.tvDuration.text=""
        }

    }


}
