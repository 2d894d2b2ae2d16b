/*
 * Reads a JSON object into a SpekeKeyProvider: roleArn and url as strings, and systemIds as a list
 * of strings. The descriptors are rebuilt on each call. Each key is matched through the index its
 * descriptor received when registered on OBJ_DESCRIPTOR, and the value of a key that matches no
 * field is skipped.
 */
package aws.sdk.kotlin.services.mediapackagevod.transform

import aws.sdk.kotlin.services.mediapackagevod.model.SpekeKeyProvider
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeSpekeKeyProviderDocument(deserializer: Deserializer): SpekeKeyProvider {
    val builder = SpekeKeyProvider.Builder()
    val ROLEARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("roleArn"))
    val SYSTEMIDS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("systemIds"))
    val URL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("url"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ROLEARN_DESCRIPTOR)
        field(SYSTEMIDS_DESCRIPTOR)
        field(URL_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                ROLEARN_DESCRIPTOR.index -> builder.roleArn = deserializeString()
                // The list is read through the outer deserializer, not through the field iterator.
                SYSTEMIDS_DESCRIPTOR.index -> builder.systemIds =
                    deserializer.deserializeList(SYSTEMIDS_DESCRIPTOR) {
                        val systemIds = mutableListOf<String>()
                        while (hasNextElement()) {
                            // A null element is consumed and dropped, so [null,"b"] becomes ["b"],
                            // while [] gives an empty list rather than null.
                            if (nextHasValue()) systemIds.add(deserializeString()) else deserializeNull()
                        }
                        systemIds
                    }
                URL_DESCRIPTOR.index -> builder.url = deserializeString()
                // A null index means the object has ended; this is the loop's only exit.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.build()
}
