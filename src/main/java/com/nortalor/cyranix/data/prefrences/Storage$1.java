package com.nortalor.cyranix.data.prefrences;

import com.nortalor.cyranix.utils.IssueData;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * This subclass keeps List<IssueData> as a reified type so Gson can build the generic list that
 * erasure hides at runtime.
 */
class Storage$1 extends TypeToken<List<IssueData>> {
    public Storage$1() {
        super();
    }
}
