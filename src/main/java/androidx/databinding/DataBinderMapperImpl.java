package androidx.databinding;

/**
 * The app-level mapper that DataBindingUtil creates: it hands the layouts of this app to
 * com.garnotor.chat.DataBinderMapperImpl, which in turn names the library adapters' mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.garnotor.chat.DataBinderMapperImpl());
  }
}
