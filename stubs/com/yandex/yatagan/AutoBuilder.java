package com.yandex.yatagan;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for Yatagan's component builder (the library is not served here): it keeps each input
 * it is given under the class it is given for.
 */
public class AutoBuilder {
    public final Map<Class<?>, Object> inputs = new LinkedHashMap<>();

    public AutoBuilder provideInput(Object input, Class<?> clazz) {
        inputs.put(clazz, input);
        return this;
    }
}
