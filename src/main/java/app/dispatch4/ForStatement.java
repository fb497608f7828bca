/*
 * Runs a C-style for loop over interpreter nodes. The initializer runs once, the condition is
 * re-evaluated before each pass, and the increment runs after each pass that neither breaks nor
 * returns. Flags on the body's result steer control: adjustEnd ends the loop, and adjustBottom
 * hands the body's result straight back to the caller.
 */
package app.dispatch4;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class ForStatement extends Statement {
    public final Node initializer;
    public final Node condition;
    public final Node increment;
    public final Statement body;

    /**
     * Initializer and increment may be null and are then skipped, but condition is evaluated
     * without a null check and must be supplied.
     */
    public ForStatement(Node initializer, Node condition,
                        Node increment, Statement body) {
        this.initializer = initializer;
        this.condition = condition;
        this.increment = increment;
        this.body = body;
    }

    @Override
    public final int size() {
        return body.size();
    }

    @Override
    public final DynamicValue execute(Scope scope, ExecutionScope executionScope) {
        if (initializer != null) {
            initializer.evaluate(scope, executionScope);
        }
        while (condition.evaluate(scope, executionScope).asBoolean()) {
            final DynamicValue bodyResult = body.run(scope, executionScope);
            // Breaking skips that pass's increment, and the loop then yields an empty value, as if
            // the condition had turned false.
            if (bodyResult.adjustEnd) {
                break;
            } else if (bodyResult.adjustBottom) {
                return bodyResult;
            }
            if (increment != null) {
                increment.evaluate(scope, executionScope);
            }
        }
        return new DynamicValue(null);
    }

    @Override
    public final int probe(Scope scope) {
        return 0;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(StringFog.decrypt("", ""));
        if (initializer != null) {
            sb.append(initializer);
        }
        sb.append(StringFog.decrypt("", ""));
        sb.append(condition);
        sb.append(StringFog.decrypt("", ""));
        if (increment != null) {
            sb.append(increment);
        }
        sb.append(StringFog.decrypt("", ""));
        sb.append(body);
        return sb.toString();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        // The cast below runs only after super.equals has returned true.
        if (!super.equals(other)) return false;

        final ForStatement that = (ForStatement) other;

        if (initializer != null ? !initializer.equals(that.initializer) : that.initializer != null)
            return false;
        if (condition != null ? !condition.equals(that.condition) : that.condition != null)
            return false;
        if (increment != null ? !increment.equals(that.increment) : that.increment != null)
            return false;
        return body != null ? body.equals(that.body) : that.body == null;
    }

    @Override
    public final int hashCode() {
        // Null fields count as 0 and each step multiplies by 31; with only body set and hashing to
        // 5, result stays 0 through three steps and ends as 5.
        int result = initializer != null ? initializer.hashCode() : 0;
        result = 31 * result + (condition != null ? condition.hashCode() : 0);
        result = 31 * result + (increment != null ? increment.hashCode() : 0);
        result = 31 * result + (body != null ? body.hashCode() : 0);
        return result;
    }
}
