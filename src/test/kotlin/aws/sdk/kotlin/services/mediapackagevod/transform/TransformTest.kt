/*
 * Runs the transform functions against JsonDeserializer and JsonSerializer. The read tests parse
 * fixed JSON text and check model fields. The write tests serialize a model just read from a
 * constant and compare the output text exactly with that constant. The tests also cover unknown
 * keys, absent keys, null list elements and repeated keys.
 */
package aws.sdk.kotlin.services.mediapackagevod.transform

import aws.sdk.kotlin.services.mediapackagevod.model.*
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import kotlin.test.Test
import kotlin.test.assertEquals

/**
 * Wraps literal JSON text in a fresh deserializer, so each test reads from the start of its own
 * text.
 */
private fun json(text: String) = JsonDeserializer(text.toByteArray())

/**
 * Runs one serializer function on a value and returns the written JSON as text, which write tests
 * compare with the constant they read from.
 */
private fun <T> written(input: T, serialize: (JsonSerializer, T) -> Unit) =
    JsonSerializer().also { serialize(it, input) }.toByteArray().decodeToString()

/**
 * The fixtures are compact, with keys in the order the serializers write them, because write tests
 * compare the output text exactly.
 */
private const val SPEKE = """{"roleArn":"r","systemIds":["a","b"],"url":"u"}"""
private const val SELECTION = """{"maxVideoBitsPerSecond":9,"minVideoBitsPerSecond":1,"streamOrder":"ORIGINAL"}"""
/**
 * Embeds SPEKE, so reading this constant covers a struct nested inside a struct.
 */
private const val HLS_ENCRYPTION = """{"constantInitializationVector":"iv","encryptionMethod":"SAMPLE_AES","spekeKeyProvider":$SPEKE}"""
private const val MSS_MANIFEST = """{"manifestName":"m","streamSelection":$SELECTION}"""

class TransformTest {
    @Test fun readsHlsEncryption() {
        val e = deserializeHlsEncryptionDocument(json(HLS_ENCRYPTION))
        val p = e.spekeKeyProvider!!
        assertEquals(listOf("iv", EncryptionMethod.SAMPLE_AES, "r", listOf("a", "b"), "u"),
            listOf(e.constantInitializationVector, e.encryptionMethod, p.roleArn, p.systemIds, p.url))
    }

    @Test fun writesHlsEncryption() {
        // Reading HLS_ENCRYPTION and writing it back must give identical text; this holds only
        // while every present field is written in this key order.
        assertEquals(HLS_ENCRYPTION, written(deserializeHlsEncryptionDocument(json(HLS_ENCRYPTION)), ::serializeHlsEncryptionDocument))
    }

    @Test fun readsHlsManifest() {
        // The string spans two lines, but the line break and indentation fall between keys, where
        // JSON allows whitespace.
        val m = deserializeHlsManifestDocument(json("""{"adMarkers":"SCTE35_ENHANCED","includeIframeOnlyStream":true,
            "manifestName":"m","programDateTimeIntervalSeconds":60,"repeatExtXKey":false,"streamSelection":$SELECTION}"""))
        assertEquals(listOf(AdMarkers.SCTE35_ENHANCED, true, "m", 60, false, StreamOrder.ORIGINAL), listOf(m.adMarkers,
            m.includeIframeOnlyStream, m.manifestName, m.programDateTimeIntervalSeconds, m.repeatExtXKey, m.streamSelection?.streamOrder))
    }

    @Test fun readsMssManifest() {
        val m = deserializeMssManifestDocument(json(MSS_MANIFEST))
        assertEquals(listOf("m", 9, 1), listOf(m.manifestName, m.streamSelection?.maxVideoBitsPerSecond, m.streamSelection?.minVideoBitsPerSecond))
    }

    @Test fun writesMssManifest() {
        assertEquals(MSS_MANIFEST, written(deserializeMssManifestDocument(json(MSS_MANIFEST)), ::serializeMssManifestDocument))
    }

    @Test fun readsMssPackage() {
        val p = deserializeMssPackageDocument(json("""{"encryption":{"spekeKeyProvider":$SPEKE},
            "mssManifests":[{"manifestName":"a"},$MSS_MANIFEST],"segmentDurationSeconds":6}"""))
        assertEquals(listOf("u", listOf("a", "m"), 6),
            listOf(p.encryption?.spekeKeyProvider?.url, p.mssManifests?.map { it.manifestName }, p.segmentDurationSeconds))
    }

    @Test fun skipsUnknownKeysWithNestedValues() {
        // Unknown keys holding objects, arrays and null must be skipped whole at both the outer
        // and the nested level. An unknown key that comes first must not stop later known keys
        // from being read.
        val m = deserializeMssManifestDocument(json("""{"x":{"y":[1,{"z":null}]},"streamSelection":{"w":[[]],"minVideoBitsPerSecond":2},"manifestName":"m"}"""))
        assertEquals(listOf("m", 2), listOf(m.manifestName, m.streamSelection?.minVideoBitsPerSecond))
    }

    @Test fun absentKeysStayNullAndNullPropertiesAreLeftOut() {
        // An empty nested object still gives a SpekeKeyProvider whose fields are all null, and
        // writing it back keeps the key with an empty object.
        val e = deserializeHlsEncryptionDocument(json("""{"spekeKeyProvider":{}}"""))
        assertEquals(listOf(null, null, null), listOf(e.encryptionMethod, e.constantInitializationVector, e.spekeKeyProvider?.systemIds))
        assertEquals("""{"spekeKeyProvider":{}}""", written(e, ::serializeHlsEncryptionDocument))
    }

    @Test fun listsDropNullElementsAndKeepEmptyArrays() {
        // Null elements are dropped from both lists, and an empty array stays an empty list rather
        // than null.
        val p = deserializeMssPackageDocument(json("""{"encryption":{"spekeKeyProvider":{"systemIds":[]}},"mssManifests":[null,{"manifestName":"a"},null]}"""))
        assertEquals(listOf(emptyList(), listOf("a")), listOf(p.encryption?.spekeKeyProvider?.systemIds, p.mssManifests?.map { it.manifestName }))
        assertEquals(listOf("b"), deserializeSpekeKeyProviderDocument(json("""{"systemIds":[null,"b"]}""")).systemIds)
    }

    @Test fun repeatedMssManifestsKeyReplacesEarlierList() {
        // When a key appears twice, the later value wins and the two lists are not merged.
        val p = deserializeMssPackageDocument(json("""{"mssManifests":[{"manifestName":"a"}],"mssManifests":[{"manifestName":"b"}]}"""))
        assertEquals(listOf("b"), p.mssManifests?.map { it.manifestName })
    }
}
