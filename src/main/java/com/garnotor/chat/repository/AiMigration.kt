/*
 * Upgrades a stored Realm schema one version at a time, running each version's change in sequence.
 * A local counter starts at the stored version, and every block before the last bumps it after
 * running. So a database at version 5 runs the blocks for 5 through 15 in order. Most steps add
 * fields or classes, and some fill the new fields from existing data with transform. The last step
 * turns two string fields into longs: it copies each into a temporary field, drops the old field
 * and renames the temporary one.
 */
package com.garnotor.chat.repository

import io.realm.DynamicRealm
import io.realm.DynamicRealmObject
import io.realm.FieldAttribute
import io.realm.RealmMigration

class AiMigration: RealmMigration {
    override fun migrate(realm: DynamicRealm, oldVersion: Long, newVersion: Long) {
        // Mutable copy of the parameter so each block can hand off to the next; a starting version
        // that no block checks, such as 0, leaves the schema unchanged.
        var oldVersion = oldVersion
        // DynamicRealm exposes an editable schema
        val schema = realm.schema

        if (oldVersion == 1L) {
            val ref = realm.schema["Author"]
            // The !! throws if the schema has no Author class, aborting the migration. For id 42
            // with reference "abc" the new value is "42 -- abc"; a null or empty reference gives
            // "42 --  NULLV".
            ref!!.addField("newAuthRef", String::class.java)
                .transform { obj: DynamicRealmObject ->
                    obj.set("newAuthRef",
                        obj.getLong("localAuthorId").toString() + " -- "
                                + (if (obj.getString("contactReferenceId")?.isNotEmpty() == true) obj.getString("contactReferenceId") else " NULLV"))

                }
            oldVersion++
        }

        if (oldVersion == 2L) {
            // Created without a primary key, unlike TypedMessage in step 13.
            schema.create("MyChat")
                .addField("authorPhoneNum", String::class.java)
                .addField("authourName", String::class.java)
                .addField("unreadedPrivateCount", Int::class.java)
                .addField("unreadedGroupCount", Int::class.java)
                .addField("unreadedCallCount", Int::class.java)


            oldVersion++
        }


        if (oldVersion == 3L) {
            val ref = realm.schema["CallHistory"]
            ref!!.addField("callReference", Int::class.java)
            oldVersion++
        }
        if (oldVersion == 4L) {
            val ref = realm.schema["Message"]
            ref!!.addField("webMsgId", Long::class.java)
            val ref2 = realm.schema["ChatRoom"]
            ref2!!.addField("webRoomId", Long::class.java)

            oldVersion++
        }
        if (oldVersion == 5L) {
            val ref = realm.schema["ChatRoom"]
            ref!!.addField("created", String::class.java)

            oldVersion++
        }
        if (oldVersion == 6L) {
            val ref = realm.schema["CountryModel"]
            ref!!.addField("logoUrl", String::class.java)

            oldVersion++
        }
        if (oldVersion == 7L) {
            val ref = realm.schema["Author"]
            ref!!.addField("countryLogo", String::class.java)

            oldVersion++
        }
        if (oldVersion == 8L) {
            val ref = realm.schema["ChatRoom"]
            ref!!.addField("isMuteNotification", Boolean::class.java)

            oldVersion++
        }
        if (oldVersion == 9L) {
            val ref = realm.schema["ChatRoom"]
            // Holds the recent message's dateTime as epoch milliseconds in text, or "-" when there
            // is no recent message; step 15 later parses this string into a long.
            ref!!.addField("lastUpdated", String::class.java)
                .transform {obj: DynamicRealmObject ->
                    obj.set("lastUpdated",
                        if(obj.getObject("recentMessage")!=null) obj.getObject("recentMessage")!!.getDate("dateTime")!!.time.toString()
                        else "-")
                }


            oldVersion++
        }
        if (oldVersion == 10L) {
            val ref = realm.schema["Author"]
            ref!!.addField("newUserPeriod", Long::class.java)
                .addField("newPeriod", Int::class.java)

            oldVersion++
        }
        if (oldVersion == 11L) {
            val ref = realm.schema["Author"]
            // boxed type, so the field is nullable
            ref!!.addField("lastSeen", Long::class.javaObjectType)

            oldVersion++
        }
        if (oldVersion == 12L) {
            val ref = realm.schema["Author"]
            // boxed type, so the field is nullable
            ref!!.addField("onlineStatus", Boolean::class.javaObjectType)

            oldVersion++
        }
        if (oldVersion == 13L) {
            // identity is the primary key, so two TypedMessage rows cannot share the same
            // identity.
            schema.create("TypedMessage")
                .addField("identity", String::class.java, FieldAttribute.PRIMARY_KEY)
                .addField("lastTyped", String::class.java)

            oldVersion++
        }
        if (oldVersion == 14L) {
            val ref = realm.schema["Message"]
            ref!!.addField("sendLimit", Int::class.java)
                .addField("lastResentTime", Long::class.java)
                .addField("isDeletedByMe", Boolean::class.java)
                .addField("messageInfoDataString", String::class.java)

            val ref2 = realm.schema["ChatRoom"]
            ref2!!.addField("lastClearHistoryTime", Long::class.java)
                .addField("isDeleted", Boolean::class.java)

            oldVersion++
        }

        if (oldVersion == 15L) {
            val ref = realm.schema["Message"]
            // A value such as "1700000000000" becomes the long 1700000000000; a null or
            // non-numeric string throws inside the try and is stored as 0. The old field has to be
            // removed before the temporary one can be renamed to its name.
            ref!!.addField("sent_tmp", Long::class.java)
                    .transform { obj ->
                        try {
                            val sent = obj.getString("sent")
                            obj.setLong("sent_tmp", sent.toLong())
                        }catch (e:Exception){
                            e.printStackTrace()
                            obj.setLong("sent_tmp",0)
                        }
                    }
                .removeField("sent")
                .renameField("sent_tmp", "sent")


            // Same temporary-field swap for ChatRoom.lastUpdated, so the "-" written in step 9
            // fails to parse and becomes 0.
            val ref2 = realm.schema["ChatRoom"]
            ref2!!.addField("lastUpdated_tmp", Long::class.java)
                .transform { obj ->
                    try {
                        val lastUpdated = obj.getString("lastUpdated")
                        obj.setLong("lastUpdated_tmp", lastUpdated.toLong())
                    }catch (e:Exception){
                        e.printStackTrace()
                        obj.setLong("lastUpdated_tmp",0)
                    }
                }
                .removeField("lastUpdated")
                .renameField("lastUpdated_tmp", "lastUpdated")

        }
    }
}
