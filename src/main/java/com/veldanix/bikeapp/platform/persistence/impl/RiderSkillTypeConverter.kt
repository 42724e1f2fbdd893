/*
 * Maps RiderSkill values to the integers stored in the database and back; 1 to 3 read back as
 * BEGINNER, ADVANCED and PRO, while a stored 0 or any other number reads back as null rather than
 * UNDEFINED.
 */
package com.veldanix.bikeapp.platform.persistence.impl

import com.veldanix.bikeapp.model.impl.RiderSkill

object RiderSkillTypeConverter {
    fun storedToAppRiderSkill(dbValue: Int?): RiderSkill? {
        return when (dbValue) {
            1 -> RiderSkill.BEGINNER
            2 -> RiderSkill.ADVANCED
            3 -> RiderSkill.PRO
            else -> null
        }
    }

    fun appToStorageRiderSkill(riderSkill: RiderSkill): Int {
        return when (riderSkill) {
            RiderSkill.UNDEFINED -> 0
            RiderSkill.BEGINNER -> 1
            RiderSkill.ADVANCED -> 2
            RiderSkill.PRO -> 3
        }
    }
}
