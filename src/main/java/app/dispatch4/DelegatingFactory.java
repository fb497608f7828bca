/*
 * Wraps another ParamSource and resolves a value by asking that delegate to evaluate it, with
 * equality and hashing both based on the delegate alone.
 */
package app.dispatch4;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class DelegatingFactory extends ParamSource {
    public final ParamSource delegate;

    public DelegatingFactory(ParamSource delegate) {
        this.delegate = delegate;
    }

    @Override
    public final DynamicValue resolve(Scope scope, ExecutionScope executionScope) {
        // Calls evaluate on the delegate, not resolve.
        return this.delegate.evaluate(scope, executionScope);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The superclass check must pass before the cast, and it is relied on to reject objects
        // that are not a DelegatingFactory.
        if (!super.equals(obj)) {
            return false;
        }
        DelegatingFactory other = (DelegatingFactory) obj;
        if (this.delegate != null) {
            return this.delegate.equals(other.delegate);
        }
        return other.delegate == null;
    }

    @Override
    public final String toString() {
        return AdUtils.buildMessage("", "", new StringBuilder().append(StringFog.decrypt("", "")).append(this.delegate));
    }

    @Override
    public final int hashCode() {
        // A null delegate hashes to 0, which matches equals treating two null delegates as equal.
        if (this.delegate != null) {
            return this.delegate.hashCode();
        }
        return 0;
    }
}
