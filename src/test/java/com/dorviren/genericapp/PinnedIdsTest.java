/*
 * Checks that resource ids held in the code as plain constants (ViewIds of two packages,
 * StringResources and ActionIds) still resolve, through the running app's Resources, to the type
 * and entry name they stand for. A renumbered resource in the linked build then fails a name
 * comparison. One string id is also read back as its text.
 */
package com.dorviren.genericapp;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.ids.ActionIds;
import app.ids.StringResources;
import dk.brarono.dorviren.ViewIds;

/** The numbers that the code holds for resources name the same resources in the linked build. */
@RunWith(RobolectricTestRunner.class)
public class PinnedIdsTest {

    /**
     * Uses the application context's Resources. An id that no longer exists makes these lookups
     * throw NotFoundException rather than return a wrong name.
     */
    private static void assertNames(int id, String type, String name) {
        Resources resources = ApplicationProvider.getApplicationContext().getResources();
        assertEquals(type, resources.getResourceTypeName(id));
        assertEquals(name, resources.getResourceEntryName(id));
    }

    @Test
    public void numbersInTheCodeNameTheirResources() {
        assertNames(ViewIds.loginView, "id", "loginView");
        assertNames(ViewIds.NO_DEBUG, "id", "NO_DEBUG");
        assertNames(app.ids.ViewIds.actionsButton, "id", "actionsButton");
        assertNames(StringResources.error_message_generic, "string", "error_message_generic");
        assertNames(ActionIds.pop_over_messages, "menu", "pop_over_messages");
        // Reads the text as well as the name, so this also checks the string's value in the
        // default locale.
        assertEquals("Yes", ApplicationProvider.getApplicationContext().getString(StringResources.button_title_yes));
    }
}
