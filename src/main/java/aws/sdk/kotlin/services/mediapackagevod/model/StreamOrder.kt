/*
 * Stream orderings, converted to and from text by exact constant name; unknown text throws.
 */
package aws.sdk.kotlin.services.mediapackagevod.model

enum class StreamOrder {
    ORIGINAL, VIDEO_BITRATE_ASCENDING, VIDEO_BITRATE_DESCENDING;

    val value: String get() = name

    companion object {
        fun fromValue(value: String): StreamOrder = valueOf(value)
    }
}
