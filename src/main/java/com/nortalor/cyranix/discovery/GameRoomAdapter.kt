/*
 * Binds discovered rooms to RecyclerView rows, one row per entry of the rooms list it is given,
 * each labelled from its announcement's JSON payload and counts. The row and its join button both
 * get a RoomClickListener with the same callback and room, told apart by the last argument, 0 for
 * the row and 1 for the button.
 */
package com.nortalor.cyranix.discovery

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.nortalor.cyranix.R
import com.nortalor.cyranix.rdb.multiplayer.misc.LocalRoom
import com.nortalor.cyranix.views.dialogs.RewardedAdCallback
import com.google.gson.Gson
import discoverycallbacks.RoomClickListener

class GameRoomAdapter(
    val rooms:ArrayList<GameRoom>,
    val clickListener:RewardedAdCallback):
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount():Int {
        return rooms.size
    }

    override fun onBindViewHolder(holder:RecyclerView.ViewHolder, position:Int) {
        val roomHolder = holder as Holder
        val gameRoom = rooms[position]
        gameRoom.discoveryData.run {
            // Any exception from Gson, such as malformed JSON in data, is caught so one bad
            // announcement cannot stop its row from binding.
            val room = try {
                Holder.gson.fromJson(data, LocalRoom::class.java) ?: LocalRoom().apply {
                    rn = "Unknown"
                }
            }catch (e:Exception){
                LocalRoom().apply {
                    rn = "Unknown"
                }
            }
            // fromJson can return null, for example on empty input. In that case the row is
            // also labelled "Unknown".
            if(room != null)
                // For rn "Lobby" with 2 of 4 players the label reads "<ip> - Lobby (2/4)".
                roomHolder.roomNameView.text = "$ip - ${room.rn} (${playerCount}/${maxPlayers})"
        }
        // Listeners are set on every bind because holders are recycled and must point at the room
        // now at this position.
        roomHolder.itemView.setOnClickListener(RoomClickListener(clickListener,gameRoom,0))
        roomHolder.joinButton.setOnClickListener(RoomClickListener(clickListener,gameRoom,1))
    }


    override fun onCreateViewHolder(parent:ViewGroup, viewType:Int):RecyclerView.ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_local_room,parent,false)
        return Holder(v)
    }

    class Holder(itemView: View):RecyclerView.ViewHolder(itemView) {

        companion object{
            val gson = Gson()
        }
        val roomNameView = itemView.findViewById<TextView>(R.id.tvRoomName)
        val joinButton = itemView.findViewById<Button>(R.id.btnJoinNow)
    }
}
