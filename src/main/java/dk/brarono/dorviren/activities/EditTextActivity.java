/*
 * Edits one user field passed in the intent. onStart titles the screen and the input with the
 * field's title and fills in its current value once. The save action checks the mandatory rule,
 * shows a blocking progress dialog and sends the update; the callbacks dismiss the dialog, store
 * the returned user on success and close the screen.
 */
package dk.brarono.dorviren.activities;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import butterknife.BindView;

import com.dorviren.firebase.AnalyticsScreen;
import com.dorviren.genericapp.R;
import com.rengwuxian.materialedittext.MaterialEditText;

import dk.dorviren.entities.ServerError;
import dk.dorviren.entities.User;
import dk.dorviren.entities.UserField;
import dk.brarono.dorviren.requests.ApiClient;
import dk.brarono.dorviren.ui.MessageHelper;

import app.session.UserSession;

public class EditTextActivity extends BaseActivity implements ApiClient.ApiClientListener
{
    @BindView (R.id.editTextText) public MaterialEditText editTextText;

    /**
     * Read from the intent in onCreate; onStart and the save action both need it to be non-null.
     */
    private UserField userField;
    /**
     * Non-null only while an update request is outstanding.
     */
    private ProgressDialog progressDialog;
    /**
     * Keeps the stored value from overwriting the user's edits each time onStart runs again after
     * the activity returns to view.
     */
    private boolean fieldValueShown;

    @Override
    protected AnalyticsScreen getTrackingScreen ()
    {
        return AnalyticsScreen.EDIT_ACTIVITY_COMMENT;
    }

    @Override
    protected void onCreate (Bundle savedInstanceState)
    {
        super.onCreate (savedInstanceState);
        this.userField = getIntent ().getExtras ().getParcelable ("BUNDLE_FIELD");
    }

    @Override
    public boolean onCreateOptionsMenu (Menu menu)
    {
        MenuInflater inflater = getMenuInflater ();
        inflater.inflate (R.menu.edit_text, menu);

        return super.onCreateOptionsMenu (menu);
    }

    @Override
    public void onError (ApiClient.RequestType type, int statusCode, ServerError serverError)
    {
        switch (type)
        {
            case UPDATE_USER_FIELD:
                // Dismissing the dialog makes the screen usable again; the user stays on the
                // editor and can retry.
                if (null != progressDialog)
                {
                    progressDialog.dismiss ();
                    progressDialog = null;
                }
                MessageHelper.showMessage (this, "onError");
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected (MenuItem item)
    {
        if (item.getItemId () != R.id.action_save)
        {
            return super.onOptionsItemSelected (item);
        }

        String textInput = editTextText.getText ().toString ();
        // An empty input is rejected only for mandatory fields; an optional field may be saved as
        // an empty string.
        if (userField.isMandatory () && textInput.length () == 0)
        {
            editTextText.setError ("Field is mandatory");
            return true;
        }

        // The dialog is indeterminate and cannot be cancelled, so it blocks the screen until
        // onSuccess or onError dismisses it.
        progressDialog = ProgressDialog.show (this, getString (R.string.alertTitle_generic_saving), getString (R.string.alertMessage_generic_updatingServer), true);
        progressDialog.setCancelable (false);

        // Do the request
        apiClient.updateUserField (this, userField, textInput);
        return true;
    }

    @Override
    protected void onStart ()
    {
        super.onStart ();

        setTitleText (userField.getTitle ());

        editTextText.setHint (userField.getTitle ());
        editTextText.setFloatingLabelText (userField.getTitle ());

        if (!fieldValueShown && userField.getValue () != null)
        {
            fieldValueShown = true;
            editTextText.setText (userField.getValue ());
            // Puts the cursor after the text, e.g. at position 5 for "Hello".
            editTextText.setSelection (userField.getValue ().length ());
        }
    }

    @Override
    public void onSuccess (ApiClient.RequestType type, Object response)
    {
        switch (type)
        {
            case UPDATE_USER_FIELD:
            {
                User user = (User) response;
                // A null response leaves the session user as it was, but the editor still closes.
                if (user != null)
                {
                    UserSession.setUser (user);
                }

                if (null != progressDialog)
                {
                    progressDialog.dismiss ();
                    progressDialog = null;
                }

                // Closes the editor only after the dialog is dismissed.
                onBackPressed ();
                break;
            }

            default:
            {
                // Any other request type shows a message and leaves the editor open.
                MessageHelper.showMessage (this, "Request type isn't as expected");
                break;
            }
        }
    }

    @Override
    protected ApiClient.ApiClientListener getApiClientListener ()
    {
        return this;
    }

    @Override
    protected int getTitleResId ()
    {
        // 0 names no string resource; the title is set from the field in onStart instead.
        return 0;
    }

    @Override
    protected int getLayoutResId ()
    {
        return R.layout.activity_edit_text;
    }
}
