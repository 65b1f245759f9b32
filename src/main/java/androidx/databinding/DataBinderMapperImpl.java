package androidx.databinding;

/**
 * The app's mapper: the host module's layouts and the plug-in's, each with the mappers it depends
 * on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.example.download.plugin.DataBinderMapperImpl());
    addMapper(new com.example.download.DataBinderMapperImpl());
  }
}
