package discoverycallbacks

import android.view.View
import com.nortalor.cyranix.discovery.GameRoom

/**
 * Click on a found room: the row (kind 0) and its join button (kind 1) both hand the room to target,
 * which joins it.
 */
class RoomClickListener(val target: (Any?) -> Any?, val room: GameRoom, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        target(room)
    }
}
