package com.taldevia.lang.flutter.taldevia.annotation;

/**
 * Gives the name that a Java method takes on the Dart side.
 */
public @interface DartName
{
	/**
	 * The method's name on the Dart side; it has no default, so it must be given.
	 */
	String name();
}
