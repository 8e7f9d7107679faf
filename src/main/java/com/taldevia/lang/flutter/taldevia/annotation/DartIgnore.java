package com.taldevia.lang.flutter.taldevia.annotation;

/**
 * Marks a Java method that has no Dart counterpart.
 */
public @interface DartIgnore
{
}
