/*
 * Defines three enum constants, Up, Down and Neutral, with no fields or methods.
 */
package io.github.solmeno;

public enum ChangeTypes
{
    Up,
    Down,
    Neutral
}
