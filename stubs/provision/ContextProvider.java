/* Stand-in for an SDK-internal type that only app/dispatch4/DispatchHolder and app/holder/PayloadHolder name: merged SDK copies that no job of the app
 * runs. Called members only. */
package provision;

public interface ContextProvider {
    Object get();
}
