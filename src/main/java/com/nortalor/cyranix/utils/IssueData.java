/*
 * Gson-mapped pair of strings under the keys "in" and "it", with a factory that fills both fields
 * and a toString that returns name, which is null if never set.
 */
package com.nortalor.cyranix.utils;

public class IssueData {
    @com.google.gson.annotations.SerializedName("in")
    public String name;
    @com.google.gson.annotations.SerializedName("it")
    public String description;

    public IssueData() {
    }

    /**
     * No checks; null arguments are stored as given.
     */
    public static IssueData create(String name, String message) {
        IssueData IssueData = new IssueData();
        IssueData.name = name;
        IssueData.description = message;
        return IssueData;
    }

    @Override
    public final String toString() {
        return name;
    }
}
