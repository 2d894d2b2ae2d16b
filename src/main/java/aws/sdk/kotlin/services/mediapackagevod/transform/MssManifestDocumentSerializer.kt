/*
 * Writes an MssManifest as a JSON object, using the same two key names and kinds that
 * deserializeMssManifestDocument reads. The nested streamSelection value is written by
 * serializeStreamSelectionDocument inside this object's struct scope.
 */
package aws.sdk.kotlin.services.mediapackagevod.transform

import aws.sdk.kotlin.services.mediapackagevod.model.MssManifest
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

fun serializeMssManifestDocument(serializer: Serializer, input: MssManifest) {
    val MANIFESTNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("manifestName"))
    val STREAMSELECTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("streamSelection"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(MANIFESTNAME_DESCRIPTOR)
        field(STREAMSELECTION_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Null properties are left out instead of written as JSON null; for example, with only
        // streamSelection set, the output holds just the streamSelection key.
        input.manifestName?.let { field(MANIFESTNAME_DESCRIPTOR, it) }
        input.streamSelection?.let { field(STREAMSELECTION_DESCRIPTOR, it, ::serializeStreamSelectionDocument) }
    }
}
