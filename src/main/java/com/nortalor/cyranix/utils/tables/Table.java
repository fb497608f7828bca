/*
 * Holds one table entry, which TablesManager fills from stored JSON through Gson.
 */
package com.nortalor.cyranix.utils.tables;

import androidx.annotation.Keep;

@Keep
public class Table {
    public String currency;
    public String displayName;
    public String id;
    public int cost;
}
