package androidx.databinding;

/** What the Android build generates for DataBindingUtil: the app's binding mappers (written by hand here). */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new cn.com.evsano.map.DataBinderMapperImpl());
    }
}
