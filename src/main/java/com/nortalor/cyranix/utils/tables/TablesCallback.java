/*
 * Lets a host react when TablesAdapter.selectBoardType stores a new board type.
 */
package com.nortalor.cyranix.utils.tables;

public interface TablesCallback {
    void onBoardChanged();

    void onTablesDismissed();
}
