/*
 * Immutable HLS manifest settings made through Builder. Its six properties start null and are read
 * once when build() runs, so later changes to the builder leave built objects alone.
 * streamSelection holds the same StreamSelection type that MSS manifests use.
 */
package aws.sdk.kotlin.services.mediapackagevod.model

class HlsManifest private constructor(builder: Builder) {
    val adMarkers: AdMarkers? = builder.adMarkers
    val includeIframeOnlyStream: Boolean? = builder.includeIframeOnlyStream
    val manifestName: String? = builder.manifestName
    val programDateTimeIntervalSeconds: Int? = builder.programDateTimeIntervalSeconds
    val repeatExtXKey: Boolean? = builder.repeatExtXKey
    val streamSelection: StreamSelection? = builder.streamSelection

    class Builder {
        var adMarkers: AdMarkers? = null
        var includeIframeOnlyStream: Boolean? = null
        var manifestName: String? = null
        var programDateTimeIntervalSeconds: Int? = null
        var repeatExtXKey: Boolean? = null
        var streamSelection: StreamSelection? = null

        fun build() = HlsManifest(this)
    }
}
