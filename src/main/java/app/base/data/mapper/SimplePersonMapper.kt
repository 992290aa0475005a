package app.base.data.mapper

import dk.dorviren.entities.SimplePerson
import dk.dorviren.entities.StaffDetails

/**
 * Turns an instructor from the instructor search into the person a search keeps.
 * Missing parts become empty strings.
 */
object SimplePersonMapper {

    fun map(staff: StaffDetails): SimplePerson =
        SimplePerson(staff.id.orEmpty(), staff.firstName.orEmpty(), staff.lastName.orEmpty())
}
