/*
 * Five enum constants, Common through Legendary, whose declaration order gives ordinals 0 to 4.
 */
package io.github.solmeno;

public enum Rarity 
{
    Common,
    Uncommon,
    Rare,
    Epic,
    Legendary

}
