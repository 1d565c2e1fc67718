/*
 * A Retrofit converter factory for raw text. Returning null for any other type lets Retrofit ask
 * the next factory, so only the exact types String and Object are handled here. Generic types such
 * as List<String> never match.
 */
package com.bridador.base.http.rxjava;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Hands the reply body on as its text for String and Object return types, and sends a String
 * request body as plain text.
 */
public class ConverterFactory extends Converter.Factory {
    private static final MediaType TEXT = MediaType.parse("text/plain; charset=UTF-8");

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        if (type != String.class && type != Object.class) {
            return null;
        }
        return new Converter<ResponseBody, Object>() {
            @Override
            public Object convert(ResponseBody value) throws java.io.IOException {
                try {
                    // The whole body is read as text; the close in finally releases the body even
                    // when reading throws.
                    return value.string();
                } finally {
                    value.close();
                }
            }
        };
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        // Request bodies are converted only for String parameters.
        if (type != String.class) {
            return null;
        }
        return new Converter<String, RequestBody>() {
            @Override
            public RequestBody convert(String value) {
                // For example, a String argument "a=1" is sent as a text/plain body encoded in
                // UTF-8.
                return RequestBody.create(TEXT, value);
            }
        };
    }
}
