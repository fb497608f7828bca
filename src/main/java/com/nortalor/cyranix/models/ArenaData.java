/*
 * Describes the arena tiers: each tier has a coin value, a badge name, a time value, a display
 * name and a list of tasks (betId, mode, rank). The tier list is parsed once with Gson, on the
 * first getInstance call. The JSON comes from the string cached in Storage when that string is
 * non-empty, and otherwise from the built-in default. Static helpers turn a badge name into
 * particle, battle or game-over drawables, or check it against the seven known names. getTaskMsgs
 * builds a localized task-complete message from a room type, a room value and a rank.
 */
package com.nortalor.cyranix.models;

import android.content.Context;

import com.nortalor.cyranix.R;
import com.nortalor.cyranix.data.prefrences.Storage;
import com.nortalor.cyranix.rdb.multiplayer.RtmShared;
import com.nortalor.cyranix.utils.Utilities;
import com.google.gson.Gson;

/**
 * Gson fills instances from JSON objects whose keys match the field names below, so renaming a
 * field silently drops that value from both the cached and the default JSON.
 */
public class ArenaData {

    private int coins;
    private String badge;
    private int time;
    /**
     * The JSON key is the singular "task", while the accessors are named getTasks/setTasks; the
     * field name must keep matching the key.
     */
    private Task[] task;
    private String name;

    /**
     * One task entry of an arena; every tier in the default JSON carries exactly three of them.
     */
    public class Task {
        private int betId;
        private int mode;
        private int rank;

        public int getBetId() {
            return betId;
        }

        public int getMode() {
            return mode;
        }

        public int getRank() {
            return rank;
        }

        public void setBetId(int betId) {
            this.betId = betId;
        }

        public void setMode(int mode) {
            this.mode = mode;
        }

        public void setRank(int rank) {
            this.rank = rank;
        }
    }

    /**
     * Parsed tiers shared by every caller of getInstance; null until the first call, so setters
     * applied to returned elements are seen by all later callers.
     */
    private static ArenaData[] arenaData;

    // Default arena definitions, used when no cached data is stored
    private static String data = "[\n" +
            "  {\n" +
            "    \"task\": [\n" +
            "      {\n" +
            "        \"betId\": 4,\n" +
            "        \"mode\": 0,\n" +
            "        \"rank\": 3\n" +
            "      },\n" +
            "      {\n" +
            "        \"betId\": 4,\n" +
            "        \"mode\": 0,\t\n" +
            "        \"rank\": 2\n" +
            "      },\n" +
            "      {\n" +
            "        \"betId\": 4,\n" +
            "        \"mode\": 0,\n" +
            "        \"rank\": 1\n" +
            "      }\n" +
            "    ],\n" +
            "    \"coins\": 20000,\n" +
            "    \"name\": \"emerald\",\n" +
            "    \"badge\": \"emerald\",\n" +
            "    \"time\": 2880\n" +
            "  },\n" +
            "  {\n" +
            "    \"task\": [\n" +
            "      {\n" +
            "        \"betId\": 4,\n" +
            "        \"mode\": 0,\n" +
            "        \"rank\": 1\n" +
            "      },\n" +
            "      {\n" +
            "        \"betId\": 4,\n" +
            "        \"mode\": 0,\t\n" +
            "        \"rank\": 1\n" +
            "      },\n" +
            "      {\n" +
            "        \"betId\": 4,\n" +
            "        \"mode\": 0,\n" +
            "        \"rank\": 1\n" +
            "      }\n" +
            "    ],\n" +
            "    \"coins\": 30000,\n" +
            "    \"name\": \"ruby\",\n" +
            "    \"badge\": \"ruby\",\n" +
            "    \"time\": 4320\n" +
            "  },\n" +
            "  {\n" +
            "    \"task\": [\n" +
            "      {\n" +
            "        \"betId\": 10,\n" +
            "        \"mode\": 0,\n" +
            "        \"rank\": 3\n" +
            "      },\n" +
            "      {\n" +
            "        \"betId\": 1,\n" +
            "        \"mode\": 1,\t\n" +
            "        \"rank\": 2\n" +
            "      },\n" +
            "      {\n" +
            "        \"betId\": 10,\n" +
            "        \"mode\": 0,\n" +
            "        \"rank\": 1\n" +
            "      }\n" +
            "    ],\n" +
            "    \"coins\": 40000,\n" +
            "    \"name\": \"sapphire\",\n" +
            "    \"badge\": \"sapphire\",\n" +
            "    \"time\": 5760\n" +
            "  },\n" +
            "  {\n" +
            "    \"task\": [\n" +
            "      {\n" +
            "        \"betId\": 1,\n" +
            "        \"mode\": 1,\n" +
            "        \"rank\": 2\n" +
            "      },\n" +
            "      {\n" +
            "        \"betId\": 10,\n" +
            "        \"mode\": 0,\t\n" +
            "        \"rank\": 1\n" +
            "      },\n" +
            "      {\n" +
            "        \"betId\": 1,\n" +
            "        \"mode\": 1,\n" +
            "        \"rank\": 1\n" +
            "      }\n" +
            "    ],\n" +
            "    \"coins\": 50000,\n" +
            "    \"name\": \"diamond\",\n" +
            "    \"badge\": \"diamond\",\n" +
            "    \"time\": 8640\n" +
            "  },\n" +
            "  {\n" +
            "    \"task\": [\n" +
            "      {\n" +
            "        \"betId\": 10,\n" +
            "        \"mode\": 0,\n" +
            "        \"rank\": 2\n" +
            "      },\n" +
            "      {\n" +
            "        \"betId\": 10,\n" +
            "        \"mode\": 0,\t\n" +
            "        \"rank\": 1\n" +
            "      },\n" +
            "      {\n" +
            "        \"betId\": 4,\n" +
            "        \"mode\": 0,\n" +
            "        \"rank\": 1\n" +
            "      }\n" +
            "    ],\n" +
            "    \"coins\": 60000,\n" +
            "    \"name\": \"amethyst\",\n" +
            "    \"badge\": \"amethyst\",\n" +
            "    \"time\": 8640\n" +
            "  },\n" +
            "  {\n" +
            "    \"task\": [\n" +
            "      {\n" +
            "        \"betId\": 10,\n" +
            "        \"mode\": 0,\n" +
            "        \"rank\": 1\n" +
            "      },\n" +
            "      {\n" +
            "        \"betId\": 10,\n" +
            "        \"mode\": 0,\t\n" +
            "        \"rank\": 1\n" +
            "      },\n" +
            "      {\n" +
            "        \"betId\": 10,\n" +
            "        \"mode\": 0,\n" +
            "        \"rank\": 1\n" +
            "      }\n" +
            "    ],\n" +
            "    \"coins\": 70000,\n" +
            "    \"name\": \"topaz\",\n" +
            "    \"badge\": \"topaz\",\n" +
            "    \"time\": 10080\n" +
            "  },\n" +
            "  {\n" +
            "    \"task\": [\n" +
            "      {\n" +
            "        \"betId\": 1,\n" +
            "        \"mode\": 1,\n" +
            "        \"rank\": 1\n" +
            "      },\n" +
            "      {\n" +
            "        \"betId\": 1,\n" +
            "        \"mode\": 1,\t\n" +
            "        \"rank\": 1\n" +
            "      },\n" +
            "      {\n" +
            "        \"betId\": 1,\n" +
            "        \"mode\": 1,\n" +
            "        \"rank\": 1\n" +
            "      }\n" +
            "    ],\n" +
            "    \"coins\": 80000,\n" +
            "    \"name\": \"amber\",\n" +
            "    \"badge\": \"amber\",\n" +
            "    \"time\": 10080\n" +
            "  }\n" +
            "  \n" +
            "]";

    /**
     * Prefers the cached JSON when it is non-null and non-empty, writing it over the static
     * default string for the rest of the process. If the chosen text is malformed, Gson throws and
     * arenaData stays null, so the next getInstance call tries again.
     */
    private static void createInstance(){
        String cacheData = Storage.getInstance().getArenaData();
        if(cacheData != null && !cacheData.isEmpty()) data = cacheData;
        // A top-level JSON array maps to ArenaData[]; keys that are missing from an object leave
        // the matching fields at 0 or null.
        arenaData = new Gson().fromJson(data, ArenaData[].class);
    }

    public int getCoins() {
        return coins;
    }

    public String getBadge() {
        return badge;
    }

    public int getTime() {
        return time;
    }

    /**
     * Returns the stored array itself, so changing its elements changes the shared tier.
     */
    public Task[] getTasks() {
        return task;
    }

    public String getName() {
        return name;
    }

    /**
     * Maps a badge to its particle drawable. Matching is case-sensitive: "ruby" gives
     * particle_ruby, while "Ruby" or any unknown name such as "gold" falls to the else branch and
     * gives particle_amber.
     */
    public static int loadParticleIfExist(String badge) {
        if (badge != null) {
            if (badge.equals("emerald")) {
                return R.drawable.particle_emerald;
            } else if (badge.equals("ruby")) {
                return R.drawable.particle_ruby;
            } else if (badge.equals("sapphire")) {
                return R.drawable.particle_sapphire;
            } else if (badge.equals("diamond")) {
                return R.drawable.particle_diamond;
            } else if (badge.equals("amethyst")) {
                return R.drawable.particle_amathyst;
            } else if (badge.equals("topaz")) {
                return R.drawable.particle_topaz;
            } else {
                // Covers "amber" and also any unrecognized non-null name.
                return R.drawable.particle_amber;
            }
        }
        // Only a null badge reaches this line, which returns the diamond particle.
        return R.drawable.particle_diamond;
    }

    /**
     * Only the first successful call parses; later calls return the same array and do not read
     * Storage again, so a cache written after that is not picked up here.
     */
    public static ArenaData[] getInstance(){
        if(arenaData == null) createInstance();
        return arenaData;
    }

    public void setBadge(String badge) {
        this.badge = badge;
    }

    public void setCoins(int coins) {
        this.coins = coins;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTasks(Task[] tasks) {
        this.task = tasks;
    }

    public void setTime(int time) {
        this.time = time;
    }

    /**
     * True only for the seven exact, case-sensitive names and false for null. The load helpers
     * give amber for unknown names, so this check is the only way to tell a real "amber" from the
     * fallback.
     */
    public static boolean getBadgeExist(String badge) {
        if (badge != null) {
            if (badge.equals("emerald")) {
                return true;
            } else if (badge.equals("ruby")) {
                return true;
            } else if (badge.equals("sapphire")) {
                return true;
            } else if (badge.equals("diamond")) {
                return true;
            } else if (badge.equals("amethyst")) {
                return true;
            } else if (badge.equals("topaz")) {
                return true;
            } else if (badge.equals("amber")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Maps a badge to its battle drawable: null gives battle_emerald, and any unknown non-null
     * name gives battle_amber through the else branch.
     */
    public static int loadIfExist(String badge) {
        if (badge != null) {
            if (badge.equals("emerald")) {
                return R.drawable.battle_emerald;
            } else if (badge.equals("ruby")) {
                return R.drawable.battle_ruby;
            } else if (badge.equals("sapphire")) {
                return R.drawable.battle_sapphire;
            } else if (badge.equals("diamond")) {
                return R.drawable.battle_diamond;
            } else if (badge.equals("amethyst")) {
                return R.drawable.battle_amethyst;
            } else if (badge.equals("topaz")) {
                return R.drawable.battle_topaz;
            } else {
                return R.drawable.battle_amber;
            }
        }
        return R.drawable.battle_emerald;
    }

    /**
     * A switch on a String throws NullPointerException when badge is null, unlike the two
     * if-chains above. A name that matches no case returns battle_amber rather than a game_over
     * drawable.
     */
    public static int loadIfExistOnArenaGameOver(String badge) {
        switch (badge) {
            case "emerald":
                return R.drawable.game_over_emerald;
            case "ruby":
                return R.drawable.game_over_ruby;
            case "sapphire":
                return R.drawable.game_over_sapphire;
            case "diamond":
                return R.drawable.game_over_diamond;
            case "amethyst":
                return R.drawable.game_over_amethyst;
            case "topaz":
                return R.drawable.game_over_topaz;
            case "amber":
                return R.drawable.game_over_amber;
        }
        return R.drawable.battle_amber;
    }



    //task_complete_msg (by_gen)

    public static String getTaskMsgs(int roomType, int roomValue, int rank, Context context) {
        // Returns null when context is null. Room type 1 picks a message from a VIP string array
        // by rank; every other type formats one of three general messages using the bet text and a
        // room label.
        if (context != null) {
            if (roomType == 1) {
                String[] taskCompleteMsgs=context.getResources().getStringArray(R.array.vip_task_complete_msgs);
                // Rank 1 reads index 0, rank 2 reads index 1 and rank 3 reads index 2, so the
                // resource array needs at least three entries.
                if (rank == 1) {
                    return taskCompleteMsgs[0];
                } else if (rank == 2) {
                    return taskCompleteMsgs[1];
                } else if (rank == 3) {
                    return taskCompleteMsgs[2];
                }
            } else{
                // The value looked up for this room value and type is passed below to
                // Utilities.getCoinCountText with 10000L as its second argument.
                int betAmount = RtmShared.findRoomValue(roomValue, roomType);
                // The label stays null for any room type other than 0 or 2, and null is then
                // passed as the second format argument.
                String privateType = null;
                if(roomType == 0){
                    privateType = context.getResources().getString(R.string.live);
                } else if(roomType == 2){
                    privateType = context.getResources().getString(R.string.private_);
                }
                // Each of the three ranks picks its own format string, and each one receives the
                // same two arguments: the coin text and the room label.
                if (rank == 1) {
                    return context.getResources().getString(R.string.gen_task_complete_msg_1, Utilities.getCoinCountText(betAmount, 10000L), privateType);
                } else if (rank == 2) {
                    return context.getResources().getString(R.string.gen_task_complete_msg_2, Utilities.getCoinCountText(betAmount, 10000L), privateType);
                } else if (rank == 3) {
                    return context.getResources().getString(R.string.gen_task_complete_msg_3, Utilities.getCoinCountText(betAmount, 10000L), privateType);
                }
            }
        }
        // Reached when context is null or rank is outside 1–3, in either branch.
        return null;
    }
}
