/* Stand-in for an SDK-internal type that only the SDK cases of the app's merged dispatchers
 * (GoResponseCallback, TaskContinuation) name; the app never runs those cases. Called members only. */
package observables;

public class OperatorStage {
    public OperatorStage(Object source, Object operator, int kind) { }
    public OperatorStage compose(Object transformer) { return this; }
}
