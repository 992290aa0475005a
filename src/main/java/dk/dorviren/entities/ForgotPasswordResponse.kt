package dk.dorviren.entities

/**
 * Reply to a password reset request. Success is all the app needs from it, so no field is read.
 */
class ForgotPasswordResponse
