/*
 * Registers the app's data-binding mapper with the merged mapper that DataBindingUtil uses, so
 * layout lookups reach the app's bindings.
 */
package androidx.databinding;

/**
 * The mapper the data-binding compiler would generate: DataBindingUtil creates it, and it hands
 * each layout to the app's own mapper, com.example.dr1_draw_sketch.DataBinderMapperImpl, which
 * brings in the library mappers it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.example.dr1_draw_sketch.DataBinderMapperImpl());
    }
}
