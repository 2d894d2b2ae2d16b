/*
 * Ad marker modes; value and fromValue both use the exact constant name.
 */
package aws.sdk.kotlin.services.mediapackagevod.model

enum class AdMarkers {
    NONE, SCTE35_ENHANCED, PASSTHROUGH;

    val value: String get() = name

    companion object {
        fun fromValue(value: String): AdMarkers = valueOf(value)
    }
}
