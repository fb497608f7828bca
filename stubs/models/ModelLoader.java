/* Stand-in for an SDK-internal type that only the SDK cases of the app's merged dispatchers (app/*)
 * name; the app never runs those cases. Called members only. */
package models;

public class ModelLoader {
    public static final ModelLoader instance = new ModelLoader();
    public org.json.JSONObject fetchModels() { return null; }
    public void loadModels(org.json.JSONObject models) { }
    public void applyModels() { }
}
