package shared.ui.binding;

/**
 * Written by hand in place of the data binding compiler's output for the shared.ui.binding module,
 * which has no data-binding layouts in this app: like app.common's, it binds nothing and only names
 * the mapper it depends on.
 */
public class DataBinderMapperImpl extends app.common.DataBinderMapperImpl {
}
