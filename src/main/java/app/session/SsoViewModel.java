/*
 * Turns a feature's link template into a single-sign-on URL that is ready to open. requestSsoToken
 * asks MemberRepository for a fresh token through the tokenResult LiveData. On success the token
 * gets its expiry and feature and is saved with the tokens PreferenceHelper keeps. buildSsoUrl
 * then puts it, with the user's ids and the device language, into the template's @@name@@
 * placeholders. The URL, or the error or loading state, is posted to urlResult. checkReadiness
 * reports beforehand which required value is absent.
 */
package app.session;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import dk.dorviren.data.remote.resource.Resource;
import dk.dorviren.data.remote.resource.ResourceStatus;
import dk.dorviren.entities.SsoToken;
import dk.dorviren.entities.User;
import dk.dorviren.entities.config.Feature;

import app.repository.MemberRepository;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import kotlin.text.StringsKt;

public final class SsoViewModel extends ViewModel {

    private final String personKeyPlaceholder = "personKey";

    private final String personExternalIdPlaceholder = "personExternalId";

    private final String ssoTokenPlaceholder = "SSOToken";

    private final String languagePlaceholder = "language";

    /**
     * Carries the built URL, or the error or loading state, to the UI. tokenResult only feeds the
     * observer set up in requestSsoToken.
     */
    private final MutableLiveData<Resource<String>> urlResult = new MutableLiveData<>();

    private final MutableLiveData<Resource<SsoToken>> tokenResult = new MutableLiveData<>();

    private Observer<Resource<SsoToken>> tokenObserver;

    /**
     * Drops the still-valid saved token with an equal feature, while expired tokens stay. A token
     * without a feature removes nothing. The list is read before the saved tokens are cleared,
     * then written back whole with the new token appended, so clearing first loses nothing.
     */
    private final void storeToken(SsoToken ssoToken) {
        PreferenceHelper preferenceHelper = PreferenceHelper.getInstance();
        ArrayList<SsoToken> storedTokens = preferenceHelper.getSsoTokens();
        Feature feature = ssoToken.getFeature();
        if (feature != null) {
            SsoToken existingToken = findValidToken(feature);
            if (existingToken != null) {
                Feature existingFeature = existingToken.getFeature();
                if (existingFeature != null && existingFeature.equals(feature)) {
                    storedTokens.remove(existingToken);
                }
            }
        }
        clearPreferenceCache();
        storedTokens.add(ssoToken);
        PreferenceHelper.getInstance().setSsoTokens(storedTokens);
    }

    // Only placeholders with a value are replaced
    private final String applyPlaceholders(String url, String personKey, String externalId, String accessToken, String language) {
        if (personKey != null) {
            url = replacePersonKey(url, personKey);
        }
        if (externalId != null) {
            url = replacePersonExternalId(url, externalId);
        }
        if (accessToken != null) {
            url = replaceSsoToken(url, accessToken);
        }
        return language != null ? replaceLanguage(url, language) : url;
    }

    private final void clearPreferenceCache() {
        PreferenceHelper.getInstance().clearSsoTokens();
    }

    private final String replacePersonKey(String url, String value) {
        // Kotlin's replace with ignoreCase false replaces every occurrence; for example,
        // a/@@personKey@@/b with value 42 gives a/42/b.
        return StringsKt.replace(url, "@@" + this.personKeyPlaceholder + "@@", value, false);
    }

    private final String replacePersonExternalId(String url, String value) {
        return StringsKt.replace(url, "@@" + this.personExternalIdPlaceholder + "@@", value, false);
    }

    private final String replaceSsoToken(String url, String value) {
        return StringsKt.replace(url, "@@" + this.ssoTokenPlaceholder + "@@", value, false);
    }

    private final String replaceLanguage(String url, String value) {
        return StringsKt.replace(url, "@@" + this.languagePlaceholder + "@@", value, false);
    }

    private final boolean containsPersonKey(String url) {
        return StringsKt.contains(url, "@@" + this.personKeyPlaceholder + "@@", false);
    }

    private final boolean containsPersonExternalId(String url) {
        return StringsKt.contains(url, "@@" + this.personExternalIdPlaceholder + "@@", false);
    }

    private final boolean containsSsoToken(String url) {
        return StringsKt.contains(url, "@@" + this.ssoTokenPlaceholder + "@@", false);
    }

    private final boolean containsLanguage(String url) {
        return StringsKt.contains(url, "@@" + this.languagePlaceholder + "@@", false);
    }

    /**
     * Every call replaces the previous observer and fetches a fresh token, even when findValidToken would
     * return one. The outcome arrives through urlResult.
     */
    public final void requestSsoToken(final Feature feature) {
        if (this.tokenObserver != null) {
            this.tokenResult.removeObserver(this.tokenObserver);
        }
        // Clearing the value first stops observeForever from replaying the previous request's
        // result into the new observer; the null it delivers is ignored below. setValue must run
        // on the main thread.
        this.tokenResult.setValue(null);
        this.tokenObserver = new Observer<Resource<SsoToken>>() {
            @Override
            public final void onChanged(Resource<SsoToken> result) {
                if (result == null) {
                    return;
                }
                switch (result.getStatus()) {
                    case SUCCESS: {
                        SsoToken token = result.getData();
                        // The expiry is set before saving so findValidToken can judge it later,
                        // and the feature is attached so saved tokens can be matched to it.
                        token.setExpiresWhen();
                        token.setFeature(feature);
                        SsoViewModel.this.storeToken(token);
                        User user = UserSession.getUser();
                        // The language placeholder gets the default locale as a BCP 47 tag, such
                        // as en-US.
                        String tag = Locale.getDefault().toLanguageTag();
                        String ssoUrl = SsoViewModel.this.buildSsoUrl(feature, user, tag, token.getAccessToken());
                        // postValue hands the value over to the main thread, so this also works
                        // when the result arrives on another thread.
                        SsoViewModel.this.getUrlResult().postValue(Resource.Companion.success(ssoUrl));
                        break;
                    }
                    case ERROR:
                        SsoViewModel.this.urlResult.postValue(Resource.Companion.error(result.getMessage(), null, null));
                        break;
                    case LOADING:
                        SsoViewModel.this.urlResult.postValue(Resource.Companion.loading());
                        break;
                    default:
                        break;
                }
            }
        };
        // observeForever is not tied to a lifecycle, so the observer stays until the next request
        // or onCleared removes it.
        this.tokenResult.observeForever(this.tokenObserver);
        MemberRepository.Companion.getInstance().getSsoToken(tokenResult);
    }

    @Override
    protected void onCleared() {
        // Removes the forever observer so that the LiveData no longer holds a reference into this
        // ViewModel.
        if (this.tokenObserver != null) {
            this.tokenResult.removeObserver(this.tokenObserver);
            this.tokenObserver = null;
        }
    }

    /**
     * Returns the first saved token with an equal feature that expires strictly after now, so a
     * token expiring this very millisecond counts as expired. Tokens without a feature never
     * match.
     */
    public final SsoToken findValidToken(Feature feature) {
        PreferenceHelper preferenceHelper = PreferenceHelper.getInstance();
        ArrayList<SsoToken> tokens = preferenceHelper.getSsoTokens();
        for (SsoToken ssoToken : tokens) {
            Feature tokenFeature = ssoToken.getFeature();
            if (tokenFeature != null && tokenFeature.equals(feature)) {
                long expiresWhen = ssoToken.getExpiresWhen();
                Calendar now = Calendar.getInstance();
                if (expiresWhen > now.getTimeInMillis()) {
                    return ssoToken;
                }
            }
        }
        return null;
    }

    public final MutableLiveData<Resource<String>> getUrlResult() {
        return this.urlResult;
    }

    /**
     * Fills only the placeholders the template contains and that have a usable value. A null user,
     * an empty id or external id, or a null token leaves that placeholder in the URL unchanged. A
     * null template gives an empty string.
     */
    public final String buildSsoUrl(Feature feature, User user, String language, String accessToken) {
        String url = feature.getUrl();
        if (url == null) {
            url = "";
        }
        String setLanguage = null;
        if (containsLanguage(url)) {
            setLanguage = language;
        }
        boolean containsPK = containsPersonKey(url);
        String setPK = null;
        if (containsPK && user != null && user.getId().length() > 0) {
            setPK = user.getId();
        }
        boolean containsExt = containsPersonExternalId(url);
        String setExt = null;
        if (containsExt && user != null && user.getExternalId() != null && user.getExternalId().length() > 0) {
            setExt = user.getExternalId();
        }
        String setToken = null;
        if (containsSsoToken(url)) {
            setToken = accessToken;
        }
        return applyPlaceholders(url, setPK, setExt, setToken, setLanguage);
    }

    public final SsoStatus checkReadiness(Feature feature, User user, String accessToken) {
        String url = feature.getUrl();
        if (url == null) {
            url = "";
        }
        // Checks run in order, token, then person key, then external id, and the first failure is
        // reported. For example, a URL with both @@SSOToken@@ and @@personKey@@, no token and no
        // user gives SSO_ACCESS_TOKEN_MISSING. The language placeholder is never checked.
        return containsSsoToken(url) && accessToken == null ? SsoStatus.SSO_ACCESS_TOKEN_MISSING : containsPersonKey(url) && user == null || (containsPersonKey(url) && user != null && user.getId().length() == 0) ? SsoStatus.PERSON_KEY_MISSING : containsPersonExternalId(url) && (user == null || user.getExternalId() == null || user.getExternalId().length() == 0) ? SsoStatus.PERSON_EXTERNAL_ID_MISSING : SsoStatus.READY;
    }
}
