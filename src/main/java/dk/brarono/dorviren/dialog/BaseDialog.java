/*
 * Base for dialog presenters that holds the dialog's view and the activity that shows it.
 */
package dk.brarono.dorviren.dialog;

import android.app.Activity;
import android.view.View;

import dk.brarono.dorviren.presenters.BasePresenter;

public abstract class BaseDialog<T extends View> extends BasePresenter<T> {
    protected T view;
    protected Activity activity;
}
