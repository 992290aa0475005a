/*
 * Base for presenters that fill a view of type T, which the constructor recovers by reflection.
 */
package dk.brarono.dorviren.presenters;

import android.view.View;

import java.lang.reflect.ParameterizedType;

@Deprecated
public abstract class BasePresenter<T extends View> {
    
    private Class<T> viewClass;

    public BasePresenter() {
        // The runtime class's direct superclass must be a parameterized type whose first type
        // argument is a class; otherwise one of these casts throws.
        this.viewClass = (Class<T>) ((ParameterizedType)getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }

    public Class<T> getViewClass() {
        return viewClass;
    }

    public abstract void bind(T view);
}
