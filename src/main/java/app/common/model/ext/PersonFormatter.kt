package app.common.model.ext

import dk.dorviren.entities.SimplePerson

/**
 * Names of people as lists show them.
 */
object PersonFormatter {

    /**
     * First and last name with one space between; an empty part is left out.
     */
    @JvmStatic
    fun formatName(person: SimplePerson): String =
        listOf(person.first_name, person.last_name).filter { it.isNotEmpty() }.joinToString(" ")
}
