// Stand-in for Answers' event, part of an analytics service that is not served here: a name and
// its attributes, written out as "name {key=value, ...}".
package com.crashlytics.android.answers;

import java.util.LinkedHashMap;
import java.util.Map;

public final class CustomEvent {
    private final String name;
    private final Map<String, Object> attributes = new LinkedHashMap<>();

    public CustomEvent(String name) {
        this.name = name;
    }

    public CustomEvent putCustomAttribute(String key, String value) {
        attributes.put(key, value);
        return this;
    }

    public CustomEvent putCustomAttribute(String key, Number value) {
        attributes.put(key, value);
        return this;
    }

    @Override
    public String toString() {
        return name + " " + attributes;
    }
}
