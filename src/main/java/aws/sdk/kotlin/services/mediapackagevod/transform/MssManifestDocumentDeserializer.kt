/*
 * Reads one JSON object into an MssManifest by matching each incoming key against two field
 * descriptors and filling a builder, which is built once the object ends. The nested
 * streamSelection value is handed to deserializeStreamSelectionDocument on the same deserializer,
 * so that call consumes the whole nested object before the loop looks for the next key.
 */
package aws.sdk.kotlin.services.mediapackagevod.transform

import aws.sdk.kotlin.services.mediapackagevod.model.MssManifest
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

public fun deserializeMssManifestDocument(deserializer: Deserializer): MssManifest {
    val builder = MssManifest.Builder()
    val MANIFESTNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("manifestName"))
    val STREAMSELECTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("streamSelection"))
    // Both descriptors are registered here so that findNextFieldIndex can report a matched key by
    // the descriptor's index, which the when branches below compare against.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(MANIFESTNAME_DESCRIPTOR)
        field(STREAMSELECTION_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // The loop ends only when findNextFieldIndex returns null at the end of the object;
            // keys matching neither descriptor go to skipValue, so extra keys are passed over
            // rather than failing.
            when (findNextFieldIndex()) {
                MANIFESTNAME_DESCRIPTOR.index -> builder.manifestName = deserializeString()
                STREAMSELECTION_DESCRIPTOR.index -> builder.streamSelection = deserializeStreamSelectionDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // Keys absent from the input leave the matching builder property unset.
    return builder.build()
}
