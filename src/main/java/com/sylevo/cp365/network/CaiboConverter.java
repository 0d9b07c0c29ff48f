/*
 * Retrofit converter that returns response bodies as raw text and sends request bodies as
 * Java-serialized bytes wrapped in a string. fromBody ignores the requested type and always
 * returns a TypedString.
 */
package com.sylevo.cp365.network;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Type;

import retrofit.converter.ConversionException;
import retrofit.converter.Converter;
import retrofit.mime.TypedInput;
import retrofit.mime.TypedOutput;
import retrofit.mime.TypedString;

public class CaiboConverter implements Converter {
    @Override
    public Object fromBody(TypedInput typedInput, Type type) throws ConversionException {
        try {
            InputStream is = typedInput.in();
            int curByte;

            ByteArrayOutputStream bArrayOutputStream = new ByteArrayOutputStream();
            // Copies the stream one byte at a time until read returns -1 at end of input, so an
            // empty body yields an empty string.
            while ((curByte = is.read()) != -1) {
                bArrayOutputStream.write(curByte);
            }
            //返回一个mime类型为text/plain的TypedString
            return new TypedString(new String(bArrayOutputStream.toByteArray()));

        } catch (IOException e) {
            // An IOException here surfaces as an unchecked IllegalArgumentException, not as the
            // declared ConversionException.
            throw new IllegalArgumentException("expect TypeByteArray but cannot get TypeByteArray");
        }
    }

    @Override
    public TypedOutput toBody(Object o) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        ObjectOutputStream out = null;
        try {
            // Uses Java object serialization, so o must be Serializable or writeObject throws an
            // IOException subclass, which is rethrown below.
            out = new ObjectOutputStream(bos);
            out.writeObject(o);
        } catch (IOException e) {
            throw new IllegalArgumentException("cannot serialize request body", e);
        } finally {
            try {
                if (out != null) {
                    // Flushing and closing in finally pushes any buffered serialized bytes into
                    // bos before it is read at the return; close failures are only printed.
                    out.flush();
                    out.close();
                }
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
        // The serialized bytes are decoded into a string with the platform default charset.
        return new TypedString(new String(bos.toByteArray()));
    }
}
