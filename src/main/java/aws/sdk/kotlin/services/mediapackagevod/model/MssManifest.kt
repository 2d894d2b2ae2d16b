/*
 * Immutable MSS manifest settings: an optional name and an optional stream selection, both null
 * unless set on the Builder before build().
 */
package aws.sdk.kotlin.services.mediapackagevod.model

class MssManifest private constructor(builder: Builder) {
    val manifestName: String? = builder.manifestName
    val streamSelection: StreamSelection? = builder.streamSelection

    class Builder {
        var manifestName: String? = null
        var streamSelection: StreamSelection? = null

        fun build() = MssManifest(this)
    }
}
