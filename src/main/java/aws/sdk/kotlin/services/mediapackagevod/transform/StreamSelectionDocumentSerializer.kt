/*
 * Writes a StreamSelection as a JSON object whose keys match its deserializer, so the two
 * round-trip. Null properties are left out, and present ones are written in the order
 * maxVideoBitsPerSecond, minVideoBitsPerSecond, streamOrder.
 */
package aws.sdk.kotlin.services.mediapackagevod.transform

import aws.sdk.kotlin.services.mediapackagevod.model.StreamSelection
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeStreamSelectionDocument(serializer: Serializer, input: StreamSelection) {
    val MAXVIDEOBITSPERSECOND_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("maxVideoBitsPerSecond"))
    val MINVIDEOBITSPERSECOND_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("minVideoBitsPerSecond"))
    val STREAMORDER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("streamOrder"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(MAXVIDEOBITSPERSECOND_DESCRIPTOR)
        field(MINVIDEOBITSPERSECOND_DESCRIPTOR)
        field(STREAMORDER_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Zero is written like any other number; only null is skipped.
        input.maxVideoBitsPerSecond?.let { field(MAXVIDEOBITSPERSECOND_DESCRIPTOR, it) }
        input.minVideoBitsPerSecond?.let { field(MINVIDEOBITSPERSECOND_DESCRIPTOR, it) }
        // The enum is written as its value, which is its constant name, so VIDEO_BITRATE_ASCENDING
        // writes "VIDEO_BITRATE_ASCENDING" and fromValue reads it back.
        input.streamOrder?.let { field(STREAMORDER_DESCRIPTOR, it.value) }
    }
}
