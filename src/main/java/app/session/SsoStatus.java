package app.session;

/**
 * Whether a feature's SSO URL can be built: the first placeholder the URL needs but cannot fill,
 * or READY.
 */
public enum SsoStatus {
    SSO_ACCESS_TOKEN_MISSING,
    PERSON_KEY_MISSING,
    PERSON_EXTERNAL_ID_MISSING,
    READY
}
