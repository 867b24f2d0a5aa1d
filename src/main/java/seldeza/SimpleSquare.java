/*
 * Declares an empty public class with no fields or methods.
 */
package seldeza;

public class SimpleSquare {
}
