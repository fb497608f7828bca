package media.timeline

import android.graphics.Path
import animation.ListSegmentIterator
import animation.OffsetSegmentIterator
import animation.SegmentIterator
import collect.EmptySegment
import collect.Segment
import com.facebook.x_2
import frames.Keyframe
import graphics.PathUtils
import java.net.URLEncoder
import java.util.Locale
import model.TimelineSource
import shapes.ShapeKeyframe
import timing.TimelineEntry
import util.Checks

/**
 * List-backed container whose use depends on [type]: a start-time ordered list of [TimelineEntry] items,
 * a list of key=value parameters, or a list of keyframes.
 */
class SegmentTimeline(
    @JvmField val type: Int,
    @JvmField val segments: ArrayList<Any>
) : ConsentKickRetryTask, x_2, TimelineSource {

    /**
     * Starts with an empty list, so time queries return EMPTY or their no-change value until
     * entries are added.
     */
    constructor(type : Int) : this(type, ArrayList())

    /**
     *  Returns the segment active at the given time, or an empty one
     */
    override fun getSegmentAt(time: Long): Segment {
        // i counts the entries starting at or before time, so entry i-1 is the latest of them.
        val i = indexAt(time)

        if(i == 0) {
            return EmptySegment.EMPTY
        }

        val t = segments[i-1] as TimelineEntry

        val endTime = t.endTime
        // -9223372036854775807 marks an entry with no end time, which stays active until a later
        // entry starts. With [0,5) and [10,open), time 7 gives EMPTY and time 12 gives the second
        // entry.
        if(endTime != -9223372036854775807L) {
            if(time >= endTime) {
                return EmptySegment.EMPTY
            }
        }


        return t.segment
    }

    /**
     *  Returns the time of the last segment change at or before the given time (or -9223372036854775807 if there is none)
     *
     *  @param time - time to search
     *  @return time of the last segment change
     */
    override fun getStartTime(time: Long) : Long {
        val segments = segments
        if(segments.isEmpty()) {
            return -9223372036854775807L
        }

        if(time >= (segments[0] as TimelineEntry).startTime) {

            var i = 1
            while(i < segments.size) {

                val startTime = (segments[i] as TimelineEntry).startTime
                if(time == startTime) {
                    return startTime
                }

                // Time lies between entry i-1 and entry i; the end of entry i-1 counts once
                // passed. With [0,5) and [10,open), time 7 returns 5 and time 3 returns 0.
                if(time < startTime) {

                    val findStartTime = (segments[i - 1] as TimelineEntry).endTime
                    if(findStartTime != -9223372036854775807L && findStartTime <= time) {
                        return findStartTime
                    }

                    val result = (segments[i - 1] as TimelineEntry).startTime
                    return result

                } else {
                    i++
                }
            }

            val endTime = (segments.last() as TimelineEntry).endTime
            if(endTime != -9223372036854775807L && time >= endTime) {
                return endTime
            }

            return (segments.last() as TimelineEntry).startTime
        }

        return -9223372036854775807L

    }

    /**
     *  Returns the time where the next Segment change occurs (or Long.MIN_VALUE if there is none)
     *  @param time - time to search
     *  @return time of next Segment change
     */
    override fun getNextBoundary(time: Long) : Long {
        val segments = segments

        if(segments.isEmpty()) {
            return Long.MIN_VALUE
        }

        if(time < (segments[0] as TimelineEntry).startTime) {
            return (segments[0] as TimelineEntry).startTime
        }

        // With [0,5) and [10,open), time 3 returns 5, time 7 returns 10, and time 12 returns
        // Long.MIN_VALUE because the last entry never ends.
        for(i in 1 until segments.size) {
            val startTime = (segments[i] as TimelineEntry).startTime
            if(time < startTime) {

                // found next start-time
                val segEndTime = (segments[i-1] as TimelineEntry).endTime
                // An end time counts only when it falls before the next start.
                return if(segEndTime != -9223372036854775807L && segEndTime > time && segEndTime < startTime) {
                    segEndTime
                }
                else
                    startTime
            }
        }

        val endTime = (segments.last() as TimelineEntry).endTime
        if(endTime != -9223372036854775807L && time < endTime) {
            return endTime
        }


        return Long.MIN_VALUE
    }

    override fun clear() {
        segments.clear()
    }

    /**
     *  Inserts an entry, keeping the list ordered by start time
     *
     *  @param te - TimelineEntry to add
     *  @param time - time to check the new entry against
     *  @return true if the newly added entry is the one active at the given time
     */
    override fun addSegment(te: TimelineEntry, time: Long): Boolean {
        val startTime = te.startTime
        // The open-end marker is not accepted as a start time.
        Checks.checkArgument(startTime != -9223372036854775807L)

        // Whether the new entry is active at the given time
        var result = if(startTime <= time) {
            te.endTime == -9223372036854775807L || time < te.endTime
        } else {
            false
        }

        // Add Segment

        val v = segments
        var i = v.size - 1
        // Scanning from the end makes in-order appends cost one comparison. Equal start times keep
        // insertion order, with the new entry after older ones.
        while(i >= 0) {
            if(startTime >= (v[i] as TimelineEntry).startTime) {
                v.add(i+1, te)  // insert after the last entry that starts no later
                return result
            }
            // a later entry already started at the given time
            if((v[i] as TimelineEntry).startTime <= time) {
                result = false
            }
            --i
        }

        v.add(0, te)
        return result
    }

    fun addParam(value: Any?, key: String) {
        // A null value is written as "null".
        segments.add(key+"="+value)
    }

    override fun e(enc_param: String?, rawValue: String) {

        // key=encoded(value)
        val enc = URLEncoder.encode(rawValue, "UTF-8")

        // URLEncoder form-encodes, so a space becomes '+'. The key is not encoded, and a null key
        // becomes "null".
        segments.add(String.format(Locale.US, "%s=%s",enc_param, enc))

    }

    fun addToPath(output: Path) {
        var i = segments.size- 1

        // Entries are applied last to first, and null entries and hidden keyframes are skipped.
        while (i >= 0) {

            val kfi = segments[i] as ShapeKeyframe?

            if (kfi != null && !kfi.hidden) {
                // start and end are divided by 100 and offset by 360, so 25, 75 and 90 give 0.25,
                // 0.75 and 0.25.
                PathUtils.applyTrimPath(
                    output,
                    kfi.start.floatValue() / 100f,
                    kfi.end.floatValue() / 100f,
                    kfi.offset.floatValue() / 360f
                )
            }
            --i
        }
    }
    override fun createIterator(): SegmentIterator {
        // Requires at least one entry, because segments[0] throws on an empty list.
        return if((segments[0] as Keyframe).isHold())
            OffsetSegmentIterator(segments, 1)
        else
            ListSegmentIterator(segments)
    }

    /**
     * Returns the backing list itself, so changes made through it affect this timeline.
     */
    override fun getSegments(): List<Any> = segments

    /**
     *  Removes the entries that start at or before the given time
     */
    override fun removeBefore(time: Long) {

        // The entry active at time is removed too, so getSegmentAt(time) returns EMPTY afterwards.
        val i = indexAt(time)

        if(i > 0) {
            segments.subList(0, i).clear()
        }

    }

    /**
     *  Returns true if the list holds a single keyframe and it is a hold keyframe
     */
    override fun isSingleOpenSegment(): Boolean = segments.size == 1 && (segments[0] as Keyframe).isHold()

    /**
     * Returns the index of the first entry that starts after the given time
     */
    fun indexAt(time: Long): Int {
        var i = 0
        while(i < segments.size)
        {
            // Relies on the start-time order that addSegment keeps. An entry starting exactly at
            // time counts as started.
            if(time < (segments[i] as TimelineEntry).startTime) {
                return i
            }
            i++
        }

        return segments.size
    }

    override fun toString(): String {
        return when(type) {
            // Only type 4 prints its entries.
            4 -> segments.toString()
            else -> super.toString()
        }
    }
}
