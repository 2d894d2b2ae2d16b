/*
 * Reads one JSON object into an MssPackage with the same key-matching loop used for MssManifest.
 * Encryption is handed to deserializeMssEncryptionDocument, segmentDurationSeconds is read as an
 * Int, and mssManifests is read as a JSON array whose elements each go through
 * deserializeMssManifestDocument. All nested readers share this deserializer, so each must consume
 * its whole value before the loop looks for the next key.
 */
package aws.sdk.kotlin.services.mediapackagevod.transform

import aws.sdk.kotlin.services.mediapackagevod.model.MssManifest
import aws.sdk.kotlin.services.mediapackagevod.model.MssPackage
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

public fun deserializeMssPackageDocument(deserializer: Deserializer): MssPackage {
    val builder = MssPackage.Builder()
    val ENCRYPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("encryption"))
    val MSSMANIFESTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("mssManifests"))
    val SEGMENTDURATIONSECONDS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("segmentDurationSeconds"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ENCRYPTION_DESCRIPTOR)
        field(MSSMANIFESTS_DESCRIPTOR)
        field(SEGMENTDURATIONSECONDS_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                ENCRYPTION_DESCRIPTOR.index -> builder.encryption = deserializeMssEncryptionDocument(deserializer)
                // A fresh list is built for each mssManifests key and then assigned to the
                // builder; for example, the array [m1, null, m2] yields a list of two manifests.
                MSSMANIFESTS_DESCRIPTOR.index -> builder.mssManifests =
                    deserializer.deserializeList(MSSMANIFESTS_DESCRIPTOR) {
                        val mssManifests = mutableListOf<MssManifest>()
                        while (hasNextElement()) {
                            // null elements are consumed and dropped
                            if (nextHasValue()) {
                                mssManifests.add(deserializeMssManifestDocument(deserializer))
                            } else {
                                // The null still has to be read so that the next hasNextElement
                                // call starts at the following element rather than at the null.
                                deserializeNull()
                            }
                        }
                        mssManifests
                    }
                SEGMENTDURATIONSECONDS_DESCRIPTOR.index -> builder.segmentDurationSeconds = deserializeInt()
                // Reaching the end of the object stops the loop; any key not listed in
                // OBJ_DESCRIPTOR is skipped by the else branch.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.build()
}
