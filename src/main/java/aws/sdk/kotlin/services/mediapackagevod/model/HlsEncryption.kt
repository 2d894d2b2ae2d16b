/*
 * Immutable HLS encryption settings made through the nested Builder, whose three properties start
 * null. Reassigning a builder field after build() does not change an object that was already
 * built.
 */
package aws.sdk.kotlin.services.mediapackagevod.model

class HlsEncryption private constructor(builder: Builder) {
    val constantInitializationVector: String? = builder.constantInitializationVector
    val encryptionMethod: EncryptionMethod? = builder.encryptionMethod
    val spekeKeyProvider: SpekeKeyProvider? = builder.spekeKeyProvider

    class Builder {
        var constantInitializationVector: String? = null
        var encryptionMethod: EncryptionMethod? = null
        var spekeKeyProvider: SpekeKeyProvider? = null

        fun build() = HlsEncryption(this)
    }
}
