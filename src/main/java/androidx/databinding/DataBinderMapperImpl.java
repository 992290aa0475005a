package androidx.databinding;

/**
 * Written by hand in place of the data binding compiler's output, which this build does not run:
 * the mapper DataBindingUtil uses, merging the app's own mapper (DorvirenDataBinderMapper) with the
 * mappers it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
	DataBinderMapperImpl() {
		addMapper(new dk.brarono.dorviren.DorvirenDataBinderMapper());
	}
}
