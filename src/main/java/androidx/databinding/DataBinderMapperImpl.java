package androidx.databinding;

/**
 * The merged mapper DataBindingUtil uses: the app's layouts, plus the mappers the app's mapper
 * lists as dependencies. The data-binding build step would generate this for the app.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        // Without this entry, lookups for the app's layouts find no binding.
        addMapper(new com.talrilor.kivihealth.DataBinderMapperImpl());
    }
}
