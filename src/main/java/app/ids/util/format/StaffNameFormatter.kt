package app.ids.util.format

import dk.dorviren.entities.StaffDetails

/**
 * Names of staff members as the server writes them in a class's instructor names.
 */
object StaffNameFormatter {

    /**
     * First and last name with one space between; a missing part is left out.
     */
    @JvmStatic
    fun fullName(staff: StaffDetails): String {
        return listOfNotNull(staff.firstName, staff.lastName).joinToString(" ")
    }
}
