// The library's example: reads an MssPackage JSON file and writes its manifests back out.
import aws.sdk.kotlin.services.mediapackagevod.transform.deserializeMssPackageDocument
import aws.sdk.kotlin.services.mediapackagevod.transform.serializeMssManifestDocument
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import java.io.File

/**
 * With no argument, args[0] throws ArrayIndexOutOfBoundsException before anything is read.
 */
fun main(args: Array<String>) {
    val pkg = deserializeMssPackageDocument(JsonDeserializer(File(args[0]).readBytes()))
    // This is null when the package has no encryption, so the two prints that use it show null
    // instead of failing.
    val keyProvider = pkg.encryption?.spekeKeyProvider
    println("segment duration: ${pkg.segmentDurationSeconds}")
    println("key provider url: ${keyProvider?.url}")
    println("system ids: ${keyProvider?.systemIds}")
    pkg.mssManifests?.forEach {
        // A new serializer is made for each manifest, so each printed document holds exactly one
        // manifest object.
        val serializer = JsonSerializer()
        serializeMssManifestDocument(serializer, it)
        println("manifest: ${serializer.toByteArray().decodeToString()}")
    }
}
