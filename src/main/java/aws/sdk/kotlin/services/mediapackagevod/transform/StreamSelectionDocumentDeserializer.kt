/*
 * Reads a JSON object into a StreamSelection: the two bitrate bounds as ints and streamOrder as an
 * enum. It uses the same loop as the other readers: match each key by descriptor index, skip the
 * values of unknown keys, stop when the index is null, then build.
 */
package aws.sdk.kotlin.services.mediapackagevod.transform

import aws.sdk.kotlin.services.mediapackagevod.model.StreamOrder
import aws.sdk.kotlin.services.mediapackagevod.model.StreamSelection
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeStreamSelectionDocument(deserializer: Deserializer): StreamSelection {
    val builder = StreamSelection.Builder()
    val MAXVIDEOBITSPERSECOND_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("maxVideoBitsPerSecond"))
    val MINVIDEOBITSPERSECOND_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("minVideoBitsPerSecond"))
    val STREAMORDER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("streamOrder"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(MAXVIDEOBITSPERSECOND_DESCRIPTOR)
        field(MINVIDEOBITSPERSECOND_DESCRIPTOR)
        field(STREAMORDER_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // Nothing relates min to max; each is stored as read, so min 9 with max 1 is kept
                // as given.
                MAXVIDEOBITSPERSECOND_DESCRIPTOR.index -> builder.maxVideoBitsPerSecond = deserializeInt()
                MINVIDEOBITSPERSECOND_DESCRIPTOR.index -> builder.minVideoBitsPerSecond = deserializeInt()
                // The text must equal a constant name exactly, because fromValue calls valueOf:
                // "ORIGINAL" gives StreamOrder.ORIGINAL, while "original" throws
                // IllegalArgumentException.
                STREAMORDER_DESCRIPTOR.index -> builder.streamOrder = deserializeString().let { StreamOrder.fromValue(it) }
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.build()
}
