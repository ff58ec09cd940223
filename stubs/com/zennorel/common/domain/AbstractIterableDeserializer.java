// Stand-in for the maker's common library, written from its callers in this project.
package com.zennorel.common.domain;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.jsontype.impl.AsPropertyTypeDeserializer;
import com.fasterxml.jackson.databind.jsontype.impl.ClassNameIdResolver;
import com.fasterxml.jackson.databind.jsontype.impl.LaissezFaireSubTypeValidator;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads the JSON array that {@link AbstractIterableSerializer} writes, each element as its recorded class, which
 * must be a subtype of the element class.
 *
 * @param <T> the element type
 */
public abstract class AbstractIterableDeserializer<T> extends JsonDeserializer<AbstractIterable<T>> {
    private final Class<T> elementClass;
    private final Class<? extends AbstractIterable<T>> iterableClass;

    protected AbstractIterableDeserializer(Class<T> elementClass, Class<? extends AbstractIterable<T>> iterableClass) {
        this.elementClass = elementClass;
        this.iterableClass = iterableClass;
    }

    @Override
    public AbstractIterable<T> deserialize(JsonParser parser, DeserializationContext context) throws IOException {
        if (!parser.isExpectedStartArrayToken()) {
            return context.reportInputMismatch(iterableClass, "Expected an array of %s", elementClass.getName());
        }
        JavaType elementType = context.constructType(elementClass);
        AsPropertyTypeDeserializer typeDeserializer = new AsPropertyTypeDeserializer(elementType, ClassNameIdResolver.construct(
                elementType, context.getConfig(), LaissezFaireSubTypeValidator.instance), AbstractIterableSerializer.CLASS_PROPERTY, false, null);
        List<T> elements = new ArrayList<>();
        while (parser.nextToken() != JsonToken.END_ARRAY) {
            elements.add(elementClass.cast(typeDeserializer.deserializeTypedFromObject(parser, context)));
        }
        return AbstractIterable.valueOf(elements, elementClass, iterableClass);
    }
}
