// Stand-in for the serde runtime: descriptors and the reading and writing interfaces, called members only.
package aws.smithy.kotlin.runtime.serde

import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

enum class SerialKind { String, Boolean, Integer, Struct, List }

class SdkFieldDescriptor(val kind: SerialKind, val serialName: JsonSerialName) {
    // Its position among the fields of the object it is registered on.
    var index: Int = -1
        internal set
}

class SdkObjectDescriptor private constructor() {
    val fields = mutableListOf<SdkFieldDescriptor>()

    fun field(descriptor: SdkFieldDescriptor) {
        descriptor.index = fields.size
        fields.add(descriptor)
    }

    companion object {
        fun build(block: SdkObjectDescriptor.() -> Unit): SdkObjectDescriptor = SdkObjectDescriptor().apply(block)
    }
}

interface PrimitiveDeserializer {
    fun deserializeString(): String
    fun deserializeInt(): Int
    fun deserializeBoolean(): Boolean
    fun deserializeNull(): Nothing?
}

interface FieldIterator : PrimitiveDeserializer {
    // Null once the object ends; an unknown key gives an index that no field has.
    fun findNextFieldIndex(): Int?
    fun skipValue()
}

interface ElementIterator : PrimitiveDeserializer {
    fun hasNextElement(): Boolean
    fun nextHasValue(): Boolean
}

interface Deserializer {
    fun deserializeStruct(descriptor: SdkObjectDescriptor): FieldIterator
    fun deserializeList(descriptor: SdkFieldDescriptor): ElementIterator
}

inline fun <T> Deserializer.deserializeStruct(descriptor: SdkObjectDescriptor, block: FieldIterator.() -> T): T =
    deserializeStruct(descriptor).block()

inline fun <T> Deserializer.deserializeList(descriptor: SdkFieldDescriptor, block: ElementIterator.() -> T): T =
    deserializeList(descriptor).block()

interface Serializer {
    fun beginStruct(descriptor: SdkObjectDescriptor): StructSerializer
}

interface StructSerializer : Serializer {
    fun key(descriptor: SdkFieldDescriptor)
    fun field(descriptor: SdkFieldDescriptor, value: String)
    fun field(descriptor: SdkFieldDescriptor, value: Int)
    fun field(descriptor: SdkFieldDescriptor, value: List<String>)
    fun endStruct()
}

inline fun Serializer.serializeStruct(descriptor: SdkObjectDescriptor, block: StructSerializer.() -> Unit) =
    beginStruct(descriptor).apply(block).endStruct()

// Writes the key, then the nested value through the same serializer.
fun <T> StructSerializer.field(descriptor: SdkFieldDescriptor, value: T, serializeFn: (Serializer, T) -> Unit) {
    key(descriptor)
    serializeFn(this, value)
}
