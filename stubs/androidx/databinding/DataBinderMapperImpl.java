package androidx.databinding;

/**
 * Stands in for the androidx.databinding.DataBinderMapperImpl that the data-binding compiler
 * generates into each app: the merged mapper DataBindingUtil asks. It holds the app module's mapper
 * (com.fendavo.DataBinderMapperImpl), which adds its library dependencies. The generated class
 * names that mapper directly; this stand-in is compiled beside the library stand-ins, ahead of the
 * app's bindings, so it loads it by name.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    private static final String APP_MAPPER = "com.fendavo.DataBinderMapperImpl";

    DataBinderMapperImpl() {
        try {
            addMapper((DataBinderMapper) Class.forName(APP_MAPPER).getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("The app's data-binding mapper " + APP_MAPPER + " is missing", e);
        }
    }
}
