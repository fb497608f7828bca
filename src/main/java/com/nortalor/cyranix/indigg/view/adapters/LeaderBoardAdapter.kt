/*
 * Shows leaderboard entries in a RecyclerView, one inflated row per element of the given list.
 * onCreateViewHolder inflates the row layout, and the ViewHolder looks up its child views once per
 * row. onBindViewHolder then fills in the rank, name, reward and avatar for each position. The
 * rank is taken from the list position, so the list must already be in rank order when it is
 * passed in.
 */
package com.nortalor.cyranix.indigg.view.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.nortalor.cyranix.R
import com.nortalor.cyranix.indigg.data.models.api.request.firebase.LeaderBoardUserData
import com.nortalor.cyranix.utils.Utilities

class LeaderBoardAdapter(
    private val mList: ArrayList<LeaderBoardUserData>
) : RecyclerView.Adapter<LeaderBoardAdapter.ViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.indigg_leaderboard_item, parent, false
        )
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val rowView = holder.rowView
        val userImageView = holder.userImageView
        val data = mList[position]
        try {
            // Rank is the position plus one, so index 0 shows #1 and index 4 shows #5.
            holder.rankNumberView.text = "#" + (position + 1)
            holder.userNameView.text = data.userName
            holder.rewardView.text = data.reward.toString()
        Utilities.showCircularUserAvatar(
            userImageView.context,
            userImageView,
            data.userImage
        )
        // The last row hides its divider
        if (position == mList.size-1){
            rowView.visibility = View.GONE
        }else{
            // Set back to visible on every other row, because a recycled holder may still carry
            // GONE from an earlier bind as the last row.
            rowView.visibility = View.VISIBLE
        }
        }catch (e:Exception){
            // A failure partway through is only printed, so the row can keep text or visibility
            // left over from a previous bind.
            e.printStackTrace()
        }

    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val rankBadgeView = itemView.findViewById<ImageView>(R.id.leaderboardUserRankBadgeId)
        val rankNumberView = itemView.findViewById<TextView>(R.id.leaderboardUserRankNumberId)
        val userImageView = itemView.findViewById<ImageView>(R.id.leaderboardUserImageId)
        val userNameView = itemView.findViewById<TextView>(R.id.leaderBoardUserNameId)
        val rewardView = itemView.findViewById<TextView>(R.id.leaderBoardRewardId)
        val rowView = itemView.findViewById<View>(R.id.view)
    }

}
