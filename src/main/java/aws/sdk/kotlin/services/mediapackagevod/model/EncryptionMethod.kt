/*
 * Encryption methods; fromValue accepts only exact constant names and otherwise throws.
 */
package aws.sdk.kotlin.services.mediapackagevod.model

enum class EncryptionMethod {
    AES_128, SAMPLE_AES;

    val value: String get() = name

    companion object {
        fun fromValue(value: String): EncryptionMethod = valueOf(value)
    }
}
