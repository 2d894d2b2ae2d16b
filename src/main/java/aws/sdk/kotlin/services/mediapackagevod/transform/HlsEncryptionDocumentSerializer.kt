/*
 * Writes an HlsEncryption as a JSON object, emitting only the properties that are set, under the
 * same three names that deserializeHlsEncryptionDocument reads back.
 */
package aws.sdk.kotlin.services.mediapackagevod.transform

import aws.sdk.kotlin.services.mediapackagevod.model.HlsEncryption
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeHlsEncryptionDocument(serializer: Serializer, input: HlsEncryption) {
    val CONSTANTINITIALIZATIONVECTOR_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("constantInitializationVector"))
    val ENCRYPTIONMETHOD_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("encryptionMethod"))
    val SPEKEKEYPROVIDER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("spekeKeyProvider"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CONSTANTINITIALIZATIONVECTOR_DESCRIPTOR)
        field(ENCRYPTIONMETHOD_DESCRIPTOR)
        field(SPEKEKEYPROVIDER_DESCRIPTOR)
    }
    
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null property writes no key at all, so an HlsEncryption with nothing set becomes an
        // empty object.
        input.constantInitializationVector?.let { field(CONSTANTINITIALIZATIONVECTOR_DESCRIPTOR, it) }
        
        // The enum is written as its value string, which is the form EncryptionMethod.fromValue
        // receives when the object is read back.
        input.encryptionMethod?.let { field(ENCRYPTIONMETHOD_DESCRIPTOR, it.value) }
        
        // The nested provider is passed as a function reference to
        // serializeSpekeKeyProviderDocument, which writes it under this key as a child struct.
        input.spekeKeyProvider?.let { field(SPEKEKEYPROVIDER_DESCRIPTOR, it, ::serializeSpekeKeyProviderDocument) }
        
    }
}
