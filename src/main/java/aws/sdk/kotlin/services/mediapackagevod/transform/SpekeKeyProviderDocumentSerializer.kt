/*
 * Writes a SpekeKeyProvider as one JSON object with the same key names its deserializer reads. A
 * property is written only when it is non-null, so a provider whose three properties are all null
 * becomes {}. The keys come out in the order of the calls below: roleArn, then systemIds, then
 * url.
 */
package aws.sdk.kotlin.services.mediapackagevod.transform

import aws.sdk.kotlin.services.mediapackagevod.model.SpekeKeyProvider
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeSpekeKeyProviderDocument(serializer: Serializer, input: SpekeKeyProvider) {
    val ROLEARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("roleArn"))
    val SYSTEMIDS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("systemIds"))
    val URL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("url"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ROLEARN_DESCRIPTOR)
        field(SYSTEMIDS_DESCRIPTOR)
        field(URL_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.roleArn?.let { field(ROLEARN_DESCRIPTOR, it) }
        // An empty list is still written, as [], because only null is skipped.
        input.systemIds?.let { field(SYSTEMIDS_DESCRIPTOR, it) }
        input.url?.let { field(URL_DESCRIPTOR, it) }
    }
}
