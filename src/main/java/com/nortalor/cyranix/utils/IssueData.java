package com.nortalor.cyranix.utils;

public class IssueData {
    @gj.c_2("in")
    public String name;
    @gj.c_2("it")
    public String description;

    public IssueData() {
    }

    /**
     * Either argument may be null and is stored as given.
     */
    public static IssueData create(String name, String message) {
        IssueData IssueData = new IssueData();
        IssueData.name = name;
        IssueData.description = message;
        return IssueData;
    }

    @Override
    public final String toString() {
        // Returns the name alone, which is null if it was never set.
        return name;
    }
}
