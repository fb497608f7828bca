/*
 * Orders values of many unrelated types through one Comparator whose constructor argument picks
 * the rule, with both operands cast to that rule's type inside compare. Modes 4, 6 and 7 work
 * together: mode 4 creates new MultiComparator(6) and MultiComparator(7) instances to pick each
 * list's maximum element before it chains the comparisons. Any mode outside 0 to 26 falls through
 * to the file-name prefix rule. If an operand does not match the mode's expected type, the cast
 * throws ClassCastException.
 */
package app.sort

import com.applovin.impl.e8_2
import com.applovin.impl.f8_2
import com.nortalor.cyranix.models.BaseCard
import com.nortalor.cyranix.models.FaceBookFriend
import com.nortalor.cyranix.views.dialogs.DialogManager
import diagnostics.DiagnosticReport
import entries.SortableEntry
import errors.ErrorReport
import metrics.MetricEntry
import ranking.WeightedItem
import reporting.ReportStore
import safety.CrashGuard
import schedule.ScheduledTask
import schedule.TimedEntry
import sorting.CompareChain
import sorting.CompareChains
import sorting.SortOrder
import storage.FileNames
import values.NamedValue
import java.io.File
import java.util.Collections
import java.util.Comparator
import app.sort.ComparableScore
import app.sort.RankedItem
import app.sort.AdLoadingFailedListener
import app.sort.ViewCallback

/** Shared comparator; [mode] selects which ordering is applied. */
class MultiComparator(
    val mode: Int
) : Comparator<Any?> {

    /**
     * Each branch casts its arguments without checking them, so the mode must match the element
     * type of the collection being sorted.
     */
    override fun compare(o1: Any?, o2: Any?): Int {
        return when (mode) {

            0 -> {
                // Subtracts o1's i from o2's i, so the larger i sorts first.
                val format1 = o1 as androidx.media3.common.b_2
                (o2 as androidx.media3.common.b_2).i - format1.i
            }

            // -1 sorts before every other value
            1 -> {
                val value1 = o1 as Int
                val value2 = o2 as Int
                // Example: (-1, 5) gives -1, (5, -1) gives 1, and (3, 7) gives -4, so values other
                // than -1 sort ascending.
                if (value1 == -1) {
                    if (value2 == -1) 0 else -1
                } else {
                    if (value2 == -1) 1 else value1 - value2
                }
            }

            2 -> {
                // Only the first element of each list is read, so an empty list throws
                // IndexOutOfBoundsException.
                val f1 = (o1 as List<*>)[0] as RankedItem
                val f2 = (o2 as List<*>)[0] as RankedItem
                f1.rank.compareTo(f2.rank)
            }

            3 -> {
                // Collections.max uses ComparableScore's natural order and throws
                // NoSuchElementException on an empty list. The two maxima are then compared with
                // compareScore.
                val max1 = Collections.max(o1 as List<ComparableScore>)
                val max2 = Collections.max(o2 as List<ComparableScore>)
                max1.compareScore(max2)
            }

            4 -> {
                val list1 = o1 as List<AdLoadingFailedListener>
                val list2 = o2 as List<AdLoadingFailedListener>
                // Ties are broken in a fixed order: first each list's maximum under mode 6, then
                // the list sizes, then each list's maximum under mode 7, compared again with mode
                // 7.
                CompareChain.startWith(
                    AdLoadingFailedListener.compareItems(
                        Collections.max(list1, MultiComparator(6)),
                        Collections.max(list2, MultiComparator(6))
                    )
                )
                    .compareInts(list1.size, list2.size)
                    .compareWith(
                        Collections.max(list1, MultiComparator(7)),
                        Collections.max(list2, MultiComparator(7)),
                        MultiComparator(7)
                    )
                    .result()
            }

            // Only the first element of each list is compared, through ScoredEntry.compareEntry.
            5 -> ((o1 as List<*>)[0] as ScoredEntry).compareEntry((o2 as List<*>)[0] as ScoredEntry)

            6 -> AdLoadingFailedListener.compareItems(o1 as AdLoadingFailedListener, o2 as AdLoadingFailedListener)

            7 -> {
                val a1 = o1 as AdLoadingFailedListener
                val a2 = o2 as AdLoadingFailedListener
                // Only a1's two match flags decide whether the ordering is reversed. Both score
                // pairs then use that same direction.
                val compareKeys: SortOrder =
                    if (a1.primaryMatch && a1.secondaryMatch) ViewCallback.ordering else ViewCallback.ordering.reverse()
                CompareChains.active
                    .compareWith(a1.primaryScore, a2.primaryScore, compareKeys)
                    .compareWith(a1.secondaryScore, a2.secondaryScore, compareKeys)
                    .result()
            }

            8 -> {
                val f1 = o1 as MetricEntry
                val f2 = o2 as MetricEntry
                // Ascending by index, taken as the difference of the two indexes.
                f1.index - f2.index
            }

            9 -> {
                val f1 = o1 as MetricEntry
                val f2 = o2 as MetricEntry
                // Float.compare places NaN above every other value and -0.0 before 0.0.
                java.lang.Float.compare(f1.weight, f2.weight)
            }

            10 -> e8_2.b(o1 as f8_2, o2 as f8_2)

            11 -> {
                val item1 = o1 as DialogManager.DialogData
                val item2 = o2 as DialogManager.DialogData
                // Ascending by priority, using explicit comparisons rather than subtraction.
                when {
                    item1.priority < item2.priority -> -1
                    item1.priority > item2.priority -> 1
                    else -> 0
                }
            }

            // Friends without stats sort last, then by status 1 before 2
            12 -> {
                val left = o1 as FaceBookFriend?
                val right = o2 as FaceBookFriend?
                when {
                    // A null friend goes after a non-null one, and a null stats goes after a
                    // non-null stats. Example: s values 2 and 3 reach the left.stats.s == 2 case
                    // and give -1. Two values that are neither 1 nor 2 compare as 0.
                    left == null && right == null -> 0
                    left == null -> 1
                    right == null -> -1
                    left.stats == null && right.stats == null -> 0
                    left.stats == null -> 1
                    right.stats == null -> -1
                    left.stats.s == right.stats.s -> 0
                    left.stats.s == 1 -> -1
                    right.stats.s == 1 -> 1
                    left.stats.s == 2 -> -1
                    right.stats.s == 2 -> 1
                    else -> 0
                }
            }

            13 -> {
                // The ordinals are compared in reverse, so the higher card value sorts first.
                // Modes 13, 14 and 15 give the same order.
                val card1 = o1 as BaseCard
                (o2 as BaseCard).getCardValue().ordinal.compareTo(card1.getCardValue().ordinal)
            }

            14 -> {
                val card1 = o1 as BaseCard
                (o2 as BaseCard).getCardValue().ordinal.compareTo(card1.getCardValue().ordinal)
            }

            15 -> {
                val card1 = o1 as BaseCard
                (o2 as BaseCard).getCardValue().ordinal.compareTo(card1.getCardValue().ordinal)
            }

            16 -> {
                // Descending by weight.
                val item1 = o1 as WeightedItem
                (o2 as WeightedItem).weight.compareTo(item1.weight)
            }

            17 -> {
                val item1 = o1 as SortableEntry
                val item2 = o2 as SortableEntry
                when {
                    // Pinned entries come first. If both or neither are pinned, the entries are
                    // ordered ascending by category value.
                    item1.isPinned() && !item2.isPinned() -> -1
                    item2.isPinned() && !item1.isPinned() -> 1
                    else -> item1.category().value.compareTo(item2.category().value)
                }
            }

            18 -> {
                val f1 = o1 as ScheduledTask
                val f2 = o2 as ScheduledTask
                // Ascending by the slot's position.
                f1.slot.position.compareTo(f2.slot.position)
            }

            19 -> {
                val s1 = o1 as TimedEntry
                val s2 = o2 as TimedEntry
                // Ascending by timestamp.
                s1.timestamp.compareTo(s2.timestamp)
            }

            20 -> {
                val file1 = o1 as File
                (o2 as File).lastModified().compareTo(file1.lastModified())
            }

            21 -> {
                val a1 = o1 as NamedValue
                val a2 = o2 as NamedValue
                a1.key.compareTo(a2.key)
            }

            22 -> {
                val b1 = o1 as ByteArray
                val b2 = o2 as ByteArray

                // A shorter array sorts first whatever its content. Arrays of equal length are
                // compared byte by byte as signed values. Example: [1] against [0, 0] gives -1,
                // and [-1] against [1] gives -2.
                if (b1.size != b2.size) return b1.size - b2.size

                for (i in b1.indices) {
                    if (b1[i] != b2[i]) return (b1[i] - b2[i])
                }

                0
            }

            23 -> {
                val item1 = o1 as DiagnosticReport
                val item2 = o2 as DiagnosticReport
                // While CrashGuard reports ReportStore as blocked, every pair compares as 0.
                // Otherwise the rule is the same as mode 24, and any Throwable is passed to
                // CrashGuard.handle while the result stays 0.
                val blocked = CrashGuard.isBlocked(ReportStore::class.java)
                var result = 0
                if (!blocked) {
                    try {
                        val timestamp1 = item1.timestamp
                        if (timestamp1 != null) {
                            val timestamp2 = item2.timestamp
                            result = if (timestamp2 != null) timestamp2.compareTo(timestamp1) else 1
                        } else {
                            result = if (item2.timestamp == null) 0 else -1
                        }
                    } catch (t: Throwable) {
                        CrashGuard.handle(ReportStore::class.java, t)
                    }
                }
                result
            }

            // Newest first; entries without a timestamp come first
            24 -> {
                val item1 = o1 as DiagnosticReport
                val item2 = o2 as DiagnosticReport
                val timestamp1 = item1.timestamp
                if (timestamp1 != null) {
                    val timestamp2 = item2.timestamp
                    // Example: timestamps 10 and 20 give 20.compareTo(10) = 1, so the report with
                    // 20 sorts first.
                    if (timestamp2 != null) timestamp2.compareTo(timestamp1) else 1
                } else {
                    if (item2.timestamp == null) 0 else -1
                }
            }

            25 -> {
                val item1 = o1 as ErrorReport
                val item2 = o2 as ErrorReport
                // Same rule as mode 24, applied to ErrorReport timestamps.
                val timestamp1 = item1.timestamp
                if (timestamp1 != null) {
                    val timestamp2 = item2.timestamp
                    if (timestamp2 != null) timestamp2.compareTo(timestamp1) else 1
                } else {
                    if (item2.timestamp == null) 0 else -1
                }
            }

            26 -> {
                val file1 = o1 as File
                (o2 as File).name.compareTo(file1.name)
            }

            else -> {
                val file1 = o1 as File
                val file2 = o2 as File

                val name = file1.name
                // Only the first FileNames.prefixLength characters are compared, in ascending
                // order, so files that share that prefix compare as equal.
                val prefixLength = FileNames.prefixLength

                name.substring(0, prefixLength).compareTo(file2.name.substring(0, prefixLength))
            }
        }
    }
}
