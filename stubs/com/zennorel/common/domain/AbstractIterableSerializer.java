// Stand-in for the maker's common library, written from its callers in this project.
package com.zennorel.common.domain;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.jsontype.impl.AsPropertyTypeSerializer;
import com.fasterxml.jackson.databind.jsontype.impl.ClassNameIdResolver;
import com.fasterxml.jackson.databind.jsontype.impl.LaissezFaireSubTypeValidator;

import java.io.IOException;

/**
 * Writes a container as a JSON array; each element keeps the name of its concrete class in {@link #CLASS_PROPERTY}.
 *
 * @param <T> the element type
 */
public abstract class AbstractIterableSerializer<T> extends JsonSerializer<AbstractIterable<T>> {
    public static final String CLASS_PROPERTY = "@class";

    private final Class<T> elementClass;

    protected AbstractIterableSerializer(Class<T> elementClass, Class<? extends AbstractIterable<T>> iterableClass) {
        this.elementClass = elementClass;
    }

    @Override
    public void serialize(AbstractIterable<T> iterable, JsonGenerator generator, SerializerProvider provider) throws IOException {
        AsPropertyTypeSerializer typeSerializer = new AsPropertyTypeSerializer(ClassNameIdResolver.construct(
                provider.constructType(elementClass), provider.getConfig(), LaissezFaireSubTypeValidator.instance), null, CLASS_PROPERTY);
        generator.writeStartArray();
        for (T element : iterable) {
            provider.findValueSerializer(element.getClass()).serializeWithType(element, generator, provider, typeSerializer);
        }
        generator.writeEndArray();
    }
}
