/*
 * Immutable stream selection: optional lower and upper video bitrate bounds and a stream order.
 * All are set on Builder and fixed by build().
 */
package aws.sdk.kotlin.services.mediapackagevod.model

class StreamSelection private constructor(builder: Builder) {
    val maxVideoBitsPerSecond: Int? = builder.maxVideoBitsPerSecond
    val minVideoBitsPerSecond: Int? = builder.minVideoBitsPerSecond
    val streamOrder: StreamOrder? = builder.streamOrder

    class Builder {
        var maxVideoBitsPerSecond: Int? = null
        var minVideoBitsPerSecond: Int? = null
        var streamOrder: StreamOrder? = null

        fun build() = StreamSelection(this)
    }
}
