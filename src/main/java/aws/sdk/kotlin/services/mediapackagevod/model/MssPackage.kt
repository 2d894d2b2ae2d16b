/*
 * Immutable MSS package settings: optional encryption, a list of manifests and a segment duration.
 * Each stays null unless set on Builder before build().
 */
package aws.sdk.kotlin.services.mediapackagevod.model

class MssPackage private constructor(builder: Builder) {
    val encryption: MssEncryption? = builder.encryption
    val mssManifests: List<MssManifest>? = builder.mssManifests
    val segmentDurationSeconds: Int? = builder.segmentDurationSeconds

    class Builder {
        var encryption: MssEncryption? = null
        var mssManifests: List<MssManifest>? = null
        var segmentDurationSeconds: Int? = null

        fun build() = MssPackage(this)
    }
}
