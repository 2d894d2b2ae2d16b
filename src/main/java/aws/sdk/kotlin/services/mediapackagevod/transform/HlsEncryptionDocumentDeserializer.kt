/*
 * Reads a JSON object into an HlsEncryption by matching each key against three field descriptors
 * and setting the matching builder property, then builds the result once the object ends. The JSON
 * names must agree with those written by serializeHlsEncryptionDocument so that a round trip keeps
 * every field.
 */
package aws.sdk.kotlin.services.mediapackagevod.transform

import aws.sdk.kotlin.services.mediapackagevod.model.EncryptionMethod
import aws.sdk.kotlin.services.mediapackagevod.model.HlsEncryption
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeHlsEncryptionDocument(deserializer: Deserializer): HlsEncryption {
    val builder = HlsEncryption.Builder()

    // Incoming keys are matched by these exact names; a key that differs falls through to
    // skipValue, and its value is dropped without an error.
    val CONSTANTINITIALIZATIONVECTOR_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("constantInitializationVector"))
    val ENCRYPTIONMETHOD_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("encryptionMethod"))
    val SPEKEKEYPROVIDER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("spekeKeyProvider"))
    
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CONSTANTINITIALIZATIONVECTOR_DESCRIPTOR)
        field(ENCRYPTIONMETHOD_DESCRIPTOR)
        field(SPEKEKEYPROVIDER_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while(true) {
            // findNextFieldIndex returns the index each descriptor received when registered in
            // OBJ_DESCRIPTOR, or null once the object has no more fields, which ends the loop.
            when(findNextFieldIndex()) {
                CONSTANTINITIALIZATIONVECTOR_DESCRIPTOR.index -> builder.constantInitializationVector = deserializeString()
                ENCRYPTIONMETHOD_DESCRIPTOR.index -> builder.encryptionMethod = deserializeString().let { EncryptionMethod.fromValue(it) }
                // The provider is a nested object, so the same deserializer is handed on and reads
                // that whole object before the loop asks for the next key.
                SPEKEKEYPROVIDER_DESCRIPTOR.index -> builder.spekeKeyProvider = deserializeSpekeKeyProviderDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    return builder.build()
}
