/* Stand-in for an SDK-internal type that only app/library/TypedHolder names: a merged SDK copy that no job of the
 * app runs. Called members only. */
package com.bumptech.glide.load.data;

public interface f_2 {
    Object apply(Object obj);
    void c();
}
