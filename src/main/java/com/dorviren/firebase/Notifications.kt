package com.dorviren.firebase

/**
 * Ids under which push notifications are shown. All is used for every message, so a new one
 * replaces the one before.
 */
enum class Notifications(val id: Int) {
    All(1)
}
