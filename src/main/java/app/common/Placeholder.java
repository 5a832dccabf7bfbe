/*
 * Declares an empty public class with no declared fields or methods.
 */
package app.common;

public class Placeholder {
}
