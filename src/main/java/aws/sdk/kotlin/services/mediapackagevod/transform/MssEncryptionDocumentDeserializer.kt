/*
 * Reads a JSON object into an MssEncryption by filling a builder from whichever keys appear, then
 * building it. The loop asks the iterator for the next key's index and hands the spekeKeyProvider
 * value to deserializeSpekeKeyProviderDocument on the same deserializer. It skips the value of any
 * other key and stops when the index comes back null. An absent key leaves the property null.
 */
package aws.sdk.kotlin.services.mediapackagevod.transform

import aws.sdk.kotlin.services.mediapackagevod.model.MssEncryption
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeMssEncryptionDocument(deserializer: Deserializer): MssEncryption {
    val builder = MssEncryption.Builder()
    val SPEKEKEYPROVIDER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("spekeKeyProvider"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(SPEKEKEYPROVIDER_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                SPEKEKEYPROVIDER_DESCRIPTOR.index -> builder.spekeKeyProvider = deserializeSpekeKeyProviderDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.build()
}
