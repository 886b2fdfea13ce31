/*
 * Builds a new list of the members whose id differs from userId, keeping their order and leaving
 * the input unchanged.
 */
package com.norterio.fantasyspin.common.utils

import com.norterio.fantasyspin.model.Member

object CrewMemberUtil {

    fun withoutByUserId(members: List<Member>, userId: String): List<Member> {
        val newList = ArrayList<Member>()
        for (member in members) {
            if (member.id != userId) {
                newList.add(member)
            }
        }
        return newList
    }

}
