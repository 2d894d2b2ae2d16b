/*
 * Immutable key provider settings: a role, a list of system ids and a url. Each is optional and is
 * fixed once Builder.build() runs.
 */
package aws.sdk.kotlin.services.mediapackagevod.model

class SpekeKeyProvider private constructor(builder: Builder) {
    val roleArn: String? = builder.roleArn
    val systemIds: List<String>? = builder.systemIds
    val url: String? = builder.url

    class Builder {
        var roleArn: String? = null
        var systemIds: List<String>? = null
        var url: String? = null

        fun build() = SpekeKeyProvider(this)
    }
}
