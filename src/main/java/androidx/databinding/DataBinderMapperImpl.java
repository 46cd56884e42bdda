package androidx.databinding;

/**
 * The entry that DataBindingUtil loads by this name (the Gradle plugin generates it): it hands on
 * to the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.belrevio.app.DataBinderMapperImpl());
  }
}
