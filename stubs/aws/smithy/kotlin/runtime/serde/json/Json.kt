// Stand-in for the serde runtime's JSON format: reads and writes through Gson's JsonReader and JsonWriter.
package aws.smithy.kotlin.runtime.serde.json

import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.ElementIterator
import aws.smithy.kotlin.runtime.serde.FieldIterator
import aws.smithy.kotlin.runtime.serde.PrimitiveDeserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.StructSerializer
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.io.StringWriter

class JsonSerialName(val name: String)

class JsonDeserializer(payload: ByteArray) : Deserializer, ElementIterator {
    private val reader = JsonReader(payload.inputStream().reader())

    override fun deserializeStruct(descriptor: SdkObjectDescriptor): FieldIterator {
        reader.beginObject()
        return object : FieldIterator, PrimitiveDeserializer by this {
            override fun findNextFieldIndex(): Int? {
                if (!reader.hasNext()) {
                    reader.endObject()
                    return null
                }
                val name = reader.nextName()
                return descriptor.fields.find { it.serialName.name == name }?.index ?: -1
            }

            override fun skipValue() = reader.skipValue()
        }
    }

    override fun deserializeList(descriptor: SdkFieldDescriptor): ElementIterator = apply { reader.beginArray() }

    override fun hasNextElement(): Boolean = reader.hasNext().also { if (!it) reader.endArray() }

    override fun nextHasValue(): Boolean = reader.peek() != JsonToken.NULL

    override fun deserializeString(): String = reader.nextString()

    override fun deserializeInt(): Int = reader.nextInt()

    override fun deserializeBoolean(): Boolean = reader.nextBoolean()

    override fun deserializeNull(): Nothing? = reader.nextNull().let { null }
}

class JsonSerializer : StructSerializer {
    private val buffer = StringWriter()
    private val writer = JsonWriter(buffer)

    override fun beginStruct(descriptor: SdkObjectDescriptor): StructSerializer = apply { writer.beginObject() }

    override fun key(descriptor: SdkFieldDescriptor) {
        writer.name(descriptor.serialName.name)
    }

    override fun field(descriptor: SdkFieldDescriptor, value: String) {
        key(descriptor)
        writer.value(value)
    }

    override fun field(descriptor: SdkFieldDescriptor, value: Int) {
        key(descriptor)
        writer.value(value.toLong())
    }

    override fun field(descriptor: SdkFieldDescriptor, value: List<String>) {
        key(descriptor)
        writer.beginArray()
        value.forEach { writer.value(it) }
        writer.endArray()
    }

    override fun endStruct() {
        writer.endObject()
    }

    fun toByteArray(): ByteArray = buffer.toString().toByteArray()
}
