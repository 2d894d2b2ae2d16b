/*
 * Reads a JSON object into an HlsManifest. Each key is looked up among six field descriptors,
 * converted to the property's type and set on a builder, and the builder is built after the object
 * closes. Keys outside this list are skipped. Keys that never appear leave their builder
 * properties unassigned.
 */
package aws.sdk.kotlin.services.mediapackagevod.transform

import aws.sdk.kotlin.services.mediapackagevod.model.AdMarkers
import aws.sdk.kotlin.services.mediapackagevod.model.HlsManifest
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeHlsManifestDocument(deserializer: Deserializer): HlsManifest {
    val builder = HlsManifest.Builder()

    // adMarkers is declared as a String kind, and it is only turned into the AdMarkers enum after
    // it has been read, in the loop below.
    val ADMARKERS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("adMarkers"))
    val INCLUDEIFRAMEONLYSTREAM_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("includeIframeOnlyStream"))
    val MANIFESTNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("manifestName"))
    val PROGRAMDATETIMEINTERVALSECONDS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("programDateTimeIntervalSeconds"))
    val REPEATEXTXKEY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("repeatExtXKey"))
    val STREAMSELECTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("streamSelection"))
    
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ADMARKERS_DESCRIPTOR)
        field(INCLUDEIFRAMEONLYSTREAM_DESCRIPTOR)
        field(MANIFESTNAME_DESCRIPTOR)
        field(PROGRAMDATETIMEINTERVALSECONDS_DESCRIPTOR)
        field(REPEATEXTXKEY_DESCRIPTOR)
        field(STREAMSELECTION_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while(true) {
            when(findNextFieldIndex()) {
                ADMARKERS_DESCRIPTOR.index -> builder.adMarkers = deserializeString().let { AdMarkers.fromValue(it) }
                INCLUDEIFRAMEONLYSTREAM_DESCRIPTOR.index -> builder.includeIframeOnlyStream = deserializeBoolean()
                MANIFESTNAME_DESCRIPTOR.index -> builder.manifestName = deserializeString()
                PROGRAMDATETIMEINTERVALSECONDS_DESCRIPTOR.index -> builder.programDateTimeIntervalSeconds = deserializeInt()
                REPEATEXTXKEY_DESCRIPTOR.index -> builder.repeatExtXKey = deserializeBoolean()
                // streamSelection is a nested object, so the same deserializer is passed to
                // deserializeStreamSelectionDocument, which reads that whole object before the
                // loop resumes.
                STREAMSELECTION_DESCRIPTOR.index -> builder.streamSelection = deserializeStreamSelectionDocument(deserializer)
                // Null marks the end of this object. Any index that matches no descriptor goes to
                // skipValue, so an unknown key does not stop the read.
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    return builder.build()
}
