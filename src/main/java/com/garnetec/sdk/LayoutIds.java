/*
 * Exposes four of the module's R.layout ids as static fields on a class that cannot be
 * instantiated, so code can reach them under this name.
 */
package com.garnetec.sdk;

/**
 * Layout resource ids the offer wall inflates.
 */
public final class LayoutIds {
    public static final int fragment_offer_wall_item = R.layout.fragment_offer_wall_item;
    public static final int fragment_offer_wall_main = R.layout.fragment_offer_wall_main;
    public static final int item_data_list = R.layout.item_data_list;
    public static final int item_data_watch_video = R.layout.item_data_watch_video;

    private LayoutIds() {
    }
}
