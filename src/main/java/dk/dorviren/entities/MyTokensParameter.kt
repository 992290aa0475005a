package dk.dorviren.entities

/**
 * Body of the SSO token request. The server needs no field, so it is sent as an empty object.
 */
class MyTokensParameter
