package androidx.databinding;

/**
 * The binding component type that the data-binding compiler writes into an app. This app's
 * binding adapters are all static, so it declares no getters.
 */
public interface DataBindingComponent {
}
