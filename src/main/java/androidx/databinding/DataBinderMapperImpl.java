package androidx.databinding;

/**
 * The mapper DataBindingUtil creates, which the data-binding compiler writes into an app: it hands
 * the app's layouts to com.nortalor.cyranix.DataBinderMapperImpl, which adds the library mappers.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.nortalor.cyranix.DataBinderMapperImpl());
    }
}
