package android.databinding;

/**
 * The mapper DataBindingUtil loads: the app's mapper and, through it, the library's.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.obdavia.hospital.patient.DataBinderMapperImpl());
    }
}
