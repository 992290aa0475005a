/*
 * Presents a login form whose submit area, loginLayout, is enabled only while the username is
 * non-empty and the password has at least six characters. The fields are rechecked on every text
 * change through the TextWatcher callbacks. Clicking the submit area hides btnLogin, starts a
 * frame animation in loader, stops watching both fields, trims the username and calls the
 * listener's onLogin. reset brings back the button, stops the loader and re-attaches the watchers.
 * Forgot-password and notMember clicks are forwarded to the same listener.
 */
package dk.brarono.dorviren.views;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorviren.genericapp.R;

import dk.dorviren.common.views.BaseLayoutView;

public class LoginView extends BaseLayoutView implements TextWatcher {

    @BindView(R.id.container)
    protected LinearLayout container;

    @BindView(R.id.editUsername)
    protected AppCompatEditText editUsername;

    @BindView(R.id.editPassword)
    protected EditText editPassword;

    @BindView(R.id.btnLogin)
    protected TextView btnLogin;

    @BindView(R.id.loader)
    protected ImageView loader;

    @BindView(R.id.loginLayout)
    protected FrameLayout loginLayout;

    @BindView(R.id.forgottenPassword)
    protected TextView forgotPassword;

    @BindView(R.id.notMember)
    protected TextView notMember;

    @BindView(R.id.changeDomain)
    public ImageView changeDomain;

    /**
     * Stays null until the first login click starts the loader, and stopAnimation uses that null
     * to skip hiding a loader that was never started.
     */
    private AnimationDrawable loaderAnimation;

    /**
     * Assigned only through setListener; every click handler dereferences it without a check, so
     * it must be set before the user can click.
     */
    private LoginViewListener _listener;


    //region Construction and initialization
    public LoginView(Context context) {
        super(context);
        initialize();
    }

    public LoginView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    /**
     * Runs from both constructors and again from reset, where it re-attaches the watchers that
     * onLoginClicked removed; it also evaluates the fields once so the enabled state matches the
     * starting text.
     */
    private void initialize() {
        validateFields();
        editUsername.addTextChangedListener(this);
        editPassword.addTextChangedListener(this);
    }
    //endregion

    //region Private methods
    private void startLoader() {
        loader.setBackgroundResource(R.drawable.loader_animation);
        loaderAnimation = (AnimationDrawable) loader.getBackground();
        loaderAnimation.start();
        loader.setVisibility(View.VISIBLE);
    }

    /**
     * Example: username "anna" with password "abc12" (5 characters) leaves loginLayout disabled,
     * and typing one more character makes it "abc123" (6) and enables it.
     */
    private void validateFields() {
        boolean userValid = !TextUtils.isEmpty(editUsername.getText());
        boolean passValid = (!TextUtils.isEmpty(editPassword.getText())) && (editPassword.getText().length() >= 6);
        // The enabled state is set on loginLayout, the view bound to onLoginClicked, not on
        // btnLogin.
        loginLayout.setEnabled(userValid && passValid);
    }
    //endregion

    //region Public methods
    public String getPassword() {
        return editPassword.getText().toString();
    }

    public String getUsername() {
        return editUsername.getText().toString();
    }
    //endregion

    @Override
    protected int getLayoutResource() {
        return R.layout.view_login;
    }

    //region Interface methods
    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    /**
     * Of the three TextWatcher callbacks, only this one revalidates, so each edit to either field
     * updates the enabled state.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        validateFields();
    }
    //endregion

    //region Public methods
    public void reset() {
        // Undoes what onLoginClicked changed: the button is shown again, the loader is stopped and
        // the watchers return through initialize.
        btnLogin.setVisibility(View.VISIBLE);
        stopAnimation();
        initialize();
    }

    public void setListener(LoginViewListener listener) {
        _listener = listener;
    }

    /**
     * Does nothing if no login click has ever started the animation.
     */
    public void stopAnimation() {
        if (loaderAnimation != null) {
            loaderAnimation.stop();
            loader.setVisibility(View.GONE);
        }
    }
    //endregion

    //region Click handlers
    @OnClick(R.id.forgottenPassword)
    protected void onForgottenPassword() {
        _listener.onForgotPasswordClicked(editUsername.getText().toString());
    }

    @OnClick(R.id.loginLayout)
    protected void onLoginClicked() {
        btnLogin.setVisibility(View.GONE);
        startLoader();
        // The watchers are removed first so that the setText of the trimmed name below does not
        // run validateFields, and further edits leave the enabled state alone until reset.
        editUsername.removeTextChangedListener(this);
        editPassword.removeTextChangedListener(this);
        // Example: "  anna " becomes "anna", so getUsername returns the trimmed name from here on.
        final String editUsernameText = editUsername.getEditableText().toString().trim();
        editUsername.setText(editUsernameText);
        _listener.onLogin();
    }

    @OnClick(R.id.notMember)
    protected void onClosestCenterClicked() {
        _listener.onFindClosestCenter();
    }
    //endregion


    public interface LoginViewListener {
        void onFindClosestCenter();

        void onForgotPasswordClicked(String username);

        void onLogin();

        void onNotMemberClicked();
    }

}
