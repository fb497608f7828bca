/*
 * Static lookup data read by the utilities: recipient arrays for support and feedback, bot display
 * names, two word lists, a default card suit and the view ids of thirteen card slots.
 * DrawableResources.isPlayerName reads playerNames by fixed index 0 to 28, so the order and length
 * of that array matter to it. Apart from the five arrays and the suit, the nested classes and the
 * interface declare no members.
 */
package com.nortalor.cyranix.utils;

import com.nortalor.cyranix.R;
import com.nortalor.cyranix.models.BaseCard;

public class Constants
{
    /**
     * Each of these recipient arrays holds one entry, so a caller that sends to the whole array
     * reaches a single recipient.
     */
    public static final String[] supportEmails = {"help@studio.example"};

    public static final String[] feedbackEmails = {"help@studio.example"};

    /**
     * Holds 29 entries, and isPlayerName reads each index from 0 to 28. Removing an entry makes
     * that method throw ArrayIndexOutOfBoundsException, and an entry added at the end is never
     * matched. A two-word entry matches only in its underscored form, so "A B" matches "A_B" and
     * not "A B".
     */
    public static final String[] playerNames = {"Vivaan Patel", "Aditya", "Vihaan", "Arjun Basu", "Reynash", "Muhammad", "Ansh Reddy", "Shaurya",
            "Dhruv Apte", "Krish", "Kabir Joshi", "Akhshay", "Manoj Bhatt", "Prem Ahuja", "Rajesh",
            "Pari Iyer", "Roshni", "Meher", "Varsha Khanna", "Anvi Jain","Pooja Kaur","Pallavi",
            "Jyothi Ghosh","Vidya DasMaryam","Jaya Chopra","Rhea Madan","Nandini","Sarah","Zoya"};

    /**
     * Holds 41 entries, so a random index must lie in 0 to 40. The nouns list holds 54 entries,
     * indices 0 to 53.
     */
    public static final String[] adjectives = {"Red", "Icy", "Epic", "Fair", "Rosy", "Gray", "Cozy", "Pink",
            "Chic", "Soft", "Cute", "Puny", "White", "Young", "Fancy", "Grand", "Zesty", "Black",
            "Minty", "Raspy", "Shiny", "Vital", "Tangy", "Jolly", "Novel", "Witty", "Dingy", "Funny",
            "Proud", "Sassy", "Showy", "Swift", "Woozy", "Yummy", "Alive", "Crazy", "Elite", "Jazzy",
            "Lucky", "Mushy", "Teeny"};

    public static final String[] nouns = {"Bun", "User", "Win", "Egg", "Nut", "Mom", "Moon", "Dime", "Heart",
            "Wonky", "Virus","Buddy","Boy","Bae","Boss","Punk","Mint","Feel","High","Wave","Lamp","Wife",
            "Love","Pizza","Wagon","Ghost","Honey","Shape","Jelly","Jewel","Magic","Devil","Royal","Pie","Wing",
            "Poem","Girl","Beer","Doll","Bird","Hook","Wine","Bone","Chip","Mind","Tail","Fizzy","Kitty",
            "Actor","Model","Earth","Woman","Donut","Brain"};

    public static final BaseCard.CardSuit defaultSuit = BaseCard.CardSuit.SPADES;

    /**
     * Index i holds the view id of the slot named card(i+1). For example, index 0 is R.id.card1
     * and index 12 is R.id.card13.
     */
    public static final int [] cardResIds = {
            R.id.card1,
            R.id.card2,
            R.id.card3,
            R.id.card4,
            R.id.card5,
            R.id.card6,
            R.id.card7,
            R.id.card8,
            R.id.card9,
            R.id.card10,
            R.id.card11,
            R.id.card12,
            R.id.card13
    };

    public static class ScreenTAG
    {
    }

    public static class DialogTAG
    {
    }

    public static class DailyVideoConfig
    {
    }

    /**
     * Unlike the static holders above, this class and its nested classes are inner classes.
     * Creating one would need an enclosing instance, and none of them declares members.
     */
    public class DailyTask
    {
        public class Purchase
        {
        }

        public class FRIENDS
        {
        }

        public class SEND
        {
        }

        public class COLLECT
        {
        }

        public class MATCH
        {
        }

        public class Action
        {
        }
    }

    public static class NotificationRingtonesKey
    {
    }

    public static class NotificationAction
    {
    }

    /**
     * A member interface is implicitly static. It is a separate type from the DailyTask.Action
     * class declared above.
     */
    public interface Action
    {
    }

    public class MainIntentKeys
    {
    }

    public class VCSpendOnItem
    {
    }

    public class CurrencyName
    {
    }

    public class SilentNotification
    {
    }

    public class ArenaStatus
    {
    }

    public class NOTICATIONSSTATUS
    {
    }

    public class NOTICATIONSTYPE
    {
    }

    public class FcmKey
    {
        public class Type
        {
        }
    }

    public class PlayerStatus
    {
    }

    public class LobbyUsers
    {
    }

    public class TimerValue
    {
    }

    public class Providers
    {
    }

    public class Avtar
    {
    }


    public static class Logs {

        public static class Event{
        }

        public static class ParamKey{
        }

        public static class PLACEMENT{
        }

    }

    public class InAppServerResponse{
    }

    public class Message {
    }

    public class Emoji {
    }

    public class DyanamicLink {
    }

    public class Utm
    {
    }

    public class MultiPlayerKeys
    {
    }

    public class JSonKey
    {
    }

    public class CountSuffix
    {
    }

    public class InGameNotificationType
    {
    }

}
