// Stand-in, see README.
package org.bukkit;

public enum Material { AIR, FIREWORK_ROCKET }
