/*
 * Nested variable scopes. Each scope has its own name-to-value map, a parent link, a root that is
 * either itself or inherited from its parent, and a list of BaseNode entries. Lookups and
 * assignments walk the parent chain. totalCount sums the entry counts over parents that share this
 * scope's owner.
 */
package app.dispatch4;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

public final class Scope {
    public EventDispatcher owner;
    public final Scope parent;
    public Scope outer;
    public final HashMap vars;
    public ArrayList entries = new ArrayList();
    public final HashSet pending = new HashSet();
    public int count = 0;
    public final Scope root;
    public ExecutionScope handler;

    /**
     * Unlike the other constructors, this one leaves root null instead of pointing it at itself.
     */
    public Scope() {
        this.vars = new HashMap();
        this.parent = null;
        this.root = null;
    }

    public Scope(HashMap hashMap, Scope scope, boolean z) {
        // Owner and outer are inherited from the parent, or are null when there is no parent.
        this(hashMap, scope, scope != null ? scope.owner : null, scope != null ? scope.outer : null, z);
    }

    public Scope(HashMap hashMap, Scope scope, EventDispatcher eventDispatcher, Scope scope2, boolean z) {
        if (hashMap != null) {
            // Copies the caller's map, so later assignments do not leak back into it.
            this.vars = new HashMap(hashMap);
        } else {
            this.vars = new HashMap();
        }
        this.parent = scope;
        // Passing true, or having no parent, makes this scope its own root; otherwise it shares
        // the parent's root.
        this.root = (!z && scope != null) ? scope.root : this;
        this.owner = eventDispatcher;
        this.outer = scope2;
        // The handler comes from outer when outer is present, otherwise from the parent.
        this.handler = scope2 != null ? scope2.handler : scope != null ? scope.handler : null;
    }

    public final int totalCount() {
        ArrayList arrayList = this.entries;
        int size = arrayList.size();
        int i = 0;
        for (int i2 = 0; i2 < size; i2++) {
            i += ((BaseNode) arrayList.get(i2)).count(this);
        }
        // Parent scopes with the same owner contribute to the total
        Scope scope = this.parent;
        if (scope != null && scope.owner == this.owner) {
            return scope.totalCount() + i;
        }
        return i;
    }

    public final Object lookup(String str) {
        for (Scope scope = this; scope != null; scope = scope.parent) {
            HashMap map = scope.vars;
            // Names are unquoted before matching, so quoted and plain spellings find the same key.
            // If no scope holds the name, a RuntimeException is thrown.
            if (map.containsKey(Unquoter.unquote(str))) {
                return map.get(Unquoter.unquote(str));
            }
        }
        StringBuilder builder = new StringBuilder();
        AdUtils.appendPart("", "", str, builder);
        String message = AdUtils.buildString("", "", builder);
        throw new RuntimeException(message);
    }

    public final void removeEntry(BaseNode baseNode) {
        this.pending.remove(baseNode);
        // Also removes the node from pending, even when it is not in entries.
        int iLastIndexOf = this.entries.lastIndexOf(baseNode);
        if (iLastIndexOf < 0) {
            return;
        }
        // Truncates at the last occurrence, dropping it and everything after it: for example, [a,
        // b, a, c] with a removed becomes [a, b].
        this.entries = new ArrayList(this.entries.subList(0, iLastIndexOf));
    }

    public final void assign(Object obj, String str) {
        for (Scope scope = this; scope != null; scope = scope.parent) {
            HashMap map = scope.vars;
            if (map.containsKey(Unquoter.unquote(str))) {
                map.put(Unquoter.unquote(str), obj);
                return;
            }
        }
        // A name that no scope defines is created in this scope, not in the root.
        this.vars.put(Unquoter.unquote(str), obj);
    }
}
