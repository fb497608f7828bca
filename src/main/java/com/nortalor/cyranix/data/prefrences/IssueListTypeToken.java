/*
 * Captures the generic type List<IssueData> so Gson can turn a JSON array into that list.
 */
package com.nortalor.cyranix.data.prefrences;

import com.nortalor.cyranix.utils.IssueData;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class IssueListTypeToken extends TypeToken<List<IssueData>> {
    public IssueListTypeToken() {
        super();
    }
}
