/*
 * Immutable MSS encryption settings holding only an optional key provider, which is set through
 * Builder.
 */
package aws.sdk.kotlin.services.mediapackagevod.model

class MssEncryption private constructor(builder: Builder) {
    val spekeKeyProvider: SpekeKeyProvider? = builder.spekeKeyProvider

    class Builder {
        var spekeKeyProvider: SpekeKeyProvider? = null

        fun build() = MssEncryption(this)
    }
}
